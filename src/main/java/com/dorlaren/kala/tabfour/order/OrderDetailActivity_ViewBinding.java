/*
 * Connects OrderDetailActivity's annotated view fields and its copy-click handler to views in a
 * given view tree, and disconnects them again. The constructor looks up each id in the source
 * view, requires it to exist and have the declared type, and assigns it to the activity field. The
 * tvCopy view also gets a click listener that forwards to target.onClick. unbind clears every
 * field and that listener and may run only once per binding. The parent binding handles the base
 * screen's views in both directions.
 */
package com.dorlaren.kala.tabfour.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaren.kala.R;
import com.dorlaren.kala.main.view.MyBaseRecycleViewActivity_ViewBinding;
import com.libray.basetools.view.imageview.RoundImageView;

public class OrderDetailActivity_ViewBinding extends MyBaseRecycleViewActivity_ViewBinding {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private OrderDetailActivity target;

    /**
     * Kept only so unbind can detach the listener from the same view it was attached to.
     */
    private View copyClickView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the source, so ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        // The parent binds the base screen's own views first.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing or has another
        // view type, so the layout must contain every bound id.
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvOrderDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDeliveryTime, "field 'tvOrderDeliveryTime'", TextView.class);
        target.tvReturnMoneyTime = Utils.findRequiredViewAsType(source, R.id.tvReturnMoneyTime, "field 'tvReturnMoneyTime'", TextView.class);
        target.tvOrderDetailStatue = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailStatue, "field 'tvOrderDetailStatue'", TextView.class);
        target.ivOrderDetailStatue = Utils.findRequiredViewAsType(source, R.id.ivOrderDetailStatue, "field 'ivOrderDetailStatue'", ImageView.class);
        target.tvDeviceActiveNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceActiveNum, "field 'tvDeviceActiveNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // The view is fetched without a cast first because it is needed twice: cast for the tvCopy
        // field, and kept in copyClickView for the listener.
        view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        copyClickView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks before calling the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvShopTotal = Utils.findRequiredViewAsType(source, R.id.shop_total, "field 'tvShopTotal'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'tvFee'", TextView.class);
        target.llScore = Utils.findRequiredViewAsType(source, R.id.llScore, "field 'llScore'", LinearLayout.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", TextView.class);
        target.llNormal = Utils.findRequiredViewAsType(source, R.id.llNormal, "field 'llNormal'", RelativeLayout.class);
        target.llScoreBuy = Utils.findRequiredViewAsType(source, R.id.llScoreBuy, "field 'llScoreBuy'", LinearLayout.class);
        target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tvScore2, "field 'tvScore2'", TextView.class);
        target.tvJfFree = Utils.findRequiredViewAsType(source, R.id.tvJfFree, "field 'tvJfFree'", TextView.class);
        target.tvJfPrice = Utils.findRequiredViewAsType(source, R.id.tvJfPrice, "field 'tvJfPrice'", TextView.class);
        target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
        target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tvShopNum, "field 'tvShopNum'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;

        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target reference first makes any further unbind call hit the check above.
        this.target = null;
        target.tvOrderNo = null;
        target.tvCreateTime = null;
        target.tvOrderDeliveryTime = null;
        target.tvReturnMoneyTime = null;
        target.tvOrderDetailStatue = null;
        target.ivOrderDetailStatue = null;
        target.tvDeviceActiveNum = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvCopy = null;
        target.tvShopTotal = null;
        target.tvFee = null;
        target.llScore = null;
        target.tvScore = null;
        target.tvTotal = null;
        target.llNormal = null;
        target.llScoreBuy = null;
        target.tvScore2 = null;
        target.tvJfFree = null;
        target.tvJfPrice = null;
        target.riv = null;
        target.tvShopName = null;
        target.tvShopPrice = null;
        target.tvShopNum = null;

        // Detaching the listener stops the view from keeping a reference to the activity through
        // the anonymous class.
        copyClickView.setOnClickListener(null);
        copyClickView = null;

        // The parent is released last, after this class's own fields.
        super.unbind();
    }
}
