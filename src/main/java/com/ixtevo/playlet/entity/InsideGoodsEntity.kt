package com.ixtevo.playlet.entity

/**
 * App.Merchandise.Inside: the goods of the player's pay dialog and the seconds left of their offer.
 */
data class InsideGoodsEntity(
    var goods_list: List<GoogsInfo>? = null,
    var time: Long = 0
)
