package com.ixtevo.playlet.util.dialogfragment.adsH5Task

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdsTaskAdapter
import app.user.UserInfoManager
import com.ixtevo.playlet.AppConfigHelper
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.AdsH5TaskEntity
import com.ixtevo.playlet.ui.AdWebActivity
import prefs.AppPreferences

/**
 * The H5 ad task offered when no rewarded ad could be shown: the configuration's ads_last_h5 pages,
 * each visited in AdWebActivity ("rewarded", with its count of page changes), as numbered steps.
 * The steps done are kept per user and task type; when the last one is done they start over and
 * onWatchAds() gives the reward. The close button calls onAdsClosed().
 */
abstract class BaseAdsH5TaskDialogFragment : DialogFragment() {

    abstract fun getTaskType(): String

    abstract fun onWatchAds()

    abstract fun onAdsClosed()

    private val tasks by lazy { AppConfigHelper.getConfig().ads_last_h5.orEmpty() }
    private val adapter = AdsTaskAdapter()
    private val doneKey get() = UserInfoManager.getUserId() + getTaskType() + "ads_h5_task_done"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_ads_h5_task, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        showSteps()
        view.findViewById<View>(R.id.tv_go).setOnClickListener {
            val task = tasks.getOrNull(stepsDone()) ?: return@setOnClickListener
            AdWebActivity.start(this, REQUEST_CODE, "rewarded", task.url, task.times, task.id.toString())
        }
        view.findViewById<View>(R.id.img_close).setOnClickListener {
            onAdsClosed()
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE || resultCode != 2004) return
        val done = stepsDone() + 1
        if (done < tasks.size) {
            AppPreferences.getInstance().putInt(doneKey, done)
            showSteps()
            return
        }
        AppPreferences.getInstance().putInt(doneKey, 0)
        onWatchAds()
        dismissAllowingStateLoss()
    }

    private fun stepsDone() = AppPreferences.getInstance().getInt(doneKey, 0)

    private fun showSteps() {
        val done = stepsDone()
        adapter.setList(tasks.mapIndexed { i, task ->
            AdsH5TaskEntity(task.title, task.title_en, i < done, i < done, i < done, i + 1 < done)
        })
    }

    companion object {
        private const val REQUEST_CODE = 1002
    }
}
