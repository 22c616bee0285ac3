/*
 * Asks for confirmation with two buttons, each calling the matching ConfirmListener method when a
 * listener is set and then dismissing. createAndShow builds the dialog, makes it non-cancellable
 * before showing it and returns it; outside taps are left at the dialog's default.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ixtevo.playlet.R
import base.BaseDialog
import base.ConfirmListener

/**
 * 提示弹窗
 */
class ConfirmCancelDialog(context: Context?, var listener: ConfirmListener?) : BaseDialog(context) {

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_confirm_cancel, null)
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }

        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        return view
    }

    companion object ConfirmCancelDialogFactory {
        fun createAndShow (context: Context?, listener: ConfirmListener?): ConfirmCancelDialog {
            val dialog = ConfirmCancelDialog(context, listener)
            // With back press disabled, tvConfirm or tvCancel must be used to close it.
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
    }
}
