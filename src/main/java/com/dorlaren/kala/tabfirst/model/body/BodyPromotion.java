/*
 * Request body for promotions with id, keyword and page fields, all kept as strings.
 */
package com.dorlaren.kala.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyPromotion {

	@JSONField(name = "id")
	public String id;
	@JSONField(name = "keyword")
	public String keyword;
	@JSONField(name = "pageNum")
	public String pageNum;
	@JSONField(name = "pageSize")
	public String pageSize;

	public BodyPromotion(String id, String keyword, String pageNum, String pageSize) {
		this.id = id;
		this.keyword = keyword;
		this.pageNum = pageNum;
		this.pageSize = pageSize;
	}

	/**
	 * Sets only id; keyword, pageNum and pageSize stay null.
	 */
	public BodyPromotion(String id) {
		this.id = id;
	}
}
