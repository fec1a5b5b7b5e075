/*
 * ButterKnife view binding for HomeFragment: the constructor looks up each required view in
 * source, stores it in the fragment's fields and, for the clickable ones, installs a debouncing
 * listener that forwards the clicked view to the fragment's single onClick, which tells the
 * targets apart by the view it receives. unbind reverses this once: it nulls the fragment's
 * fields, detaches every listener and drops the kept views, and any further call throws.
 */
package com.dorlaren.kala.tabfirst.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.dorlaren.kala.R;

/**
 * Binds the fragment's views and routes the eleven click targets of its @OnClick list to onClick.
 * view1 to view11 keep those views so unbind can remove their listeners.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it becomes null after unbind, which is how a repeated unbind is
     * caught.
     */
    private HomeFragment target;
    /**
     * Clickable views are kept only so unbind can detach their listeners; they are numbered in the
     * order the constructor binds them.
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

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Views that are both a field and a click target are found once with findRequiredView,
        // whose message names both uses, and then cast, so one lookup serves the field and the
        // listener.
        view1 = Utils.findRequiredView(source, R.id.ivMsg, "field 'ivMsg' and method 'onClick'");
        // castView throws if the view under ivMsg is not an ImageView, so a change of view type in
        // the layout fails at bind time rather than later.
        target.ivMsg = Utils.castView(view1, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes the listener.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // p0 is the clicked view, so the fragment's one onClick must branch on its id.
                target.onClick(p0);
            }
        });
        // Field-only views use findRequiredViewAsType, which finds and type-checks in one call,
        // and they get no listener.
        target.ivHomeRight = Utils.findRequiredViewAsType(source, R.id.iv_home_right, "field 'ivHomeRight'", ImageView.class);
        target.mRollViewPager = Utils.findRequiredViewAsType(source, R.id.rollpagerview, "field 'mRollViewPager'", RollPagerView.class);
        // This refreshLayout is a SwipeRefreshLayout, not the SmartRefreshLayout of the base list
        // screens.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        view2 = Utils.findRequiredView(source, R.id.llMerchantCount, "field 'llMerchantCount' and method 'onClick'");
        target.llMerchantCount = Utils.castView(view2, R.id.llMerchantCount, "field 'llMerchantCount'", LinearLayout.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tvTransactionAmount, "field 'tvTransactionAmount'", TextView.class);
        target.tvMerchantCount = Utils.findRequiredViewAsType(source, R.id.tvMerchantCount, "field 'tvMerchantCount'", TextView.class);
        view3 = Utils.findRequiredView(source, R.id.ivActivity, "field 'ivActivity' and method 'onClick'");
        target.ivActivity = Utils.castView(view3, R.id.ivActivity, "field 'ivActivity'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        target.clActivity = Utils.findRequiredViewAsType(source, R.id.clActivity, "field 'clActivity'", ConstraintLayout.class);
        target.llActivityTime = Utils.findRequiredViewAsType(source, R.id.llActivityTime, "field 'llActivityTime'", LinearLayout.class);
        target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tvActivityTime, "field 'tvActivityTime'", TextView.class);
        target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rvFunction, "field 'rvFunction'", RecyclerView.class);
        view4 = Utils.findRequiredView(source, R.id.llRecommendApplyCard, "field 'llRecommendApplyCard' and method 'onClick'");
        // The field's type is ConstraintLayout, so the view under this id must be one or castView
        // throws.
        target.llRecommendApplyCard = Utils.castView(view4, R.id.llRecommendApplyCard, "field 'llRecommendApplyCard'", ConstraintLayout.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // Click-only targets from here on set no fragment field; the view is kept only in view5 to
        // view11.
        view5 = Utils.findRequiredView(source, R.id.srlActivity, "method 'onClick'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view6 = Utils.findRequiredView(source, R.id.srlFriend, "method 'onClick'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view7 = Utils.findRequiredView(source, R.id.ivCustomerService, "method 'onClick'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view8 = Utils.findRequiredView(source, R.id.iv_pic_card, "method 'onClick'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view9 = Utils.findRequiredView(source, R.id.iv_pic_money, "method 'onClick'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view10 = Utils.findRequiredView(source, R.id.iv_pic_record, "method 'onClick'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // Last of the eleven click targets; view1 to view11 are all non-null when the constructor
        // returns, since each lookup throws otherwise.
        view11 = Utils.findRequiredView(source, R.id.llCard, "method 'onClick'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so this.target can be cleared before the fields are nulled through the
        // local.
        HomeFragment target = this.target;
        // A second unbind throws rather than touching views already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only fields assigned in the constructor are cleared; the click-only views never had a
        // fragment field.
        target.ivMsg = null;
        target.ivHomeRight = null;
        target.mRollViewPager = null;
        target.refreshLayout = null;
        target.llMerchantCount = null;
        target.tvTransactionAmount = null;
        target.tvMerchantCount = null;
        target.ivActivity = null;
        target.clActivity = null;
        target.llActivityTime = null;
        target.tvActivityTime = null;
        target.rvFunction = null;
        target.llRecommendApplyCard = null;

        // Detaching each listener ends the reference from the view to the fragment, after which
        // the kept view is dropped too.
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
    }
}
