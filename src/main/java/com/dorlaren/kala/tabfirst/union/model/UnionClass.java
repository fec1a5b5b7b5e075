/*
 * Data holder that fastjson fills from JSON, with @JSONField mapping each public string field to a
 * key of the same name. It is Serializable, so Java serialization can carry it whole.
 */
package com.dorlaren.kala.tabfirst.union.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UnionClass implements Serializable {

	@JSONField(name = "id")
	public String id;
	@JSONField(name = "smallGraph")
	public String smallGraph;
	@JSONField(name = "title")
	public String title;

	@JSONField(name = "studyMode")
	public String studyMode;
	@JSONField(name = "studyType")
	public String studyType;
	@JSONField(name = "resourcesType")
	public String resourcesType;
	@JSONField(name = "resourcesPath")
	public String resourcesPath;


}
