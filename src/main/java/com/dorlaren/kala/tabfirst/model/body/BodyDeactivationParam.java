/*
 * Request body with businessId and serialNumber; the JSONField names match the fields, so fastjson
 * writes them under these keys.
 */
package com.dorlaren.kala.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyDeactivationParam {

	@JSONField(name = "businessId")
	public String businessId;
	@JSONField(name = "serialNumber")
	public String serialNumber;

	public BodyDeactivationParam(String businessId, String serialNumber) {
		this.businessId = businessId;
		this.serialNumber = serialNumber;
	}
}
