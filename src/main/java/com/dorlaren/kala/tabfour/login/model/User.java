package com.dorlaren.kala.tabfour.login.model;

/** The signed-in user, kept in SharedPreferences as JSON (see AppData). */
public class User {
    public String userId;
    public String name;
    public String mobile;
    public String headPic;
    /** Real-name audit: -1 rejected, 0 not verified, 1 under review; any other value passes (HomeFragment). */
    public int status;
}
