package h.r.b.c0.list.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfirst.model.BankChooseInfo
import h.f.a.b.a.f_2

/**
 * 描述　: 银行选择列表适配器
 */
class BankChooseAdapter : f_2<BankChooseInfo, BaseViewHolder>(R.layout.item_common_left_title_right_arrow) {

    override fun I(holder: BaseViewHolder, item: BankChooseInfo) {
        holder.setText(R.id.tvTitle, item.bankName)
        // The right arrow is made invisible but still takes its space in the row.
        holder.setVisible(R.id.ivRight,false)
    }
}
