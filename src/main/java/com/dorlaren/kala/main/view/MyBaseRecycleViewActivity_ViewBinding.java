/*
 * ButterKnife binding that fills the base screen's two view fields from a source view and clears
 * them again on unbind; each binding can be unbound once, since a second call finds target null
 * and throws.
 */
package com.dorlaren.kala.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaren.kala.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the base list screen's refresh layout and RecyclerView; subclass bindings extend it.
 */
public class MyBaseRecycleViewActivity_ViewBinding implements Unbinder {
    private MyBaseRecycleViewActivity target;

    @UiThread
    public MyBaseRecycleViewActivity_ViewBinding(MyBaseRecycleViewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in its message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBaseRecycleViewActivity target = this.target;
        // A repeated unbind fails here instead of nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
