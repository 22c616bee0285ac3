/*
 * Draws a one-character digit as a vertical strip of 0 through 9 that scrolls with a bouncing
 * ValueAnimator until it rests on the digit in the text; any other text is drawn normally.
 * onTextUpdated reads the text and decides whether to roll, animateToNextDigit animates offset
 * toward (digit + 1) * cellHeight, and updateOffset copies each frame into offset and invalidates
 * so onDraw repaints through drawDigits. The flags animating, settled and digitsVisible are shared
 * between the animator listeners and drawing. cellHeight is measured only on the first draw with
 * digits visible, so a roll requested before that draw stops at once as settled.
 */
package app.counter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.BounceInterpolator

import androidx.appcompat.widget.AppCompatTextView

class RollingDigitView(context: Context, attrs: AttributeSet?):
    AppCompatTextView(context, attrs) {

    private var digit = 0
    private var targetDigit = 0 // 正在动画中的digit
    private var offset = 0
    private var settled = false // 数字已经停止了
    private var digitsVisible = false // 数字是否可见，用于切换文本和数字

    // 动画相关属性
    private var animating = false // 是否正在动画
    private var cellHeight = 0
    private var measuredHeight = 0 // 用于获取view的高度
    var animator: ValueAnimator? = null
    private var text = ""

    // 一次滚动的时间
    var duration = 300L


    private var paint: Paint = getPaint()
    var firstDraw = true

    /**
     * Numeric value of the first character, for example '7' - '0' = 7; onTextUpdated checks that
     * the text is a single digit before reading it.
     */
    private val targetNum: Int
        get() = text[0] - '0'

    val updateListener = ValueAnimator.AnimatorUpdateListener { updateOffset(it) }


    /**
     * Frames are ignored unless animating is true, so a frame arriving after the flag is cleared
     * does not move offset.
     */
    private fun updateOffset(animator: ValueAnimator) {
        if (animating) {
            offset = animator.animatedValue as Int
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        if (!digitsVisible) {
            super.onDraw(canvas)
        } else {
            if (firstDraw) {
                firstDraw = false
                super.onDraw(canvas)
                paint = getPaint()
                val fontMetrics = paint.fontMetricsInt
                measuredHeight = getMeasuredHeight()
                // This is the baseline that centres one line of text in the view, and each digit
                // cell is this tall. For example, height 100, top -40 and bottom 10 give (100 - 10
                // - 40) / 2 + 40 = 65.
                cellHeight = (measuredHeight - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top
                offset = cellHeight
                drawDigits(canvas)
            } else {
                drawDigits(canvas)
            }
        }
    }

    fun releaseAnimation() {
        cancelAnimation()
    }

    // 绘制滚轮
    fun drawDigits(canvas: Canvas) {
        for (i in 0..9) {
            // Once settled, only the resting digit is drawn in the first cell, and the view
            // switches back to plain text drawing for later frames.
            if (i == 0 && settled) {
                digitsVisible = false
                canvas.drawText(digit.toString(), 0f, cellHeight.toFloat(), paint)
                break
            } else if (!settled && animating) {
                // Digit i has its baseline at cellHeight * (i + 2) - offset. With offset = (d + 1)
                // * cellHeight, digit d lands at cellHeight, the same place the settled digit is
                // drawn.
                canvas.drawText(
                    i.toString(),
                    0f,
                    (-offset + cellHeight * (i + 2)).toFloat(),
                    paint
                )
            }
        }
    }

    fun isDigit(c: Char): Boolean {
        return c >= '0' && c < ':'
    }


    fun onTextUpdated(animate: Boolean) {
        text = getText().toString()
        if (text.length == 1 && animate && isDigit(text[0])) {
            if (targetNum == digit) { // 动画的时候，targetDigit是正确的值，一旦停止动画，text将是唯一的真值
                targetDigit = targetNum
                if (!animating) {
                    setDigitsVisible(false) // 取消数字动画
                    invalidate() // 重绘
                }
            } else {
                // While a roll is running, only the target changes; onAnimationEnd picks up the
                // new value and starts another roll.
                if (animating) {
                    targetDigit = targetNum
                } else {
                    targetDigit = targetNum
                    digit = targetDigit
                    setDigitsVisible(true)
                    settled = false
                    animateToNextDigit()
                }
            }
        } else {
            setDigitsVisible(false)
            invalidate()
        }
    }


    fun animateToNextDigit() {
        if (cellHeight <= 0) {
            settled = true
            return
        }
        cancelAnimation()
        animating = true
        val animator = animator
        animator?.removeAllUpdateListeners()
        // The roll starts from the current offset, so a chained roll continues from where the
        // previous one stopped.
        val newAnimator = ValueAnimator.ofInt(offset, (digit + 1) * cellHeight)
        newAnimator.addUpdateListener(updateListener)
        newAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animator: Animator) {
                animating = false
                invalidate()
            }

            override fun onAnimationEnd(animator: Animator) {
                animating = false
                if (digit != targetDigit) {
                    digit = targetDigit
                    animateToNextDigit()
                } else {
                    // Being within 10 pixels of the end position counts as resting; otherwise
                    // settled stays false.
                    val isSettled = Math.abs(offset - (digit + 1) * cellHeight) < 10
                    if (isSettled) {
                        settled = true
                    }
                    invalidate()
                }
            }
        })

        newAnimator.duration = duration
        newAnimator.interpolator = BounceInterpolator()
        newAnimator.start()
        this.animator = newAnimator


    }


    /**
     * Removing the update listeners first stops any further frames from changing offset during the
     * cancel.
     */
    fun cancelAnimation() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
    }

    fun setDigitsVisible(visible: Boolean) {
        digitsVisible = visible
    }



}
