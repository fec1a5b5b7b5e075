/*
 * One invoice row: amount, number and time, each a string.
 */
package com.dorlaren.kala.tabfirst.model;

public class InvoiceListBean {

	public String billCash;
	public String billNum;
	public String billTime;
}
