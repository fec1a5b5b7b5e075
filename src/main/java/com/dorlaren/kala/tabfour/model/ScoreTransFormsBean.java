/*
 * Holds a single name text and nothing else.
 */
package com.dorlaren.kala.tabfour.model;

public class ScoreTransFormsBean {

	public String name;
}
