/*
 * Loads and shows one repayment staging record, identified by the pkid extra. onCreate attaches
 * the lazily built StagingDetailAdapter to the list and then sends the request. The response is
 * read as a JSON object: it fills the amount, status and description, and its "list" array is
 * handed to the adapter.
 */
package com.dorlaren.kala.tabfirst.profit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.dorlaren.kala.R
import com.dorlaren.kala.common.api.ProgressSubscriber
import com.dorlaren.kala.common.api.RequestClient
import com.dorlaren.kala.common.base.MyBaseActivity
import com.dorlaren.kala.common.util.StatusBarUtil
import com.dorlaren.kala.tabfirst.model.StagingDetailBean
import com.dorlaren.kala.tabfirst.model.body.BodyStagingDetail
import app.staging.adapter.StagingDetailAdapter
import kotlinx.android.synthetic.main.activity_remaining_staging_detail.*

class RemainingStagingDetailActivity : MyBaseActivity() {

    // Lazy, so the instance attached in onCreate is the same one onNext fills later.
    private val adapter by lazy {
        StagingDetailAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remaining_staging_detail)

        StatusBarUtil.setColor(this, resources.getColor(R.color.color_f5))
        initTitle("")
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        requestStagingDetail()
    }

    private fun requestStagingDetail() {
        RequestClient.getInstance().getRemainingStagingDetail(
            BodyStagingDetail(
                intent.getStringExtra("pkid")
            )
        ).subscribe(object : ProgressSubscriber<Any>(mContext) {
            override fun onNext(t: Any) {
                // The response is parsed again from its toString form into a JSON object.
                val json = JSON.parseObject(t.toString())
                tvMoney.text = json.getString("allPayMoney").toString()
                tvStatus.text = json.getString("statusTemp")
                // Codes "01" to "04" pick orange, blue, red and gray; any other code falls back to
                // gray, the same as "04".
                tvStatus.setTextColor(
                    when (json.getString("status")) {
                        "01" -> resources.getColor(R.color.common_orange)
                        "02" -> resources.getColor(R.color.blue)
                        "03" -> resources.getColor(R.color.common_red)
                        "04" -> resources.getColor(R.color.gray9)
                        else -> resources.getColor(R.color.gray9)
                    }
                )
                // The already paid amount and the amount still to pay are joined in that order,
                // with nothing between them.
                tvDesc.text = "${json.getString("alreadyPayMoney")}${json.getString("waitPayMoney")}"
                adapter.setDatas(JSON.parseArray(json.getString("list"), StagingDetailBean::class.java))
            }
        })
    }

    companion object {

        /**
         * Sets pkid, the only extra requestStagingDetail reads.
         */
        fun start(context: Context, pkid: String) {
            val intent = Intent(context, RemainingStagingDetailActivity::class.java)
            intent.putExtra("pkid", pkid)
            context.startActivity(intent)
        }
    }

}
