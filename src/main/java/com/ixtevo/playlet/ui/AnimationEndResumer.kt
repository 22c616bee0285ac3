/*
 * Lets a suspended coroutine wait for an Android animation: when the animation ends, the held
 * continuation resumes with true, while start and repeat events do nothing.
 */
package com.ixtevo.playlet.ui

import android.view.animation.Animation
import kotlin.coroutines.Continuation

class AnimationEndResumer(private val continuation: Continuation<Boolean>) :
    Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        continuation.resumeWith(Result.success(true))
    }

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
