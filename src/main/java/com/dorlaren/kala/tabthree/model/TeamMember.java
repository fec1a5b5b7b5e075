/*
 * Serializable so a member can travel as an intent extra, as AddressBookInfoActivity passes it.
 */
package com.dorlaren.kala.tabthree.model;

import java.io.Serializable;

public class TeamMember implements Serializable {

	public String name;
	public String mobile;
	public String headPic;
	public String tradeAmount;
	public String joinTime;
}
