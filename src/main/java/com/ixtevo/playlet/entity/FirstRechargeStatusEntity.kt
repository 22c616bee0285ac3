package com.ixtevo.playlet.entity

/**
 * App.Merchandise.isLast: whether the first-recharge offer runs, and its seconds left (counted down
 * by the player).
 */
data class FirstRechargeStatusEntity(
    var is_activity: Boolean = false,
    var time: Long = 0
)
