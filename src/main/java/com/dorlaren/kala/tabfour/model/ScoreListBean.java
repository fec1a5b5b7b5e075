/*
 * One score record: source, creation time, score and status, all text.
 */
package com.dorlaren.kala.tabfour.model;

public class ScoreListBean {

	public String source;
	public String createTime;
	public String score;
	public String status;
}
