package app.staging.adapter

import android.content.Context
import android.view.ViewGroup
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfirst.model.HistoryBillBean
import h.s.a.a.a
import h.s.a.a.c_2
import h.s.a.a.d_2
import kotlinx.android.synthetic.main.item_history_bill.view.*

/**
 * @Description: 历史账单adapter
 */

class HistoryBillAdapter: c_2<HistoryBillBean>() {

    override fun j(context: Context?, parent: ViewGroup?, viewType: Int): a<*> {
        return HistoryBillHolder(context,parent,R.layout.item_history_bill)
    }

    inner class HistoryBillHolder(context: Context?, root: ViewGroup?, layoutRes: Int): a<HistoryBillBean>(context, root, layoutRes) {
        override fun b(itemValue: HistoryBillBean?, position: Int, listener: d_2<*>?) {
            // A null item leaves a recycled row showing the previous item's title and amount.
            if (itemValue != null) {
                itemView.tvTitle.text = itemValue.title
                // Shown as received, with no currency sign or formatting.
                itemView.tvMoney.text = itemValue.allPayMoney
            }
        }
    }
}
