/*
 * Binds each CommonBillBean to an item_apply_record row: amount, use time, instalment count,
 * product name and a status label. The label's text colour is chosen from the status code.
 */
package app.staging.adapter

import android.content.Context
import android.view.ViewGroup
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfirst.model.CommonBillBean
import common.ui.base.adapter.BaseViewHolder
import common.ui.base.adapter.BaseRecyclerAdapter
import baselib.adapter.OnItemClickListener
import kotlinx.android.synthetic.main.item_apply_record.view.*

/**
 * @Description: 申请记录adapter
 */

class ApplyRecordAdapter: BaseRecyclerAdapter<CommonBillBean>() {

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return ApplyRecordHolder(context,parent,R.layout.item_apply_record)
    }

    inner class ApplyRecordHolder(context: Context?, root: ViewGroup?, layoutRes: Int): BaseViewHolder<CommonBillBean>(context, root, layoutRes) {
        override fun bind(itemValue: CommonBillBean?, position: Int, listener: OnItemClickListener<*>?) {
            // A null item binds nothing, so a recycled row keeps whatever it last displayed.
            if (itemValue != null) {
                itemView.tvMoney.text = itemValue.extensionMoney.toString()
                itemView.tvDate.text = itemValue.usetime
                // The count gets "期" appended; for example, cnt 6 shows "6期".
                itemView.tvNumber.text = itemValue.cnt.toString() + "期"
                itemView.tvType.text = itemValue.productName
                itemView.tvStatus.text = itemValue.statusTemp
                // "01" is orange, "02" blue and "03" red; "04" and any other value fall back to
                // gray9.
                itemView.tvStatus.setTextColor(
                    when (itemValue.status) {
                        "01" -> context.resources.getColor(R.color.common_orange)
                        "02" -> context.resources.getColor(R.color.blue)
                        "03" -> context.resources.getColor(R.color.common_red)
                        "04" -> context.resources.getColor(R.color.gray9)
                        else -> context.resources.getColor(R.color.gray9)
                    }
                )
            }
        }
    }
}
