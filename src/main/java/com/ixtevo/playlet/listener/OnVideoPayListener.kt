package com.ixtevo.playlet.listener

import com.ixtevo.playlet.db.entity.VideoChapter

/** The pay dialog's parent: the chapter was paid, or the dialog was closed unpaid (time: the first-recharge clock, if any). */
interface OnVideoPayListener {
    fun onVideoPaid()

    fun onPayClosed(chapter: VideoChapter, time: Long?)
}
