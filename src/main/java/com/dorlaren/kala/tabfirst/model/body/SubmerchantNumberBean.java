/*
 * One sub-merchant entry: its number and name.
 */
package com.dorlaren.kala.tabfirst.model.body;

public class SubmerchantNumberBean {

	public String merchantNo;
	public String merchantName;
}
