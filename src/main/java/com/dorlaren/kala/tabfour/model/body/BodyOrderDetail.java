/*
 * Request body naming one order by its text orderId.
 */
package com.dorlaren.kala.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyOrderDetail {

	@JSONField(name = "orderId")
	public String orderId;

	public BodyOrderDetail(String orderId) {
		this.orderId = orderId;
	}
}
