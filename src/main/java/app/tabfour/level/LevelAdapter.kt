/*
 * Binds each level entry to an item_level_m row, showing its key in the left text view and its
 * value in the right.
 */
package app.tabfour.level

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfour.model.MyLevelBean

class LevelAdapter : BaseQuickAdapter<MyLevelBean.VLevel.AllLevelInfo.DataDTO, BaseViewHolder>(R.layout.item_level_m) {
    override fun convert(holder: BaseViewHolder, item: MyLevelBean.VLevel.AllLevelInfo.DataDTO) {
        // A null key leaves the cell blank, while a null value shows a dash.
        holder.getView<TextView>(R.id.tvLeft).text = item.key ?: ""
        holder.getView<TextView>(R.id.tvRight).text = item.value ?: "-"
    }

}
