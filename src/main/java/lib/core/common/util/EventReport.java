package lib.core.common.util;

import android.util.Log;

/**
 * Records a named event in the log.
 */
public class EventReport {

    public static void report(String tag, boolean value) {
        Log.i("EventReport", tag + ": " + value);
    }
}
