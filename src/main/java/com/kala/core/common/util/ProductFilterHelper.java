package com.kala.core.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard helper of the form screens.
 */
public class ProductFilterHelper {

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Context context) {
        View focus = ((Activity) context).getCurrentFocus();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
