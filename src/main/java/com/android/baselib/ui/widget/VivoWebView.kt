package com.android.baselib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The WebView of the ad and task pages (AdWebActivity). */
class VivoWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
