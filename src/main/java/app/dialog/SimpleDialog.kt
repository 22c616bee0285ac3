/*
 * One-button notice in which tvOk only dismisses. createAndShow makes the dialog non-cancellable,
 * shows it and returns it, so that button is the way out.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ixtevo.playlet.R
import base.BaseDialog

class SimpleDialog(context: Context?) : BaseDialog(context) {

    override fun createContentView(): View {
        // dialog_simple supplies the message, and this class sets no text.
        val view = layoutInflater.inflate(R.layout.dialog_simple, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tvOk)
        tvConfirm.setOnClickListener {
            dismiss()
        }
        return view
    }

    companion object SimpleDialogFactory {
        fun createAndShow (context: Context?): SimpleDialog {
            val dialog = SimpleDialog(context)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
    }
}
