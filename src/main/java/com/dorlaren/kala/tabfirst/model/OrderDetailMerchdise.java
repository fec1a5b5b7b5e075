/*
 * Merchandise order: the same consignee and time fields as OrderDetail, but with BigDecimal money
 * amounts and a list of ShoppingCard items.
 */
package com.dorlaren.kala.tabfirst.model;

import com.dorlaren.kala.tabfour.model.ShoppingCard;
import java.math.BigDecimal;
import java.util.List;

public class OrderDetailMerchdise {

	public String id;
	public String consignee;
	public String consigneePhone;
	public String consigneeAddress;
	public String createTime;
	public String deliveryTime;
	public String payWay;
	public BigDecimal productTotalMoney;
	public BigDecimal expressFee;
	public List<ShoppingCard> merchandiseInfoList;
}
