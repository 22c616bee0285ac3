/*
 * Finishes a vote once a row's progress animation ends. It clears the button text when the
 * animation starts, then hides the bar and re-enables the button that was disabled before the
 * animation. Finally it asks the adapter's activity to send the vote for this item and position.
 */
package app.adapter

import android.animation.Animator
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.baselib.widget.FastProgressBar
import com.ixtevo.playlet.entity.VideoInfo

class ProgressAnimatorListener(
    private val bar: FastProgressBar,        private val layout: ConstraintLayout,
    private val adapter: VideoGameAdapter,
    private val info: VideoInfo,
    private val position: Int,
    private val textView: AppCompatTextView

    ) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        textView.text = ""
    }

    override fun onAnimationEnd(animation: Animator) {
        bar.visibility = View.GONE
        layout.isEnabled = true
        layout.isClickable = true
        // Runs only in the end callback, so the vote is sent after the animation has run to its
        // end.
        adapter.ac.sendVote(true,info,position)
    }

    override fun onAnimationCancel(animation: Animator) {
        // No implementation
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No implementation
    }
}
