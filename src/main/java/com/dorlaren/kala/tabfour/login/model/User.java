package com.dorlaren.kala.tabfour.login.model;

/** The signed-in user, kept in SharedPreferences as JSON (see AppData). */
public class User {
    public String userId;
    public String name;
    public String mobile;
    public String headPic;
    /** -1 not submitted, 0 under review, 1 real-name verified. */
    public int status;
}
