/*
 * Paged request body that adds a type, which fastjson writes under the key "type"; the constructor
 * passes the paging values to BodyPagination.
 */
package com.dorlaren.kala.tabfirst.urgentattention.model.body;

import com.alibaba.fastjson.annotation.JSONField;
import com.dorlaren.kala.common.model.BodyPagination;

public class BodyUrgentAttention extends BodyPagination {

	@JSONField(name = "type")
	public String type;

	public BodyUrgentAttention(String type, String pageNo, String pageNumber) {
		super(pageNo, pageNumber);
		this.type = type;
	}
}
