package com.ixtevo.playlet.entity

/**
 * A day of the sign-in calendar and the coins it gives.
 */
data class SignListInfo(
    var days: Int = 0,
    var coins: String = ""
)
