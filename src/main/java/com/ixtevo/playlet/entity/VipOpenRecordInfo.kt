package com.ixtevo.playlet.entity

/**
 * VIP开通记录
 */
data class VipOpenRecordInfo(
    var id: Int,
    var created: Long,
    var expires_time: Long,
    var vip_title: String
)
