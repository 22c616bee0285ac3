/*
 * Shows the agreement dialog: two text views get spannable text whose clickable ranges forward to
 * the AgreementListener, and the agree and disagree buttons are wired to the companion handlers.
 * show builds a non-cancelable instance, so the dialog closes only through onConfirmClick, and
 * only after the check box is ticked. onCancelClick reports onCancel and leaves the dialog open
 * for the listener to handle.
 */
package app.dialog

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R

import span.ClickSpan

import androidx.annotation.RequiresApi

import base.AgreementListener
import base.BaseDialog

import android.widget.Toast

/**
 * 用户协议弹窗
 */
class AgreementDialog : BaseDialog {
    /**
     * Nullable receiver of every callback, read by the companion handlers through the dialog
     * instance. With null, link taps report nothing and the agree button does not dismiss.
     */
    private var listener: AgreementListener? = null

    constructor(context: Context?, listener: AgreementListener?) : super(context) {
        this.listener = listener
    }

    /**
     * Needed because both text builders call Context.getColor(int), which was added in API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun createContentView(): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_agreement, null)
        // 设置用户协议
        val tvMessage = rootView.findViewById<TextView>(R.id.tvMessage)
        setupTermsText(tvMessage)
        // 设置隐私协议
        val checkBox = rootView.findViewById<CheckBox>(R.id.checkBox)
        val tvTips = rootView.findViewById<TextView>(R.id.tvTips)
        setupPrivacyText(tvTips)

        // The check box is handed to the agree handler, so its tick state is read at click time
        // rather than when the view is built.
        val tvCancel = rootView.findViewById<TextView>(R.id.tvDisagree)
        val tvConfirm = rootView.findViewById<TextView>(R.id.tvAgree)
        // 设置按钮的点击事件
        tvConfirm.setOnClickListener { onConfirmClick(checkBox, this, it) }
        tvCancel.setOnClickListener { onCancelClick(this, it) }
        return rootView
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setupPrivacyText(textView: TextView) {
        // 设置用户协议
        val privacyTitle = context.getString(R.string.str_text_privacy_title)
        val privacyService = context.getString(R.string.str_text_privacy_service)
        // 设置隐私协议
        val privacyViewTitle = context.getString(R.string.str_text_privacy_view_title)
        val privacyView = context.getString(R.string.str_text_privacy_view)
        // Joins four strings in order, and the span offsets below are running sums of their
        // lengths, so appends and offsets must stay in step. For lengths 4, 6, 3 and 5,
        // privacyService covers 4 to 10 and privacyView covers 13 to 18, end exclusive.
        val tempStr = StringBuffer(privacyTitle)
            .append(privacyService)
            .append(privacyViewTitle)
            .append(privacyView)
            .toString()
        val spannableString = SpannableStringBuilder(tempStr)
        // The privacyService range reports onUserAgreementClick. A tap with a null listener does
        // nothing.
        spannableString.setSpan(
            object : ClickSpan() {
                override fun onSpanClick(widget: View) {
                    listener?.onUserAgreementClick()
                }
            }, privacyTitle.length,
            privacyTitle.length + privacyService.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // privacyView, which starts after privacyViewTitle, reports onPrivacyPolicyClick. The two
        // title pieces carry no span.
        spannableString.setSpan(
            object : ClickSpan() {
                override fun onSpanClick(widget: View) {
                    listener?.onPrivacyPolicyClick()
                }
            }, privacyTitle.length + privacyService.length + privacyViewTitle.length,
            privacyTitle.length + privacyService.length + privacyViewTitle.length + privacyView.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // 设置条约颜色
        spannableString.setSpan(
            ForegroundColorSpan(context.getColor(R.color.blue)),
            privacyTitle.length,
            privacyTitle.length + privacyService.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(context.getColor(R.color.blue)),
            privacyTitle.length + privacyService.length + privacyViewTitle.length,
            privacyTitle.length + privacyService.length + privacyViewTitle.length + privacyView.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // 设置文本的点击事件
        textView.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod, set on the previous line, dispatches taps on the text to clickable
        // spans. Without it the colored ranges would not respond.
        textView.text = spannableString
    }


    @RequiresApi(Build.VERSION_CODES.M)
    private fun setupTermsText(textView: TextView) {
        // 设置用户协议
        val agreeTitle = context.getString(R.string.dialog_text_agree_title)
        val agreeService = context.getString(R.string.dialog_text_agree_service)
        // 设置隐私协议
        val privacyTitle = context.getString(R.string.dialog_text_privacy_title)
        val privacyView = context.getString(R.string.dialog_text_privacy_view)
        // 设置亲友提示
        val agreeParents = context.getString(R.string.dialog_text_parents_title)
        val agreeParentsService = context.getString(R.string.dialog_text_parents_service)
        // 设置条约标签长度
        val privateIndex = agreeTitle.length + agreeService.length
        // privateIndex is where privacyTitle starts, privacyViewIndex is where privacyView starts,
        // and parentsIndex is where agreeParents starts. For part lengths 5, 10, 4, 6, 3 and 8
        // these are 15, 19 and 25, giving spans 15 to 19 and 25 to 28.
        val privacyViewIndex = privacyTitle.length + privateIndex
        val parentsIndex = privacyView.length + privacyViewIndex
        val tempStr = StringBuffer(agreeTitle)
            .append(agreeService)
            .append(privacyTitle)
            .append(privacyView)
            .append(agreeParents)
            .append(agreeParentsService)
            .toString()
        // 设置用户协议点击事件
        val spannableString = SpannableStringBuilder(tempStr)
        spannableString.setSpan(object : ClickSpan(){
            override fun onSpanClick(widget: View) {
                listener?.onUserAgreementClick()
            }
        }, privateIndex, privacyViewIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // 设置隐私协议点击事件
        spannableString.setSpan(object : ClickSpan(){
            // This span covers the agreeParents range, from parentsIndex to parentsIndex plus its
            // length, and reports onPrivacyPolicyClick. privacyView and agreeParentsService stay
            // plain text.
            override fun onSpanClick(widget: View) {
                listener?.onPrivacyPolicyClick()
            }
        }, parentsIndex, parentsIndex + agreeParents.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // 设置条约颜色
        spannableString.setSpan(
            ForegroundColorSpan(mContext.getColor(R.color.blue)),
            privateIndex,
            privacyViewIndex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The color spans reuse the two click ranges, so a change to one pair of offsets must be
        // matched in the other.
        spannableString.setSpan(
            ForegroundColorSpan(context.getColor(R.color.blue)),
            parentsIndex, parentsIndex + agreeParents.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // 设置文本的点击事件
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString
    }

    companion object {
        /**
         * 显示对话框
         * @param context 当前上下文
         * @param listener 用户协议事件监听
         */
        fun show(context: Context?, listener: AgreementListener?): AgreementDialog {
            // setCancelable(false) keeps back presses from closing it, leaving the agree path as
            // the only exit.
            val dialog = AgreementDialog(context, listener)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }

        /**
         * 点击同意
         */
        private fun onConfirmClick(checkBox: CheckBox, dialog: AgreementDialog, view: View) {
            // An unticked box only shows a toast and leaves the dialog open. The message is read
            // through the application context.
            if (!checkBox.isChecked) {
                Toast.makeText(dialog.context, MyApplication.getInstance().getAppContext().getString(R.string.dialog_text_privacy_check), Toast.LENGTH_SHORT).show()
            } else {
                // dismiss sits inside let, so the dialog closes after onAgree only when a listener
                // was given.
                dialog.listener?.let {
                    it.onAgree()
                    dialog.dismiss()
                }
            }
        }

        /**
         * 点击取消
         */
        private fun onCancelClick(dialog: AgreementDialog, view: View) {
            // Reports the choice without dismissing, so the listener must close the dialog if
            // needed.
            dialog.listener?.onCancel()
        }
    }
}
