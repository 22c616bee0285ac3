package com.ixtevo.playlet.entity

/**
 * A refund request (App.Refund.RefundList); status "0".."3".
 */
data class RefundResult(
    var id: Int = 0,
    var status: String = "",
    var type: String = "",
    var order_no: String = "",
    var add_time: String = "0"
)
