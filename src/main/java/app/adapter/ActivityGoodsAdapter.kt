/*
 * Binds each GoogsInfo to an activity_goods_item row: an optional promotion tag, the title, the
 * activity description and the price, with ValueUtils.orEmpty applied to every text.
 */
package app.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.GoogsInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import utils.ValueUtils

class ActivityGoodsAdapter() : BaseQuickAdapter<GoogsInfo, BaseViewHolder>(R.layout.activity_goods_item) {
    override fun convert(holder: BaseViewHolder, item: GoogsInfo) {
        // An empty tag hides the tag view; a non-empty one keeps it visible, and the next line
        // sets its text.
        holder.setGone(R.id.vip_activity_tag,item.vip_activity_tag.length==0)

        holder.setText(R.id.vip_activity_tag, ValueUtils.orEmpty(item.vip_activity_tag))
        holder.setText(R.id.title, ValueUtils.orEmpty(item.title))
        holder.setText(R.id.end_tv, ValueUtils.orEmpty(item.vip_activity_desc))
        // The price is the symbol followed by the amount, each passed through
        // ValueUtils.orEmpty.
        holder.setText(R.id.money_price, ValueUtils.orEmpty(item.symbol)+ValueUtils.orEmpty(item.price))
    }
}
