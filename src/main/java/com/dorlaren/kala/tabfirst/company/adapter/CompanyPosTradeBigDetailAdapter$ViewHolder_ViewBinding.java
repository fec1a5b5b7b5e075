/*
 * Binds the container, title, value and arrow views of a CompanyPosTradeBigDetailAdapter row to
 * its ViewHolder's fields, and nulls them on unbind. The constructor must run before unbind, and
 * unbind can succeed only once.
 */
package com.dorlaren.kala.tabfirst.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaren.kala.R;

public class CompanyPosTradeBigDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CompanyPosTradeBigDetailAdapter.ViewHolder holder;

    @UiThread
    public CompanyPosTradeBigDetailAdapter$ViewHolder_ViewBinding(CompanyPosTradeBigDetailAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // ll must be a LinearLayout and ivArrow an ImageView in the row layout. A missing id or a
        // view of another class makes the lookup throw.
        holder.ll = Utils.findRequiredViewAsType(view, R.id.ll, "field 'll'", LinearLayout.class);
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        holder.tvValue = Utils.findRequiredViewAsType(view, R.id.tvValue, "field 'tvValue'", TextView.class);
        holder.ivArrow = Utils.findRequiredViewAsType(view, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyPosTradeBigDetailAdapter.ViewHolder holder = this.holder;
        // Throws when the bindings were already cleared, so each binder can be unbound only once.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.ll = null;
        holder.tvTitle = null;
        holder.tvValue = null;
        holder.ivArrow = null;
    }
}
