/*
 * One message's id, read status, title, body and creation time.
 */
package com.dorlaren.kala.tabfour.message.model;

/**
 * status "0" unread, "1" read.
 */
public class Message {

	public int id;
	public String status;
	public String title;
	public String content;
	public String createTime;
}
