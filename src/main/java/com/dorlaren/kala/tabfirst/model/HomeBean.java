/*
 * Home-screen data: banner pictures, trade and new-count figures, several page URLs and an
 * activity with its link, image and start and end times, all as strings.
 */
package com.dorlaren.kala.tabfirst.model;

import java.util.List;

public class HomeBean {

	public List<PicBean> hotspots;
	public String xxjt2;
	public String tradeAmount;
	public String dayNewNum;
	public String actualDataUrl2;
	public String deviceScanInUrl2;
	public String cardCentreUrl;
	public String cardApplyUrl;
	public String cardApplyRecordUrl;
	public String businessMgrUrl;
	public ActivityInfo activityInfo;

	public static class PicBean {

		public String bigPicture;
	}

	public static class ActivityInfo {

		public String activityUrl;
		public String imgUrl;
		public String startTime;
		public String endTime;
	}
}
