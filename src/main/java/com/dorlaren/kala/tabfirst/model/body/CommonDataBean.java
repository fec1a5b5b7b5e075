/*
 * Plain id and value pair, with both a no-argument and a full constructor.
 */
package com.dorlaren.kala.tabfirst.model.body;

public class CommonDataBean {

	public String id;
	public String value;

	public CommonDataBean() {
	}

	public CommonDataBean(String id, String value) {
		this.id = id;
		this.value = value;
	}
}
