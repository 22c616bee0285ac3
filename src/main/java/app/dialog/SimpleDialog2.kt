/*
 * Shows a title, a message and up to two buttons whose texts and click listeners come from the
 * constructor. The title and each button are hidden when their text is missing. Each button
 * dismisses the dialog before passing the tapped view to its listener. getLayoutId is open so a
 * subclass can supply another layout, and the safe-call lookups skip any id that layout lacks.
 * show builds a preset variant with only a confirm listener.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.ixtevo.playlet.R

import base.BaseDialog

/**
 * 简单对话框 UI 封装
 */
open class SimpleDialog2 : BaseDialog {
    val confirmListener: View.OnClickListener?
    val cancelListener: View.OnClickListener?
    val title: String?
    val message: String?
    val confirmText: String?
    val cancelText: String?

    /**
     * 简单对话框
     * @param context 当前上下文
     * @param title 对话框标题标题
     * @param message 消息内容
     * @param confirmText 确认文本
     * @param cancelText 取消文本
     * @param confirmListener 点击确认事件监听
     * @param cancelListener 点击取消事件监听
     */
    constructor(
        context: Context,
        title: String? = null,
        message: String? = null,
        confirmText: String? = null,
        cancelText: String? = null,
        confirmListener: View.OnClickListener? = null,
        cancelListener: View.OnClickListener? = null
    ) : super(context) {
        this.title = title
        this.message = message
        this.confirmText = confirmText
        this.cancelText = cancelText
        this.confirmListener = confirmListener
        this.cancelListener = cancelListener
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(getLayoutId(), null)!!
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        // 设置标题
        tvTitle?.run {
            // A null or blank title hides the title view rather than showing empty text.
            if (this@SimpleDialog2.title.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                text = this@SimpleDialog2.title
            }
        }
        // 设置消息
        if (!message.isNullOrBlank()) {
            // A null or blank message leaves whatever text the layout already holds.
            view.findViewById<TextView>(R.id.tvMessage)?.text = message
        }
        // 设置右按钮数据
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        // Null or "" hides the confirm button, while a blank but non-empty text such as " " still
        // shows it, unlike the title check.
        if (confirmText.isNullOrEmpty()) {
            tvConfirm?.visibility = View.GONE
        }
        if (confirmText != null) {
            tvConfirm?.text = confirmText
        }
        tvConfirm?.setOnClickListener { onConfirmClick(this, tvConfirm, it) }
        // 设置左按钮数据
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        // The cancel button follows the same rules as confirm; setting the text before the
        // visibility check gives the same result.
        if (cancelText != null) {
            tvCancel?.text = cancelText
        }
        if (cancelText.isNullOrEmpty()) {
            tvCancel?.visibility = View.GONE
        }
        tvCancel?.setOnClickListener { onCancelClick(this, tvCancel, it) }
        return view
    }

    open fun getLayoutId() = R.layout.dialog_simple_douyin2

    companion object {

        /**
         * 显示对话框
         * @param context 当前上下文
         * @param rightClickListener 点击确定按钮事件监听
         */
        fun show(context: Context, rightClickListener: View.OnClickListener): SimpleDialog2 {
            val title = context.getString(R.string.str_close_push)
            val message = context.getString(R.string.str_define)
            val rightStr = context.getString(R.string.str_confirm)
            val leftStr = context.getString(R.string.str_cancel)
            // The preset strings fill the title, the message and both buttons. No cancel listener
            // is passed, so cancel only dismisses.
            val dialog = SimpleDialog2(context, title, message, rightStr, leftStr, rightClickListener)
            dialog.show()
            return dialog
        }

        /**
         * 点击确认
         */
        private fun onConfirmClick(dialog: SimpleDialog2, v: TextView, view: View) {
            // dismiss runs first, so the dialog is already closed when the listener runs, or when
            // no listener was given.
            dialog.dismiss()
            dialog.confirmListener?.onClick(v)
        }

        /**
         * 点击取消
         */
        private fun onCancelClick(dialog: SimpleDialog2, v: TextView, view: View) {
            dialog.dismiss()
            dialog.cancelListener?.onClick(v)
        }
    }
}
