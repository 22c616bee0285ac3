/*
 * Shows a bottom-aligned, non-cancelable ranking dialog over a VideoPlayerActivity, with a way to
 * unlock an episode by watching an ad, a VIP entry and a quit option. The unlock can happen by one
 * of two paths. If the config's other_ads.jump is 1, it opens an external URL, records the jump in
 * AdJumpTimeHelper, and checks the elapsed time in onResume when the user returns. Otherwise it
 * starts AdWebActivity for a result and handles it in onActivityResult. Both paths end by calling
 * the host's requestFreeVideo, queryTaskGiftAds and onAdFinished with the stored position, then
 * dismissing.
 */
package com.ixtevo.playlet.util.dialogfragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import ad.AdJumpTimeHelper
import app.adapter.AdsRankingAdapter
import decoration.ColorDividerDecoration
import app.dialog.ConfirmDialog
import app.user.UserInfoManager
import util.DensityUtils
import utils.ViewUtils
import utils.orZero
import com.ixtevo.playlet.AppConfigHelper
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.FragmentVideoAdsRankBinding
import com.ixtevo.playlet.ui.AdWebActivity
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.VIPActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity

class VideoAdsRankDialogFragment : DialogFragment() {

    lateinit var binding: FragmentVideoAdsRankBinding

    /**
     * Reads the value that create stored under "position"; it is passed to onAdFinished once an
     * unlock succeeds.
     */
    private val position: Int by lazy {
        // If no argument was passed, the position falls back to orZero().
        arguments?.getInt("position").orZero()
    }

    companion object {
        /**
         * Use this factory so the position lands in the arguments Bundle and survives recreation
         * of the fragment.
         */
        fun create(position: Int): VideoAdsRankDialogFragment {
            val fragment = VideoAdsRankDialogFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.setArguments(args)
            return fragment
        }
    }

    val adapter: AdsRankingAdapter by lazy {
        AdsRankingAdapter()
    }

    /**
     * Request code 1001 matches the AdWebActivity.start call in the unlock click handler, so only
     * results from that screen are handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            when (resultCode) {
                // Runs the same unlock sequence as the timed branch in onResume; the cast assumes
                // the host is always a VideoPlayerActivity.
                2003 -> {
                    val activity = requireActivity() as VideoPlayerActivity
                    activity.requestFreeVideo()
                    activity.presenter.queryTaskGiftAds(null, 4) { _, _ ->
                        if (context != null && !isDetached()) {
                            MyApplication.getInstance().appViewModel.showProgressDialog.value = false
                            activity.onAdFinished(position)
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideoAdsRankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops any pending jump record so a later instance does not act on this dialog's jump.
        AdJumpTimeHelper.instance().clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after the user returns from the login, VIP
        // or ad screens.
        observeRankList()
        // 从外部广告页返回：停留时间足够则解锁，否则提示
        if (AdJumpTimeHelper.instance().jumpFrom == "free") {
            val other_ads = AppConfigHelper.getConfig().other_ads
            val type: String? = AdJumpTimeHelper.instance().jumpFrom
            val lastJumpTime: Long = AdJumpTimeHelper.instance().jumpTime

            if (other_ads != null && other_ads.jump == 1 && type != null && lastJumpTime > 0) {
                // other_ads.time is in seconds; for example, with time 15 a return after 12000 ms
                // shows the toast, while a return after 20000 ms unlocks.
                if ((System.currentTimeMillis() - lastJumpTime) >= other_ads.time * 1000) {
                    when (type) {
                        "free" -> {
                            val activity = requireActivity() as VideoPlayerActivity
                            activity.requestFreeVideo()
                            activity.presenter.queryTaskGiftAds(null, 4) { _, _ ->
                                if (context != null && !isDetached()) {
                                    MyApplication.getInstance().appViewModel.showProgressDialog.value = false
                                    activity.onAdFinished(position)
                                    dismissAllowingStateLoss()
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(
                        requireContext(), R.string.watching_ad_cheat_tips, Toast.LENGTH_LONG
                    ).show()
                }
            }
            // Cleared whether or not the check passed, so each jump is judged only once and a
            // later resume cannot unlock again.
            AdJumpTimeHelper.instance().clear()
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            // The dialog can only be left by unlocking or by confirming quit, not by the back key
            // or an outside tap.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            val window = dialog.window
            if (window != null) {
                // 设置窗口背景透明
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // 移除默认内边距
                window.decorView.setPadding(0, 0, 0, 0)

                val params: WindowManager.LayoutParams = window.attributes
                // 宽度设置为屏幕宽度
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // 底部弹窗动画
                params.windowAnimations = R.style.BottomDialogAnimation
                // 底部对齐
                params.gravity = Gravity.BOTTOM
                window.setAttributes(params)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onResume, so clearing here stops a leftover "free" jump from
        // an earlier dialog from being judged on the first resume.
        AdJumpTimeHelper.instance().clear()
        val other_ads = AppConfigHelper.getConfig().other_ads
        if (other_ads != null) {
            binding.tvTips.text = resources.getString(
                R.string.unlock_episode_auto_play_after_ading_tips,
                other_ads.free_count.toString()
            )
        }

        binding.tvVip.setOnClickListener {
            // This button checks login with isLogin2, while the unlock button below checks
            // getUserInfo().isLogin.
            if (UserInfoManager.isLogin2().not()) {
                LoginActivity.start(requireContext(), false)
            } else {
                VIPActivity.start(requireContext())
            }
        }
        binding.rvRanking.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRanking.addItemDecoration(
            ColorDividerDecoration(Color.parseColor("#33D8D8D8"), DensityUtils.dp2px(0.75f)).apply {
                isDrawLastItem = false
            }
        )
        binding.rvRanking.adapter = adapter

        // Does nothing when other_ads is absent from the config.
        binding.linearUnlock.setOnClickListener {
            if (UserInfoManager.getUserInfo().isLogin.not()) {
                LoginActivity.start(requireContext(), false)
                return@setOnClickListener
            }
            val other_ads = AppConfigHelper.getConfig().other_ads
            if (other_ads != null) {
                if(other_ads.jump.orZero()==1){
                    try {
                        // The jump source and time are recorded before startActivity so that
                        // onResume can measure how long the user stayed away.
                        AdJumpTimeHelper.instance().jumpFrom = "free"
                        AdJumpTimeHelper.instance().jumpTime = System.currentTimeMillis()
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(other_ads.free.orEmpty()))
                        requireContext().startActivity(intent)
                    } catch (e: Exception) {
                        // If the intent cannot be started, the record is cleared so no toast or
                        // unlock follows on the next resume.
                        AdJumpTimeHelper.instance().clear()
                        e.printStackTrace()
                    }
                }else{
                    // This path does not use AdJumpTimeHelper; its outcome comes back through
                    // onActivityResult with request code 1001.
                    AdWebActivity.start(
                        this,
                        1001,
                        "free",
                        other_ads.free,
                        other_ads.free_count,
                        null
                    )
                }
            }
        }
        binding.tvQuit.setOnClickListener {
            ConfirmDialog(requireContext(), object : ConfirmDialog.ChapterUnlockListener {
                // Confirming finishes the whole host activity, not just this dialog; cancelling
                // leaves everything as it is.
                override fun onConfirm() {
                    requireActivity().finish()
                }

                override fun onCancel() {}
            }).show()
        }
    }

    fun observeRankList() {
        val activity = requireActivity() as VideoPlayerActivity
        // Fetches the ranking through the host's presenter; like the other callbacks, it ignores
        // the result once the fragment has lost its context or is detached.
        activity.presenter.queryTaskAdsRank() { _, adsRankingEntity ->
            if (context == null || isDetached()) return@queryTaskAdsRank
            // A null or empty rank_list shows the empty view in place of the list.
            if (adsRankingEntity.rank_list.isNullOrEmpty()) {
                ViewUtils.gone(binding.linearContent)
                ViewUtils.visible(binding.linearEmpty)
            } else {
                // isNullOrEmpty has already excluded null here; the list is copied into a mutable
                // list before it is handed to the adapter.
                val list = adsRankingEntity.rank_list!!
                adapter.setList(list.toMutableList())
                ViewUtils.visible(binding.linearContent)
                ViewUtils.gone(binding.linearEmpty)
            }
        }
    }


}
