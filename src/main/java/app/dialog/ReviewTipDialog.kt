/*
 * Shows a non-cancelable tip with a tick box and a confirm button. The box's state lives in the
 * image view's tag as 0 or 1. Confirming stores whether the box was ticked as a boolean
 * preference, then dismisses.
 */
package app.dialog

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.ixtevo.playlet.R

import base.BaseDialog

import prefs.AppPreferences

class ReviewTipDialog : BaseDialog {

    constructor(context: Context) : super(context)

    override fun createContentView(): View? {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val rootView = layoutInflater.inflate(R.layout.dialog_review_tip,null)
        val ivCheckBox = rootView.findViewById<AppCompatImageView>(R.id.ivCheckBox)
        val tvConfirm = rootView.findViewById<AppCompatTextView>(R.id.tvGotIt)
        // 设置复选框的点击事件
        ivCheckBox.tag = 0
        ivCheckBox.setOnClickListener { onToggleClick(ivCheckBox, it) }
        // 设置点击事件
        tvConfirm.setOnClickListener { onConfirmClick(ivCheckBox,this, it) }
        return rootView
    }

    companion object {

        /**
         * 点击确认
         */
        private fun onConfirmClick(ivCheckBox: AppCompatImageView,dialog: ReviewTipDialog, view: View) {
            // Only tag 1 counts as ticked. The tag holds the Int that onToggleClick set, so the
            // equality check compares against that value.
            val isHide = ivCheckBox.tag == 1
            AppPreferences.getInstance().putBoolean("is_hide_task_review_tip",isHide)
            dialog.dismiss()
        }

        /**
         * 点击切换
         */
        private fun onToggleClick(iv: AppCompatImageView, view: View) {
            // Any tag other than 0 switches back to 0, so the tag and the drawable flip together
            // between the two states.
            if (iv.tag == 0) {
                iv.tag = 1
                iv.setImageResource(R.drawable.ds_check_true)
            } else {
                iv.tag =0
                iv.setImageResource(R.drawable.ds_check_false)
            }
        }
    }
}
