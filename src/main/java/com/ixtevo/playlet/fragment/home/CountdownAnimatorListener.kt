/*
 * Reacts to the fast progress bar's countdown on a VideoFragment. When the countdown starts, it
 * clears the tap count text. When it ends, it hides the bar, re-enables the flower button and
 * submits the stored tap count as the vote.
 */
package com.ixtevo.playlet.fragment.home

import android.animation.Animator
import android.view.View
import com.ixtevo.playlet.ui.VideoPlayerActivity

class CountdownAnimatorListener(private val fragment: VideoFragment, private val activity: VideoPlayerActivity?, private val position: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.binding.tvCount.text = ""
    }

    override fun onAnimationEnd(animation: Animator) {
        // The animation can end after the fragment has lost its context or been detached, so the
        // binding is not touched and no vote is sent.
        if (fragment.context == null || fragment.isDetached) return
        fragment.binding.fastProgressBar.visibility = View.GONE
        fragment.binding.clFlower.isEnabled = true
        fragment.binding.clFlower.isClickable = true
        activity?.submitVote(position)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
