/*
 * Makes the user wait three seconds before confirming. createContentView starts a CountdownTick
 * that rewrites the desc text each second, and confirm clicks act only once that text equals the
 * plain confirm string. Cancel works at once. The tick reads and decrements secondsLeft on the
 * dialog, so the two share that counter; createAndShow makes the dialog non-cancellable and shows
 * it.
 */
package app.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import base.BaseDialog
import base.ConfirmListener

/**
 * 倒计时弹窗
 */
class CountdownDialog(context: Context?, var listener: ConfirmListener?) :
    BaseDialog(context) {

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_countdown, null)
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        val tvConfirm = view.findViewById<TextView>(R.id.desc)
        val resources: Resources = MyApplication.getInstance().getAppContext().resources
        tvConfirm.setOnClickListener {
            // While counting, the text carries a suffix such as confirm(2s), so the comparison
            // fails and the click does nothing; after onFinish the text matches, and the click
            // confirms and dismisses.
            if (listener != null && tvConfirm.text == resources.getString(R.string.confirm)) {
                listener!!.onConfirm()
            }
            if (tvConfirm.text == resources.getString(R.string.confirm)) {
                dismiss()
            }
        }
        timer = CountdownTick(view, resources, this).start()
        return view
    }

    var timer: CountDownTimer? = null
    /**
     * Starts at 3 and drops by one per tick, so the first tick shows 3s.
     */
    var secondsLeft = 3

    private class CountdownTick(private val view: View, private val resources: Resources, private val dialog: CountdownDialog) : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val tvConfirm = view.findViewById<TextView>(R.id.desc)
            tvConfirm.text = resources.getString(R.string.confirm) + "(" + dialog.secondsLeft + "s)"
            dialog.secondsLeft--
        }

        override fun onFinish() {
            val tvConfirm = view.findViewById<TextView>(R.id.desc)
            tvConfirm.text = resources.getString(R.string.confirm)
            tvConfirm.setTextColor(Color.parseColor("#666666"))
        }
    }

    companion object CountdownDialogFactory {
        fun createAndShow(context: Context?, listener: ConfirmListener?): CountdownDialog {
            val dialog = CountdownDialog(context, listener)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
    }
}
