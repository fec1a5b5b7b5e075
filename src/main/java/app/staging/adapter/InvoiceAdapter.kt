/*
 * Built on BaseQuickAdapter, which calls convert once per InvoiceListBean to fill an item_invoice
 * row with the amount, bill number and time.
 */
package app.staging.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfirst.model.InvoiceListBean

/**
 * @Description: 账单发票列表
 */

class InvoiceAdapter : BaseQuickAdapter<InvoiceListBean, BaseViewHolder>(R.layout.item_invoice) {

    override fun convert(holder: BaseViewHolder, item: InvoiceListBean) {
        // For example, billCash "99.50" becomes "￥99.50"; setText returns the holder, so the three
        // calls chain.
        val money = String.format("￥%s", item.billCash)
        holder.setText(R.id.tvInvoiceMoney, money)
            .setText(R.id.tvInvoiceNum, item.billNum)
            .setText(R.id.tvInvoiceTime, item.billTime)
    }
}
