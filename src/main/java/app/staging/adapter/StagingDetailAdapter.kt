/*
 * Binds each StagingDetailBean to an item_remaining_staging_detail row. The state code sets both
 * the status label and the colours of the four text fields. Colours are reset to text_color_22 at
 * the start of every bind. That stops a recycled row from carrying over gray9 or blue from a
 * previous item.
 */
package app.staging.adapter

import android.content.Context
import android.view.ViewGroup
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfirst.model.StagingDetailBean
import common.ui.base.adapter.BaseViewHolder
import common.ui.base.adapter.BaseRecyclerAdapter
import baselib.adapter.OnItemClickListener
import kotlinx.android.synthetic.main.item_remaining_staging_detail.view.*

/**
 * @Description: 分期详情 adapter
 */

class StagingDetailAdapter: BaseRecyclerAdapter<StagingDetailBean>() {
    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return StagingDetailHolder(context,parent,R.layout.item_remaining_staging_detail)
    }

    inner class StagingDetailHolder(context: Context?, root: ViewGroup?, layoutRes: Int): BaseViewHolder<StagingDetailBean>(context, root, layoutRes) {
        override fun bind(itemValue: StagingDetailBean?, position: Int, listener: OnItemClickListener<*>?) {
            // A null item binds nothing, including the colour reset.
            if (itemValue != null) {
                itemView.tvNumber.text = itemValue.orderNum
                // Each bind starts from the layout's colours, which "11" and unknown states keep;
                // "12" and "13" set their own.
                itemView.tvNumber.setTextColor(itemView.resources.getColor(R.color.text_color_22))
                itemView.tvStatus.setTextColor(itemView.resources.getColor(R.color.text_color_22))
                itemView.tvMoney.setTextColor(itemView.resources.getColor(R.color.text_color_22))
                itemView.tvDate.setTextColor(itemView.resources.getColor(R.color.text_color_22))
                // "11" shows "审核失败", "12" shows "已扣" with all four fields in gray9, and "13" shows
                // "未扣" with number and status in blue. Any other value shows "未知".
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
                        // Money and date get the same colour the reset already gave them; under
                        // "13" only number and status change.
                        itemView.tvMoney.setTextColor(itemView.resources.getColor(R.color.text_color_22))
                        itemView.tvDate.setTextColor(itemView.resources.getColor(R.color.text_color_22))
                    }
                    else -> {
                        itemView.tvStatus.text = "未知"
                    }
                }
                // Money and date text are set after the when, so they are filled the same way for
                // every state.
                itemView.tvMoney.text = itemValue.paymoney
                itemView.tvDate.text = itemValue.curmonth
            }
        }
    }
}
