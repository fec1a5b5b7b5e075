/*
 * Request body for a status filter over a date range with paging; every value, page number and
 * size included, is a string, so callers format them first, for example "1" and "10".
 */
package com.dorlaren.kala.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyRemainingStaging {

	@JSONField(name = "status")
	public String status;
	@JSONField(name = "startDate")
	public String startDate;
	@JSONField(name = "endDate")
	public String endDate;
	@JSONField(name = "pageNum")
	public String pageNum;
	@JSONField(name = "pageSize")
	public String pageSize;

	public BodyRemainingStaging(String status, String startDate, String endDate, String pageNum, String pageSize) {
		this.status = status;
		this.startDate = startDate;
		this.endDate = endDate;
		this.pageNum = pageNum;
		this.pageSize = pageSize;
	}
}
