/*
 * Binds each GoogsInfo to a vip_goods_item row: an optional tag, the VIP days, coins, coupons and
 * the price.
 */
package app.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.GoogsInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import utils.ValueUtils

class VipGoodsAdapter() : BaseQuickAdapter<GoogsInfo, BaseViewHolder>(R.layout.vip_goods_item) {
    override fun convert(holder: BaseViewHolder, item: GoogsInfo) {
        holder.setGone(R.id.vip_activity_tag,item.vip_activity_tag.length==0)

        holder.setText(R.id.vip_activity_tag, ValueUtils.orEmpty(item.vip_activity_tag))

        // Each benefit row is hidden at zero or below, while its text is still set. For vip_day
        // 30, coins 0 and coupon 2, the day and coupon rows show and the coins row is hidden.
        holder.setGone(R.id.day_num, item.vip_day<=0)
        holder.setGone(R.id.coins, item.coins<=0)
        holder.setGone(R.id.coupon, item.coupon<=0)
        holder.setText(R.id.day_num, context.getString(R.string.goods_vip_day, item.vip_day.toString()))
        holder.setText(R.id.coins, context.getString(R.string.goods_coins, item.coins.toString()))
        holder.setText(R.id.coupon, context.getString(R.string.goods_coupons, item.coupon.toString()))
        // The price is the symbol followed by the amount, each passed through
        // ValueUtils.orEmpty.
        holder.setText(R.id.money_price, ValueUtils.orEmpty(item.symbol)+ValueUtils.orEmpty(item.price))
    }
}
