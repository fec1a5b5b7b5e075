/*
 * Binds each HistoryBillBean to an item_history_bill row, putting its title in tvTitle and its
 * allPayMoney as given in tvMoney, with no formatting added.
 */
package app.staging.adapter

import android.content.Context
import android.view.ViewGroup
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfirst.model.HistoryBillBean
import common.ui.base.adapter.BaseViewHolder
import common.ui.base.adapter.BaseRecyclerAdapter
import baselib.adapter.OnItemClickListener
import kotlinx.android.synthetic.main.item_history_bill.view.*

/**
 * @Description: 历史账单adapter
 */

class HistoryBillAdapter: BaseRecyclerAdapter<HistoryBillBean>() {

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return HistoryBillHolder(context,parent,R.layout.item_history_bill)
    }

    inner class HistoryBillHolder(context: Context?, root: ViewGroup?, layoutRes: Int): BaseViewHolder<HistoryBillBean>(context, root, layoutRes) {
        override fun bind(itemValue: HistoryBillBean?, position: Int, listener: OnItemClickListener<*>?) {
            // A null item is skipped, so a recycled row keeps its previous title and amount.
            if (itemValue != null) {
                itemView.tvTitle.text = itemValue.title
                itemView.tvMoney.text = itemValue.allPayMoney
            }
        }
    }
}
