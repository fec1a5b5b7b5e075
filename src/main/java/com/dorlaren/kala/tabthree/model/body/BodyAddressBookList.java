/*
 * Request body for one page of the address book. Sort type, real-name status and search text go as
 * strings, and the page number and size as ints. Each goes under the key named in its JSONField.
 */
package com.dorlaren.kala.tabthree.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyAddressBookList {

	@JSONField(name = "sortType")
	public String sortType;
	@JSONField(name = "realNameStatus")
	public String realNameStatus;
	@JSONField(name = "searchText")
	public String searchText;
	@JSONField(name = "pageNo")
	public int pageNo;
	@JSONField(name = "pageSize")
	public int pageSize;

	public BodyAddressBookList(String sortType, String realNameStatus, String searchText, int pageNo, int pageSize) {
		this.sortType = sortType;
		this.realNameStatus = realNameStatus;
		this.searchText = searchText;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}
}
