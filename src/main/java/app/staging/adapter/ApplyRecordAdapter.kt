package app.staging.adapter

import android.content.Context
import android.view.ViewGroup
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfirst.model.CommonBillBean
import h.s.a.a.a
import h.s.a.a.c_2
import h.s.a.a.d_2
import kotlinx.android.synthetic.main.item_apply_record.view.*

/**
 * @Description: 申请记录adapter
 */

class ApplyRecordAdapter: c_2<CommonBillBean>() {

    override fun j(context: Context?, parent: ViewGroup?, viewType: Int): a<*> {
        return ApplyRecordHolder(context,parent,R.layout.item_apply_record)
    }

    inner class ApplyRecordHolder(context: Context?, root: ViewGroup?, layoutRes: Int): a<CommonBillBean>(context, root, layoutRes) {
        override fun b(itemValue: CommonBillBean?, position: Int, listener: d_2<*>?) {
            // A null item leaves the row showing whatever was last bound to it.
            if (itemValue != null) {
                itemView.tvMoney.text = itemValue.extensionMoney.toString()
                itemView.tvDate.text = itemValue.usetime
                // For example, cnt 12 shows as "12期".
                itemView.tvNumber.text = itemValue.cnt.toString() + "期"
                itemView.tvType.text = itemValue.productName
                itemView.tvStatus.text = itemValue.statusTemp
                // Colour is set on every bind, so a recycled row never keeps the previous item's
                // colour. "04" and any unknown status share gray9.
                itemView.tvStatus.setTextColor(
                    when (itemValue.status) {
                        "01" -> c().resources.getColor(R.color.common_orange)
                        "02" -> c().resources.getColor(R.color.blue)
                        "03" -> c().resources.getColor(R.color.common_red)
                        "04" -> c().resources.getColor(R.color.gray9)
                        else -> c().resources.getColor(R.color.gray9)
                    }
                )
            }
        }
    }
}
