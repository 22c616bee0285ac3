/*
 * Carries a titled discount's optional goods list and a mutable time value.
 */
package com.ixtevo.playlet.entity

data class WeekDiscountInfoEntity(
    val goods_list: List<GoogsInfo>? = null,
    var time: Long,
    val title: String
)
