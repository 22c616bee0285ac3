package com.ixtevo.playlet.entity

/**
 * Answer of the buy, unlock, shelf and payment-check calls: status "success" when it went through;
 * coins are the coins the action gave.
 */
data class SimpleReturn(
    var status: String = "",
    var coins: String = ""
)
