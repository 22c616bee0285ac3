/*
 * Game variant of the ads task dialog. newInstance puts a task type and a parcelable VideoInfo
 * into the arguments. The watch-ads callback then hands that VideoInfo to a GameWatchAdsListener
 * chosen in onAttach. Callbacks that come before onAttach, or when no listener was found, are
 * dropped.
 */
package com.ixtevo.playlet.util.dialogfragment.adsH5Task

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.listener.GameWatchAdsListener

class GameAdsH5TaskDialogFragment: BaseAdsH5TaskDialogFragment() {

    companion object {
        fun newInstance(h5TaskType: String, videoInfo: VideoInfo): GameAdsH5TaskDialogFragment {
            val fragment = GameAdsH5TaskDialogFragment()
            val args = Bundle()
            args.putString("h5TaskType", h5TaskType)
            args.putParcelable("videoInfo", videoInfo)
            fragment.arguments = args
            return fragment
        }
    }

    private val h5TaskType: String by lazy { arguments?.getString("h5TaskType").orEmpty() }
    /**
     * Null when the fragment was not built through newInstance, and the listener then receives
     * null.
     */
    private val videoInfo: VideoInfo? by lazy { arguments?.getParcelable<VideoInfo>("videoInfo") }
    private var listener: GameWatchAdsListener? = null

    override fun getTaskType(): String = h5TaskType

    override fun onWatchAds() {
        listener?.onWatchAds(videoInfo)
    }

    override fun onAdsClosed() {
        listener?.onAdsClosed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host as listener.
        if (parentFragment != null && parentFragment is GameWatchAdsListener) {
            listener = parentFragment as GameWatchAdsListener
        } else if (context is GameWatchAdsListener) {
            listener = context
        } else {
            // Logging is the only reaction here: the dialog stays usable, but its callbacks reach
            // nobody.
            Log.e("harmonia", "Host ${context::class.java.name} or parentFragment must implement GameWatchAdsListener")
        }
    }

}
