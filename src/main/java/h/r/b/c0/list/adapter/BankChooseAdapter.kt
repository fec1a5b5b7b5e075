/*
 * Lists banks to choose from by name, reusing a title-with-arrow row layout whose right arrow is
 * hidden.
 */
package h.r.b.c0.list.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfirst.model.BankChooseInfo
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 描述　: 银行选择列表适配器
 */
class BankChooseAdapter : BaseQuickAdapter<BankChooseInfo, BaseViewHolder>(R.layout.item_common_left_title_right_arrow) {

    override fun convert(holder: BaseViewHolder, item: BankChooseInfo) {
        holder.setText(R.id.tvTitle, item.bankName)
        // setVisible(false) makes the arrow invisible, so it still keeps its space in the row.
        holder.setVisible(R.id.ivRight,false)
    }
}
