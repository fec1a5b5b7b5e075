/*
 * Request body of a message title and content, sent under those two keys.
 */
package com.dorlaren.kala.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodySendMsg {

	@JSONField(name = "title")
	public String title;
	@JSONField(name = "content")
	public String content;

	public BodySendMsg(String title, String content) {
		this.title = title;
		this.content = content;
	}
}
