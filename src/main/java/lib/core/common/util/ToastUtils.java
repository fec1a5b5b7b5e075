/*
 * Shows a short toast through the application context, so no Activity is needed.
 */
package lib.core.common.util;

import android.widget.Toast;

import com.dorlaren.kala.KalaApplication;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(KalaApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
