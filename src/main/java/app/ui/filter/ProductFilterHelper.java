package app.ui.filter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Called when the filter condition changes: the soft keyboard used to type it is hidden.
 */
public class ProductFilterHelper {

    public static void onConditionChanged(Context context) {
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
