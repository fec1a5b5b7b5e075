/*
 * Plain pair of a drawable resource id and a display name.
 */
package com.dorlaren.kala.common.model;

public class DataViewItem {

	public int iconRes;
	public String name;

	public DataViewItem() {
	}

	public DataViewItem(int iconRes, String name) {
		this.iconRes = iconRes;
		this.name = name;
	}
}
