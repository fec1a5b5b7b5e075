/*
 * Supplies recycler holders that inflate item_already_repayment_detail; the bind method is left
 * empty.
 */
package app.staging.adapter

import android.content.Context
import android.view.ViewGroup
import com.dorlaren.kala.R
import common.ui.base.adapter.BaseViewHolder
import common.ui.base.adapter.BaseRecyclerAdapter
import baselib.adapter.OnItemClickListener

/**
 * @Description: 已还款  adapter
 */

class AlreadyRepaymentAdapter: BaseRecyclerAdapter<Any>() {
    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return AlreadyRepaymentHolder(context,parent,R.layout.item_already_repayment_detail)
    }

    /**
     * Typed Any, so the adapter accepts items of any class.
     */
    inner class AlreadyRepaymentHolder(context: Context?, root: ViewGroup?, layoutRes: Int): BaseViewHolder<Any>(context, root, layoutRes) {
        override fun bind(itemValue: Any?, position: Int, listener: OnItemClickListener<*>?) {

        }
    }
}
