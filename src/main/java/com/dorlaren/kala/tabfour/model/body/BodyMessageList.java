/*
 * Request body for one page of messages of a given type. type is sent as a number, while pageNum
 * and pageSize are sent as text.
 */
package com.dorlaren.kala.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyMessageList {

	@JSONField(name = "type")
	public int type;
	@JSONField(name = "pageNum")
	public String pageNum;
	@JSONField(name = "pageSize")
	public String pageSize;

	public BodyMessageList(int type, String pageNum, String pageSize) {
		this.type = type;
		this.pageNum = pageNum;
		this.pageSize = pageSize;
	}
}
