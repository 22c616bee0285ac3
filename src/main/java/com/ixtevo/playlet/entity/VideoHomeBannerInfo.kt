/*
 * Adapts a banner record to the BaseBannerInfo interface of the XBanner library, exposing title as
 * the banner caption and thumb as its image source. jump passes the record's type, ids, title and
 * links to JumpHelper.jump. All fields are var, so the getters and jump read the values current at
 * call time.
 */
package com.ixtevo.playlet.entity

import android.content.Context
import com.stx.xhb.androidx.entity.BaseBannerInfo
import jump.JumpHelper

data class VideoHomeBannerInfo(
    var id: Int,
    var position_id: Int,
    var title: String?,
    var jump_url: String?,
    var thumb: String?,
    var jump_type: Int,
    var video_id: Int,
    var remark: String?
) : BaseBannerInfo {
    override fun getXBannerTitle(): String? {
        return title
    }

    /**
     * The interface declares Any?, but here this is always the possibly null thumb string.
     */
    override fun getXBannerUrl(): Any? {
        return thumb
    }

    /**
     * Null jump_url and thumb go through orEmpty before the call; context and title are
     * forwarded as they are, possibly null.
     */
    fun jump(context: Context?) {
        JumpHelper.jump(
            context,
            jump_type,
            position_id,
            video_id,
            title,
            jump_url.orEmpty(),
            thumb.orEmpty(),
            id
        )
    }

    data class Remark(
        val bg_color: String,
        val name_color: String,
        val name: String?,
        val content_color: String,
        val content: String?,
        val button_color: String,
        val button: String?
    )
}
