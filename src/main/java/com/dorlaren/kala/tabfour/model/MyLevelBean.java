/*
 * Holds the two ladders side by side. Each has a current level, a next level, an update time, a
 * message, a list of levels with key/value rows, and its rules as lines of text. The M ladder
 * names its levels by text, while the V ladder adds a progressBar value.
 */
package com.dorlaren.kala.tabfour.model;

import java.util.List;

/**
 * Level data of the signed-in user: mLevel for the M ladder, vLevel for the V ladder.
 */
public class MyLevelBean {

	public MLevel mLevel;
	public VLevel vLevel;

	public static class MLevel {

		public int currentLevelId;
		public String currentLevel;
		public String nextLevel;
		public String updateTime;
		public String message;
		public List<LevelList> levelList;
		public List<String> rules;

		/**
		 * One level of the M ladder, with its data rows.
		 */
		public static class LevelList {

			public String level;
			public List<DataDTO> data;

			/**
			 * Only the M ladder's rows carry levelDesc. The V ladder's DataDTO holds just key and
			 * value.
			 */
			public static class DataDTO {

				public String key;
				public String value;
				public String levelDesc;
			}
		}
	}

	public static class VLevel {

		/**
		 * The id is numeric while the level names beside it are text.
		 */
		public int currentLevelId;
		public String currentLevelName;
		public String nextLevelName;
		public String progressBar;
		public String updateTime;
		public String message;
		public List<AllLevelInfo> allLevelInfo;
		public List<String> ruleDesc;

		public static class AllLevelInfo {

			public String level;
			public List<DataDTO> data;

			public static class DataDTO {

				public String key;
				public String value;
			}
		}
	}
}
