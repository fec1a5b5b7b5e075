/*
 * Shows one order's details in two stages. onCreate reads the product name and picture from the
 * launching Intent. loadData then requests the order by the Intent's orderId and fills the
 * consignee, time, money, status and terminal-list views from the returned OrderDetail. The
 * response decides between a money purchase and a score purchase, which picks both the unit-price
 * format and which of two summary blocks is visible. The response's id is kept in a field so the
 * copy button can put it on the clipboard.
 */
package com.dorlaren.kala.tabfour.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlaren.kala.R;
import com.dorlaren.kala.common.api.ProgressSubscriber;
import com.dorlaren.kala.common.api.RequestClient;
import com.dorlaren.kala.main.view.MyBaseRecycleViewActivity;
import com.dorlaren.kala.tabfirst.model.OrderDetail;
import com.dorlaren.kala.tabfour.model.body.BodyOrderDetail;
import com.dorlaren.kala.tabfour.order.adapter.OrderDetailAdapter;
import com.libray.basetools.view.imageview.RoundImageView;

import app.core.util.ImageLoader;
import com.dorlaren.kala.common.util.MoneyFormatter;
import com.dorlaren.kala.common.util.StatusBarUtil;
import common.ui.base.adapter.BaseRecyclerAdapter;
import lib.core.common.util.ToastUtils;

import java.math.BigDecimal;

/**
 * Extends the recycler-view base screen; the rows come from setListData in loadData and are drawn
 * by the adapter from createAdapter.
 */
public class OrderDetailActivity extends MyBaseRecycleViewActivity {

    @BindView(R.id.tvOrderNo)
    public TextView tvOrderNo;

    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;

    @BindView(R.id.tvOrderDeliveryTime)
    public TextView tvOrderDeliveryTime;

    @BindView(R.id.tvReturnMoneyTime)
    public TextView tvReturnMoneyTime;

    @BindView(R.id.tvOrderDetailStatue)
    public TextView tvOrderDetailStatue;

    @BindView(R.id.ivOrderDetailStatue)
    public ImageView ivOrderDetailStatue;

    @BindView(R.id.tvDeviceActiveNum)
    public TextView tvDeviceActiveNum;

    @BindView(R.id.tvName)
    public TextView tvName;

    @BindView(R.id.tvPhone)
    public TextView tvPhone;

    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    @BindView(R.id.tvCopy)
    public TextView tvCopy;

    @BindView(R.id.shop_total)
    public TextView tvShopTotal;

    @BindView(R.id.fee)
    public TextView tvFee;

    @BindView(R.id.llScore)
    public LinearLayout llScore;

    @BindView(R.id.tvScore)
    public TextView tvScore;

    @BindView(R.id.total)
    public TextView tvTotal;

    @BindView(R.id.llNormal)
    public RelativeLayout llNormal;

    @BindView(R.id.llScoreBuy)
    public LinearLayout llScoreBuy;

    @BindView(R.id.tvScore2)
    public TextView tvScore2;

    @BindView(R.id.tvJfFree)
    public TextView tvJfFree;

    @BindView(R.id.tvJfPrice)
    public TextView tvJfPrice;

    @BindView(R.id.riv)
    public RoundImageView riv;

    @BindView(R.id.tvShopName)
    public TextView tvShopName;

    @BindView(R.id.tvShopPrice)
    public TextView tvShopPrice;

    @BindView(R.id.tvShopNum)
    public TextView tvShopNum;

    /**
     * Filled only by onNext from the response, so copyOrderId copies an empty string until a
     * response has arrived.
     */
    private String orderId = "";
    private String usedScore;
    private String totalMoney;
    private String expressFee;
    private String shopPrice;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public String getTitleText() {
        return "订单详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this.mContext, getResources().getColor(R.color.blue));

        // Binding must run before any bound view is touched, which starts a few lines below with
        // tvShopName and riv.
        ButterKnife.bind(this);
        // Pull-to-refresh and load-more are both off because the whole order arrives in a single
        // request.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        // Name and picture come from the Intent, not the response, so they are set before loadData
        // returns; a missing name shows as empty text.
        String productName = getIntent().getStringExtra("productName");
        String productPic = getIntent().getStringExtra("productPic");
        totalMoney = getIntent().getStringExtra("productTotalMoney");
        expressFee = getIntent().getStringExtra("productExpressFee");
        usedScore = getIntent().getStringExtra("productUsedScore");

        tvShopName.setText(TextUtils.isEmpty(productName) ? "" : productName);
        ImageLoader.load(productPic, riv);

    }

    @Override
    public void loadData(boolean showLoading) {
        // The id is read from the Intent here, not from the field, because the field only receives
        // an id once a response has arrived.
        String orderId = getIntent().getStringExtra("orderId");
        final BodyOrderDetail body = new BodyOrderDetail(orderId);
        RequestClient.getInstance().getOrderDetail(body).subscribe(new ProgressSubscriber<OrderDetail>(this.mContext) {
            @Override
            public void onNext(OrderDetail data) {
                super.onNext(data);

                // The consignee name gets a fixed label prefix; phone and address are shown as
                // sent.
                tvName.setText("收货人：" + data.consignee);
                tvPhone.setText(data.consigneePhone);
                tvAddress.setText(data.consigneeAddress);

                OrderDetailActivity.this.orderId = data.id;
                tvOrderNo.setText(data.id);
                tvCreateTime.setText(data.createTime);
                // An empty or missing delivery time or rebate end time shows as a dash.
                tvOrderDeliveryTime.setText(TextUtils.isEmpty(data.deliveryTime) ? "-" : data.deliveryTime);
                tvReturnMoneyTime.setText(!TextUtils.isEmpty(data.rebateValidEndTime) ? data.rebateValidEndTime : "-");
                tvDeviceActiveNum.setText(data.payWay);


                // Goods subtotal is productTotalMoney minus expressFee, kept exact with
                // BigDecimal. For example, "100.00" minus "8" gives "92.00", taking the larger
                // scale. An empty or missing expressFee counts as no fee.
                BigDecimal total = new BigDecimal(data.productTotalMoney);
                BigDecimal fee = TextUtils.isEmpty(data.expressFee) ? BigDecimal.ZERO : new BigDecimal(data.expressFee);
                BigDecimal subtotal = total.subtract(fee);

                tvShopTotal.setText(String.format("￥%s", subtotal.toString()));
                // The fee line prints data.expressFee as sent, while the subtotal above counts an
                // empty fee as zero.
                tvFee.setText(String.format("￥%s", data.expressFee));
                // The score row is hidden when usedScore is empty or exactly the string "0"; any
                // other string shows it.
                llScore.setVisibility(TextUtils.isEmpty(data.usedScore) || data.usedScore.equals("0") ? View.GONE : View.VISIBLE);
                tvScore.setText(String.format("%s", data.usedScore));
                // The total shown is payMoney from the response, not the computed subtotal plus
                // fee.
                tvTotal.setText(MoneyFormatter.formatMoney(String.format("￥%s", data.payMoney)));
                tvOrderDetailStatue.setText(data.orderStatusTemp);

                // Hands terminalInfoList to the base list, and load-more is switched off again
                // after the data is set.
                OrderDetailActivity.this.setListData(data.terminalInfoList);
                mRefreshLayout.setEnableLoadMore(false);


                // An empty or missing usedScore is a money purchase, as the score row above takes
                // it. Any score above zero means a score purchase. Its unit price reads
                // "<price>积分" and gains "+¥<fee>" only when the fee is positive, e.g. "500积分+¥8".
                boolean scorePurchase = !TextUtils.isEmpty(data.usedScore) && Float.parseFloat(data.usedScore) > 0;
                if (scorePurchase) {
                    if (!TextUtils.isEmpty(data.expressFee)) {
                        // Float.parseFloat throws NumberFormatException on a non-numeric fee, so a
                        // non-empty expressFee must be numeric here.
                        if (Float.parseFloat(data.expressFee) > 0) {
                            // shopPrice keeps the plain-text form, while the TextView gets a
                            // styled version built from the same parts: the score text, then a "+"
                            // symbol, then the fee.
                            shopPrice = String.format("%s积分", data.productPrice) + "+" + String.format("¥%s", data.expressFee);
                            SpannableString scoreText = MoneyFormatter.formatScore(String.format("%s积分", data.productPrice), 2);
                            SpannableString feeText = MoneyFormatter.formatMoney(String.format("¥%s", data.expressFee));
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            builder.append(scoreText).append(MoneyFormatter.formatSymbol("+")).append(feeText);
                            tvShopPrice.setText(builder);
                        } else {
                            // A zero or negative fee drops the money part, leaving only
                            // "<price>积分".
                            shopPrice = String.format("%s积分", data.productPrice);
                            tvShopPrice.setText(MoneyFormatter.formatScore(shopPrice, 2));
                        }
                        tvShopNum.setText("x" + data.productBuyNum);
                    }

                } else {
                    // A money purchase shows productPrice after a ¥ sign, and the quantity as "x"
                    // plus productBuyNum, e.g. 2 gives "x2".
                    shopPrice = String.format("¥%s", data.productPrice);
                    tvShopPrice.setText(MoneyFormatter.formatMoney(shopPrice));
                    tvShopNum.setText("x" + data.productBuyNum);

                }


                // Status icon by order status code
                switch (data.orderStatus) {
                    // Switching on a null string throws NullPointerException, so orderStatus must
                    // be present. Codes not listed leave the current icon unchanged.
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


                // Exactly one of the two summary blocks is shown: score purchases use llScoreBuy,
                // all others use llNormal.
                if (scorePurchase) {
                    llNormal.setVisibility(View.GONE);
                    llScoreBuy.setVisibility(View.VISIBLE);
                    // The score block shows its own copies of usedScore, expressFee and payMoney;
                    // llScore above is set separately.
                    tvScore2.setText(String.format("%s", data.usedScore));
                    tvJfFree.setText(String.format("￥%s", data.expressFee));
                    tvJfPrice.setText(MoneyFormatter.formatMoney(String.format("￥%s", data.payMoney)));


                } else {
                    // Both visibilities are set on every response, so a repeated load cannot leave
                    // both blocks showing.
                    llNormal.setVisibility(View.VISIBLE);
                    llScoreBuy.setVisibility(View.GONE);

                }


            }
        });
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Draws the terminalInfoList rows that loadData passes through setListData.
        return new OrderDetailAdapter();
    }


    public void copyOrderId() {
        // Copies orderId as plain text under an empty label. The toast appears after every copy,
        // including when orderId is still empty.
        ClipboardManager cmb = (ClipboardManager) this.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("", orderId);
        cmb.setPrimaryClip(clipData);
        ToastUtils.show("复制成功");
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
}
