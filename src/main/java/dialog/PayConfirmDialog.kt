package dialog

import android.content.Context
import android.view.View
import base.BaseDialog
import com.ixtevo.playlet.R

/** Told once after a paid purchase (Google Play or PayPal); confirming hands on to the store. */
class PayConfirmDialog(context: Context, private val onConfirm: () -> Unit) : BaseDialog(context) {
    override fun createContentView(): View {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = layoutInflater.inflate(R.layout.dialog_pay_confirm, null)
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            dismiss()
            onConfirm()
        }
        return view
    }
}
