package span

import android.text.style.ClickableSpan
import android.view.View

/** A clickable piece of text; subclasses say what a tap does. */
abstract class ClickSpan : ClickableSpan() {
    abstract fun onSpanClick(widget: View)

    override fun onClick(widget: View) = onSpanClick(widget)
}
