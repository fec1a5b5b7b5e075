/*
 * Lists bills awaiting repayment page by page by overriding the hooks of
 * MyBaseRecycleViewActivity: layout, header, row adapter, page loading and item taps. The header
 * total comes from the money extra set by start. Each page request sends the current pageIndex and
 * pageSize and passes the parsed list and totalCount to setListData.
 */
package com.dorlaren.kala.tabfirst.profit

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSON
import com.dorlaren.kala.R
import com.dorlaren.kala.common.api.ProgressSubscriber
import com.dorlaren.kala.common.api.RequestClient
import com.dorlaren.kala.common.util.MoneyFormatter
import com.dorlaren.kala.main.view.MyBaseRecycleViewActivity
import com.dorlaren.kala.tabfirst.model.CommonBillBean
import com.dorlaren.kala.tabfirst.model.body.BodyWaitRepayment
import app.staging.adapter.WaitRepaymentAdapter
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_wait_repayment.*

class WaitRepaymentActivity : MyBaseRecycleViewActivity() {

    override fun onItemClick(obj: Any?, position: Int) {
        val bean = obj as CommonBillBean
        // Bills with status "03" open nothing; any other bill opens its detail screen by pkid.
        if (bean.status != "03") {
            RemainingStagingDetailActivity.start(this, bean.pkid)
        }
    }

    override fun loadData(isFresh: Boolean) {
        RequestClient.getInstance().getWaitRepaymentList(
            BodyWaitRepayment(
                "0", pageIndex.toString(), pageSize.toString()
            )
        ).subscribe(object : ProgressSubscriber<Any>(mContext, isFresh) {
            override fun onNext(t: Any) {
                val json = JSON.parseObject(t.toString())
                // totalCount is shown as received and converted with toInt for setListData, so it
                // must be a numeric string, because toInt throws otherwise.
                val count = json.getString("totalCount")
                tvNumber.text = "$count"
                val list = JSON.parseArray(
                    json.getString("list"), CommonBillBean::class.java
                )
                setListData(list, count.toInt())
            }
        })
    }

    override fun createAdapter(): common.ui.base.adapter.BaseRecyclerAdapter<*> {
        return WaitRepaymentAdapter()
    }

    // Besides returning an empty title, this sets up the status bar and shows the money extra
    // through MoneyFormatter.
    override fun initHeader(): String {
        ImmersionBar.with(this).init()
        tvMoney.text = MoneyFormatter.format(intent.getStringExtra("money"))
        return ""
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_wait_repayment
    }

    companion object {

        /**
         * Sets money, the extra that initHeader formats into the header.
         */
        fun start(context: Context, money: String) {
            val intent = Intent(context, WaitRepaymentActivity::class.java)
            intent.putExtra("money", money)
            context.startActivity(intent)
        }
    }

}
