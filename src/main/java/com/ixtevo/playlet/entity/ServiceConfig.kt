/*
 * Holds settings as mutable numeric switches with defaults, plus nested ad entries that stay null
 * until assigned.
 */
package com.ixtevo.playlet.entity

/**
 * Every field has a default, so a no-argument instance is valid; language_switch and
 * auto_buy_switch start at 1, the rest at 0 or null.
 */
class ServiceConfig(
    var mobile_login: Int = 0,
    var facebook_login: Int = 0,
    var google_forced_update_version: Int = 0,
    var google_jump: Int = 0,
    var google_prompt_update_version: Int = 0,
    var google_latest_version: Int = 0,
    var download_switch: Int = 0,
    //切换语言开关，0关，1开
    var language_switch: Int = 1,
    //首页弹窗频次
    var home_popup_frequency:Int = 0,
    //充值UI开关
    var pay_ui_switch:Int = 0,
    //自动续费开关
    var auto_buy_switch:Int = 1,
    //TIKTOK APPID
    var tiktok_app_id:Long = 0,
    var other_ads_sign: Int = 0,
    var free_video_ads: FreeVideoAdsEntity? = null,
    var other_ads: OtherAdsEntity? = null,
    //章节末广告
    var ads_banner_chapter:Int = 0,
    var ads_last_h5:List<AdsLastH5Entity> ? = null,
    /**
     *  APP启动页面
     */
    var app_vist_page: Int = 0  ,

    ) {

    data class FreeVideoAdsEntity(
        val first: Int,
        val loop: Int,     // 循环播放
        val max: Int
    )

    data class OtherAdsEntity(
        val free: String, //免死金牌广告id
        val jump: Int,    //广告跳转时间
        val free_count: Int, // 免死金牌广告次数
        val time: Int      //免死金牌广告恢复间隔时间
    )

    /**
     * Each entry pairs a link with an integer count.
     */
    data class AdsLastH5Entity(
        val id: Int,
        val title: String,  //章节广告标题
        val title_en: String,
        val url: String,
        val times: Int   //次数
    )

    /**
     * Only a language_switch of exactly 0 returns true; any other value, such as 1 or 2, counts as
     * on.
     */
    fun isCloseLanguageSwitch():Boolean{
        return language_switch == 0
    }

}
