package app.click

import android.view.View

/** Sets how a view takes clicks (e.g. plainly, or throttled). */
fun interface ClickBinder {
    fun bindClick(view: View, listener: View.OnClickListener)
}
