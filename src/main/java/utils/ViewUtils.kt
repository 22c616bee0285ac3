package utils

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import com.google.android.material.tabs.TabLayout

object ViewUtils {
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun setInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** Sets the height in px, e.g. a status-bar spacer to the status bar's height. */
    fun setHeight(view: View, height: Int) {
        view.layoutParams?.let {
            it.height = height
            view.layoutParams = it
        }
    }

    /** Puts the drawable at the start of the text. */
    fun setLeftIcon(textView: TextView, drawableRes: Int) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }

    /** A tab shows its title only: no tooltip on long press. */
    fun styleTab(tab: TabLayout.Tab) {
        TooltipCompat.setTooltipText(tab.view, null)
    }
}

fun View.show() = ViewUtils.visible(this)

fun View.hide() = ViewUtils.gone(this)

fun View.setHeight(height: Int) = ViewUtils.setHeight(this, height)

fun View.onClick(action: (View) -> Unit) = setOnClickListener(action)
