package com.dorlaren.kala.tabfour.model;

/**
 * One banner page of the V level. type: "1" current level, "2" a level below it, "3" a level above it.
 */
public class LeveLBean {

	public String currentLevelName;
	public int levelId;
	public String nextLevelName;
	public String progressBar;
	public String updateTime;
	public String type;

	public LeveLBean() {
	}

	public LeveLBean(String currentLevelName, int levelId, String nextLevelName, String progressBar, String updateTime, String type) {
		this.currentLevelName = currentLevelName;
		this.levelId = levelId;
		this.nextLevelName = nextLevelName;
		this.progressBar = progressBar;
		this.updateTime = updateTime;
		this.type = type;
	}
}
