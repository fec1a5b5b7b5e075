/*
 * Binds the fragment_product_promotion layout: a FrameLayout root holding a SmartRefreshLayout, a
 * recycler list and an empty-state view with its own nested binding. bind looks up every child
 * first and passes them to the constructor, so the final fields are set once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlaren.kala.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_product_promotion.
 */
public final class FragmentProductPromotionBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ViewPromotionEmptyBinding emptyDataView;

    private FragmentProductPromotionBinding(FrameLayout rootView, SmartRefreshLayout refreshLayout,
                                            RecyclerView recyclerView, ViewPromotionEmptyBinding emptyDataView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyDataView = emptyDataView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentProductPromotionBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout attributes are not resolved against
        // any container here.
        return bind(inflater.inflate(R.layout.fragment_product_promotion, null, false));
    }

    public static FragmentProductPromotionBinding bind(View rootView) {
        // Throws ClassCastException when the given root is not a FrameLayout.
        return new FragmentProductPromotionBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.refreshLayout),
                rootView.findViewById(R.id.recyclerView),
                ViewPromotionEmptyBinding.bind(rootView.findViewById(R.id.emptyDataView)));
    }
}
