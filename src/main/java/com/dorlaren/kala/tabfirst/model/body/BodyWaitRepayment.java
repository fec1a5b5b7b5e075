/*
 * Request body with a type and paging, all strings; the constructor sets all three, with no
 * defaults for page or size.
 */
package com.dorlaren.kala.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyWaitRepayment {

	@JSONField(name = "type")
	public String type;
	@JSONField(name = "pageNum")
	public String pageNum;
	@JSONField(name = "pageSize")
	public String pageSize;

	public BodyWaitRepayment(String type, String pageNum, String pageSize) {
		this.type = type;
		this.pageNum = pageNum;
		this.pageSize = pageSize;
	}
}
