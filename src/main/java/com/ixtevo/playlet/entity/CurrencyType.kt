package com.ixtevo.playlet.entity

/**
 * A currency offered for a bank transfer (OrderInfo.currency), shown by its name.
 */
data class CurrencyType(
    var name: String = ""
) {
    override fun toString() = name
}
