/*
 * One titled value of a trade detail, with code and flag strings.
 */
package com.dorlaren.kala.tabfirst.model;

public class BigPOSTradeDetailInfo {

	public String title;
	public String value;
	public String code;
	public String flag;
}
