/*
 * Binds each GoogsInfo to a coin_goods_item row showing the price, the coin count, the bonus coins
 * and the bonus as a whole percentage of the coins.
 */
package app.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.GoogsInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class CoinGoodsAdapter() : BaseQuickAdapter<GoogsInfo, BaseViewHolder>(R.layout.coin_goods_item) {
    override fun convert(holder: BaseViewHolder, item: GoogsInfo) {
        holder.setText(R.id.coin_price, "" + item.symbol + item.price)
        holder.setText(R.id.coins, item.coins.toString())
        holder.setText(R.id.gift_coin, "+" + (item.give_coins))
        // The value is truncated, not rounded: 50 bonus coins on 300 coins gives 16.67, shown as
        // +16%.
        val youhui = item.give_coins.toDouble() / item.coins * 100
        holder.setText(R.id.free, "+" + youhui.toInt() + "%")
    }
}
