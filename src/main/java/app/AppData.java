package app;

import com.alibaba.fastjson.JSON;
import com.dorlaren.kala.tabfour.login.model.User;

import app.kit.storage.SpUtil;

/**
 * App-wide data: the signed-in user, stored as JSON under the preference key "user".
 */
public class AppData {
    public static String APP_ID = "com.dorlaren.kala";
    private static final AppData INSTANCE = new AppData();

    public static AppData getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public User getUser() {
        String json = SpUtil.getString("user");
        return json == null ? null : JSON.parseObject(json, User.class);
    }

    public User getUserInfo() {
        return getUser();
    }
}
