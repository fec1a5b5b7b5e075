/*
 * Binds each CommonBillBean to an item_wait_repayment row, showing product name, serial number and
 * use time. The instalment number and monthly amount each get a surrounding label.
 */
package app.staging.adapter

import android.content.Context
import android.view.ViewGroup
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfirst.model.CommonBillBean
import common.ui.base.adapter.BaseViewHolder
import common.ui.base.adapter.BaseRecyclerAdapter
import baselib.adapter.OnItemClickListener
import kotlinx.android.synthetic.main.item_wait_repayment.view.*

/**
 * @Description: 待还款adapter
 */

class WaitRepaymentAdapter : BaseRecyclerAdapter<CommonBillBean>() {

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return WaitRepaymentHolder(context,parent,R.layout.item_wait_repayment)
    }

    inner class WaitRepaymentHolder(context: Context?, root: ViewGroup?, layoutRes: Int): BaseViewHolder<CommonBillBean>(context, root, layoutRes) {
        override fun bind(itemValue: CommonBillBean?, position: Int, listener: OnItemClickListener<*>?) {
            if (itemValue != null) {
                itemView.tvTitle.text = itemValue.productName
                // The number is wrapped in "第…期"; for example, orderNum "3" shows "第3期", and a
                // null orderNum shows "第null期".
                itemView.tvNumber.text = "第" + itemValue.orderNum + "期"
                // The monthly amount gets a "￥" prefix; for example, "120.00" shows "￥120.00".
                itemView.tvMoney.text = "￥" + itemValue.waitPayMoneyMonth
                itemView.tvSerialNum.text = itemValue.serialNumber
                itemView.tvDate.text = itemValue.usetime
            }
        }
    }
}
