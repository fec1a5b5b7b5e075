/*
 * User name and ID card number, each held as a start part and an end part.
 */
package com.dorlaren.kala.tabfour.model;

public class VerifyInformationBean {

	public String userNameStart;
	public String userNameEnd;
	public String idCardStart;
	public String idCardEnd;
}
