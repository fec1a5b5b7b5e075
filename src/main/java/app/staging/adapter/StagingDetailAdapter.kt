package app.staging.adapter

import android.content.Context
import android.view.ViewGroup
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfirst.model.StagingDetailBean
import h.s.a.a.a
import h.s.a.a.c_2
import h.s.a.a.d_2
import kotlinx.android.synthetic.main.item_remaining_staging_detail.view.*

/**
 * @Description: 分期详情 adapter
 */

class StagingDetailAdapter: c_2<StagingDetailBean>() {
    override fun j(context: Context?, parent: ViewGroup?, viewType: Int): a<*> {
        return StagingDetailHolder(context,parent,R.layout.item_remaining_staging_detail)
    }

    inner class StagingDetailHolder(context: Context?, root: ViewGroup?, layoutRes: Int): a<StagingDetailBean>(context, root, layoutRes) {
        override fun b(itemValue: StagingDetailBean?, position: Int, listener: d_2<*>?) {
            if (itemValue != null) {
                itemView.tvNumber.text = itemValue.orderNum
                // Only "12" and "13" set colours. For "11" and unknown states a recycled row keeps
                // the colours of the item bound before it.
                when (itemValue.state) {
                    "11" -> {
                        itemView.tvStatus.text = "审核失败"
                    }
                    "12" -> {
                        itemView.tvStatus.text = "已扣"
                        itemView.tvNumber.setTextColor(itemView.resources.getColor(R.color.gray9))
                        itemView.tvStatus.setTextColor(itemView.resources.getColor(R.color.gray9))
                        itemView.tvMoney.setTextColor(itemView.resources.getColor(R.color.gray9))
                        itemView.tvDate.setTextColor(itemView.resources.getColor(R.color.gray9))
                    }
                    "13" -> {
                        itemView.tvStatus.text = "未扣"
                        itemView.tvNumber.setTextColor(itemView.resources.getColor(R.color.blue))
                        itemView.tvStatus.setTextColor(itemView.resources.getColor(R.color.blue))
                        itemView.tvMoney.setTextColor(itemView.resources.getColor(R.color.text_color_22))
                        itemView.tvDate.setTextColor(itemView.resources.getColor(R.color.text_color_22))
                    }
                    else -> {
                        itemView.tvStatus.text = "未知"
                    }
                }
                // Money and date are filled for every state, after the status branch.
                itemView.tvMoney.text = itemValue.paymoney
                itemView.tvDate.text = itemValue.curmonth
            }
        }
    }
}
