/*
 * One message-type tab: a numeric type, a label and a selected flag.
 */
package com.dorlaren.kala.tabfour.message.model;

public class MessageType {

	public int type;
	public String name;
	public boolean isSelect;
}
