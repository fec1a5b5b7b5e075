/*
 * One frozen-score row: device number, business id, score and current total.
 */
package com.dorlaren.kala.tabfour.model;

public class FrozenScoreListBean {

	public String deviceNum;
	public String businessId;
	public String score;
	public String transAmtSumNow;
}
