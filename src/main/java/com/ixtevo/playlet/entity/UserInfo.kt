package com.ixtevo.playlet.entity

import util.DateUtils

/**
 * The signed-in user as the server sends it (App.Person.QueryInfo, App.SignIn.Firebase) and as
 * UserInfoManager stores it. A new UserInfo() is the logged-out user. vip_status: 0 none, 1 VIP,
 * 2 SVIP (as VideoInfo.is_vip); the expiry times are epoch seconds.
 */
data class UserInfo(
    var id: String = "",
    var token: String = "",
    var user_name: String = "",
    var avatar: String = "",
    var sign: String = "",
    var sys_id: Int = 0,
    var coins: String = "0",
    var coupon: Int = 0,
    var vip_status: Int = 0,
    var vip_expires_time: Long = 0,
    var svip_expires_time: Long = 0,
    // 1 while the user has never recharged, so first-recharge goods are offered
    var is_first_recharge: Int = 0
) {
    val isLogin: Boolean
        get() = !token.isNullOrEmpty() && !id.isNullOrEmpty()

    val isSVip: Boolean
        get() = vip_status == 2

    /** VIP or SVIP: both open the VIP screen's expiry text and the VIP icon. */
    val isVip: Boolean
        get() = vip_status == 1 || isSVip

    /** Any paid membership; members see no ads. */
    val isMember: Boolean
        get() = vip_status > 0

    val isFirstRecharge: Boolean
        get() = is_first_recharge == 1

    /** VIP expiry date, yyyy-MM-dd. */
    val vipTime: String
        get() = DateUtils.format(vip_expires_time * 1000, false)

    val sVipTime: String
        get() = DateUtils.format(svip_expires_time * 1000, false)
}
