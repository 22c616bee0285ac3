package listener

import com.ixtevo.playlet.entity.GoogsInfo

/** Taps on the goods cards of GoodsAdapter, one hook per card type (coins, VIP, combination). */
interface GoodsClickListener {
    fun onCoinsClick(info: GoogsInfo, position: Int)
    fun onVipClick(info: GoogsInfo, position: Int)
    fun onCombinedClick(info: GoogsInfo, position: Int)
}
