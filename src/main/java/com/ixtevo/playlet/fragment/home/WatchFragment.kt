/*
 * Shows one video of a paged gallery with its own ExoPlayer, plus its title, description and
 * buttons for shelf, share, voting, weekly discount and pool offers. newInstance stores the page
 * position and entity in the arguments. onViewCreated builds the player, puts it in MainActivity's
 * exoPlayers map under that position, and registers this fragment as a listener with the activity
 * and with EventBus; onDestroyView undoes each of these steps. A main-looper Handler moves the
 * seek bar while the player is ready, and when a video ends the listener is asked for position +
 * 1.
 */
package com.ixtevo.playlet.fragment.home

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.annotation.OptIn
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import app.api.AppRequests
import com.ixtevo.playlet.MainActivity
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.FragmentWatchBinding
import com.ixtevo.playlet.entity.CollectChapterModel
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.VideoGalleryEntity
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.ui.WeekDiscountActivity
import com.ixtevo.playlet.util.dialogfragment.MealForPoolDialogFragment
import event.EventMessage
import utils.hide
import utils.show
import listener.ChapterPayListener
import listener.VideoWatchListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.AppPreferences
import app.user.UserInfoManager
import format.TimeFormatter
import utils.UrlEncoder
import app.click.ClickUtils
import utils.orZero

/**
 * The three collaborators come in through the constructor, while position and entity are kept in
 * the arguments bundle. resumePlayback reads the sibling fragments' pager bindings, and a finished
 * vote is handed to videoGalleryFragment.voteVideo.
 */
class WatchFragment(
    private val recommendFragment: RecommendFragment,
    private val videoGalleryFragment: VideoGalleryFragment,
    private val videoWatchListener: VideoWatchListener
) : Fragment(), ChapterPayListener {

    /**
     * Assigned in onCreateView. Every listener, event handler and posted task below reads it, so
     * none of them may run before the view is inflated.
     */
    private lateinit var binding: FragmentWatchBinding

    /**
     * Both values come from the arguments bundle written in newInstance. A missing position falls
     * back to orZero's value, and a missing model gives a null entity.
     */
    private val position by lazy { loadPosition() }
    val entity: VideoGalleryEntity? by lazy { loadEntity() }

    /**
     * Shared by startProgress, stopProgress and progressRunnable. onDestroyView removes every task
     * still queued on it.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Kept so that onAddToPoolClick can tell whether a dialog is already showing before it creates
     * another.
     */
    private var mealDialog: MealForPoolDialogFragment? = null
    /**
     * Holds the index from the latest throttled click. A delayed task compares its own index with
     * this value, so only the last click in a burst goes on to a vote.
     */
    private var selectedIndex = 0
    /**
     * Null until onViewCreated and again after onDestroyView, so every use goes through a null
     * check.
     */
    private var player: ExoPlayer? = null
    /**
     * Passed as the throttle listener's second argument and also used as the delay in milliseconds
     * before the vote sweep starts.
     */
    private var interval: Long = 300

    // Refreshes the progress bar every second
    private val progressRunnable = object : Runnable {
        override fun run() {
            player?.let {
                val duration = it.duration
                val currentPosition = it.currentPosition
                // Multiplying before dividing keeps precision in Long arithmetic. For example, at
                // 30000 ms of 120000 ms with a max of 100, progress is 30000 * 100 / 120000 = 25.
                binding.seekBar.progress = (currentPosition * binding.seekBar.max / duration).toInt()
            }
            // The task posts itself again, so it keeps running until stopProgress removes it.
            handler.postDelayed(this, 1000)
        }
    }

    companion object {
        fun newInstance(
            position: Int, entity: VideoGalleryEntity,
            recommendFragment: RecommendFragment,
            videoGalleryFragment: VideoGalleryFragment,
            videoWatchListener: VideoWatchListener
        ) = WatchFragment(recommendFragment, videoGalleryFragment, videoWatchListener).apply {
            // The keys "position" and "model" must match the ones read in loadPosition and
            // loadEntity.
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putParcelable("model", entity)
            arguments = bundle
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hiding always pauses the player. Showing goes through resumePlayback, which starts playback
     * only if its tab and pager checks pass.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            player?.pause()
        } else {
            resumePlayback()
        }
    }

    override fun onDestroyView() {
        // Unregistering first stops onMessageEvent from reaching the binding while the view is
        // being torn down.
        EventBus.getDefault().unregister(this)
        stopProgress()

        player?.stop()
        player?.release()
        player = null

        val activity = activity as MainActivity?
        activity?.removeEventListener(this)
        // Removes the entry under the same key used in onViewCreated, so the activity no longer
        // holds the released player.
        activity?.exoPlayers?.remove(position)

        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventMessage: EventMessage<Any>) {
        // Codes 1001 and 1002 only close the meal dialog. For 1006, the shelf icon and videoshelf
        // are updated only when the event's chapterId equals this entity's chapter_id, which keeps
        // this page in step with collect changes made elsewhere.
        when (eventMessage.code) {
            1001, 1002 -> {
                mealDialog?.dismissAllowingStateLoss()
            }
            1006 -> {
                // The nullable cast means an event without data skips the update.
                val bean = eventMessage.data as CollectChapterModel?
                bean?.let {
                    if (it.chapterId == entity?.chapter_id) {
                        if (bean.isCollect) {
                            entity?.videoshelf = 1
                            binding.imgCollect.setImageResource(R.drawable.icon_shelf)
                        } else {
                            entity?.videoshelf = 0
                            binding.imgCollect.setImageResource(R.drawable.icon_un_shelf)
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Fragment 暂停时停止所有player
        stopProgress()
        // This pauses every player the activity holds, not only this fragment's player.
        notifyActivityPaused()
    }

    override fun onResume() {
        super.onResume()
        resumePlayback()
    }

    @OptIn(UnstableApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = entity?.name.orEmpty()
        if (entity?.description.isNullOrEmpty()) {
            // When there is no description, the total chapter count is shown instead, with
            // orZero's value if total is missing.
            binding.tvContent.text = getString(R.string.res_var_total_chapter_tips, entity?.total.orZero().toString())
        } else {
            binding.tvContent.text = entity?.description.orEmpty()
        }

        binding.tvWatchAll.setOnClickListener { onPlayClick(it) }
        binding.lottieDiscount.setOnClickListener { onWeekDiscountClick(it) }
        binding.flClock.setOnClickListener { onAddToPoolClick(it) }

        player = ExoPlayer.Builder(requireContext()).build()
        // With no entity, an empty URI is set. prepare() begins loading here, so the buffering and
        // ready states below can fire before any play call.
        player?.setMediaItem(MediaItem.fromUri(entity?.jump_url.orEmpty()))
        player?.prepare()

        binding.playerView.player = player
        // The built-in controller is off; imgPlay, the seek bar and onVideoToggleClick act as the
        // controls.
        binding.playerView.useController = false
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT

        if (entity?.videoshelf == 1) {
            binding.imgCollect.setImageResource(R.drawable.icon_shelf)
        } else {
            binding.imgCollect.setImageResource(R.drawable.icon_un_shelf)
        }

        // 保存player
        val activity = activity as MainActivity?
        activity?.addEventListener(this)
        // The !! holds because player was assigned above. The key is this page's position, which
        // onDestroyView later removes.
        activity?.exoPlayers?.put(position, player!!)

        player?.addListener(object : Player.Listener {

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        // 缓冲中显示加载状态
                        binding.pbLoading.visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        // 准备就绪可以播放
                        startProgress()
                        binding.pbLoading.visibility = View.GONE
                    }
                    Player.STATE_ENDED -> {
                        // 播放完成
                        stopProgress()
                        // Seeking back to the start before asking for the next page means this
                        // video begins from zero if the user returns to it.
                        player?.seekTo(0) // 重置到开始位置
                        videoWatchListener.onWatchNext(position + 1)
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
            }
        })

        binding.playerView.setOnClickListener { onVideoToggleClick(it) }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    player?.let {
                        // This is the inverse of progressRunnable's mapping. Progress 25 of 100 on
                        // a 120000 ms video seeks to 25 * 120000 / 100 = 30000 ms.
                        val newPosition = progress * it.duration / seekBar.max
                        it.seekTo(newPosition)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.imgCollect.setOnClickListener { onShelfClick(it) }
        binding.imgShare.setOnClickListener { onShareClick(it) }

        binding.clFlower.setOnClickListener(object : ClickUtils.ThrottleClickListener(100, interval) {

            @SuppressLint("SetTextI18n")
            override fun onThrottleClick(view: View, index: Int) {
                // The guard prevents calls to requireContext and getString after the fragment has
                // lost its context.
                if (context == null || isDetached) return
                if (!UserInfoManager.isLogin2()) {
                    LoginActivity.start(requireContext(), false)
                    return
                }

                selectedIndex = index
                binding.fastProgressBar.visibility = View.GONE
                // The index shown here is the same one later sent as the vote's third argument.
                binding.tvCount.text = getString(R.string.res_var_selected_tips, index.toString())

                // If another click changes selectedIndex within interval ms, this task returns
                // early. For clicks giving 1, 2 and 3 within 300 ms, only the task for 3 runs the
                // sweep.
                binding.clFlower.postDelayed({
                    if (context == null || isDetached) return@postDelayed
                    if (selectedIndex != index) return@postDelayed

                    // Clicks are disabled for the 1500 ms sweep to 360, so a second vote cannot
                    // start until onAnimationEnd turns them back on.
                    binding.clFlower.isEnabled = false
                    binding.clFlower.isClickable = false

                    binding.fastProgressBar.visibility = View.VISIBLE
                    binding.fastProgressBar.animateProgress(360, 1500L, object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            binding.tvCount.text = ""
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (context == null || isDetached) return

                            binding.fastProgressBar.visibility = View.GONE
                            binding.clFlower.isEnabled = true
                            binding.clFlower.isClickable = true

                            // The vote is sent only after the sweep finishes. If there is no
                            // entity, the orZero id and an empty name are sent.
                            videoGalleryFragment.voteVideo(entity?.id.orZero(), entity?.name.orEmpty(), index)
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })

                }, interval)
            }

            override fun onRejectedClick(view: View) {

            }
        })

        EventBus.getDefault().register(this)
    }

    private fun startProgress() {
        handler.postDelayed(progressRunnable, 1000)
    }

    private fun stopProgress() {
        handler.removeCallbacks(progressRunnable)
    }

    /**
     * orZero covers a null arguments bundle; getInt itself already returns 0 when the key is
     * missing.
     */
    private fun loadPosition() = arguments?.getInt("position").orZero()

    private fun loadEntity() = arguments?.getParcelable<VideoGalleryEntity?>("model")

    /**
     * The shelf is marked as added only when the status string equals "success".
     */
    private fun onShelfAdded(activity: MainActivity, result: SimpleReturn) {
        if (context == null || isDetached) return
        if (result.status == "success") {
            binding.imgCollect.setImageResource(R.drawable.icon_shelf)
            entity?.videoshelf = 1
        }
    }

    /**
     * The icon and videoshelf are reset without checking the returned status.
     */
    private fun onShelfRemoved(bean: SimpleReturn) {
        if (context == null || isDetached) return
        binding.imgCollect.setImageResource(R.drawable.icon_un_shelf)
        entity?.videoshelf = 0
    }

    /**
     * The click toggles on the current videoshelf value: 1 sends a delete request, and anything
     * else sends an add request. The user id is read from the "sysId" preference, which defaults
     * to 0. The delete call passes both ids as strings, while the add call passes the video id as
     * a number.
     */
    private fun onShelfClick(v: View?) {
        if (!UserInfoManager.isLogin2()) {
            LoginActivity.start(requireContext(), false)
            return
        }

        val videoId = entity?.id.orZero()
        val userId = AppPreferences.getInstance().getInt("sysId", 0)
        if (entity?.videoshelf == 1) {
            val main = requireActivity() as MainActivity
            val appRequests = main.presenter
            appRequests.deleteMovieMine(userId.toString(), videoId.toString()) { bean ->
                onShelfRemoved(bean)
            }
        } else {
            val main = requireActivity() as MainActivity
            val appRequests = main.presenter
            appRequests.addMovieMine(userId.toString(), entity?.id.orZero()) { activity, bean ->
                onShelfAdded(activity, bean)
            }
        }
    }

    private fun onWeekDiscountClick(v: View?) {
        // Opens the discount screen for this entity's id and chapter id, with orZero applied to
        // each.
        WeekDiscountActivity.start(requireContext(), entity!!.id.orZero(), entity!!.chapter_id.orZero())
    }

    private fun onAddToPoolClick(v: View?) {
        // A new dialog is created only when none exists or the old one is neither visible nor
        // added, so repeated taps do not stack dialogs under the same tag.
        if (mealDialog == null || !mealDialog!!.isVisible) {
            if (mealDialog == null || !mealDialog!!.isAdded) {
                mealDialog = MealForPoolDialogFragment.newInstance(entity!!.id.orZero(), entity!!.chapter_id.orZero())
                mealDialog?.show(childFragmentManager, "MealForPoolDialogFragment")
            }
        }
    }

    private fun onPlayClick(v: View?) {
        if (entity != null) {
            // Nothing happens when the entity is null.
            VideoPlayerActivity.start(requireContext(), entity!!.id, entity!!.thumb, entity!!.chapter_id, entity!!.name)
        }
    }

    private fun onShareClick(v: View?) {

        // The ids and sysId are placed into a JSON-like referrer payload, with bookId always 0.
        // UrlEncoder encodes the payload, and it is appended after "utm_source" in the store link.
        val id = entity?.id.orZero()
        val chapterId = entity?.chapter_id.orZero()
        val sysId = AppPreferences.getInstance().getInt("sysId", 0)
        val bookId = 0

        val originalText = (
            "=website" +
            "&utm_campaign=website&utm_content={\"app\":123456,\"t\":1699021359,\"source\":" +
            "{\"videoId\":\"$id\",\"chapterId\":\"$chapterId\",\"sysId\":\"$sysId\",\"bookId\":\"$bookId\",\"url\":\"share\"}}"
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.share)
                    + " -"
                    + "《${entity?.name.orEmpty()}》"
                    + getString(R.string.ad)
                    + " \nhttps://play.google.com/store/apps/details?id="
                    + requireContext().packageName + "&referrer=utm_source" + UrlEncoder.encode(originalText)
        )
        // The chooser lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(shareIntent, "Share Text"))
    }

    fun notifyActivityPaused() {
        val activity = activity as MainActivity?
        activity?.pauseAllPlayers()
    }

    /**
     * Playback starts only when the activity is on tab 1, the recommend pager is on item 0 and the
     * gallery pager's current item equals this position. For example, with the gallery on item 3,
     * the fragment at position 3 plays and the one at 4 pauses. A player that is already playing
     * is left alone.
     */
    fun resumePlayback() {
        val activity = activity as MainActivity?
        if (activity != null && activity.currentTab == 1 && player != null) {
            if (!player!!.isPlaying()) {
                if (recommendFragment.binding.viewPager.currentItem == 0 && videoGalleryFragment.binding.viewPager2.currentItem == position) {
                    // 当前播放的视频还存在
                    player!!.play()
                } else {
                    // 当前播放的视频不存在
                    player!!.pause()
                }
            }
        }
    }

    /**
     * Pausing shows the play icon and seek bar and stops the progress updates. Playing hides them
     * again, and INVISIBLE keeps the seek bar's layout space.
     */
    private fun onVideoToggleClick(view: View?) {
        player?.let {
            if (it.isPlaying()) {
                binding.imgPlay.visibility = View.VISIBLE
                binding.seekBar.visibility = View.VISIBLE
                it.pause()
                stopProgress()
            } else {
                binding.imgPlay.visibility = View.GONE
                binding.seekBar.visibility = View.INVISIBLE
                it.play()
                startProgress()
            }
        }
    }

    override fun onFirstRechargeStatusChanged(isShowFirstRechargeClock: Boolean, time: Long) {
        // The clock is shown only when the flag is set and time is positive, but its text is
        // updated in every case.
        if (isShowFirstRechargeClock && time > 0) {
            binding.flClock.show()
        } else {
            binding.flClock.hide()
        }
        binding.rtvClock.text = TimeFormatter.format(time)
    }

    override fun onWeekStatusChanged(isShowWeekDiscount: Boolean) {
        // The discount animation's visibility simply follows the flag.
        if (isShowWeekDiscount) {
            binding.lottieDiscount.show()
        } else {
            binding.lottieDiscount.hide()
        }
    }
}
