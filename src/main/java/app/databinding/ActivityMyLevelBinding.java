/*
 * Holds the title and pager views of the activity_my_level layout, found once by id when the
 * binding is built. Both inflate forms inflate without attaching and end in bind, which only wraps
 * an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorlaren.kala.R;

/**
 * Binding of activity_my_level: the title and the pager.
 */
public final class ActivityMyLevelBinding implements ViewBinding {
    private final View rootView;
    public final TextView abTitle;
    public final ViewPager viewPager;

    private ActivityMyLevelBinding(View rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id the layout lacks, so these fields may be null instead
        // of failing here.
        abTitle = rootView.findViewById(R.id.ab_title);
        viewPager = rootView.findViewById(R.id.viewPager);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityMyLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_level, parent, false);
        // parent must be non-null when attachToParent is true; the one-argument form passes false.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityMyLevelBinding bind(View rootView) {
        return new ActivityMyLevelBinding(rootView);
    }
}
