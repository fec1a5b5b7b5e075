/*
 * Binds coupons into rows that show the voucher name, a validity range from generateDate to
 * effectiveDate, and a status icon.
 */
package h.r.b.c0.list.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlaren.kala.R
import com.dorlaren.kala.tabfirst.model.CouponBean
import com.chad.library.adapter.base.BaseQuickAdapter

class CouponAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon) {


    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        holder.setText(R.id.tvCouponTitle, item.voucherName)
        holder.setText(R.id.tvCouponTime, "有效期：${item.generateDate} - ${item.effectiveDate}")
        // Status "01" and "02" each pick their own icon; any other value, including null, gets the
        // third icon.
        when (item.status) {
            "01" -> holder.setImageResource(R.id.ivCoupon, R.mipmap.icon_coupon_user)
            "02" -> holder.setImageResource(R.id.ivCoupon, R.mipmap.icon_coupon_unuser)
            else -> holder.setImageResource(R.id.ivCoupon, R.mipmap.icon_coupon_ygq)
        }
    }
}
