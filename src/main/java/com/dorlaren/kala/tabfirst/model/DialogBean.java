/*
 * Holds only the picture link of one dialog.
 */
package com.dorlaren.kala.tabfirst.model;

public class DialogBean {

	public String picLink;
}
