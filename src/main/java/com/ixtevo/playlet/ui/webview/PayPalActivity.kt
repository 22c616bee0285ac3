/*
 * Hosts a payment page in a WebView and turns the way the user leaves it into an activity result.
 * onCreate reads the order number and page address from the launching intent, sets up the WebView
 * with a JavaScript bridge and a PayPalWebViewClient, then loads the page. The client watches
 * navigations: one address ends the screen with an empty paymentId, another with an id cut from
 * the address. The back row and the hardware back key also finish with an empty paymentId, so the
 * caller tells success from cancel by whether paymentId is empty.
 */
package com.ixtevo.playlet.ui.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.Toast

import app.base.BaseActivity

import dialog.LoadingDialog

import com.ixtevo.playlet.R

class PayPalActivity : BaseActivity() {
    var loadingDialog: LoadingDialog? = null
    private lateinit var webView: WebView
    private var payUrl = ""
    private var orderNum = ""
    private var paymentId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paypal)
        webView = findViewById(R.id.webview)

        // Runs before the client is built, so the loadingDialog handed to PayPalWebViewClient
        // below is already created; the client keeps that reference, so replacing the field later
        // would not reach it.
        showLoadingDialog()


        // 支持js
        webView.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            useWideViewPort = true
            loadWithOverviewMode = true
            setDomStorageEnabled(true)
        }

        webView.isHapticFeedbackEnabled = false
        // 添加JS接口
        webView.addJavascriptInterface(ToastBridge(this), "Android")
        // getStringExtra returns null for a missing key and toString turns that into the text
        // "null", so these fields are never null.
        orderNum = intent.getStringExtra("orderNum").toString()
        payUrl = intent.getStringExtra("pay_url").toString()

        webView.webViewClient = PayPalWebViewClient(this, orderNum, loadingDialog)
        webView.loadUrl(payUrl)


        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener { v: View -> cancelPayment(this, v) }
    }

    companion object {
        private fun cancelPayment(activity: PayPalActivity, v: View) {
            val intent = Intent().apply {
                putExtra("paymentId", "")
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    class ToastBridge(private val context: Context) {
        @JavascriptInterface
        fun showToast(toast: String) {
            // The page calls this on the WebView's bridge thread; a toast needs the main thread.
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, toast, Toast.LENGTH_LONG).show() }
        }
    }

    private class PayPalWebViewClient(
        private val activity: PayPalActivity,
        private var orderNum: String,
        private var loadingDialog: LoadingDialog?
    ) : WebViewClient() {
        /**
         * Returning false for every URL lets the WebView go on loading it, including the two
         * matched addresses after finish has been called.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

            if (request?.url.toString().contains("http://www.paypal_return.com/")) {
                val intent = Intent().apply {
                    putExtra("paymentId", "")
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            } else if (request?.url.toString().contains("http://www.paypal_success.com")) {
                val url = request?.url.toString()
                // 截掉固定长度的前缀，取第一个参数值
                val paymentId = url.substring(41).split("&")[0]
                val intent = Intent().apply {
                    putExtra("paymentId", paymentId)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            return false
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Every page that finishes loading calls dismiss on the same dialog instance the
            // client was given.
            loadingDialog?.dismiss()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
            super.onFormResubmission(view, dontResend, resend)
        }

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            return super.onRenderProcessGone(view, detail)
        }
    }

    /**
     * Back steps through WebView history first and ends the screen with an empty paymentId only
     * when there is nothing to go back to; false is returned for every key, handled or not.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                val intent = Intent().apply {
                    putExtra("paymentId", "")
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        return false
    }

    /**
     * Does nothing once the activity is finishing; the first call stores the instance from
     * LoadingDialog.create without calling show here, and later calls show the stored one.
     */
    fun showLoadingDialog() {
        if (isFinishing) return
        loadingDialog?.let {
            it.show()
        } ?: kotlin.run {
            loadingDialog = LoadingDialog.create(this)
        }
    }

}
