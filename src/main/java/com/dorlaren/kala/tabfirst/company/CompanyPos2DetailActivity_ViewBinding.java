/*
 * Connects CompanyPos2DetailActivity's annotated view fields and its click handler to the views
 * under a root view. The constructor looks up each view by id, assigns it to the matching activity
 * field, and gives fourteen click targets a DebouncingOnClickListener that forwards to the
 * activity's onClick. unbind reverses this: it clears the activity fields, removes every listener
 * it added and drops the kept views. It may run only once per binding.
 */
package com.dorlaren.kala.tabfirst.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.dorlaren.kala.R;

/**
 * Keeps the target and each click view so that unbind can later detach the listeners it attached.
 */
public class CompanyPos2DetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind. A null value means the bindings have already
     * been cleared.
     */
    private CompanyPos2DetailActivity target;

    /**
     * view1 to view14 are kept only so unbind can remove their listeners. view1 to view3 also back
     * the deactivation, tvLevel and mTvLL2Delete fields.
     */
    private android.view.View view1;

    private android.view.View view2;

    private android.view.View view3;

    private android.view.View view4;

    private android.view.View view5;

    private android.view.View view6;

    private android.view.View view7;

    private android.view.View view8;

    private android.view.View view9;

    private android.view.View view10;

    private android.view.View view11;

    private android.view.View view12;

    private android.view.View view13;

    private android.view.View view14;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set. onCreate calls setContentView before binding.
     */
    @UiThread
    public CompanyPos2DetailActivity_ViewBinding(CompanyPos2DetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyPos2DetailActivity_ViewBinding(final CompanyPos2DetailActivity target, View source) {
        this.target = target;

        target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tvListTitle, "field 'tvListTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listViewAssist, "field 'listView'", ListView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvPosType = Utils.findRequiredViewAsType(source, R.id.tvPosType, "field 'tvPosType'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        // A view that is both a field and a click target is found once, cast to TextView for the
        // field and then given its listener.
        view1 = Utils.findRequiredView(source, R.id.deactivation, "field 'deactivation' and method 'onClick'");
        target.deactivation = Utils.castView(view1, R.id.deactivation, "field 'deactivation'", TextView.class);
        // The debouncing listener suppresses a rapid repeat click, so a double tap does not send
        // the same request twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.tvLevel, "field 'tvLevel' and method 'onClick'");
        target.tvLevel = Utils.castView(view2, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
        target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceNum, "field 'tvDeviceNum'", TextView.class);
        target.tvBusinessId = Utils.findRequiredViewAsType(source, R.id.tv_business_id, "field 'tvBusinessId'", TextView.class);
        target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tvOpenTime, "field 'tvOpenTime'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", FlexboxLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
        view3 = Utils.findRequiredView(source, R.id.ll2_delete, "field 'mTvLL2Delete' and method 'onClick'");
        target.mTvLL2Delete = Utils.castView(view3, R.id.ll2_delete, "field 'mTvLL2Delete'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // Views bound only for "method 'onClick'" have no activity field and live only in their
        // viewN slot.
        view4 = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view5 = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view6 = Utils.findRequiredView(source, R.id.copy1, "method 'onClick'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view7 = Utils.findRequiredView(source, R.id.detail1, "method 'onClick'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view8 = Utils.findRequiredView(source, R.id.tv_allTransactionMoney, "method 'onClick'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view9 = Utils.findRequiredView(source, R.id.copy2, "method 'onClick'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view10 = Utils.findRequiredView(source, R.id.modify2, "method 'onClick'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view11 = Utils.findRequiredView(source, R.id.detail2, "method 'onClick'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view12 = Utils.findRequiredView(source, R.id.delete2, "method 'onClick'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view13 = Utils.findRequiredView(source, R.id.call_phone, "method 'onClick'");
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view14 = Utils.findRequiredView(source, R.id.tvSn, "method 'onClick'");
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before nulling the field, so the clears below still reach the
        // activity.
        CompanyPos2DetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to views from the bound layout.
        target.tvListTitle = null;
        target.listView = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvPosType = null;
        target.tvCreateTime = null;
        target.deactivation = null;
        target.tvLevel = null;
        target.tvBusinessName = null;
        target.tvDeviceNum = null;
        target.tvBusinessId = null;
        target.tvOpenTime = null;
        target.ll1 = null;
        target.ll2 = null;
        target.ll3 = null;
        target.tvReason = null;
        target.llReason = null;
        target.mTvLL2Delete = null;
        
        
        // Removing each listener breaks the path from the view back to the activity, and nulling
        // the slot drops the view itself.
        view1.setOnClickListener(null);
        view1 = null;
        
        view2.setOnClickListener(null);
        view2 = null;
        
        view3.setOnClickListener(null);
        view3 = null;
        
        view4.setOnClickListener(null);
        view4 = null;
        
        view5.setOnClickListener(null);
        view5 = null;
        
        view6.setOnClickListener(null);
        view6 = null;
        
        view7.setOnClickListener(null);
        view7 = null;
        
        view8.setOnClickListener(null);
        view8 = null;
        
        view9.setOnClickListener(null);
        view9 = null;
        
        view10.setOnClickListener(null);
        view10 = null;
        
        view11.setOnClickListener(null);
        view11 = null;
        
        view12.setOnClickListener(null);
        view12 = null;
        
        view13.setOnClickListener(null);
        view13 = null;
        
        view14.setOnClickListener(null);
        view14 = null;
        
    }
}
