/*
 * Request body holding only customerId, written by fastjson under that key.
 */
package com.dorlaren.kala.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyDeleteBigPos {

	@JSONField(name = "customerId")
	public String customerId;

	public BodyDeleteBigPos(String customerId) {
		this.customerId = customerId;
	}
}
