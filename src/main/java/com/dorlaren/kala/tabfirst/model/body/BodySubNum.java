/*
 * Request body holding one businessId, sent under the businessId key.
 */
package com.dorlaren.kala.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodySubNum {

	@JSONField(name = "businessId")
	public String businessId;

	public BodySubNum(String businessId) {
		this.businessId = businessId;
	}
}
