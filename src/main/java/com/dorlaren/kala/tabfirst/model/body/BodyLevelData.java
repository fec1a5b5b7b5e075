/*
 * Request body holding one levelType string, sent under the levelType key.
 */
package com.dorlaren.kala.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyLevelData {

	@JSONField(name = "levelType")
	public String levelType;

	public BodyLevelData(String levelType) {
		this.levelType = levelType;
	}
}
