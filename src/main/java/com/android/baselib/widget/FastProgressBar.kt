/*
 * Draws a circular progress ring as a stroked arc starting at the top. animateProgress drives
 * progress from zero to a target with an overshooting animator, and each animated value is stored
 * and triggers a redraw. Colour and stroke width are fixed at construction, and the stroke width
 * also sets how far the arc is inset.
 */
package com.android.baselib.widget

import util.DensityUtils
import com.ixtevo.playlet.R
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator

class FastProgressBar
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    internal val paint: Paint

    internal var progress: Int = 0
    internal var arcBounds: RectF? = null

    private var animator: ValueAnimator? = null

    internal val strokeWidth = DensityUtils.dp2px(2f).toFloat()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FastProgressBar)
        val color = ta.getColor(R.styleable.FastProgressBar_progressColor, Color.parseColor("#FC5044"))
        ta.recycle()

        paint = Paint().apply {
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = this@FastProgressBar.strokeWidth
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }

    }

    fun animateProgress(progress: Int, animTime: Long, listener: Animator.AnimatorListener) {
        // Listeners are removed before cancel, so the previous caller's listener gets no cancel or
        // end callback and no stale update reaches progress.
        this.progress = 0

        animator?.removeAllListeners()
        animator?.cancel()
        // The value is used directly as the sweep angle in degrees, so 360 is a full ring; the
        // overshoot interpolator briefly carries it past the target before it settles.
        animator = ValueAnimator.ofInt(0, progress).apply {
            addUpdateListener { animation -> updateProgress(animation) }
            addListener(listener)
            interpolator = OvershootInterpolator()
            duration = animTime
        }
        animator?.start()
    }

    private fun updateProgress(animation: ValueAnimator) {
        progress = animation.animatedValue as Int
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With the origin at the centre and width used for both axes, the arc is a circle inset by
        // half the stroke; for example, width 100 and stroke 6 gives bounds from -47 to 47.
        canvas.translate(width / 2f, height / 2f)
        if (progress > 0) {
            if (arcBounds == null) {
                arcBounds = RectF(
                    -width / 2f + strokeWidth / 2,
                    -width / 2f + strokeWidth / 2,
                    width / 2f - strokeWidth / 2,
                    width / 2f - strokeWidth / 2
                )
            }
            canvas.drawArc(arcBounds!!, -90f, progress.toFloat(), false, paint)
        }
    }
}
