/*
 * One bill row: id, status, product, amounts, order and serial numbers, all kept as strings.
 */
package com.dorlaren.kala.tabfirst.model;

public class CommonBillBean {

	public String pkid;
	public String status;
	public String statusTemp;
	public String productName;
	public String extensionMoney;
	public String usetime;
	public String cnt;
	public String orderNum;
	public String waitPayMoneyMonth;
	public String serialNumber;
}
