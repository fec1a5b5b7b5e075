/*
 * Holds a single bank name, one entry of a bank choice.
 */
package com.dorlaren.kala.tabfirst.model;

public class BankChooseInfo {

	public String bankName;
}
