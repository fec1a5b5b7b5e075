/*
 * Lets the user complete and submit a bank settlement profile: a server call prefills the name
 * pieces, phone and the two known ID-card pieces, and the user enters card data and picks bank,
 * region and branch. Each pick runs in a child screen started for a result, and onActivityResult
 * routes the reply by request code 100, 101 or 102. provinceId, cityId and bankId are written
 * there and read by the branch picker and by submitData. The branch can only be picked after bank
 * name, area and card number are filled, and picking a new area clears any chosen branch.
 */
package com.dorlaren.kala.tabfour.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import com.dorlaren.kala.R
import com.dorlaren.kala.common.api.ProgressSubscriber
import com.dorlaren.kala.common.api.RequestClient
import com.dorlaren.kala.common.base.MyBaseActivity
import com.dorlaren.kala.main.view.ChooseBankActivity
import com.dorlaren.kala.main.view.ChooseBankNetActivity
import com.dorlaren.kala.main.view.ChooseProvinceActivity
import com.dorlaren.kala.tabfour.model.VerifyInformationBean
import com.dorlaren.kala.tabfour.model.body.BodyComplementData
import app.AppData
import com.kala.core.common.util.ProductFilterHelper
import com.dorlaren.kala.common.util.StatusBarUtil
import lib.core.common.util.BroadcastUtils
import kotlinx.android.synthetic.main.activity_complement_data.*

/**
 *  补充资料
 */
class ComplementDataActivity : MyBaseActivity(){
    /** 省ID */
    private var provinceId : Int? = 0;
    /** 市ID */
    private var cityId : Int? = 0;
    /** 银行ID */
    private var bankId : String? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complement_data)
        initTitle("补充资料")

        StatusBarUtil.setColor(this, resources.getColor(R.color.color_actionbar))

        // Runs before the listeners are attached; the name fields get locked or left editable only
        // when the response arrives.
        loadVerifyInformation();

        initListener();
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            when(requestCode){
                100->{// 开户银行
                    tvBankCardName.text = data?.getStringExtra("bankName");
                }
                101->{// 所属省市
                    // getIntExtra falls back to -1 when the key is absent.
                    provinceId = data?.getIntExtra("provinceId",-1);
                    cityId = data?.getIntExtra("cityId",-1);
                    tvBankCardArea.text = data?.getStringExtra("name");
                    // The branch list depends on the region, so a new region drops the old branch
                    // and bankId; submitData then refuses until a branch is picked again.
                    tvBankCardBranch.text = "";
                    bankId = "";
                }
                102->{// 所属支行
                    tvBankCardBranch.text = data?.getStringExtra("bankName");
                    bankId = data?.getStringExtra("bankId");
                }
            }
        }
    }

    private fun initListener() {
        /** 开户银行*/
        llBankCardName.setOnClickListener {
            ProductFilterHelper.hideKeyboard(mContext);
            val intent = Intent(mContext, ChooseBankActivity::class.java);
            startActivityForResult(intent,100);
        }
        /** 所属区域*/
        llBankCardArea.setOnClickListener {
            ProductFilterHelper.hideKeyboard(mContext);
            val intent = Intent(mContext, ChooseProvinceActivity::class.java);
            startActivityForResult(intent,101);
        }
        /** 所属支行*/
        llBankCardBranch.setOnClickListener {
            // The branch screen needs the bank name and region to build its list, so it opens only
            // once these and the card number are filled.
            if(isEmpty(tvBankCardName) || isEmpty(tvBankCardArea) || isEmpty(etBankCardNum)){
                showToast("请完善银行卡信息")
                return@setOnClickListener
            }
            val intent = Intent(mContext, ChooseBankNetActivity::class.java);
            intent.putExtra("provinceId",provinceId);
            intent.putExtra("cityId",cityId);
            intent.putExtra("bankName",tvBankCardName.text.toString());
            startActivityForResult(intent,102);
        }

        btnCommit.setOnClickListener {
            submitData()
        }
    }

    private fun loadVerifyInformation() {
        // ProgressSubscriber is given mContext, and only onNext is overridden, so fields change
        // only on a successful response.
        RequestClient.getInstance().verifyInformation.subscribe(object : ProgressSubscriber<VerifyInformationBean>(mContext) {
            override fun onNext(result: VerifyInformationBean) {
                etNameS.setText(result.userNameStart)
                etNameE.setText(result.userNameEnd)
                tvPhone.text = AppData.getInstance().getUserInfo().mobile
                tvIdCardS.text = result.idCardStart
                tvIdCardE.text = result.idCardEnd

                // Locks each name field the server already filled, and leaves empty ones open for
                // the user.
                updateEnabledState(etNameS)
                updateEnabledState(etNameE)
            }
        });
    }

    // 仅在内容为空时允许编辑
    private fun updateEnabledState(editText: EditText){
        // Whitespace-only text counts as empty, so such a field stays editable.
        val input = editText.text.toString();
        if(TextUtils.isEmpty(input.trim())){
            editText.isEnabled = true;
        }else{
            editText.isEnabled = false;
        }
    }

    private fun submitData(){
        // Checks run top to bottom; only the first missing field gets a toast, and nothing is
        // sent.
        if(isEmpty(etIdCardM)){
            showToast("请补全身份证号"); return
        }
        if(isEmpty(etBankCardNum)){
            showToast("请输入您的结算卡号"); return
        }
        if(isEmpty(tvBankCardName)){
            showToast("请选择开户银行"); return
        }
        if(isEmpty(tvBankCardArea)){
            showToast("请选择所属区域"); return
        }
        if(isEmpty(tvBankCardBranch)){
            showToast("请选择所属支行"); return
        }

        // Name and ID are joined with no separator, for example name parts "A" and "B" give "AB",
        // and the ID is tvIdCardS, then etIdCardM, then tvIdCardE. The IDs are sent as strings, so
        // an Int provinceId of 12 becomes "12".
        val data = BodyComplementData(
            "${getViewText(etNameS)}${getViewText(etNameE)}",
            "${getViewText(tvIdCardS)}${getViewText(etIdCardM)}${getViewText(tvIdCardE)}",
            getViewText(etBankCardNum),
            provinceId.toString(), // 省ID
            cityId.toString(),
            bankId
        )


        RequestClient.getInstance().commitSaasData(data).subscribe(object : ProgressSubscriber<Any>(mContext){
            override fun onNext(result: Any) {
                showToast("提交成功");
                // After a successful submit the screen closes and broadcasts
                // action_update_qiyu_user_info so listening screens can refresh user data.
                finish();
                BroadcastUtils.send(this@ComplementDataActivity.mContext, "action_update_qiyu_user_info")
            }
        });
    }
}
