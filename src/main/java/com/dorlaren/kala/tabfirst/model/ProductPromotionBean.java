/*
 * One promotion: id, text content, picture URLs and a share link.
 */
package com.dorlaren.kala.tabfirst.model;

import java.util.List;

public class ProductPromotionBean {

	public String id;
	public String content;
	public List<String> picUrlList;
	public String shareLink;
}
