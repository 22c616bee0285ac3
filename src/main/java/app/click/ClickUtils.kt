package app.click

import android.os.SystemClock
import android.view.View

object ClickUtils {
    /**
     * Counts a burst of taps: each tap within [interval] ms of the last one counts one more (1, 2, 3 ...);
     * a longer pause starts again at 1. Taps past [maxCount] in one burst are rejected.
     */
    abstract class ThrottleClickListener(private val maxCount: Int, private val interval: Long) : View.OnClickListener {
        private var count = 0
        private var lastClick = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick > interval) count = 0
            lastClick = now
            if (count >= maxCount) {
                onRejectedClick(v)
                return
            }
            count++
            onThrottleClick(v, count)
        }

        abstract fun onThrottleClick(v: View, count: Int)

        open fun onRejectedClick(v: View) {}
    }
}
