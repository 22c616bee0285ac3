package statusbar

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtils {
    /** Colours the status bar; its icons turn dark on a light colour. */
    fun setColor(activity: Activity, color: Int) {
        val window = activity.window
        window.statusBarColor = color
        val light = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 160
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
