/*
 * Request body pairing a customerId with a levelType, both written under their field names.
 */
package com.dorlaren.kala.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyUpdateLevel {

	@JSONField(name = "customerId")
	public String customerId;
	@JSONField(name = "levelType")
	public String levelType;

	public BodyUpdateLevel(String customerId, String levelType) {
		this.customerId = customerId;
		this.levelType = levelType;
	}
}
