/*
 * Wraps the empty-state view of the promotion list, whose root is itself a TextView. bind casts
 * the given view, so a view of another type throws ClassCastException.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout view_promotion_empty.
 */
public final class ViewPromotionEmptyBinding implements ViewBinding {
    private final TextView rootView;

    private ViewPromotionEmptyBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ViewPromotionEmptyBinding bind(View rootView) {
        return new ViewPromotionEmptyBinding((TextView) rootView);
    }
}
