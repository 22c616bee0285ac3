/*
 * Holds one coin-spending record for a video chapter and builds display strings from it: a
 * formatted creation time and a negated coin amount with a localized suffix.
 */
package com.ixtevo.playlet.entity

import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import util.DateUtils

data class VideoConsumeRecordInfo(
    var id: Int,
    var video_name: String,
    var chapter_title: String,
    var coins: Float,
    var created: Long,
    var fun_type: Int
){
    // "created" is in seconds
    val time:String
        get(){
            // Multiplies by 1000 because `created` is in seconds and the formatter is given
            // milliseconds.
            val time = DateUtils.dateConvert(created* 1000, "yyyy-MM-dd HH:mm")
            return time
        }

    /**
     * Prefixes a minus sign and appends the `R.string.icon` text, so coins 2.5 gives "-2.5 "
     * followed by that text.
     */
    val consume:String
        get() = "-" + coins + " " + MyApplication.getInstance().getAppContext().getString(R.string.icon)

}
