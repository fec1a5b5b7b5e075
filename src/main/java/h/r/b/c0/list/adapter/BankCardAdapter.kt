/*
 * Binds bank card records into list rows: each row shows the bank name, card type and formatted
 * card number, tints its rounded background from the record's color, shows or hides an action
 * area, and loads the bank logo.
 */
package h.r.b.c0.list.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfirst.model.BankCardBean
import com.chad.library.adapter.base.BaseQuickAdapter
import app.core.util.ImageLoader

class BankCardAdapter : BaseQuickAdapter<BankCardBean, BaseViewHolder>(R.layout.item_bank_card_list) {


    init {
        // Clicks on these three views go to the adapter's item child click listener rather than
        // the row click listener.
        addChildClickViewIds(R.id.actionView, R.id.moreActionView, R.id.tvDel)
    }

    override fun convert(holder: BaseViewHolder, item: BankCardBean) {
        holder.setText(R.id.tvBankName, item.bankName)
                .setText(R.id.tvBankCardType, item.cardTypeName)
                .setText(R.id.tvBankCardNo, item.cardNumberFormat)
        // A bgColor such as 0xFF2A6BE0 becomes #FF2A6BE0, the form Color.parseColor accepts.
        holder.getView<ShapeLinearLayout>(R.id.itemView).shapeDrawableBuilder.setSolidColor(Color.parseColor(item.bgColor.replace("0x", "#")))
                .intoBackground()
        holder.setGone(R.id.actionView, item.hideActionView)
        ImageLoader.load(item.logo, holder.getView<ImageView>(R.id.ivBankIcon))
    }
}
