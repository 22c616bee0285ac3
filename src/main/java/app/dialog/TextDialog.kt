/*
 * Shows caller-supplied text in a non-cancellable dialog whose tvAction button is the only way to
 * close it.
 */
package app.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ixtevo.playlet.R
import utils.ValueUtils
import base.BaseDialog

class TextDialog (context: Context, private val text: String?) : BaseDialog(context) {
    override fun createContentView(): View? {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = layoutInflater.inflate(R.layout.dialog_text, null)
        val tvText = view.findViewById<AppCompatTextView>(R.id.tvText)
        val btnClose = view.findViewById<AppCompatTextView>(R.id.tvAction)
        // text may be null; it passes through ValueUtils.orEmpty before display.
        tvText.text = ValueUtils.orEmpty(text)
        // tvAction does nothing but dismiss.
        btnClose.setOnClickListener {
            dismiss()
        }
        return view
    }
}
