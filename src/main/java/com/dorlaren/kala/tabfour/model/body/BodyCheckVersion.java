/*
 * Request body carrying one appType text, sent by fastjson under the key appType.
 */
package com.dorlaren.kala.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyCheckVersion {

	@JSONField(name = "appType")
	public String appType;

	public BodyCheckVersion(String appType) {
		this.appType = appType;
	}
}
