package com.ixtevo.playlet.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A product of the stores. pay_type: 0 Google Play, 1 PayPal, 2 bank transfer. goods_type: 1 coins,
 * 2 VIP, 5 combination (also the item type of the goods adapter), 4 a chapter bought out.
 * is_sub 0 is a one-time product, else a subscription. ex_time: seconds left of its offer.
 */
data class GoogsInfo(
    var id: Int = 0,
    var title: String = "",
    var price: String = "",
    var google_product_id: String = "",
    var vip_ori_price: String = "",
    var coins: Int = 0,
    var symbol: String = "",
    var give_coins: Int = 0,
    var vip_day: Int = 0,
    var coupon: Int = 0,
    var is_sub: Int = 0,
    var vip_activity_tag: String = "",
    var vip_activity_desc: String = "",
    var is_first: Int = 0,
    var pay_type: Int = 0,
    var sort: Int = 0,
    var ex_time: Long = 0,
    var goods_type: Int = 0,
    var status: Int = 0,
    var topText: String = ""
) : MultiItemEntity {
    /** First-recharge goods: only users who never recharged keep them. */
    val isFirst: Boolean
        get() = is_first == 1

    override val itemType: Int
        get() = goods_type
}
