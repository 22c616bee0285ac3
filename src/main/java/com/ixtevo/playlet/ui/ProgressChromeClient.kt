/*
 * Mirrors a web view's loading progress into a progress bar and its page title into a title view.
 */
package com.ixtevo.playlet.ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView

class ProgressChromeClient(
    private val titleView: AppCompatTextView?,
    private val progressBar: ProgressBar?
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // At 100 the bar is hidden. Any lower value shows the bar with that value.
        if (newProgress == 100) {
            progressBar!!.visibility = View.GONE
        } else {
            progressBar!!.progress = newProgress
            progressBar.visibility = View.VISIBLE
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // If there is no title view, the title is not shown.
        titleView?.setText(title)
    }

}
