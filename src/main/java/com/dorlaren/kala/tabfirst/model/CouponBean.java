/*
 * One voucher with its name, generate and effective dates and status.
 */
package com.dorlaren.kala.tabfirst.model;

public class CouponBean {

	public String voucherName;
	public String generateDate;
	public String effectiveDate;
	public String status;
}
