/*
 * Request body with customerId and password, both set by the constructor and written by fastjson
 * under the same keys.
 */
package com.dorlaren.kala.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyDeletePos {

	@JSONField(name = "customerId")
	public String customerId;
	@JSONField(name = "password")
	public String password;

	public BodyDeletePos(String customerId, String password) {
		this.customerId = customerId;
		this.password = password;
	}
}
