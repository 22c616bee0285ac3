/*
 * Converts dp and sp to pixels with the system display metrics, not a context's.
 */
package util

import android.content.res.Resources

object DensityUtils {
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.625 gives 26.25
     * + 0.5, so 26.
     */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun spToPx(sp: Int): Float = sp * Resources.getSystem().displayMetrics.scaledDensity
}
