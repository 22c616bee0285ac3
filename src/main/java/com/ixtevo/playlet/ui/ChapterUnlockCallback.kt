/*
 * Handles the chapter-unlock dialog for VideoPlayerActivity: cancelling finishes the activity,
 * while confirming opens VIPActivity for the chapter at index.
 */
package com.ixtevo.playlet.ui

import app.dialog.ConfirmDialog
import com.ixtevo.playlet.db.entity.VideoChapter

class ChapterUnlockCallback(
    private val activity: VideoPlayerActivity,
    private val index: Int,
) : ConfirmDialog.ChapterUnlockListener {

    override fun onCancel() {
        activity.finish()
    }

    override fun onConfirm() {
        (activity.chapters[index] as VideoChapter).let {
            VIPActivity.start(activity, it.video_id, it.id, 1, it._is_vip)
        }
    }
}
