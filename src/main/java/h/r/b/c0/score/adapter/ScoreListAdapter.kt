/*
 * Binds score history rows with the source text, creation time and score, and colors the score by
 * its status.
 */
package h.r.b.c0.score.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfour.model.ScoreListBean
import baselib.adapter.OnItemClickListener
import common.ui.base.adapter.BaseRecyclerAdapter
import common.ui.base.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_score.view.*

/**
 * 描述　: 积分明细
 */
class ScoreListAdapter : BaseRecyclerAdapter<ScoreListBean>() {

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return ScoreViewHolder(context, parent, R.layout.item_score)
    }

    inner class ScoreViewHolder(context: Context?, root: ViewGroup?, layoutRes: Int) :
            BaseViewHolder<ScoreListBean>(context, root, layoutRes) {

        override fun bind(itemValue: ScoreListBean?, position: Int, listener: OnItemClickListener<*>?) {
            itemView.apply {
                // A null item skips every assignment and leaves the recycled row's previous
                // content in place.
                itemValue?.let {
                    tvContent.text = it.source
                    tvTime.text = it.createTime
                    // The string template turns any score type into text; a null score would show
                    // as "null".
                    tvScore.text = "${it.score}"
                    // Status "01" colors the score #0080FE; any other value, including null, gives
                    // grey #999999.
                    tvScore.setTextColor(Color.parseColor(if (it.status == "01") "#0080FE" else "#999999"))
                }
            }
        }
    }


}
