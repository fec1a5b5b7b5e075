package app.staging.adapter

import android.content.Context
import android.view.ViewGroup
import com.dorlaren.kala.R
import h.s.a.a.a
import h.s.a.a.c_2
import h.s.a.a.d_2

/**
 * @Description: 已还款  adapter
 */

class AlreadyRepaymentAdapter: c_2<Any>() {
    override fun j(context: Context?, parent: ViewGroup?, viewType: Int): a<*> {
        return AlreadyRepaymentHolder(context,parent,R.layout.item_already_repayment_detail)
    }

    inner class AlreadyRepaymentHolder(context: Context?, root: ViewGroup?, layoutRes: Int): a<Any>(context, root, layoutRes) {
        /**
         * Nothing is bound, so every row shows the layout as inflated, whatever the item.
         */
        override fun b(itemValue: Any?, position: Int, listener: d_2<*>?) {

        }
    }
}
