/*
 * Shows an ads task dialog whose task type is passed in its arguments bundle. It passes the
 * watch-ads and ads-closed callbacks on to a DefaultWatchAdsListener that is chosen in onAttach.
 * Build it with newInstance so the bundle exists, and expect callbacks to reach a listener only
 * after onAttach has run.
 */
package com.ixtevo.playlet.util.dialogfragment.adsH5Task

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.ixtevo.playlet.listener.DefaultWatchAdsListener

class DefaultAdsH5TaskDialogFragment: BaseAdsH5TaskDialogFragment() {

    companion object {
        fun newInstance(h5TaskType: String): DefaultAdsH5TaskDialogFragment {
            val fragment = DefaultAdsH5TaskDialogFragment()
            val args = Bundle()
            args.putString("h5TaskType", h5TaskType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once, on first access; a missing bundle or key gives an empty string.
     */
    val h5TaskType: String by lazy { arguments?.getString("h5TaskType").orEmpty() }
    /**
     * Stays null when neither the parent nor the host implements the listener, so both callbacks
     * then do nothing.
     */
    private var listener: DefaultWatchAdsListener? = null

    override fun getTaskType(): String = h5TaskType

    override fun onWatchAds() {
        listener?.onWatchAds()
    }

    override fun onAdsClosed() {
        listener?.onAdsClosed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host as listener.
        if (parentFragment != null && parentFragment is DefaultWatchAdsListener) {
            listener = parentFragment as DefaultWatchAdsListener
        } else if (context is DefaultWatchAdsListener) {
            listener = context
        } else {
            Log.e("harmonia", "Host ${context::class.java.name} or parentFragment must implement DefaultWatchAdsListener")
        }
    }

}
