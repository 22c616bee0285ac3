package com.ixtevo.playlet.entity

import com.android.billingclient.api.ProductDetails

/**
 * A store row: the goods, its position in its list, whether it is selected, and its Play product
 * details once queried.
 */
data class CommodityInfo(
    var data: ProductDetails?,
    var isSelect: Boolean,
    val position: Int,
    val googsInfo: GoogsInfo
)
