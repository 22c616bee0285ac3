/*
 * Collects pieces into one SpannableStringBuilder, remembering where the latest piece starts so
 * that setClickSpan covers just that piece; create puts the text on the TextView.
 */
package app.span

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView

/** Builds a TextView's text piece by piece; a click span covers the piece appended last. */
class SpanBuilder private constructor(private val textView: TextView) {
    private val text = SpannableStringBuilder()
    /**
     * Start of the latest piece: after append("Agree to ") and append("Terms") it is 9, so a click
     * span covers only "Terms".
     */
    private var lastStart = 0
    private var hasClick = false

    fun append(piece: CharSequence): SpanBuilder {
        lastStart = text.length
        text.append(piece)
        return this
    }

    fun setClickSpan(span: ClickableSpan): SpanBuilder {
        // Exclusive at both ends, so text appended later never joins the span.
        text.setSpan(span, lastStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        hasClick = true
        return this
    }

    fun create(): SpannableStringBuilder {
        if (hasClick) {
            // Without LinkMovementMethod a ClickableSpan gets no taps; the transparent highlight
            // hides the tap flash.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }
        textView.text = text
        return text
    }

    companion object {
        fun with(textView: TextView) = SpanBuilder(textView)
    }
}
