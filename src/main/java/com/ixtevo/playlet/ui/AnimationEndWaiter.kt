/*
 * Resumes the given continuation with true when the listened animation ends, so a suspending
 * caller can wait for it; the start and repeat callbacks are empty.
 */
package com.ixtevo.playlet.ui

import android.view.animation.Animation
import kotlin.coroutines.Continuation

class AnimationEndWaiter(private val continuation: Continuation<Boolean>) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        continuation.resumeWith(Result.success(true))
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
