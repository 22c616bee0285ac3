/*
 * Video variant of the ads task dialog. Its arguments carry a task type, a watched-video count and
 * a position. The watch-ads callback hands the count and the position to a VideoWatchAdsListener
 * resolved in onAttach. Closing the ads only signals the listener, with no arguments.
 */
package com.ixtevo.playlet.util.dialogfragment.adsH5Task

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.ixtevo.playlet.listener.VideoWatchAdsListener
import utils.orZero

class VideoAdsH5TaskDialogFragment: BaseAdsH5TaskDialogFragment() {

    companion object {
        fun newInstance(h5TaskType: String, watchVideoCount: Int, position: Int): VideoAdsH5TaskDialogFragment {
            val fragment = VideoAdsH5TaskDialogFragment()
            val args = Bundle()
            args.putString("h5TaskType", h5TaskType)
            args.putInt("watchVideoCount", watchVideoCount)
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

    private val h5TaskType: String by lazy { arguments?.getString("h5TaskType").orEmpty() }
    /**
     * Public and read lazily; Bundle.getInt returns 0 when the key is absent.
     */
    val watchVideoCount: Int by lazy { arguments?.getInt("watchVideoCount").orZero() }
    private val position: Int by lazy { arguments?.getInt("position").orZero() }
    private var listener: VideoWatchAdsListener? = null

    override fun getTaskType(): String = h5TaskType

    override fun onWatchAds() {
        // Both values are fixed at creation, so newInstance(type, 3, 5) always reports 3 and 5.
        listener?.onWatchAds(watchVideoCount, position)
    }

    override fun onAdsClosed() {
        listener?.onAdsClosed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host as listener.
        if (parentFragment != null && parentFragment is VideoWatchAdsListener) {
            listener = parentFragment as VideoWatchAdsListener
        } else if (context is VideoWatchAdsListener) {
            listener = context
        } else {
            Log.e("harmonia", "Host ${context::class.java.name} or parentFragment must implement VideoWatchAdsListener")
        }
    }

}
