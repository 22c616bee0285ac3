package com.ixtevo.playlet.entity

/**
 * A coin top-up (App.Person.TopUpLog); created is in epoch seconds.
 */
data class RechargeRecordInfo(
    var id: Int = 0,
    var title: String = "",
    var coins: Int = 0,
    var created: Long = 0
)
