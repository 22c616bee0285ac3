/*
 * Groups an order's number, exact BigDecimal amount, package name, URL and user agent.
 */
package com.ixtevo.playlet.entity

import java.math.BigDecimal

data class ShopData(
    val amount: BigDecimal,
    val orderNo: String,
    val packageName: String,
    val url: String,
    val userAgent: String
)
