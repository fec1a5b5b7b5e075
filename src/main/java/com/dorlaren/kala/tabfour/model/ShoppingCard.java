package com.dorlaren.kala.tabfour.model;

/**
 * One goods row of a merchandise order.
 */
public class ShoppingCard {

	public String productName;
	public String productPic;
	public String productPrice;
	public String productBuyNum;
}
