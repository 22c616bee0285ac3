/*
 * Shown when a video has been watched to the end, offering a share action and a back button. The
 * share text combines the app name, the video name and a store link. The link's referrer carries a
 * JSON payload with videoId, chapterId and the saved sysId. The text is handed to the system
 * chooser.
 */
package com.ixtevo.playlet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.CompleteWatchPresenter
import utils.UrlEncoder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityCompleteWatchBinding
import prefs.AppPreferences

class CompleteWatchActivity :
    VideoBaseActivity<CompleteWatchPresenter, ActivityCompleteWatchBinding>(R.layout.activity_complete_watch) {

    private val videoId by lazy { intent.getIntExtra("videoId", 0) }
    private val chapterId by lazy { intent.getIntExtra("chapterId", 0) }
    private val name by lazy { intent.getStringExtra("name").orEmpty() }

    override fun initView() {
        binding.shareLayout.setOnClickListener(::onShareClick)
        binding.backButton.setOnClickListener(::onBackClick)
    }

    private fun onShareClick(v: View) {
        // sysId comes from AppPreferences and is 0 when it was never saved.
        var localId = AppPreferences.getInstance().getInt("sysId", 0)
        // The ids are written as quoted strings inside the JSON. bookId is always "0" and url is
        // always "share".
        val utmCode =
            "=website&utm_campaign=website&utm_content={\"app\":123456,\"t\":1699021359,\"source\":{\"videoId\":\"" +
                    videoId + "\",\"chapterId\":\"" +
                    chapterId + "\",\"sysId\":\"" + localId +
                    "\",\"bookId\":\"0\",\"url\":\"share\"}}"

        var sendIntent = Intent()
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The whole utmCode, including its leading = and its & characters, is passed through
        // UrlEncoder.encode before being appended after referrer=utm_source.
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.app_name)
                    + " -《" + name + "》"
                    + getString(R.string.share_app_extra)
                    + " \n" + "https://play.google.com/store/apps/details?id=" + packageName +
                    "&referrer=utm_source" + UrlEncoder.encode(utmCode)
        );

        // The chooser lets the user pick which app receives the plain-text message.
        startActivity(Intent.createChooser(sendIntent, "Share Text"))
    }

    private fun onBackClick(v: View) {
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListeners() {

    }

    override fun initObserver() {

    }

    companion object {
        fun start(context: Context, videoId: Int, chapterId: Int, name: String) {
            val intent = Intent(context, CompleteWatchActivity::class.java)
            intent.putExtra("videoId", videoId)
            intent.putExtra("chapterId", chapterId)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }
}
