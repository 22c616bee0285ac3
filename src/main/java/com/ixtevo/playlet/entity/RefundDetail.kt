package com.ixtevo.playlet.entity

/**
 * A refund's details (App.Refund.Details): the request as the record list shows it, with the
 * reason the user gave.
 */
data class RefundDetail(
    var id: Int = 0,
    var status: String = "",
    var type: String = "",
    var order_no: String = "",
    var opinion: String = "",
    var add_time: String = "0"
)
