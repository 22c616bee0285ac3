/*
 * Stores the user's record as one JSON string under USER_INFO_KEY in AppPreferences and reads it
 * back. Each field getter calls getUserInfo, which re-reads and re-parses the JSON on every call
 * and falls back to a new UserInfo() when nothing is stored. saveUserInfo writes the whole record,
 * and clearUserInfo removes the key so later reads return that default.
 */
package app.user

import com.ixtevo.playlet.entity.UserInfo
import json.JsonHelper
import prefs.AppPreferences

object UserInfoManager {

    const val USER_INFO_KEY = "USER_INFO"

    /**
     * 获取用户头像
     */
    fun getAvatar2(): String {
        return getUserInfo().avatar
    }

    /**
     * 获取用户id
     */
    fun getUserId():String{
        return getUserInfo().id
    }

    /**
     * 获取用户签名
     */
    fun getSign2(): String {
        return getUserInfo().sign
    }

    /**
     * 获取用户token
     */
    fun getToken2(): String {
        return getUserInfo().token
    }

    /**
     * 获取用户名
     */
    fun getUserName(): String {
        return getUserInfo().user_name
    }

    /**
     * 清除保存的用户信息
     */
    fun clearUserInfo() {
        AppPreferences.getInstance().remove(USER_INFO_KEY)
    }

    /**
     * 解析保存的用户信息
     */
    fun getUserInfo(): UserInfo {
        // Both branches return; the first runs only when getUserInfoJson yields non-null text.
        getUserInfoJson()?.let {
            return JsonHelper.fromJson(it, UserInfo::class.java)
        } ?: let {
            return UserInfo()
        }
    }

    /**
     * 获取保存的用户信息json
     */
    fun getUserInfoJson(): String? {
        return AppPreferences.getInstance().getString(USER_INFO_KEY, null)
    }

    /**
     * 是否登录
     */
    fun isLogin2(): Boolean {
        return getUserInfo().isLogin
    }

    /**
     * 是否会员
     */
    fun isMember2(): Boolean {
        return getUserInfo().isMember
    }

    fun isSvip(): Boolean {
        return getUserInfo().isSVip
    }

    fun isVip2(): Boolean {
        return getUserInfo().isVip
    }

    /**
     * 保存用户信息
     */
    fun saveUserInfo(userInfoBean: UserInfo) {

        // token 为空时沿用本地已保存的 token
        if(userInfoBean.token.isNullOrEmpty()){
            // This must run before the write below, because afterwards the stored record would
            // already hold the empty token. When nothing is stored, it copies the default
            // UserInfo's token.
            userInfoBean.token =getToken2()
        }
        AppPreferences.getInstance().putString(USER_INFO_KEY, JsonHelper.toJson(userInfoBean))
    }
}
