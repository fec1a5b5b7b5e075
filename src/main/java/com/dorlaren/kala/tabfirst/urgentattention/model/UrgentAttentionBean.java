/*
 * Plain holder of string fields, read and written directly without accessors.
 */
package com.dorlaren.kala.tabfirst.urgentattention.model;

public class UrgentAttentionBean {

	public String title;
	public String desc;
	public String tips;

	public String type;
	public String totalNum;

	public String count;
}
