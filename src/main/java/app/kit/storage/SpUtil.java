package app.kit.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorlaren.kala.KalaApplication;

/**
 * Strings in the app's preferences file "kala"; getString gives null for a missing key.
 */
public class SpUtil {
    private static SharedPreferences prefs() {
        return KalaApplication.getContext().getSharedPreferences("kala", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
