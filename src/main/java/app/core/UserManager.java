package app.core;

import com.dorlaren.kala.tabfour.login.model.User;

import app.AppData;

public class UserManager {
    /** The app's version name, set at start by KalaApplication. */
    public static String versionName;
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return AppData.getInstance().getUser();
    }
}
