/*
 * Record of one POS machine with its customer and business, every field a string, plus extra
 * titled lines in returnResult; Serializable so it can travel as an Intent extra.
 */
package com.dorlaren.kala.tabfirst.model;

import java.io.Serializable;
import java.util.List;

public class BigPos implements Serializable {

	public String customerId;
	public String customerName;
	public String phone;
	public String posTypeName;
	public String machineSerialNumber;
	public String submitDate;
	public String openDate;
	public String insertType;
	public String businessId;
	public String businessName;
	public String activeFlg;
	public String status;
	public String reasons;
	public String canChangeLevel;
	public String levelType;
	public List<ReturnResult> returnResult;

	/**
	 * Must also be Serializable, since serializing a BigPos writes each list element.
	 */
	public static class ReturnResult implements Serializable {

		public String title;
		public String content;
	}
}
