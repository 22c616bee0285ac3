/*
 * Shows an ad or task page in a web view and reports back to the calling fragment whether the task
 * counts as done. start launches it for a result with the type, url, times and taskId extras.
 * onViewCreated configures the view and its client, whose onPageStarted records the first page and
 * counts later page starts toward times. Both back paths go back in web history while they can.
 * Only when they can't do they call finishWithResult, which picks a result code from the type
 * before the activity closes.
 */
package com.ixtevo.playlet.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.api.AdWebPresenter
import base.PresenterActivity
import com.android.baselib.ui.widget.VivoWebView
import com.ixtevo.playlet.R

class AdWebActivity : PresenterActivity<AdWebPresenter<AdWebActivity>>() {
    var webView: VivoWebView? = null
    private var currentUrl: String? = null
    /**
     * Number of page starts after the first whose URL differed from currentUrl. It only grows
     * while times is positive and limitReached is false, so it stops at times.
     */
    private var loadCount: Int = 0
    /**
     * Set once loadCount reaches times and never cleared. When times is positive, finishWithResult
     * reports success only if this is set.
     */
    private var limitReached: Boolean = false

    private val adType by lazy { intent.getStringExtra("type").orEmpty() }
    private val initialUrl by lazy { intent.getStringExtra("url").orEmpty() }
    /**
     * Required count of further page starts. A value of 0 or less means opening the first page is
     * enough.
     */
    private val times by lazy { intent.getIntExtra("times", 0) }
    private val taskId by lazy { intent.getStringExtra("taskId").orEmpty() }

    /**
     * Makes the first onPageStarted call the one that fixes currentUrl. Each later call is checked
     * against that URL.
     */
    private var firstLoad = true
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ad_web
    }

    override fun initListeners() {

    }

    override fun onViewCreated(
        savedInstanceState: Bundle?,
        root: View?
    ) {
        val imgBack: AppCompatImageView? = root?.findViewById(R.id.img_back)
        val titleView: AppCompatTextView? = root?.findViewById(R.id.title_view)
        webView = root?.findViewById(R.id.webView)
        val progressBar: ProgressBar? = root?.findViewById(R.id.progressBar)

        imgBack!!.setOnClickListener(::onBackClick)

        val webSettings: WebSettings = webView!!.settings

        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = false
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = false

        // 开启DOM Storage缓存
        webSettings.domStorageEnabled = true
        // 开启Database缓存
        webSettings.databaseEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        webSettings.setSaveFormData(true)
        webSettings.savePassword = true
        webSettings.setBlockNetworkImage(false)
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView!!.loadUrl(initialUrl)
        webView!!.webChromeClient = ProgressChromeClient(titleView, progressBar)
        webView!!.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // 首次加载记录起始地址，之后统计跳转到其他页面的次数
                if (firstLoad) {
                    currentUrl = url.orEmpty()
                    firstLoad = false
                } else {
                    // currentUrl stays the first page's URL, so any later start at another address
                    // counts, including a revisit of an earlier page. Example with times 2: A sets
                    // currentUrl, B gives loadCount 1, C gives 2 and sets limitReached; a reload
                    // of A adds nothing.
                    if (times > 0 && url != currentUrl && !limitReached) {
                        loadCount++
                        if (loadCount >= times) {
                            limitReached = true
                        }
                    }
                }

            }
        }
    }

    private fun onBackClick(v: View) {
        if (webView != null && webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            // setResult has to run before finish so the chosen code reaches the caller's
            // onActivityResult.
            finishWithResult()
            finish()
        }
    }

    /**
     * Same rule as the back button, but the system's onBackPressed does the closing after
     * finishWithResult.
     */
    override fun onBackPressed() {
        if (webView != null && webView!!.canGoBack()) {
            webView!!.goBack()
            return
        }

        finishWithResult()
        super.onBackPressed()
    }

    private fun finishWithResult() {
        // An empty currentUrl means no page start was seen, or the start came with a null URL. In
        // that case only a toast is shown and no result is set.
        if (this.currentUrl.isNullOrEmpty()) {
            Toast.makeText(this, R.string.task_not_completed, Toast.LENGTH_LONG).show()
        } else {
            if (times <= 0) {
                // Codes by type: sign 2001, pay 2002, free 2003, rewarded 2004, ads 2005. Any
                // other type sets no result.
                when (adType) {
                    "sign" -> {
                        setResult(2001)
                    }
                    "pay" -> {
                        setResult(2002)
                    }
                    "free" -> {
                        setResult(2003)
                    }
                    "rewarded" -> {
                        setResult(2004)
                    }
                    "ads" -> {
                        // Only the ads result carries data: the taskId and the starting url, so
                        // the caller can tell which task finished.
                        val data = Intent()
                        data.putExtra("taskId", taskId)
                        data.putExtra("url", initialUrl)
                        setResult(2005, data)
                    }
                }
            } else {
                // With a positive times, the same codes apply only after enough page starts.
                // Otherwise the toast replaces a result.
                if (this.limitReached) {
                    when (adType) {
                        "sign" -> {
                            setResult(2001)
                        }
                        "pay" -> {
                            setResult(2002)
                        }
                        "free" -> {
                            setResult(2003)
                        }
                        "rewarded" -> {
                            setResult(2004)
                        }
                        "ads" -> {
                            val data = Intent()
                            data.putExtra("taskId", taskId)
                            data.putExtra("url", initialUrl)
                            setResult(2005, data)
                        }
                    }
                } else {
                    Toast.makeText(this, R.string.task_not_completed, Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    companion object {
        fun start(
            fragment: Fragment, requestCode: Int,
            type: String, url: String, times: Int, taskId: String?
        ) {
            // taskId may be null. The extra is then null, and the taskId field reads it back as an
            // empty string.
            val intent = Intent(fragment.context, AdWebActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("url", url)
            intent.putExtra("times", times)
            intent.putExtra("taskId", taskId)
            // Launched for a result so the fragment receives the 2001 to 2005 code chosen by
            // finishWithResult.
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
