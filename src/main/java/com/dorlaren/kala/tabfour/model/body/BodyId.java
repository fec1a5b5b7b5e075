/*
 * Request body with one text id, sent under the key id.
 */
package com.dorlaren.kala.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyId {

	@JSONField(name = "id")
	public String id;

	public BodyId(String id) {
		this.id = id;
	}
}
