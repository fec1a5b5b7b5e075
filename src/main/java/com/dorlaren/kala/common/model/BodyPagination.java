package com.dorlaren.kala.common.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Paging part of a request body: page number (1-based) and page size, both as strings.
 */
public class BodyPagination {

	@JSONField(name = "pageNo")
	public String pageNo;
	@JSONField(name = "pageNumber")
	public String pageNumber;

	public BodyPagination(String pageNo, String pageNumber) {
		this.pageNo = pageNo;
		this.pageNumber = pageNumber;
	}
}
