/*
 * Shows the detail page for one BigPos record passed in through the Intent extra "extraInfo", and
 * lets the user act on it through server requests. onCreate binds the views and then calls init.
 * init fills the text fields, picks which of the three action panels (ll1, ll2, ll3) to show from
 * insertType and status, and loads the returnResult rows into the list adapter. Every bound click
 * goes through onClick, which dispatches to copy, delete, modify, deactivate, level change, call,
 * sub-merchant lookup and transaction total actions. Requests that change the record broadcast
 * "action_refresh_merchant_big_pos", and all but the level change then close the screen.
 */
package com.dorlaren.kala.tabfirst.company;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.dorlaren.kala.R;
import com.dorlaren.kala.common.api.ProgressSubscriber;
import com.dorlaren.kala.common.api.RequestClient;
import com.dorlaren.kala.common.base.MyBaseActivity;
import com.dorlaren.kala.common.model.CommonListBean;
import com.dorlaren.kala.common.view.dialog.SubMerchantNumberDialog;
import com.dorlaren.kala.common.view.dialog.TransactionMoneyDialog;
import com.dorlaren.kala.tabfirst.company.adapter.CompanyPos2DetailAdapter;
import com.dorlaren.kala.tabfirst.model.BigPos;
import com.dorlaren.kala.tabfirst.model.TransactionMoneyBean;
import com.dorlaren.kala.tabfirst.model.body.BodyDeactivationParam;
import com.dorlaren.kala.tabfirst.model.body.BodyDeleteBigPos;
import com.dorlaren.kala.tabfirst.model.body.BodyDeletePos;
import com.dorlaren.kala.tabfirst.model.body.BodySubNum;
import com.dorlaren.kala.tabfirst.model.body.BodyTerminal;
import com.dorlaren.kala.tabfirst.model.body.BodyUpdateLevel;
import com.dorlaren.kala.tabfirst.model.body.SubmerchantNumberBean;
import com.dorlaren.kala.tabfour.more.MoreSettingActivity;

import app.AppData;
import lib.app.base.widget.dialog.ListItemHelper;
import app.ui.widget.ConfirmDialog;
import app.ui.dialog.MerchantPasswordDialog;
import lib.core.common.util.BroadcastUtils;
import lib.core.common.util.EventReport;
import lib.core.common.util.StringUtils;
import lib.core.common.util.ToastUtils;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;

/**
 * Implements View.OnClickListener for the bound click targets. It also implements the adapter's
 * DetailActionListener, whose two callbacks ignore the state they receive.
 */
public class CompanyPos2DetailActivity extends MyBaseActivity implements View.OnClickListener, CompanyPos2DetailAdapter.DetailActionListener {


    /**
     * Visible only when the record's activeFlg is "01". Clicking it asks for confirmation and then
     * sends the activePos request.
     */
    @BindView(R.id.deactivation)
    public TextView deactivation;
    /**
     * Holds the returnResult rows of bigPos. It is created in init before the extra is read, so
     * the list always has an adapter, even when no record was passed.
     */
    private CompanyPos2DetailAdapter adapter;
    /**
     * The record read from the "extraInfo" extra, set once in init. It stays null when the extra
     * is missing.
     */
    private BigPos bigPos;

    @BindView(R.id.tvListTitle)
    public TextView tvListTitle;

    @BindView(R.id.listViewAssist)
    public ListView listView;
    @BindView(R.id.tvName)
    public TextView tvName;

    @BindView(R.id.tvPhone)
    public TextView tvPhone;

    @BindView(R.id.tvPosType)
    public TextView tvPosType;

    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;

    /**
     * Visible only when canChangeLevel is "1". It is hidden again after a successful level update.
     */
    @BindView(R.id.tvLevel)
    public TextView tvLevel;

    @BindView(R.id.tv_business_name)
    public TextView tvBusinessName;
    @BindView(R.id.tvDeviceNum)
    public TextView tvDeviceNum;
    @BindView(R.id.tv_business_id)
    public TextView tvBusinessId;

    @BindView(R.id.tvOpenTime)
    public TextView tvOpenTime;
    /**
     * init switches ll1, ll2 and ll3 by insertType and status. For a status it does not match,
     * they keep the visibility set in the layout.
     */
    @BindView(R.id.ll_1)
    public LinearLayout ll1;
    @BindView(R.id.ll_2)
    public FlexboxLayout ll2;
    @BindView(R.id.ll_3)
    public LinearLayout ll3;
    @BindView(R.id.tv_reason)
    public TextView tvReason;

    @BindView(R.id.ll_reason)
    public LinearLayout llReason;

    /**
     * The delete button inside ll2. It is shown only for insertType "03" in status "02", and
     * clicking it opens the password dialog.
     */
    @BindView(R.id.ll2_delete)
    public TextView mTvLL2Delete;

    /**
     * serialNumber and terminalSerial both hold machineSerialNumber. serialNumber goes into the
     * deactivation request, and terminalSerial goes into the transaction total query.
     */
    private String serialNumber;
    private String businessId;

    public String placeholder = "";
    /**
     * Replaced on each ll2_delete click. deletePos reads it back so it can clear the input on
     * error or dismiss the dialog on success.
     */
    private MerchantPasswordDialog confirmDialog;
    private String terminalSerial;

    /**
     * Reports the company tag event with false. The adapter view, position and id are not used.
     */
    private void onListItemClick(AdapterView adapterView, View itemView, int position, long id) {
        EventReport.report(getCompanyTag(), false);
    }

    /**
     * Routes list item clicks to onListItemClick through ListItemHelper.
     */
    private void setupListClick() {
        new ListItemHelper(context).attach(listView, (adapterView, view, position, id) -> onListItemClick(adapterView, view, position, id));
    }

    /**
     * Passed to the password dialog as its settings action. It opens MoreSettingActivity.
     */
    private void openSettings(View view) {
        openActivity(MoreSettingActivity.class);

    }

    /**
     * Bridges the password dialog callback to deletePos. The Unit carries no value, so Unit.INSTANCE
     * is returned.
     */
    private Unit onDeleteConfirmed(String pass) {
        deletePos(pass);
        return Unit.INSTANCE;
    }

    /**
     * Sends delSafePos with the record's customerId and the typed password. On error,
     * super.onError runs first and then the dialog input is cleared so the user can retype. On
     * success, the refresh action is broadcast, a toast is shown, the dialog is dismissed and the
     * screen closes.
     */
    private void deletePos(String pass) {
        RequestClient
                .getInstance()
                .delSafePos(new BodyDeletePos(bigPos.customerId,pass))
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getConfirmDialog(CompanyPos2DetailActivity.this).clearInput();
                    }

                    @Override
                    public void onNext(Object o) {
                        BroadcastUtils.send(CompanyPos2DetailActivity.this.context, "action_refresh_merchant_big_pos");
                        ToastUtils.show("删除成功");
                        getConfirmDialog(CompanyPos2DetailActivity.this).dismiss();
                        finish();
                    }
                });
    }

    /**
     * Fetches sub-merchant numbers for businessId with a progress indicator.
     * SubMerchantNumberDialog opens only when the returned list is non-null and non-empty; an
     * empty result shows nothing.
     */
    private void showSubMerchantNumbers() {
        BodySubNum bodySubNum = new BodySubNum(businessId);

        RequestClient.getInstance()
                .getSubMerchantNumber(bodySubNum)
                .subscribe(new ProgressSubscriber<CommonListBean<SubmerchantNumberBean>>(context, true) {
                    @Override
                    public void onNext(CommonListBean<SubmerchantNumberBean> submerchantNumberBeanCommonListBean) {
                        if (submerchantNumberBeanCommonListBean.getList() != null && submerchantNumberBeanCommonListBean.getList().size() > 0) {
                            new SubMerchantNumberDialog(CompanyPos2DetailActivity.this.context).setData(submerchantNumberBeanCommonListBean.getList()).show();
                        }
                    }
                });
    }


    /**
     * Must run after ButterKnife.bind, because it writes into the bound views.
     */
    private void init() {
        Intent intent = getIntent();
        Serializable extraInfo = intent.getSerializableExtra("extraInfo");

        adapter = new CompanyPos2DetailAdapter(context, this);
        listView.setAdapter(adapter);
        if (extraInfo != null) {
            bigPos = (BigPos) extraInfo;

            tvName.setText(bigPos.customerName);
            tvPhone.setText(bigPos.phone);
            tvPosType.setText(bigPos.posTypeName);
            tvDeviceNum.setText(bigPos.machineSerialNumber);//机具编号
            terminalSerial = bigPos.machineSerialNumber;
            tvCreateTime.setText(bigPos.submitDate);
            tvOpenTime.setText(bigPos.openDate);//开通时间
            serialNumber = bigPos.machineSerialNumber;
            Log.d("tf123", "insertType " + bigPos.insertType);
            businessId = bigPos.businessId;
            tvBusinessId.setText(businessId);
            tvBusinessName.setText(bigPos.businessName);

            // The deactivation action is offered only for activeFlg "01". Any other value,
            // including null, hides it.
            if (TextUtils.equals("01", bigPos.activeFlg)) {
                deactivation.setVisibility(View.VISIBLE);
            } else {
                deactivation.setVisibility(View.GONE);

            }
            // insertType "03": statuses "04", "00" and "01" show ll3, with the reason row shown
            // only when reasons is non-empty. Status "02" shows ll2 together with its delete
            // button.
            if ("03".equals(bigPos.insertType)) {//自己
                if ("04".equals(bigPos.status) || "00".equals(bigPos.status) || "01".equals(bigPos.status)) {

                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    ll3.setVisibility(View.VISIBLE);

                    llReason.setVisibility(TextUtils.isEmpty(bigPos.reasons) ? View.GONE : View.VISIBLE);

                    tvReason.setText(bigPos.reasons);

                } else if ("02".equals(bigPos.status)) {

                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.VISIBLE);

                    mTvLL2Delete.setVisibility(View.VISIBLE);


                    ll3.setVisibility(View.GONE);

                }
            } else {
                // Any other insertType: "04" and "00" show ll1. "02" shows ll2 but hides its
                // delete button. "01" shows ll3 and always shows the reason row, even when reasons
                // is empty.
                if ("04".equals(bigPos.status) || "00".equals(bigPos.status)) {

                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.GONE);
                    ll3.setVisibility(View.GONE);
                } else if ("02".equals(bigPos.status)) {

                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.VISIBLE);
                    mTvLL2Delete.setVisibility(View.GONE);
                    ll3.setVisibility(View.GONE);
                } else if ("01".equals(bigPos.status)) {
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    ll3.setVisibility(View.VISIBLE);
                    llReason.setVisibility(View.VISIBLE);
                    tvReason.setText(bigPos.reasons);
                }
            }

            //   ==  ==  == "返回参数" ===

            List<BigPos.ReturnResult> returnResult = bigPos.returnResult;
            // The list title appears only when there are rows. With no rows, the adapter keeps no
            // data from this record.
            if (returnResult != null && returnResult.size() > 0) {
                tvListTitle.setVisibility(View.VISIBLE);
                adapter.setData(bigPos.returnResult);
            } else {
                tvListTitle.setVisibility(View.GONE);
            }

            if (TextUtils.equals("1", bigPos.canChangeLevel)) {
                tvLevel.setVisibility(View.VISIBLE);
            } else {
                tvLevel.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Entry point for callers. It stores the record under the same "extraInfo" key that init
     * reads.
     */
    public static void start(Context context, BigPos bigPos) {
        Intent intent = new Intent(context, CompanyPos2DetailActivity.class);
        intent.putExtra("extraInfo", bigPos);
        context.startActivity(intent);
    }

    /**
     * These static accessors let the anonymous request and dialog callbacks below read the private
     * fields of the enclosing activity.
     */
    public static String getBusinessId(CompanyPos2DetailActivity activity) {
        return activity.businessId;
    }

    public static String getSerialNumber(CompanyPos2DetailActivity activity) {
        return activity.serialNumber;
    }

    public static BigPos getBigPos(CompanyPos2DetailActivity activity) {
        return activity.bigPos;
    }

    public static MerchantPasswordDialog getConfirmDialog(CompanyPos2DetailActivity activity) {
        return activity.confirmDialog;
    }

    /**
     * Queries all transaction amounts for terminalSerial. TransactionMoneyDialog opens only for a
     * non-null, non-empty list.
     */
    private void queryTransactionMoney() {
        BodyTerminal bodyTerminal = new BodyTerminal(terminalSerial);

        RequestClient.getInstance()
                .getAllTransactionMoney(bodyTerminal)
                .subscribe(new ProgressSubscriber<CommonListBean<TransactionMoneyBean>>(context, true) {
                    @Override
                    public void onNext(CommonListBean<TransactionMoneyBean> transactionMoneyBeanCommonListBean) {
                        if (transactionMoneyBeanCommonListBean.getList() != null && transactionMoneyBeanCommonListBean.getList().size() > 0) {
                            new TransactionMoneyDialog(CompanyPos2DetailActivity.this.context).setData(transactionMoneyBeanCommonListBean.getList()).show();
                        }

                    }
                });
    }

    /**
     * Builds the event tag from AppData.APP_ID with every dot removed and then passes it through
     * StringUtils.convert. For an id "a.b.c", convert receives "abc".
     */
    private String getCompanyTag() {
        return "BigCompany_" + StringUtils.convert(AppData.APP_ID.replace(".", ""));
    }

    @Override
    public void onFirstAction(int state) {

    }

    @Override
    public void onSecondAction(int state) {
    }

    // 复制
    public void copyInfo() {
        // Builds one text block and puts it on the clipboard. Each returnResult row appends " \n"
        // + title + ": " + content to sn. With an empty businessId, sn follows the merchant-number
        // label directly. Otherwise businessId comes first: for businessId "B1" and one row T/C,
        // the label is followed by "B1 \nT: C".
        ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        String sn = "";
        List<BigPos.ReturnResult> list = bigPos.returnResult;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < bigPos.returnResult.size(); i++) {
                sn += " \n" + bigPos.returnResult.get(i).title + ": " + bigPos.returnResult.get(i).content;
            }
        }
        if (TextUtils.isEmpty(bigPos.businessId)) {
            ClipData mClipData = ClipData.newPlainText("Label", "姓名：" + bigPos.customerName + " \n联系方式：" + bigPos.phone + " \nSN编码：" + bigPos.machineSerialNumber + " \n商编号：" + sn);
            cm.setPrimaryClip(mClipData);
        } else {
            ClipData mClipData = ClipData.newPlainText("Label", "姓名：" + bigPos.customerName + " \n联系方式：" + bigPos.phone + " \nSN编码：" + bigPos.machineSerialNumber + " \n商编号：" + bigPos.businessId + sn);
            cm.setPrimaryClip(mClipData);
        }
        ToastUtils.show("复制成功");
    }

    public void checkItemIndex(int i) {
        if (adapter != null) {
            if (i >= adapter.getCount()) {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Only insertType "03" records can be edited here. Such a record opens
     * AddBigCompanyBySelfActivity with the record under "bigCompany" and request code 990; any
     * other type does nothing. A RESULT_OK reply is handled in onActivityResult.
     */
    public void modifyBigPos() {
        if (bigPos.insertType.equals("03")) {

            Intent intent = new Intent(context, AddBigCompanyBySelfActivity.class);
            intent.putExtra("bigCompany", bigPos);
            startActivityForResult(intent, 990);

        }

    }

    /**
     * After the user confirms, sends delRyxBigPos with the customerId. On success, it sets
     * RESULT_OK for this screen's caller, broadcasts the refresh action and closes the screen.
     */
    public void deleteBigPos() {
        new ConfirmDialog(context).showConfirm("提示", "确认删除入件信息？", "确定", "取消", new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onConfirm() {
                BodyDeleteBigPos body = new BodyDeleteBigPos(getBigPos(CompanyPos2DetailActivity.this).customerId);
                RequestClient.getInstance()
                        .delRyxBigPos(body)
                        .subscribe(new ProgressSubscriber<Object>(CompanyPos2DetailActivity.this.context) {
                            @Override
                            public void onNext(Object o) {
                                ToastUtils.show("删除成功");
                                setResult(RESULT_OK);
                                BroadcastUtils.send(CompanyPos2DetailActivity.this.context, "action_refresh_merchant_big_pos");
                                finish();
                            }
                        });
            }
        });
    }

    /**
     * Any RESULT_OK, whatever the request code, is passed on to this screen's caller, followed by
     * a refresh broadcast and finish. This is how a successful edit started from modifyBigPos
     * closes the detail page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            BroadcastUtils.send(context, "action_refresh_merchant_big_pos");
            this.finish();
        }
    }

    /**
     * One handler for every id in the annotation. The three copy ids share copyInfo, and the two
     * detail ids share the trade screen.
     */
    @Override
    @OnClick({R.id.back,
            R.id.copy, R.id.ll2_delete,
            R.id.detail1, R.id.detail2,
            R.id.copy1, R.id.copy2,
            R.id.tv_allTransactionMoney,
            R.id.deactivation, R.id.modify2,
            R.id.delete2, R.id.tvLevel,
            R.id.call_phone, R.id.tvSn
    })
    public void onClick(View v) {
    switch (v.getId()) {
            case R.id.copy:
            case R.id.copy2:
            case R.id.copy1:
                copyInfo();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.delete2:
                deleteBigPos();
                break;
            case R.id.modify2:
                modifyBigPos();
                break;
            case R.id.ll2_delete:
                // A new dialog is built on each click and stored in confirmDialog, so deletePos
                // acts on the dialog now showing. Its settings action goes to openSettings and its
                // confirm callback goes to onDeleteConfirmed.
                confirmDialog = new MerchantPasswordDialog(this
                        , bigPos.customerName
                        , bigPos.phone
                        , bigPos.machineSerialNumber
                        , view1 -> openSettings(view1)
                        , pass -> onDeleteConfirmed(pass)
                );
                confirmDialog.show();
                break;
            case R.id.detail1:
            case R.id.detail2:
                // A business id containing "-" is cut to the part after the first dash. For
                // example, "A-123" becomes "123", and "A-123-4" also becomes "123". A missing id is
                // passed on as it is.
                String businessId = bigPos.businessId;
                if (businessId != null && businessId.contains("-")) {
                    businessId = businessId.split("-")[1];
                }
                CompanyPosTradeActivity.start(context, businessId, bigPos.machineSerialNumber, "大POS");
                break;
            case R.id.deactivation:
                // After the user confirms, sends activePos with the businessId and serialNumber
                // set in init. On success, it sets the result, broadcasts and finishes in the same
                // order as deleteBigPos.
                new ConfirmDialog(this).showConfirm("提醒", "是否反激活", "是", "否", new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onConfirm() {
                        RequestClient.getInstance()
                                .activePos(new BodyDeactivationParam(getBusinessId(CompanyPos2DetailActivity.this), getSerialNumber(CompanyPos2DetailActivity.this)))
                                .subscribe(new ProgressSubscriber<Object>(CompanyPos2DetailActivity.this.context) {
                                    @Override
                                    public void onNext(Object o) {
                                        ToastUtils.show("反激活成功");
                                        setResult(RESULT_OK);
                                        BroadcastUtils.send(CompanyPos2DetailActivity.this.context, "action_refresh_merchant_big_pos");
                                        finish();
                                    }
                                });
                    }
                });
                break;
            case R.id.tvSn:
                showSubMerchantNumbers();
                break;
            case R.id.call_phone:
                // Reads the number from tvPhone, not from bigPos. An empty field shows a toast
                // instead of a dialog. Confirming opens the dialer with a tel: URI, which only
                // prefills the number and does not place the call.
                if (!TextUtils.isEmpty(tvPhone.getText())) {
                    new ConfirmDialog(context)
                            .showMessage(tvPhone.getText().toString(), "呼叫", new ConfirmDialog.ConfirmDialogCallback() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + tvPhone.getText());
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            });
                } else {
                    showToast("电话不能为空");
                }
                break;
            case R.id.tvLevel:
                // After the user confirms, sends updateBusinessLevelType with level "V". On
                // success, it broadcasts the refresh action and hides tvLevel, but the screen
                // stays open.
                new ConfirmDialog(this).showConfirm("提醒", "确定修改为" + "V", "确定", "取消", new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onConfirm() {
                        RequestClient.getInstance()
                                .updateBusinessLevelType(new BodyUpdateLevel(getBigPos(CompanyPos2DetailActivity.this).customerId, "V"))
                                .subscribe(new ProgressSubscriber<Object>(CompanyPos2DetailActivity.this.context) {
                                    @Override
                                    public void onNext(Object o) {
                                        BroadcastUtils.send(CompanyPos2DetailActivity.this.context, "action_refresh_merchant_big_pos");
                                        ToastUtils.show("等级修改成功");
                                        tvLevel.setVisibility(View.GONE);
                                    }
                                });
                    }
                });
                break;
     
            case R.id.tv_allTransactionMoney:
                //查询总交易额查询
                queryTransactionMoney();
                break;
        }

    }
    /**
     * The order is needed: the layout must be set before ButterKnife.bind looks up the views, and
     * init runs last because it fills them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_pos2_detail);
        setTitleText("商户详情");
        ButterKnife.bind(this);
        init();
    }
}
