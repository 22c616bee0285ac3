/*
 * Shows a dialog closed only by its close button: show makes it non-cancelable, and onCloseClick
 * simply dismisses it.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.ixtevo.playlet.R

import base.BaseDialog

/**
 * 只带关闭按钮的弹窗
 */
class CloseDialog : BaseDialog {

    constructor(context: Context?) : super(context)

    override fun createContentView(): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_close, null)
        // 设置点击事件
        rootView.findViewById<TextView>(R.id.tvCancel)
            .setOnClickListener { onCloseClick(this, it) }
        return rootView
    }

    companion object {

        /**
         * 显示对话框
         * @param context 当前上下文
         * @return CloseDialog
         */
        fun show(context: Context?): CloseDialog {
            // Only instances created through show are made non-cancelable. Constructing one
            // directly skips that step.
            val dialog = CloseDialog(context)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }

        /**
         * 点击关闭
         */
        private fun onCloseClick(dialog: CloseDialog, view: View) {
            dialog.dismiss()
        }

    }
}
