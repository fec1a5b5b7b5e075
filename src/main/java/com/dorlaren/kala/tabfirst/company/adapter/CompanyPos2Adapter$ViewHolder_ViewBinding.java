/*
 * Binds the views of one CompanyPos2Adapter row to the public fields of its ViewHolder, and later
 * clears them. The constructor looks up each view by id inside the row view and stores it in the
 * holder. unbind drops the holder reference and nulls those same fields, and it can succeed only
 * once.
 */
package com.dorlaren.kala.tabfirst.company.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.dorlaren.kala.R;

public class CompanyPos2Adapter$ViewHolder_ViewBinding implements Unbinder {
    private CompanyPos2Adapter.ViewHolder holder;

    @UiThread
    public CompanyPos2Adapter$ViewHolder_ViewBinding(CompanyPos2Adapter.ViewHolder holder, View view) {
        this.holder = holder;
        // Each lookup throws if the row layout has no view with that id or if the view is not of
        // the requested class, so the layout must contain all five ids.
        holder.stvPosStatus = Utils.findRequiredViewAsType(view, R.id.stvPosStatus, "field 'stvPosStatus'", TextView.class);
        holder.tvPosCode = Utils.findRequiredViewAsType(view, R.id.tvPosCode, "field 'tvPosCode'", TextView.class);
        holder.tvPosTime = Utils.findRequiredViewAsType(view, R.id.tvPosTime, "field 'tvPosTime'", TextView.class);
        holder.tvPosMessage = Utils.findRequiredViewAsType(view, R.id.tvPosMessage, "field 'tvPosMessage'", TextView.class);
        holder.tvPosLevel = Utils.findRequiredViewAsType(view, R.id.tvPosLevel, "field 'tvPosLevel'", ShapeTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyPos2Adapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.stvPosStatus = null;
        holder.tvPosCode = null;
        holder.tvPosTime = null;
        holder.tvPosMessage = null;
        holder.tvPosLevel = null;
    }
}
