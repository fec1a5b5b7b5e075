/*
 * Display data of one bank card, plus a flag for hiding its action view.
 */
package com.dorlaren.kala.tabfirst.model;

public class BankCardBean {

	public String bankName;
	public String cardTypeName;
	public String cardNumberFormat;
	public String bgColor;
	public boolean hideActionView;
	public String logo;
}
