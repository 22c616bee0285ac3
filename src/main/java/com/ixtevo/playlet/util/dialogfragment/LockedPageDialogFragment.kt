/*
 * Shows a full-screen, non-cancelable dialog for a chapter with its title, 1-based number and
 * cover, plus buttons for going back and for topping up. Arguments are written by newInstance and
 * read lazily by the properties, and the listener is resolved in onAttach and cleared in onDetach.
 * The back button may close the host activity, open a CountDialog whose callbacks reach the
 * listener, or show AdsUseUpDialogFragment. When a positive time is passed, a clock counts down
 * once per second and opens MealForPoolDialogFragment when tapped. onDestroyView stops the clock
 * and closes that child dialog.
 */
package com.ixtevo.playlet.util.dialogfragment

import utils.ValueUtils
import utils.ViewUtils
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.DialogFragmentLockedPageBinding
import com.ixtevo.playlet.db.entity.VideoChapter
import com.ixtevo.playlet.ui.VideoPlayerActivity
import listener.AdsListener
import listener.LockedPageListener
import app.dialog.CountDialog
import app.user.UserInfoManager
import prefs.AppPreferences
import format.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LockedPageDialogFragment : DialogFragment() {
    /**
     * Set in onAttach; stays null when neither the parent fragment nor the host implements
     * LockedPageListener, so the ?. calls are then skipped.
     */
    private var listener: LockedPageListener? = null
    /**
     * Kept so onMealClick can tell whether a child dialog is already showing, and so onDestroyView
     * can dismiss it.
     */
    private var mealFragment: MealForPoolDialogFragment? = null

    /**
     * Starts from time and is decremented by one on each tick; 0 or null means no clock.
     */
    private var countdown: Long? = null
    /**
     * Cancelled in onDestroyView or when the countdown reaches zero.
     */
    private var tickJob: Job? = null

    private lateinit var binding: DialogFragmentLockedPageBinding
    private val chapter by lazy { arguments?.getParcelable<VideoChapter>("video") }    //小节
    private val position by lazy { ValueUtils.orZero(arguments?.getInt("position")) }  //索引
    private val thumbUrl by lazy { ValueUtils.orEmpty(arguments?.getString("thumb")) }  //图片
    private val titleText by lazy { ValueUtils.orEmpty(arguments?.getString("title")) }  //标题
    /**
     * Null when arguments are missing, which leads onViewCreated to hide the clock.
     */
    private val time by lazy { arguments?.getLong("time") }

    // 返回
    private fun onBackClick(view: View) {
        // With a value of 3, back closes the host activity at once, without offering the count
        // dialog.
        if (ValueUtils.orZero(chapter?._is_vip) == 3) {
            requireActivity().finish()
            dismissAllowingStateLoss()
            return
        }
        val cur = ValueUtils.orZero(chapter?.ads_current)
        val count = ValueUtils.orZero(chapter?.ads_count)
        // For example, cur 1 and count 3 open CountDialog; cur 3 and count 3 fall to the used-up
        // dialog.
        if (cur < count) {
            val adsListener = object : AdsListener {
                override fun onClose() {
                    // 界面已销毁时不再处理
                    if (context == null || isDetached)
                        return
                    requireActivity().finish()
                    dismissAllowingStateLoss()
                }

                override fun onReward() {
                    if (context == null || isDetached)
                        return
                    // The user id is prefixed to the key, so the flag is stored separately for
                    // each user.
                    AppPreferences.getInstance()
                        .putBoolean(UserInfoManager.getUserId() + "new_user_is_watched_ads", true)
                    // Notified before dismissing, while the fragment is still attached and the
                    // listener is still set.
                    listener?.onAdsWatched()
                    dismissAllowingStateLoss()
                }
            }
            CountDialog(requireContext(), cur, count, adsListener).show()
        } else {
            AdsUseUpDialogFragment().show(childFragmentManager, "AdsUseUpDialogFragment")
        }
    }

    //充值
    private fun onCloseClick(view: View) {
        // Only closes this dialog; no listener method is called here.
        dismissAllowingStateLoss()
    }

    //爽剧宝
    private fun onMealClick(view: View) {
        // 当前正在显示，不再重复创建
        if (mealFragment?.isVisible == true)
            return
        // 已经 show，但还没执行显示，不再重复创建
        if (mealFragment?.isAdded == true)
            return

        // Both ids fall back to 0 when the chapter argument is missing.
        val video_id = ValueUtils.orZero(chapter?.video_id)
        val chapter_id = ValueUtils.orZero(chapter?.id)
        mealFragment = MealForPoolDialogFragment.newInstance(video_id, chapter_id)
        mealFragment?.show(childFragmentManager, "MealForPoolDialogFragment")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // A parent fragment takes priority over the host activity.
        if (parent != null && parent is LockedPageListener)
            listener = parent
        else if (context is LockedPageListener)
            listener = context
        else
            Log.e(
                "harmonia",
                "Host ${context::class.java.name} or parentFragment must implement LockedPageListener"
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentLockedPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling here stops the collector from writing to binding after the view is gone,
        // because lifecycleScope outlives the view.
        mealFragment?.dismissAllowingStateLoss()
        tickJob?.cancel()
        tickJob = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.apply {
                // Opaque black background and zero decor padding let the MATCH_PARENT size cover
                // the whole screen.
                setBackgroundDrawable(ColorDrawable(0xff000000.toInt()))
                decorView.setPadding(0, 0, 0, 0)
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                    gravity = Gravity.CENTER
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false  // 防止手机D键回退掉
        // The cast throws if the dialog is shown from any activity other than VideoPlayerActivity.
        val playerActivity = requireActivity() as VideoPlayerActivity
        // 设置UI
        binding.tvLockedTitle.text = ValueUtils.orEmpty(titleText)
        // position is zero-based, so index 0 is displayed as "1".
        binding.tvLockedNum.text = String.format(getString(R.string.video_lock_section_text), (position + 1).toString())
        // 是否有封面图
        if (playerActivity.thumb.isNotEmpty()) {
            Glide.with(requireContext()).load(playerActivity.thumb).into(binding.imgLockedCover)
        } else {
            Glide.with(requireContext()).load(thumbUrl).into(binding.imgLockedCover)
        }
        binding.imgLockedBack.setOnClickListener(this::onBackClick)  //返回
        binding.linearLockedTopUp.setOnClickListener(this::onCloseClick)  //充值
        // 更新爽剧宝倒计时
        countdown = time
        // A null or non-positive time skips the ticker and hides the clock.
        if ((countdown ?: 0L) > 0) {
            tickJob = lifecycleScope.launch(Dispatchers.Main) {
                // Emits immediately and then once per second, forever; flowOn runs the emission
                // and delays on IO while collect runs on Main.
                flow {
                    while (true) {
                        emit(Any())
                        delay(1000)
                    }
                }
                    .flowOn(Dispatchers.IO)
                    .collect {
                        // Trace: with countdown 2, one tick makes it 1 and the next makes it 0, at
                        // which point the job cancels itself and the clock is hidden.
                        if (countdown!! > 0) {
                            countdown = countdown!! - 1
                            binding.rtvLockedClock.text = TimeFormatter.format(countdown!!)
                            if (countdown == 0L) {
                                // Cancelling its own job from inside collect ends the endless
                                // flow.
                                tickJob?.cancel()
                                tickJob = null
                                ViewUtils.gone(binding.flLockedClock)
                            }
                        }
                    }
            }
            // Shows the starting value so the clock is filled in before the first tick updates it.
            binding.rtvLockedClock.text = TimeFormatter.format(countdown!!)
            ViewUtils.visible(binding.flLockedClock)
            // The click handler is attached only on this branch, so a hidden clock never opens the
            // child dialog.
            binding.flLockedClock.setOnClickListener(this::onMealClick)  //爽剧宝
        } else
            ViewUtils.gone(binding.flLockedClock)
    }

    companion object {
        /**
         * The Bundle keys here must match the ones the lazy properties read.
         */
        fun newInstance(
            video: VideoChapter,
            title: String,
            position: Int,
            thumb: String,
            time: Long
        ): LockedPageDialogFragment {
            return LockedPageDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("video", video)
                    putString("title", title)
                    putInt("position", position)
                    putString("thumb", thumb)
                    putLong("time", time)
                }
            }
        }
    }
}
