/*
 * Shows a count prompt built from current and total, then reports the user's choice to an
 * AdsListener. The continue button calls onReward and the close button calls onClose, and each is
 * followed by dismiss.
 */
package app.dialog

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.ixtevo.playlet.R

import listener.AdsListener

import base.BaseDialog

class CountDialog : BaseDialog {

    // 创建时传入的上下文
    private val hostContext: Context
    // 当前的数量
    private val current: Int
    // 总数量
    private val total: Int
    // 事件监听接口
    private val callback: AdsListener

    constructor(context: Context, current: Int, total: Int, callback: AdsListener) : super(context) {
        this.hostContext = context
        this.current = current
        this.total = total
        this.callback = callback
    }

    override fun createContentView(): View {
        // Closing by back or an outside touch calls neither onReward nor onClose.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val rootView = layoutInflater.inflate(R.layout.dialog_count,null)
        rootView.findViewById<AppCompatTextView>(R.id.tvContinue).setOnClickListener { onConfirmClick(this, it) }
        rootView.findViewById<AppCompatTextView>(R.id.tvClose).setOnClickListener { onCancelClick(this, it) }
        // 设置数量
        val tvContent = rootView.findViewById<AppCompatTextView>(R.id.tvContent)
        val message = hostContext.getString(R.string.str_total_count)
        // Both numbers are converted to strings first, so the placeholders in str_total_count must
        // accept strings. For current 3 and total 5, the two slots receive "3" and "5" in that
        // order.
        tvContent.text = String.format(message,current.toString(), total.toString())
        return rootView
    }

    companion object {

        /**
         * 点击确认
         */
        private fun onConfirmClick(dialog: CountDialog, view: View) {
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            dialog.callback.onReward()
            dialog.dismiss()
        }

        /**
         * 点击关闭
         */
        private fun onCancelClick(dialog: CountDialog, view: View) {
            dialog.callback.onClose()
            dialog.dismiss()
        }
    }
}
