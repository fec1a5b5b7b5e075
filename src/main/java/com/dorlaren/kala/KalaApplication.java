/*
 * Stores the application context in a static field for helpers and records the app's version name
 * in UserManager at start.
 */
package com.dorlaren.kala;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import app.core.UserManager;

/**
 * Keeps the application context for the static helpers (toasts, preferences, network).
 */
public class KalaApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context, not an activity, so the static field does not hold a screen.
        context = getApplicationContext();
        try {
            // A lookup failure is ignored, leaving versionName null.
            UserManager.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
