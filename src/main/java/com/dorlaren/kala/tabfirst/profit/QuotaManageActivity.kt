/*
 * Shows a quota summary of total, used, remaining and update time, all passed in as string extras,
 * and draws an arc from the remaining and total values. The companion start puts the four strings
 * into an Intent under fixed keys, and onCreate reads them back under the same keys, so the two
 * places must stay in step.
 */
package com.dorlaren.kala.tabfirst.profit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.dorlaren.kala.R
import com.dorlaren.kala.common.base.MyBaseActivity
import com.dorlaren.kala.common.util.StatusBarUtil
import com.dorlaren.kala.common.view.ArcView

class QuotaManageActivity : MyBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quota_mange)

        initTitle("")
        StatusBarUtil.setColor(this, resources.getColor(R.color.blue))

        findViewById<TextView>(R.id.tvUpdateTime).text =
            "" + intent.getStringExtra("quotaUpdateTime")

        // Calling toString on the nullable extra gives the TextView a non-null String.
        findViewById<TextView>(R.id.tvTotal).text = intent.getStringExtra("totalQuota").toString()
        findViewById<TextView>(R.id.tvUsed).text = intent.getStringExtra("usedQuota").toString()
        findViewById<TextView>(R.id.tvRemaining).text =
            intent.getStringExtra("remainingQuota").toString()

        // The arc takes the total first and the remaining amount second. Both extras must be
        // present and numeric, because !! and toFloat throw otherwise; for example, "1000" and
        // "250" become 1000f and 250f.
        findViewById<ArcView>(R.id.arcView).setProgress(
            intent.getStringExtra("totalQuota")!!.toFloat(),
            intent.getStringExtra("remainingQuota")!!.toFloat(),
        )
    }

    companion object {
        /**
         * Callers should use this entry point so that every key onCreate reads is set.
         */
        fun start(
            context: Context,
            totalQuota: String,
            usedQuota: String,
            remainingQuota: String,
            quotaUpdateTime: String
        ) {
            val intent = Intent(context, QuotaManageActivity::class.java)
            intent.putExtra("totalQuota", totalQuota)
            intent.putExtra("usedQuota", usedQuota)
            intent.putExtra("remainingQuota", remainingQuota)
            intent.putExtra("quotaUpdateTime", quotaUpdateTime)
            context.startActivity(intent)
        }
    }

}
