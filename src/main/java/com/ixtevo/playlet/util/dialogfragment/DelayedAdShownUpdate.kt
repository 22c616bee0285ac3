/*
 * Waits 800 ms, then pauses all players on the hosting video activity, doing nothing if the
 * fragment is detached.
 */
package com.ixtevo.playlet.util.dialogfragment

import com.ixtevo.playlet.ui.VideoPlayerActivity
import kotlinx.coroutines.delay

class DelayedAdShownUpdate( private val fragment: VideoPayDialogFragment ) {

    suspend fun run() {
        delay(800)
        (fragment.activity as VideoPlayerActivity?)?.pauseAllPlayers()
    }
}
