/*
 * Binds the title and content TextViews of a CompanyPos2DetailAdapter row to its ViewHolder, and
 * nulls them again on unbind.
 */
package com.dorlaren.kala.tabfirst.company.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaren.kala.R;

public class CompanyPos2DetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CompanyPos2DetailAdapter.ViewHolder holder;

    @UiThread
    public CompanyPos2DetailAdapter$ViewHolder_ViewBinding(CompanyPos2DetailAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // Both lookups throw if the view with that id is missing or is not a TextView.
        holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        holder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyPos2DetailAdapter.ViewHolder holder = this.holder;
        // A second unbind call finds the holder already null and throws instead of clearing again.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.title = null;
        holder.content = null;
    }
}
