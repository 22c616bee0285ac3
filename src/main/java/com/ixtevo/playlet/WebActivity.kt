/*
 * Shows a web page: start puts the title and address into the intent extras, and initView reads
 * them back, sets the title and loads the page into the layout's WebView. The chrome client drives
 * the layout's progress bar. Subclasses pass their own layout, which must contain views with the
 * same webView and progressBar ids.
 */
package com.ixtevo.playlet

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import app.api.BaseApiPresenter
import com.ixtevo.playlet.ui.ProgressChromeClient
import com.ixtevo.playlet.ui.VideoBaseActivity

/** A web page under a title bar with the given title (the login screen's agreement and privacy pages). */
open class WebActivity(layoutResID: Int = R.layout.activity_web) :
    VideoBaseActivity<BaseApiPresenter<WebActivity>, ViewDataBinding>(layoutResID) {

    override fun initView() {
        // A missing title extra shows an empty title.
        setTitleText(intent.getStringExtra(TITLE).orEmpty())
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps the links that are tapped inside this WebView instead of
        // handing them to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = ProgressChromeClient(null, findViewById(R.id.progressBar))
        webView.loadUrl(intent.getStringExtra(URL).orEmpty())
    }

    companion object {
        const val TITLE = "title"
        const val URL = "url"

        fun start(context: Context, title: String, url: String) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra(TITLE, title).putExtra(URL, url))
        }
    }
}
