/*
 * Binds each score transform option's name into the tvContent view of a
 * dialog_bottomm_score_item_list row; no child click views are registered, so only row clicks
 * reach the adapter's listeners.
 */
package h.r.b.c0.score.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfour.model.ScoreTransFormsBean
import com.chad.library.adapter.base.BaseQuickAdapter

class ScoreTransFormAdapter : BaseQuickAdapter<ScoreTransFormsBean, BaseViewHolder>(R.layout.dialog_bottomm_score_item_list) {

    override fun convert(holder: BaseViewHolder, item: ScoreTransFormsBean) {
        holder.getView<TextView>(R.id.tvContent).text =item.name
    }
}
