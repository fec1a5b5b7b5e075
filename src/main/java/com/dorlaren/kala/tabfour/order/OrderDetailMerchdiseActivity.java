/*
 * Shows a merchandise order. onCreate sets the status text and icon from the Intent extras
 * orderStatusTemp and orderStatus. loadData then requests the order by the Intent's orderId and
 * fills the consignee, time and money views and the merchandise ListView from the returned
 * OrderDetailMerchdise. Unlike OrderDetailActivity, the status comes from the Intent rather than
 * the response, and the total is productTotalMoney plus expressFee rather than a paid amount. The
 * response's id is kept in a field for the copy button.
 */
package com.dorlaren.kala.tabfour.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.shape.view.ShapeTextView;
import com.dorlaren.kala.R;
import com.dorlaren.kala.common.api.ProgressSubscriber;
import com.dorlaren.kala.common.api.RequestClient;
import com.dorlaren.kala.main.view.MyBaseListActivity;
import com.dorlaren.kala.tabfirst.model.OrderDetailMerchdise;
import com.dorlaren.kala.tabfour.model.ShoppingCard;
import com.dorlaren.kala.tabfour.model.body.BodyOrderDetail;
import com.dorlaren.kala.tabfour.order.adapter.OrderDetaiMerchdiseAdapter;

import shared.kit.base.widget.util.ListViewUtil;
import com.dorlaren.kala.common.util.MoneyFormatter;
import com.dorlaren.kala.common.util.StatusBarUtil;
import common.ui.base.adapter.BaseListAdapter;
import lib.core.common.util.ToastUtils;

/**
 * Passes itself to OrderDetaiMerchdiseAdapter as that adapter's OnShoppingCardListener;
 * onShoppingCardChanged here takes no action.
 */
public class OrderDetailMerchdiseActivity extends MyBaseListActivity implements OrderDetaiMerchdiseAdapter.OnShoppingCardListener {

    @BindView(R.id.tvOrderNo)
    public TextView tvOrderNo;

    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;

    @BindView(R.id.tvOrderDeliveryTime)
    public TextView tvOrderDeliveryTime;

    @BindView(R.id.tvReturnMoneyTime)
    public TextView tvReturnMoneyTime;

    @BindView(R.id.tvOrderDetail)
    public TextView tvOrderDetail;

    @BindView(R.id.ivOrderDetailStatue)
    public ImageView ivOrderDetailStatue;


    @BindView(R.id.tvName)
    public TextView tvName;

    @BindView(R.id.tvPhone)
    public TextView tvPhone;

    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    @BindView(R.id.tvCopy)
    public ShapeTextView tvCopy;


    @BindView(R.id.shop_total)
    public TextView shopTotal;

    @BindView(R.id.fee)
    public TextView fee;

    @BindView(R.id.total)
    public TextView total;

    @BindView(R.id.listView)
    public ListView listView;


    /**
     * Set only in onNext, so copyOrderId copies an empty string until the order has loaded.
     */
    private String orderId = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_merchdise;
    }

    @Override
    public String getTitleText() {
        return "订单详情";
    }

    @Override
    public BaseListAdapter createAdapter() {
        // The adapter receives this activity as its shopping-card listener.
        return new OrderDetaiMerchdiseAdapter(this.mContext, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this.mContext, getResources().getColor(R.color.blue));

        ButterKnife.bind(this);
        mRefreshLayout.setEnableRefresh(false);
        // Refresh and load-more are off because the whole order comes from one request.
        mRefreshLayout.setEnableLoadMore(false);

        String orderStatusTemp = getIntent().getStringExtra("orderStatusTemp");
        String orderStatus = getIntent().getStringExtra("orderStatus");

        // A missing status text shows as empty.
        tvOrderDetail.setText(TextUtils.isEmpty(orderStatusTemp) ? "" : orderStatusTemp);

        // Status icon by order status code
        switch (orderStatus) {
            // orderStatus comes from the Intent and must be present, since switching on a null
            // string throws NullPointerException. Codes not listed leave the current icon
            // unchanged.
            case "01":
            case "02":
            case "03":
            case "04":
            case "12":
                ivOrderDetailStatue.setImageResource(R.mipmap.icon_order_detail_1);
                break;
            case "05":
            case "08":
            case "10":
                ivOrderDetailStatue.setImageResource(R.mipmap.icon_roder_detail_3);
                break;
            case "06":
            case "07":
            case "09":
                ivOrderDetailStatue.setImageResource(R.mipmap.icon_order_detail_2);
                break;

        }

    }

    @Override
    public void onShoppingCardChanged(ShoppingCard shoppingCard, boolean shouldIncrement) {

    }

    @Override
    public void loadData(boolean showLoading) {
        // The id is taken from the Intent here; the field receives the response's id only in
        // onNext.
        String orderId = getIntent().getStringExtra("orderId");
        BodyOrderDetail body = new BodyOrderDetail(orderId);
        RequestClient.getInstance().getMerchandiseOrder(body).subscribe(new ProgressSubscriber<OrderDetailMerchdise>(this.mContext) {
            @Override
            public void onNext(OrderDetailMerchdise data) {
                super.onNext(data);

                tvName.setText("收货人：" + data.consignee);
                tvAddress.setText(data.consigneeAddress);

                OrderDetailMerchdiseActivity.this.orderId = data.id;
                tvOrderNo.setText(data.id);
                tvCreateTime.setText(data.createTime);

                // A missing phone shows "-", whereas OrderDetailActivity sets the phone as sent.
                if (TextUtils.isEmpty(data.consigneePhone)) {
                    tvPhone.setText("-");
                } else {
                    tvPhone.setText(data.consigneePhone);
                }

                // On this screen payWay fills tvOrderDeliveryTime and deliveryTime fills
                // tvReturnMoneyTime; each shows "-" when empty.
                if (!TextUtils.isEmpty(data.payWay)) {
                    tvOrderDeliveryTime.setText(data.payWay);
                } else {
                    tvOrderDeliveryTime.setText("-");
                }

                if (!TextUtils.isEmpty(data.deliveryTime)) {
                    tvReturnMoneyTime.setText(data.deliveryTime);
                } else {
                    tvReturnMoneyTime.setText("-");
                }

                // Subtotal and fee are shown as sent. The total is their sum via add, so both must
                // be non-null; e.g. 92 and 8 give a total of 100 before formatting.
                shopTotal.setText("￥" + data.productTotalMoney);
                fee.setText("￥" + data.expressFee);
                total.setText(MoneyFormatter.formatMoney("￥" + data.productTotalMoney.add(data.expressFee)));
                // The adapter gets merchandiseInfoList first, so fitHeight runs on the list once
                // it holds the new rows.
                mAdapter.setData(data.merchandiseInfoList);


                ListViewUtil.fitHeight(listView);
            }
        });

    }

    @OnClick(R.id.tvCopy)
    public void onClick(View view) {
        // Dispatches by view id; tvCopy is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.tvCopy:
                copyOrderId();
                break;
        }
    }

    public void copyOrderId() {
        // Copies orderId as plain text under an empty label, then shows the success toast every
        // time.
        ClipboardManager cmb = (ClipboardManager) this.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("", orderId);
        cmb.setPrimaryClip(clipData);
        ToastUtils.show("复制成功");
    }
}
