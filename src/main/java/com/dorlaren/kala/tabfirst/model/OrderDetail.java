/*
 * One order: consignee, times, payment, money amounts and status as strings, plus its terminals as
 * serial number and type pairs in terminalInfoList.
 */
package com.dorlaren.kala.tabfirst.model;

import java.util.List;

public class OrderDetail {

	public String id;
	public String consignee;
	public String consigneePhone;
	public String consigneeAddress;
	public String createTime;
	public String deliveryTime;
	public String rebateValidEndTime;
	public String payWay;
	public String productTotalMoney;
	public String expressFee;
	public String usedScore;
	public String payMoney;
	public String orderStatus;
	public String orderStatusTemp;
	public String productPrice;
	public String productBuyNum;
	public List<TerminalInfo> terminalInfoList;

	public static class TerminalInfo {

		public String serialNumber;
		public String posTypeName;
	}
}
