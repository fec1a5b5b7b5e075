/*
 * Wires the merchandise order activity to its layout. The constructor finds fourteen views under a
 * root view and writes them into the activity's fields. It also gives the copy view a listener
 * that forwards taps to the activity's onClick. unbind undoes both, nulling those fields and
 * removing the listener, and may run only once per binding.
 */
package com.dorlaren.kala.tabfour.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaren.kala.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Binds OrderDetailMerchdiseActivity's views and routes the tvCopy click to onClick.
 */
public class OrderDetailMerchdiseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses this to reject a second call.
     */
    private OrderDetailMerchdiseActivity target;

    /**
     * Kept only so unbind can remove the click listener from the copy view later.
     */
    private View copyClickView;

    @UiThread
    public OrderDetailMerchdiseActivity_ViewBinding(OrderDetailMerchdiseActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailMerchdiseActivity_ViewBinding(final OrderDetailMerchdiseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception that quotes the field's text if the id is missing
        // from the layout or the view has another type. No field is left silently null.
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvOrderDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDeliveryTime, "field 'tvOrderDeliveryTime'", TextView.class);
        target.tvReturnMoneyTime = Utils.findRequiredViewAsType(source, R.id.tvReturnMoneyTime, "field 'tvReturnMoneyTime'", TextView.class);
        target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tvOrderDetail, "field 'tvOrderDetail'", TextView.class);
        target.ivOrderDetailStatue = Utils.findRequiredViewAsType(source, R.id.ivOrderDetailStatue, "field 'ivOrderDetailStatue'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // Found untyped first, so the one view can be both cast into tvCopy and given the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", ShapeTextView.class);
        copyClickView = view;
        // DebouncingOnClickListener ignores further taps until the first has been handled. doClick
        // hands the tapped view to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shopTotal = Utils.findRequiredViewAsType(source, R.id.shop_total, "field 'shopTotal'", TextView.class);
        target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be cleared at once while the activity's fields are
        // still reachable below.
        OrderDetailMerchdiseActivity target = this.target;
        // A second call lands here, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvOrderNo = null;
        target.tvCreateTime = null;
        target.tvOrderDeliveryTime = null;
        target.tvReturnMoneyTime = null;
        target.tvOrderDetail = null;
        target.ivOrderDetailStatue = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvCopy = null;
        target.shopTotal = null;
        target.fee = null;
        target.total = null;
        target.listView = null;

        // The anonymous listener holds the activity, so removing it means the copy view no longer
        // references the activity.
        copyClickView.setOnClickListener(null);
        copyClickView = null;
    }
}
