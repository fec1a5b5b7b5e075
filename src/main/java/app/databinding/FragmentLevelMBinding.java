/*
 * Holds the views of the fragment_level_m layout: the current-level images and texts, a recycler
 * list and four entry views, all found once by id at construction. Callers can inflate through
 * either inflate form or wrap an already inflated root with bind. Both paths end in the private
 * constructor, so every field is filled once per binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlaren.kala.R;

/**
 * Binding of fragment_level_m: the level images and texts, the level rows and the four entries.
 */
public final class FragmentLevelMBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivLevelCurrentM;
    public final ImageView ivLevelBgM;
    public final TextView tvNextLevelM;
    public final TextView tvCurrentLevelM;
    public final TextView tvTimeM;
    public final TextView tvDesc;
    public final RecyclerView recyclerView;
    /**
     * The entry views are typed only as View, so callers can set click listeners on them whatever
     * widget the layout uses.
     */
    public final View llMall;
    public final View llShare;
    public final View llActivityArea;
    public final View tvRule;

    private FragmentLevelMBinding(View rootView) {
        this.rootView = rootView;
        ivLevelCurrentM = rootView.findViewById(R.id.ivLevelCurrentM);
        ivLevelBgM = rootView.findViewById(R.id.ivLevelBgM);
        tvNextLevelM = rootView.findViewById(R.id.tvNextLevelM);
        tvCurrentLevelM = rootView.findViewById(R.id.tvCurrentLevelM);
        tvTimeM = rootView.findViewById(R.id.tvTimeM);
        tvDesc = rootView.findViewById(R.id.tvDesc);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        llMall = rootView.findViewById(R.id.llMall);
        llShare = rootView.findViewById(R.id.llShare);
        llActivityArea = rootView.findViewById(R.id.llActivityArea);
        tvRule = rootView.findViewById(R.id.tvRule);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentLevelMBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLevelMBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still lets the root's layout params be
        // resolved against that parent; the root is added afterwards only when asked.
        View root = inflater.inflate(R.layout.fragment_level_m, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentLevelMBinding bind(View rootView) {
        return new FragmentLevelMBinding(rootView);
    }
}
