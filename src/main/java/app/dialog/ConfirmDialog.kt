/*
 * Two-button dialog that reports the user's choice through its nested ChapterUnlockListener;
 * cancel reports and then dismisses, while confirm only reports.
 */
package app.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.android.baselib.widget.roundview.SmartRoundTextView
import com.ixtevo.playlet.R
import base.BaseDialog

class ConfirmDialog (private val context: Context, private val listener: ChapterUnlockListener? = null
) : BaseDialog(context) {
    interface ChapterUnlockListener {
        fun onConfirm()
        fun onCancel()
    }

    override fun createContentView(): View? {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = layoutInflater.inflate(R.layout.dialog_confirm, null)
        val btnCancel = view.findViewById<SmartRoundTextView>(R.id.btnCancel)
        val btnConfirm = view.findViewById<AppCompatTextView>(R.id.btnConfirm)

        btnCancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        // Confirm leaves the dialog open, and back and outside taps are disabled, so the listener
        // has to dismiss it or it stays on screen.
        btnConfirm.setOnClickListener {
            listener?.onConfirm()
        }
        return view
    }
}
