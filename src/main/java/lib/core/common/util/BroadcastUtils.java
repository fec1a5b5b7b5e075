package lib.core.common.util;

import android.content.Context;
import android.content.Intent;

/**
 * Sends an action to this app's receivers only (MyBaseActivity.getActions()).
 */
public class BroadcastUtils {
    public static void send(Context context, String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
