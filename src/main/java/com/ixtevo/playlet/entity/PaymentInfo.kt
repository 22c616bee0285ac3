/*
 * Holds a list of integer channel codes, one default code and a paypal_account string.
 */
package com.ixtevo.playlet.entity

data class PaymentInfo(
    val channel: List<Int>,
    val default: Int,
    val paypal_account: String
)
