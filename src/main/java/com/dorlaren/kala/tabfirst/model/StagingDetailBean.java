/*
 * One installment line: order number, state, amount and month.
 */
package com.dorlaren.kala.tabfirst.model;

public class StagingDetailBean {

	public String orderNum;
	public String state;
	public String paymoney;
	public String curmonth;
}
