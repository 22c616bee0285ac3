/*
 * Runs the welfare tab: it shows the user's coins, the sign-in calendar with an optional ad bonus,
 * and three task lists, all filled through WelfarePresenter callbacks. Each time the tab is shown,
 * by resume or by unhiding, refresh reloads coins, the sign list and the tasks. Reward claims go
 * through the presenter, and their callbacks reload coins and tasks. Rewarded ads load through
 * Google Mobile Ads and run a reward callback. Web ads report back through onActivityResult
 * (AdWebActivity) or through AdJumpTimeHelper in onResume.
 */
package com.ixtevo.playlet.fragment.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.WelfareSimpleAdapter
import app.adapter.WelfareTaskAdapter2
import ad.AdJumpTimeHelper
import app.api.WelfarePresenter
import com.android.baselib.ui.base.BindingFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ixtevo.playlet.AppConfigHelper
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.FragmentWelfareBinding
import com.ixtevo.playlet.entity.WelfareInfo
import com.ixtevo.playlet.ui.AdWebActivity
import com.ixtevo.playlet.ui.TaskReviewActivity
import com.ixtevo.playlet.util.view.WelfareSignView

/**
 * The welfare tab (tab 3): the user's coins, the seven-day sign-in (a tap on a day signs in; an
 * ad can give more), and the new-comer, daily and daily ad tasks with their rewards.
 */
class WelfareFragment : BindingFragment<WelfarePresenter, FragmentWelfareBinding>() {

    private val newComerAdapter = WelfareSimpleAdapter()
    private val dailyAdapter = WelfareSimpleAdapter()
    /**
     * Built on first use in initViews, with this fragment passed to it.
     */
    private val dailyAdAdapter by lazy { WelfareTaskAdapter2(this) }

    /**
     * Both views are looked up under binding.root, so they must not be read before the binding
     * exists.
     */
    private val signView by lazy { binding.root.findViewById<WelfareSignView>(R.id.sign_view) }
    private val signAdButton by lazy { binding.root.findViewById<TextView>(R.id.tv_sign_ads) }

    /** Tasks whose reward was claimed while this tab is open: their row offers a refresh. */
    private val completedTasks = HashSet<Int>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_welfare
    }

    /**
     * Covers ids added by claimTaskReward and claimAdTaskGift; this code only ever adds to the
     * set.
     */
    fun isTaskCompleted(taskId: Int): Boolean = taskId in completedTasks

    override fun initViews() {
        setList(binding.rvNewComer, newComerAdapter)
        setList(binding.rvDaily, dailyAdapter)
        setList(binding.rvDailyAd, dailyAdAdapter)
        newComerAdapter.onRewardClickListener = ::claimTaskReward
        dailyAdapter.onRewardClickListener = ::claimTaskReward
        // The adapter reports a position, and the task type is read from the row at that position
        // when the click happens.
        dailyAdAdapter.onTaskDoneListener = { id, position -> claimAdTaskGift(id, dailyAdAdapter.getItem(position).task_type) }
        dailyAdAdapter.onPlayListener = { task, _ -> watchTaskAd(task) }
        // Any other row action simply reloads the task lists.
        dailyAdAdapter.onActionListener = { _, _ -> loadTasks() }
        signView.setClickListener { _, _ -> signIn() }
        // A banner ad reward updates only the coin count.
        binding.linearFoldBannerAd.setOnClickListener { presenter.bannerAdsClick { _, _ -> loadCoins() } }
        binding.viewTaskReview.setOnClickListener { startActivity(Intent(requireContext(), TaskReviewActivity::class.java)) }
    }

    override fun initData() {
    }

    /** MainActivity shows a tab again by unhiding it, without a resume. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the tab turns visible, not when it is hidden.
        if (!hidden) refresh()
    }

    private fun refresh() {
        loadCoins()
        loadSignList()
        loadTasks()
    }

    override fun onResume() {
        super.onResume()
        refresh()
        // Back from an ad task that WelfareTaskAdapter2 opened in the browser (other_ads.jump 1):
        // its reward once the user stayed away other_ads.time seconds.
        val jump = AdJumpTimeHelper.instance()
        val otherAds = AppConfigHelper.getConfig().other_ads
        // If other_ads is missing from the config, the jump state is neither claimed nor cleared.
        if (jump.jumpFrom == "ads" && otherAds != null) {
            // Example: with other_ads.time at 15, at least 15000 ms must pass since jumpTime;
            // coming back after 9 s shows the toast instead.
            if (System.currentTimeMillis() - jump.jumpTime >= otherAds.time * 1000L) {
                claimAdTaskReward(jump.taskId.toString(), jump.url.orEmpty())
            } else {
                showToast(R.string.ad_jump_too_short)
            }
            // Cleared on both branches, so the same jump is not handled again on the next resume.
            jump.clear()
        }
    }

    private fun setList(list: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
    }

    private fun loadCoins() {
        presenter.queryUserInfo { _, user -> binding.tvSignCoins.text = user.coins }
    }

    private fun loadSignList() {
        presenter.querySignList { _, data ->
            signView.bindSignData(data.sign_days, data.items)
        }
        presenter.signInAds { _, info ->
            val ad = info.items
            // With no ad, the button is hidden and any listener from an earlier refresh stays on
            // it but cannot be tapped.
            signAdButton.visibility = if (ad == null) View.GONE else View.VISIBLE
            if (ad == null) return@signInAds
            signAdButton.text = ad.desc
            // The listener is replaced on each refresh, so a tap uses the latest ad's url and
            // times.
            signAdButton.setOnClickListener {
                // A web ad when the server turns on other ads for the sign-in, else a rewarded ad.
                if (AppConfigHelper.getConfig().other_ads_sign == 1) {
                    // Request code 1001 is matched in onActivityResult, where result 2001 claims
                    // the sign-in reward.
                    AdWebActivity.start(this, 1001, "sign", ad.url, ad.times, null)
                } else {
                    showRewardedAd(ad.url) { claimSignAdReward() }
                }
            }
        }
    }

    private fun loadTasks() {
        presenter.queryTaskList { _, tasks ->
            newComerAdapter.setList(tasks.new_comer)
            dailyAdapter.setList(tasks.daily)
            dailyAdAdapter.setList(tasks.daily_ad)
            // Only the new-comer and daily-ad sections hide when empty; the daily section stays
            // visible.
            binding.llNewTask.visibility = if (tasks.new_comer.isEmpty()) View.GONE else View.VISIBLE
            binding.linearDailyAds.visibility = if (tasks.daily_ad.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun signIn() {
        presenter.signIn { _, data ->
            val result = data.items.firstOrNull()
            if (result?.status == "success") {
                showToast(getString(R.string.sign_in_coins, result.coins))
                refresh()
            } else {
                showToast(getString(R.string.sign_in_already))
            }
        }
    }

    private fun claimSignAdReward() {
        // Refreshes everything whatever the answer holds.
        presenter.signRewardAds { _, _ -> refresh() }
    }

    private fun claimTaskReward(taskId: Int) {
        presenter.queryTaskGift(taskId) { _, _ ->
            completedTasks.add(taskId)
            loadCoins()
            loadTasks()
        }
    }

    /** A finished daily ad task's coins (QueryTaskGiftAds with the task and its type). */
    private fun claimAdTaskGift(taskId: Int, taskType: Int) {
        presenter.queryTaskGiftAds(taskId, taskType) { _, _ ->
            completedTasks.add(taskId)
            loadCoins()
            loadTasks()
        }
    }

    private fun claimAdTaskReward(taskId: String, url: String) {
        // Unlike the other claims, this one does not record the task in completedTasks.
        presenter.taskRewardAds(taskId, url) { _, _ ->
            loadCoins()
            loadTasks()
        }
    }

    /** A free-watch task (task_identify 11): its rewarded ad (unit id in url) counts as one view. */
    private fun watchTaskAd(task: WelfareInfo) {
        // The view is saved only after the reward callback fires, then the tasks are reloaded.
        showRewardedAd(task.url) { presenter.saveTaskLookAds(task.id.toString()) { _, _ -> loadTasks() } }
    }

    private fun showRewardedAd(unitId: String, onReward: () -> Unit) {
        // Only the load callback is handled, so a failed load gives no reward and no message.
        // requireContext and requireActivity throw if the fragment is detached.
        RewardedAd.load(requireContext(), unitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                // onReward runs only from the earned-reward listener; an ad closed early gives
                // nothing.
                ad.show(requireActivity()) { onReward() }
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored.
        if (requestCode != 1001) return
        when (resultCode) {
            2001 -> claimSignAdReward()
            // Missing extras become empty strings and are still sent to the claim. Result codes
            // other than 2001 and 2005 do nothing.
            2005 -> claimAdTaskReward(data?.getStringExtra("taskId").orEmpty(), data?.getStringExtra("url").orEmpty())
        }
    }
}
