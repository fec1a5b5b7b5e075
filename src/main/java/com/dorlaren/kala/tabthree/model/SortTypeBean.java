/*
 * A sort option as a value and a text, both strings.
 */
package com.dorlaren.kala.tabthree.model;

public class SortTypeBean {

	public String value;
	public String text;
}
