/*
 * Shows a rating prompt whose button either opens a web page through AuthorWebActivity or opens a
 * fixed Google Play listing. forced hides the close button, changes the button text and keeps the
 * dialog non-cancelable. Otherwise the close button and the back key can dismiss it. In the store
 * branch, a non-forced dialog ends the process right after launching the store.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.android.baselib.widget.roundview.SmartRoundTextView
import com.ixtevo.playlet.AuthorWebActivity
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R

import kotlin.system.exitProcess

import base.BaseDialog

import util.ResUtils

/**
 * 软件评分提示对话框
 */
class StoreRateDialog : BaseDialog {
    // 是否强制性评价
    val forced: Boolean
    // 操作类型 0: 应用商店评分，1: 跳转web端评分
    val actionType: Int

    constructor(context: Context, forced: Boolean, actionType: Int) : super(context) {
        this.forced = forced
        this.actionType = actionType
    }

    override fun createContentView(): View {
        // These defaults hold for the forced case. The else branch below turns cancelable back on,
        // while outside touches stay disabled in both cases.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val contentView = layoutInflater.inflate(R.layout.dialog_store_rate, null)
        val stvClose = contentView.findViewById<SmartRoundTextView>(R.id.stvClose)
        val tvConfirm = contentView.findViewById<AppCompatTextView>(R.id.tvCancel)
        // 判断是否需要关闭按钮
        if (forced) {
            stvClose.visibility = View.GONE
            tvConfirm.text = context.getString(R.string.str_rate_send)
            this.setCancelable(false)
        } else {
            stvClose.visibility = View.VISIBLE
            tvConfirm.text = context.getString(R.string.str_suggest_store)
            this.setCancelable(true)
        }
        // 关闭按钮点击事件
        stvClose.setOnClickListener { onCloseClick(this, it) }
        // 提交按钮点击事件
        tvConfirm.setOnClickListener { onActionClick(this, it) }
        return contentView
    }

    companion object {

        /**
         * 点击关闭
         */
        private fun onCloseClick(dialog: StoreRateDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * 点击按钮
         */
        private fun onActionClick(dialog: StoreRateDialog, view: View) {
            // Only actionType 1 opens the web page; every other value, not just 0, takes the store
            // branch.
            if (dialog.actionType == 1) {
                AuthorWebActivity.start(dialog.context, ResUtils.getString(R.string.str_txt_redeem), "https://www.sample-site.example",true)
            } else {
                val store = "com.android.vending"
                // The store is launched only when the Play Store package is installed. Otherwise a
                // toast is shown and nothing else happens.
                if (MyApplication.getInstance().isAppInstalled(store)) {
                    dialog.openStore(dialog.context)
                    // 非强制性弹出对话框，点击后退出APP
                    if (!dialog.forced) {
                        // exitProcess(0) runs after openStore returns, even when openStore caught
                        // an exception and only showed its toast.
                        exitProcess(0)
                    }
                } else {
                    Toast.makeText(
                        dialog.context,
                        R.string.str_store_not_installed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }

    /**
     * 打开应用商店
     * @param context 当前上下文
     * @param googlePlay GooglePlay包名（默认：com.android.vending）
     */
    fun openStore(context: Context, googlePlay: String = "com.android.vending") {
        try {
            // The intent's package field restricts the market URI to googlePlay.
            // FLAG_ACTIVITY_NEW_TASK allows starting it from a non-activity context. Any failure,
            // such as no activity handling the intent, is shown as a toast with the exception
            // message.
            val uri = Uri.parse("market://details?id=com.ixtevo.playlet")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.`package` = googlePlay
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }
}
