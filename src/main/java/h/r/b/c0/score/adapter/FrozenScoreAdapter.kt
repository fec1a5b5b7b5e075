/*
 * Binds frozen score detail rows that show the device number, business id, frozen score and
 * current transaction amount sum, with a leading ￥ sign before the amount.
 */
package h.r.b.c0.score.adapter

import android.content.Context
import android.view.ViewGroup
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfour.model.FrozenScoreListBean
import baselib.adapter.OnItemClickListener
import common.ui.base.adapter.BaseRecyclerAdapter
import common.ui.base.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_score_frozen.view.*

/**
 * 描述　: 冻结积分明细
 */
class FrozenScoreAdapter : BaseRecyclerAdapter<FrozenScoreListBean>() {

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return FrozenScoreViewHolder(context, parent, R.layout.item_score_frozen)
    }

    inner class FrozenScoreViewHolder(context: Context?, root: ViewGroup?, layoutRes: Int) :
            BaseViewHolder<FrozenScoreListBean>(context, root, layoutRes) {

        override fun bind(itemValue: FrozenScoreListBean?, position: Int, listener: OnItemClickListener<*>?) {
            itemView.apply {
                // A null item skips every assignment, so a recycled row keeps the text it last
                // showed.
                itemValue?.let {
                    tvZdhCode.text = it.deviceNum
                    tvSHHCode.text = it.businessId
                    tvFrozenCode.text = it.score
                    // The amount is inserted as it is after the sign, with no rounding or number
                    // formatting here, so 12.5 shows as ￥12.5.
                    tvFrozenMoney.text = "￥${it.transAmtSumNow}"
                }
            }
        }
    }


}
