/*
 * Under mMutex, fills in the gift banner's coins and votes text and shows the banner. It then
 * builds the in and out translations, runs awaitEnterAnimation, holds for 1300 ms, runs
 * awaitExitAnimation and hides the layout. Because of the lock, concurrent calls wait and play one
 * after another.
 */
package com.ixtevo.playlet.ui

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.ixtevo.playlet.entity.VideoVoteEntity
import utils.hide
import utils.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

suspend fun VideoPlayerActivity.giftAnimCoroutine(entity: VideoVoteEntity) {
    mMutex.withLock {
        binding.giftCoinsText.text = " ${entity.coins} "
        binding.giftVotesText.text = " ${entity.number} "
        binding.giftLayout.show()
        // Width is read only after this pause; if the layout has not been measured yet it is 0,
        // and both translations would move nothing.
        delay(200)

        inAnimation = null
        // Slides along X from offset 0 to the layout width, for example from 0 to 300 px for a
        // width of 300.
        inAnimation = TranslateAnimation(
            0F,
            binding.giftLayout.width.toFloat(),
            0F,
            0F
        )
        inAnimation?.duration = 400
        inAnimation?.fillAfter = true
        inAnimation?.interpolator = DecelerateInterpolator()
        outAnimation = null
        // The reverse move, from the width back to 0; fillAfter keeps each end position after the
        // animation stops.
        outAnimation = TranslateAnimation(
            binding.giftLayout.width.toFloat(),
            0F,
            0F,
            0F
        )
        outAnimation?.duration = 400
        outAnimation?.fillAfter = true
        outAnimation?.interpolator = AccelerateInterpolator()
        this@giftAnimCoroutine.awaitEnterAnimation()

        delay(1300)
        this@giftAnimCoroutine.awaitExitAnimation()
        binding.giftLayout.hide()
    }
}
