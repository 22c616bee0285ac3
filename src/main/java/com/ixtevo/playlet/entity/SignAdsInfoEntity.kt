/*
 * Wraps an optional item with a URL, type, description, count and multiplier.
 */
package com.ixtevo.playlet.entity

data class SignAdsInfoEntity(
    val items: ItemData?,
) {
    data class ItemData(
        val url: String,
        val type: Int,
        val desc: String,
        val times: Int,   //次数
        val multiple: Int,   //倍率
    )
}
