package com.dorlaren.kala.common.model;

import java.util.List;

/**
 * One page of a list reply: the rows, the number of pages and the number of rows in all pages.
 */
public class CommonListBean<T> {

	private List<T> list;
	private int totalPage;
	private int totalCount;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
