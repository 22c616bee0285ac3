/*
 * Shows a full-screen dialog with a video's thumbnail, title and running vote total, and offers
 * two ways to vote. The flower button takes a throttled click count, waits briefly, runs a
 * progress animation and then submits a paid vote. The ads button plays a rewarded ad and submits
 * one vote when the reward was earned, or opens an H5 task dialog otherwise. Every vote goes
 * through submitVote, which calls the host activity's presenter, saves the returned coin balance
 * and either opens the recharge sheet or adds to totalVotes. The host must be VideoGameActivity,
 * since requireActivity() is cast to it to reach its presenter, progress dialog and refresh
 * layout.
 */
package com.ixtevo.playlet.util.dialogfragment

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.api.VideoGameRequests
import app.user.UserInfoManager
import com.bumptech.glide.Glide
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.DialogFragmentTopPicksBinding
import com.ixtevo.playlet.entity.AdsEntity
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.entity.VideoVoteEntity
import com.ixtevo.playlet.entity.VoteVideoInfoEntity
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.VideoGameActivity
import com.ixtevo.playlet.util.bottomsheet.RechargeCoinsBottomSheet
import com.ixtevo.playlet.util.dialogfragment.adsH5Task.DefaultAdsH5TaskDialogFragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ixtevo.playlet.listener.DefaultWatchAdsListener
import app.click.ClickUtils.ThrottleClickListener
import tools.LogUtils
import utils.ValueUtils

class TopPicksDialogFragment : DialogFragment(), DefaultWatchAdsListener {
    companion object {
        /**
         * The video travels in the fragment arguments under the "videoInfo" key, so the lazy
         * videoInfo property can read it back even after the fragment is recreated.
         */
        fun newInstance(videoInfo: VideoInfo): TopPicksDialogFragment {
            val f = TopPicksDialogFragment()
            return f.apply {
                arguments = Bundle().apply {
                    putParcelable("videoInfo", videoInfo)
                }
            }
        }
    }

    lateinit var binding: DialogFragmentTopPicksBinding

    /**
     * This is null when the arguments lack the video: the views then show empty values and every
     * submit path skips the vote.
     */
    private val videoInfo by lazy { arguments?.getParcelable<VideoInfo>("videoInfo") }

    val adaTag = "==Google广告==>打榜视频...激励广告=="
    /**
     * One value serves both as a parameter of the flower button's ThrottleClickListener and as the
     * wait before its progress animation starts.
     */
    var delayMillis = 300L
    var adsH5TaskDialog: DefaultAdsH5TaskDialogFragment? = null
    /**
     * Holds the count from the most recent flower click, so a delayed runnable from an earlier
     * click can tell it is stale and stop.
     */
    var selectedPosition = 0

    /**
     * Starts from the loadVideoVoteInfo result and grows by the number each successful vote
     * returns; scrollNumber always shows this value.
     */
    var totalVotes = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentTopPicksBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The window is sized here because the dialog's window exists by onStart. A transparent
     * background, zero decor padding and MATCH_PARENT on both axes let the layout define the
     * visible bounds.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(requireContext()).load(
            ValueUtils.orEmpty(videoInfo?.thumb)
        ).placeholder(R.mipmap.video_shape).error(R.mipmap.video_shape)
            .into(binding.shapeImage)

        binding.tvTitle.text = ValueUtils.orEmpty(videoInfo?.name)

        // dismissAllowingStateLoss lets the close button work even after the host's state has been
        // saved, where a plain dismiss would throw.
        binding.close.setOnClickListener { dismissAllowingStateLoss() }

        (requireActivity() as VideoGameActivity).presenter.loadVideoVoteInfo(
            ValueUtils.orZero(videoInfo?.id)
        ) { _: VideoGameActivity?, result: VoteVideoInfoEntity ->
            if (context == null || isDetached) {
                return@loadVideoVoteInfo
            }
            // Presenter results can arrive after the dialog is gone, which is why the
            // context/isDetached check above runs before any view is touched.
            totalVotes = result.number
            binding.scrollNumber.setNumber(result.number.toString(), true)
        }

        binding.ads.setOnClickListener { _: View? ->
            if (!UserInfoManager.isLogin2()) {
                // A logged-out user is only sent to login; no ad is requested and no vote is sent.
                LoginActivity.start(requireContext(), false)
                return@setOnClickListener
            }

            (requireActivity() as VideoGameActivity).showProgressDialog()
            // A false result covers a failed load, a failed show and an ad closed without the
            // reward; in each case the H5 task dialog is offered instead of a vote.
            requestAdStatus { res: Boolean ->
                if (res) {
                    (requireActivity() as VideoGameActivity).dismissProgressDialog()
                    // An ad vote is submitted as non-flower with a count of 1, which submitVote
                    // maps to vote type 1.
                    if (videoInfo != null) {
                        submitVote(false, videoInfo!!, 1)
                    }
                } else {
                    (requireActivity() as VideoGameActivity).dismissProgressDialog()
                    // A fresh H5 task dialog is built on each failed ad attempt and shown in this
                    // fragment's child manager, so it is dismissed together with this dialog.
                    adsH5TaskDialog = DefaultAdsH5TaskDialogFragment.newInstance(
                        "game"
                    )
                    if (adsH5TaskDialog != null && !adsH5TaskDialog!!.isAdded) {
                        adsH5TaskDialog!!.show(
                            this.childFragmentManager,
                            "AdsH5TaskDialogFragment"
                        )
                    }
                }
            }
        }

        // Each throttled click delivers a count i, which is shown in tvCount straight away and
        // later becomes the vote number.
        binding.clFlower.setOnClickListener(object :
            ThrottleClickListener(100, delayMillis) {
            @SuppressLint("SetTextI18n")
            override fun onThrottleClick(v: View, i: Int) {
                if (context == null || isDetached) {
                    return
                }
                if (!UserInfoManager.isLogin2()) {
                    LoginActivity.start(requireContext(), false)
                    return
                }

                // Example: if clicks report 3 and then 4 within the 300 ms delay, the runnable for
                // 3 finds selectedPosition is 4 and returns, so only 4 animates and is submitted.
                selectedPosition = i

                binding.fastProgressBar.visibility = View.GONE
                binding.tvCount.text = getString(R.string.votes_incr, i.toString())
                binding.clFlower.postDelayed({
                    if (context == null || isDetached) {
                        return@postDelayed
                    }
                    // 检查 position 是否是当前按钮位置
                    if (selectedPosition != i) {
                        return@postDelayed
                    }
                    // The button stays disabled while the animation runs, so no new count can
                    // arrive until onAnimationEnd enables it again.
                    binding.clFlower.isEnabled = false
                    binding.clFlower.isClickable = false
                    // 展示loading进度条
                    binding.fastProgressBar.visibility = View.VISIBLE

                    binding.fastProgressBar.animateProgress(
                        360, 1500, object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                binding.tvCount.setText("")
                            }

                            // The submit happens only at the end of the animation, after the views
                            // are restored; a detached fragment skips both steps.
                            override fun onAnimationEnd(animation: Animator) {
                                if (context == null || isDetached) {
                                    return
                                }
                                // 隐藏loading进度条
                                binding.fastProgressBar.visibility = View.GONE
                                binding.clFlower.setEnabled(true)
                                binding.clFlower.setClickable(true)

                                if (videoInfo != null) {
                                    submitVote(true, videoInfo!!, i)
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                }, delayMillis)
            }
        })
    }

    override fun onAdsClosed() {
    }

    /**
     * Part of DefaultWatchAdsListener; it sends the same one-vote, non-flower request as a
     * rewarded ad that completes.
     */
    override fun onWatchAds() {
        if (videoInfo != null) {
            submitVote(false, videoInfo!!, 1)
        }
    }

    /**
     * The vote type sent is 0 for a flower vote and 1 for an ad vote; number is the count
     * requested, and the current stored user's id goes with it.
     */
    @SuppressLint("SetTextI18n")
    private fun submitVote(isFlower: Boolean, videoInfo: VideoInfo, number: Int) {
        val userInfo = UserInfoManager.getUserInfo()
        val activity = requireActivity() as VideoGameActivity
        activity.presenter.saveVote(
            if (isFlower) 0 else 1,
            number,
            userInfo.id,
            videoInfo.id
        ) { _: VideoGameActivity?, result: VideoVoteEntity ->
            if (context == null || isDetached) {
                return@saveVote
            }

            // The coin balance from the server is written back and saved before the vote count is
            // checked, so it is updated even when the vote fails.
            userInfo.coins = result.user_coins.toString()
            UserInfoManager.saveUserInfo(userInfo)
            // A returned count of zero or less means no votes were cast, so the recharge sheet is
            // opened and the total is left unchanged.
            if (result.number <= 0) {
                // 充值金币
                RechargeCoinsBottomSheet().show(childFragmentManager, "")
            } else {
                // 票数
                totalVotes += result.number
                binding.scrollNumber.setNumber(totalVotes.toString(), true)

                // The message is built from four string resources around the count. For example, a
                // result.number of 5 gives user_2 + for_(video name) + cast + "5" + tickets.
                val text =
                    getString(R.string.user_2) + getString(
                        R.string.for_,
                        videoInfo.name
                    ) + getString(R.string.cast) + result.number + getString(
                        R.string.tickets
                    )
                Toast.makeText(
                    requireContext(),
                    text,
                    Toast.LENGTH_LONG
                ).show()

                // Asking the activity to refresh lets its page reload after a successful vote.
                activity.binding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * Reports the ad show to the presenter first, then loads a rewarded ad using the unit id the
     * response returns in result.url. The optional callback gets false when the load fails, the
     * show fails or the ad is closed without a reward, and true when the ad is closed after the
     * reward.
     */
    private fun requestAdStatus(function: ((Boolean) -> Unit)? = null) {
        val activity = requireActivity() as VideoGameActivity
        activity.presenter.reportAdsShow { _: VideoGameActivity?, result: AdsEntity ->
            if (context == null || isDetached) {
                return@reportAdsShow
            }
            val adRequest = AdRequest.Builder().build()
            // Set only by the reward callback in show() and read on dismissal, so the caller gets
            // true only when the user earned the reward before closing the ad, and false otherwise.
            var isAdRewarded = false
            // The unit id comes from the server response, not from a constant, so each attempt
            // loads whatever unit the presenter returned.
            RewardedAd.load(
                requireContext(),
                result.url,
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(
                        adError: LoadAdError
                    ) {
                        if (context == null || isDetached) {
                            return
                        }
                        LogUtils.d(adaTag, adError.toString())
                        isAdRewarded = false
                        if (function != null) {
                            function(false)
                        }
                    }

                    // The full-screen callback is assigned before show() is called, so that
                    // dismissal and show-failure events reach this code.
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        if (context == null || isDetached) {
                            return
                        }
                        LogUtils.d(
                            adaTag,
                            "RewardedAd adapter class name:" + rewardedAd.responseInfo.mediationAdapterClassName
                        )
                        LogUtils.d(
                            adaTag,
                            "RewardedAd adapter loadedAdapterResponseInfo:" + rewardedAd.responseInfo.loadedAdapterResponseInfo
                        )
                        LogUtils.d(adaTag, "Ad was loaded.")
                        rewardedAd.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdClicked() {
                                    LogUtils.d(adaTag, "Ad was clicked.")
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    LogUtils.d(adaTag, "Ad dismissed fullscreen content.")
                                    // Only a rewarded dismissal sends reportAdsClick, whose reply
                                    // is ignored, and then reports true to the caller.
                                    if (isAdRewarded) {
                                        activity
                                            .presenter.reportAdsClick { _: VideoGameActivity?, _: SimpleReturn? ->
                                            }
                                        if (function != null) {
                                            function(true)
                                        }
                                    } else if (function != null) {
                                        function(false)
                                    }
                                }

                                override fun onAdFailedToShowFullScreenContent(
                                    adError: AdError
                                ) {
                                    LogUtils.e(
                                        adaTag,
                                        "Ad failed to show fullscreen content."
                                    )
                                    isAdRewarded = false
                                    if (function != null) {
                                        function(false)
                                    }
                                }

                                override fun onAdImpression() {
                                    LogUtils.d(adaTag, "Ad recorded an impression.")
                                }

                                override fun onAdShowedFullScreenContent() {
                                    LogUtils.d(adaTag, "Ad showed fullscreen content.")
                                }
                            }
                        // The reward listener only sets the flag. The result reaches the caller
                        // later, from onAdDismissedFullScreenContent.
                        rewardedAd.show(requireActivity()) { _: RewardItem ->
                            LogUtils.d(adaTag, "User earned the reward.")
                            isAdRewarded = true
                        }
                    }
                })
        }
    }
}
