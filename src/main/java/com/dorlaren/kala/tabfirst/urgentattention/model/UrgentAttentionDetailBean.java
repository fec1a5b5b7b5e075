/*
 * Holds one key and value pair as two public strings.
 */
package com.dorlaren.kala.tabfirst.urgentattention.model;

public class UrgentAttentionDetailBean {

	public String key;
	public String value;
}
