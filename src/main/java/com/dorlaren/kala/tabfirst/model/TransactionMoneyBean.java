package com.dorlaren.kala.tabfirst.model;

/**
 * Total trade money of one terminal in one month (yyyy-MM).
 */
public class TransactionMoneyBean {

	public String month;
	public String money;
}
