/*
 * Shows a yes/no dialog that reports the choice as the string "1" or "0" to an optional callback,
 * together with the dialog itself.
 */
package app.dialog

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.ixtevo.playlet.R

import base.BaseDialog

class ChoiceDialog : BaseDialog {
    private val hostContext: Context
    private val callback: ((String, ChoiceDialog) -> Unit)?

    constructor(context: Context, block: ((String, ChoiceDialog) -> Unit)? = null) : super(context) {
        hostContext = context
        callback = block
    }

    override fun createContentView(): View {
        // Back presses and outside touches are blocked, so the two buttons are the only way to
        // answer.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = layoutInflater.inflate(R.layout.dialog_choice, null)!!
        view.findViewById<AppCompatTextView>(R.id.tvYes).setOnClickListener { onYesClick(this, it) }
        view.findViewById<AppCompatTextView>(R.id.tvNo).setOnClickListener { onNoClick(this, it) }
        return view
    }

    companion object {
        /**
         * 点击同意
         */
        private fun onYesClick(dialog: ChoiceDialog, view: View) {
            // The dialog never dismisses itself, so the callback gets the instance in order to
            // close it. With no callback, both buttons do nothing.
            dialog.callback?.invoke("1", dialog)
        }

        /**
         * 点击不同意
         */
        private fun onNoClick(dialog: ChoiceDialog, view: View) {
            dialog.callback?.invoke("0", dialog)
        }
    }
}
