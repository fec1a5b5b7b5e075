/*
 * Holds the views of the fragment_level_v layout: a level banner, a recycler list, a text line and
 * four entry views, looked up by id once when the binding is built. The inflate forms and bind all
 * end in the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfour.model.LeveLBean;
import com.youth.banner.Banner;

import app.tabfour.level.LevelBannerAdapter;

/**
 * Binding of fragment_level_v: the level banner, the detail rows, the message and the four entries.
 */
public final class FragmentLevelVBinding implements ViewBinding {
    private final View rootView;
    /**
     * findViewById infers the generic type without a runtime check, so LeveLBean and
     * LevelBannerAdapter are enforced only at compile time for callers.
     */
    public final Banner<LeveLBean, LevelBannerAdapter> banner;
    public final RecyclerView recyclerViewItem;
    public final TextView tvV;
    /**
     * Typed as plain View so any widget in the layout can serve as a clickable entry.
     */
    public final View llMall;
    public final View llShare;
    public final View llActivityArea;
    public final View tvRule;

    private FragmentLevelVBinding(View rootView) {
        this.rootView = rootView;
        banner = rootView.findViewById(R.id.banner);
        recyclerViewItem = rootView.findViewById(R.id.recyclerViewItem);
        tvV = rootView.findViewById(R.id.tvV);
        llMall = rootView.findViewById(R.id.llMall);
        llShare = rootView.findViewById(R.id.llShare);
        llActivityArea = rootView.findViewById(R.id.llActivityArea);
        tvRule = rootView.findViewById(R.id.tvRule);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentLevelVBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLevelVBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_level_v, parent, false);
        // parent must be non-null when attachToParent is true; the one-argument form never
        // attaches.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentLevelVBinding bind(View rootView) {
        return new FragmentLevelVBinding(rootView);
    }
}
