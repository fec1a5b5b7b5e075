/*
 * One history bill line: a title and its total paid amount.
 */
package com.dorlaren.kala.tabfirst.model;

public class HistoryBillBean {

	public String title;
	public String allPayMoney;
}
