/*
 * Shows and plays one chapter inside a paging VideoPlayerActivity, one fragment per page index
 * read from its arguments. On view creation it builds an ExoPlayer, puts it in the activity's
 * players map and asks the activity's presenter for the chapter's source path so the media is
 * prepared ahead of time. On every resume it queries the chapter again and then either plays, asks
 * for login, buys the chapter automatically or shows a pay dialog. EventBus messages, the pay and
 * discount listener callbacks and the login result all lead back into refreshPlayState or
 * fetchCurrentChapter. onDestroyView undoes the player, handler, listener and EventBus setup.
 */
package com.ixtevo.playlet.fragment.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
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
import app.user.UserInfoManager
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.FragmentVideoBinding
import com.ixtevo.playlet.db.entity.VideoChapter
import com.ixtevo.playlet.entity.CollectChapterModel
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.ui.CompleteWatchActivity
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.ui.WeekDiscountActivity
import com.ixtevo.playlet.util.dialogfragment.LockedPageDialogFragment
import com.ixtevo.playlet.util.dialogfragment.MealForPoolDialogFragment
import com.ixtevo.playlet.util.dialogfragment.VideoPayDialogFragment
import listener.ChapterPayListener
import listener.LockedPageListener
import listener.WeekDiscountListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.UrlEncoder
import autopay.AutoPayUtils
import format.TimeFormatter
import app.click.ClickUtils.ThrottleClickListener
import com.ixtevo.playlet.listener.OnVideoPayListener
import utils.bool
import utils.hide
import utils.orZero
import utils.longOrDefault
import utils.show
import prefs.AppPreferences
import event.EventMessage

class VideoFragment : Fragment() , ChapterPayListener, WeekDiscountListener, LockedPageListener, OnVideoPayListener {

    /**
     * Assigned in onCreateView. It is public so CountdownAnimatorListener can reach the progress
     * bar, the count text and the flower button.
     */
    lateinit var binding: FragmentVideoBinding
    /**
     * Built in initPlayer and also stored in the activity's players map under this page index.
     * releasePlayer sets it to null, and most uses go through ?., so calls made after release do
     * nothing.
     */
    private var player: ExoPlayer? = null
    private var currentChapter: VideoChapter? = null
    /**
     * onDestroyView clears every callback and message on this handler, including progressUpdater.
     */
    private val handler = Handler(Looper.getMainLooper())  // 用于更新进度条
    private var videoPayDialog : VideoPayDialogFragment? = null // 单集解锁弹窗
    private var lockedPageDialog: LockedPageDialogFragment? = null // 整集购买
    private var mealForPoolDialog: MealForPoolDialogFragment? = null // 整集购买
    /**
     * Set by onActivityResult when the login request returns. The next refreshPlayState reads and
     * clears it, and uses it to choose between the reward ad retry and reloading the chapter.
     */
    private var pendingLoginResume = false
    /**
     * Holds the latest tap count from the flower button. A delayed check only goes on while its
     * own count still equals this value.
     */
    private var selectedPosition = 0
    /**
     * Quiet time after a tap before the countdown starts. The same value is passed to
     * ThrottleClickListener as its second argument.
     */
    private var tapDelayMs: Long = 300L
    private var videoName: String? = null
    /**
     * Play URL of the chapter. While it is null or empty, startPlay and resumePlayback return
     * early and updateUserFromChapter fills it in.
     */
    private var sourcePath: String? = null

    /**
     * Each argument is read once from the Bundle filled by newInstance. Without arguments the
     * getters yield null, and most callers then fall back to 0.
     */
    private val chapterIdLazy by lazy { arguments?.getInt(ARG_CHAPTER_ID) }
    fun getChapterId(): Int? = chapterIdLazy
    private val positionLazy by lazy { arguments?.getInt(ARG_POSITION) }
    fun getPosition(): Int? = positionLazy
    private val videoIdLazy by lazy { arguments?.getInt(ARG_VIDEO_ID) }
    fun getVideoId(): Int? = videoIdLazy
    private val titleLazy by lazy { arguments?.getString(ARG_TITLE) }
    private fun getTitle(): String? = titleLazy
    private val thumbLazy by lazy { arguments?.getString(ARG_THUMB) }
    private fun getThumb(): String? = thumbLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops progress ticks and releases the player first, then leaves the activity's listener list
     * and removes this page's entry from players, so the activity keeps no released player.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        cancelProgressUpdate()
        releasePlayer()
        (requireActivity() as VideoPlayerActivity).removeListener(this)
        (requireActivity() as VideoPlayerActivity).players?.remove(getPosition() ?: 0)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = requireActivity() as VideoPlayerActivity
        val list = parent.chapters
        // With no chapters the fragment stays inert: no player is built, no click listeners are
        // set and it does not register with EventBus.
        if (list.isEmpty()) return
        videoName = getTitle()
        // The page index selects the chapter, and a missing index selects the first. The index
        // must be smaller than the list size.
        currentChapter = list[getPosition() ?: 0]
        parent.addListener(this)
        // initPlayer must run before loadChapterForPreload. startPlay works through player?.apply,
        // so without a player the preload would do nothing.
        initPlayer()
        loadChapterForPreload()
        //设置监听
        binding.lottieDiscount.setOnClickListener { onWeekDiscountClicked(it) }
        binding.flClock.setOnClickListener { onMealButtonClicked(it) }
        binding.playerView.setOnClickListener { onPlayPauseClicked(it) }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Maps the bar value to milliseconds. For example, with max 100, progress 25
                    // and a 60000 ms duration, it seeks to 15000.
                    player?.let { it.seekTo(progress * it.duration / seekBar.max) }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.imgCollect.setOnClickListener { onCollectClicked(it) }
        binding.imgList.setOnClickListener { onBackClicked(it) }
        binding.imgShare.setOnClickListener { onShareClicked(it) }
        // onThrottleClick receives a running tap count. Each tap stores it in selectedPosition
        // and schedules a check after tapDelayMs. Only the check whose count is still the latest
        // starts the countdown, so a burst of taps leads to one vote carrying the final count.
        binding.clFlower.setOnClickListener(object : ThrottleClickListener(100, tapDelayMs) {
            @SuppressLint("SetTextI18n")
            override fun onThrottleClick(v: View, clickCount: Int) {
                // A tap delivered while the fragment is going away is dropped.
                if (context == null || isDetached) return
                if (UserInfoManager.isLogin2()) {
                    selectedPosition = clickCount

                    binding.fastProgressBar.visibility = View.GONE
                    // Shows the running count at once through the R.string.wood format.
                    binding.tvCount.text = getString(R.string.wood, clickCount.toString())
                    binding.clFlower.postDelayed({
                        if (context == null || isDetached) return@postDelayed
                        if (selectedPosition != clickCount) return@postDelayed // 防止过期
                        // Blocks further taps for the length of the countdown.
                        // CountdownAnimatorListener turns the button back on when the animation
                        // ends.
                        binding.clFlower.isEnabled = false
                        binding.clFlower.isClickable = false
                        binding.fastProgressBar.visibility = View.VISIBLE
                        // Passes clickCount rather than selectedPosition, so the listener votes
                        // with the count this check confirmed.
                        binding.fastProgressBar.animateProgress(360, 1500, CountdownAnimatorListener(this@VideoFragment,parent, clickCount))
                    }, tapDelayMs)
                } else {
                    // 未登录状态
                    LoginActivity.start(requireContext(), false)
                }
            }

            override fun onRejectedClick(v: View) {
            }
        })
        // Registered last, after all views are wired. It is unregistered in onDestroyView.
        EventBus.getDefault().register(this)
    }

    /**
     * Runs on the main thread for every posted EventMessage, including the 1006 messages this
     * fragment posts itself. Codes not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventMessage: EventMessage<Any>) {
        when (eventMessage.code) {
            1001 -> {
                val videoPlayerActivity = activity as? VideoPlayerActivity
                videoPlayerActivity?.canShowAd = true
                if (videoPlayerActivity != null) {
                    val currentIndex = getPosition() ?: 0
                    val currentVP = (videoPlayerActivity.binding).viewPager.currentItem
                    // Only the fragment whose page index equals the ViewPager's current item
                    // dismisses its dialogs and refreshes, so pages off screen do not start
                    // playing.
                    if (currentIndex == currentVP) {
                        lockedPageDialog?.dismissAllowingStateLoss()
                        mealForPoolDialog?.dismissAllowingStateLoss()
                        videoPayDialog?.dismissAllowingStateLoss()
                        refreshPlayState()
                    }
                }
            }
            // Handled exactly as 1001.
            1002 -> {
                val videoPlayerActivity = activity as? VideoPlayerActivity
                videoPlayerActivity?.canShowAd = true
                if (videoPlayerActivity != null) {
                    val currentIndex = getPosition() ?: 0
                    val currentVP = (videoPlayerActivity.binding).viewPager.currentItem
                    if (currentIndex == currentVP) {
                        lockedPageDialog?.dismissAllowingStateLoss()
                        mealForPoolDialog?.dismissAllowingStateLoss()
                        videoPayDialog?.dismissAllowingStateLoss()
                        refreshPlayState()
                    }
                }
            }
            1005 -> {
                // The payload must be an Int page index. Only the fragment for that index resumes.
                val playerPosition = eventMessage.data as Int
                if (playerPosition == getPosition()) {
                    resumePlayback()
                }
            }
            1006 -> {
                val collectChapterModel = eventMessage.data as CollectChapterModel?
                val videoPlayerActivity = activity as? VideoPlayerActivity
                // Every live page, including the one that posted the event, updates its icon and
                // the activity's shared isInVideoShelf flag, so all pages show the same collect
                // state.
                if (videoPlayerActivity != null && collectChapterModel != null) {
                    if (collectChapterModel.isCollect) {
                        videoPlayerActivity.isInVideoShelf = true
                        binding.imgCollect.setImageResource(R.drawable.ic_collection)
                    } else {
                        videoPlayerActivity.isInVideoShelf = false
                        binding.imgCollect.setImageResource(R.drawable.ic_collection_normal)
                    }
                    return
                }
            }

        }

    }

    /**
     * Called through WeekDiscountListener. It only shows or hides the discount animation.
     */
    override fun onWeekStatusChanged(isShowWeekDiscount: Boolean) {
        if (isShowWeekDiscount) {
            binding.lottieDiscount.show()
        } else {
            binding.lottieDiscount.hide()
        }
    }

    /**
     * Stops the progress ticks and pauses playback while the page is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        cancelProgressUpdate()
        player?.pause()
    }


    @SuppressLint("StringFormatMatches")
    override fun onResume() {
        super.onResume()
        // Runs each time the page resumes, so the chapter is queried again on every return to this
        // page.
        refreshPlayState()
    }

    /**
     * Closes the pay dialog and queries the chapter again, so playback resumes once the reply says
     * it is watchable.
     */
    override fun onVideoPaid() {
        videoPayDialog?.dismissAllowingStateLoss()
        fetchCurrentChapter()
    }

    override fun onPayClosed(video: VideoChapter, time: Long?) {
        // Opens at most one locked page dialog. The inner isAdded check also catches a dialog that
        // has been added but is not yet visible.
        if (lockedPageDialog == null || lockedPageDialog?.isVisible != true) {
            if (lockedPageDialog != null && lockedPageDialog?.isAdded == true) return
            // A null time is passed on through longOrDefault.
            lockedPageDialog = LockedPageDialogFragment.newInstance(
                video,
                videoName.orEmpty(),
                getPosition() ?: 0,
                getThumb().orEmpty(),
                time.longOrDefault())
            lockedPageDialog?.show(childFragmentManager,LockedPageDialogFragment::class.java.simpleName)
        }
    }

    override fun onFirstRechargeStatusChanged(isShowFirstRechargeClock: Boolean, time: Long) {
        // The clock is shown only when the flag is set and the time is positive, but its text is
        // updated in every case.
        if (isShowFirstRechargeClock && time > 0) {
            binding.flClock.show()
        } else {
            binding.flClock.hide()

        }

        binding.rtvClock.text = TimeFormatter.format(time)

    }


    // 评价点赞
    private fun onCollectClicked(view:View) {
        // Toggles the video in the shelf through the presenter. It deletes when the activity's
        // isInVideoShelf flag is set and adds otherwise. Each reply updates the icon and the flag,
        // then posts a 1006 event so other pages follow. If the user is not logged in, the login
        // screen opens instead.
        if (UserInfoManager.isLogin2()) {
            val activity = activity as VideoPlayerActivity?
            if (activity?.isInVideoShelf.bool()) {
                (requireActivity() as VideoPlayerActivity).presenter.deleteMovieMine(getVideoId().toString()){ sr ->
                    if (context == null || isDetached) return@deleteMovieMine//页面不存在了丢弃数据
                    binding.imgCollect.setImageResource(R.drawable.ic_collection_normal)
                    activity?.isInVideoShelf = false
                    // A missing chapter id is sent as 0.
                    val collectChapterModel = CollectChapterModel(getChapterId().orZero(), false)
                    EventBus.getDefault().post(EventMessage(1006, collectChapterModel))
                }
            } else {
                (requireActivity() as VideoPlayerActivity).presenter.addMovieMine(getVideoId().orZero()){ _, sr ->
                    if (context == null || isDetached) return@addMovieMine
                    // The add reply changes state only when its status is "success".
                    if (sr.status == "success") {
                        binding.imgCollect.setImageResource(R.drawable.ic_collection)
                        activity?.isInVideoShelf = true
                        val collectChapterModel = CollectChapterModel(getChapterId().orZero(), true)
                        EventBus.getDefault().post(EventMessage(1006, collectChapterModel))
                    }
                }
            }
        } else {
            // 未登录状态
            LoginActivity.start(requireContext(), false)
        }
    }

    private fun onBackClicked(view:View) {
        (requireActivity() as VideoPlayerActivity).showChapterList()
    }

    private fun onShareClicked(view:View) {
        // The literal text "null" is treated the same as a missing title. In that case the video
        // detail is fetched first and the share waits for it.
        if(videoName.isNullOrEmpty() || videoName.equals("null", ignoreCase = true)){
            //先获取数据
            (requireActivity() as VideoPlayerActivity).presenter
            .queryVideoDetail(getVideoId().orZero()){ activity, videoInfo ->
                if (context == null || isDetached) return@queryVideoDetail
                videoName = videoInfo.name
                shareVideo()
            }
        }else{
            shareVideo()
        }
    }

    //一周免费
    private fun onWeekDiscountClicked(view:View){
        // Missing ids are passed as 0.
        WeekDiscountActivity.start(requireContext(),getVideoId().orZero(),getChapterId().orZero())
    }

    private fun onMealButtonClicked(view:View){
        // Opens at most one meal dialog, using the same visible or added check as onPayClosed.
        if (mealForPoolDialog == null || mealForPoolDialog?.isVisible != true) {
            if (mealForPoolDialog != null && mealForPoolDialog?.isAdded == true) return
            mealForPoolDialog = MealForPoolDialogFragment.newInstance(getVideoId().orZero(), getChapterId().orZero())
            mealForPoolDialog?.show(childFragmentManager, MealForPoolDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Does nothing until a player exists. Pausing shows the banner, play icon, menu and seek bar
     * and stops the ticks. Playing hides them and restarts the ticks.
     */
    private fun onPlayPauseClicked(view:View) {
        val player = player ?: return
        val activity = requireActivity() as VideoPlayerActivity
        if (player.isPlaying) {
            // 暂停
            activity.setBannerVisible(true)
            binding.icPlay.visibility = View.VISIBLE
            binding.linearMenu.visibility = View.VISIBLE
            binding.seekBar.visibility = View.VISIBLE
            player.pause()
            cancelProgressUpdate()
        } else {
            // 播放
            activity.setBannerVisible(false)
            binding.icPlay.visibility = View.GONE
            binding.linearMenu.visibility = View.INVISIBLE
            binding.seekBar.visibility = View.GONE
            player.play()
            scheduleProgressUpdate()
        }
    }

    /**
     * First syncs the collect icon with the activity's shared flag and tries to resume playback,
     * then decides the chapter flow.
     */
    private fun refreshPlayState() {

        //设置收藏状态
        val videoPlayerActivity = activity as? VideoPlayerActivity
        when {
            videoPlayerActivity?.isInVideoShelf.bool() -> {
                binding.imgCollect.setImageResource(R.drawable.ic_collection)
            }

            else -> {
                binding.imgCollect.setImageResource(R.drawable.ic_collection_normal)
            }
        }
        resumePlayback()

        //判断是否付费
        if (pendingLoginResume) {
            // 有回调过来的直接显示
            if (!UserInfoManager.isLogin2()) {
                // After a login round trip with the user still not logged in, the activity retries
                // through a reward ad for the previous index (position minus 1). The count is read
                // under the video id followed by the suffix: video 42 reads
                // "42ads_device_watch_video_count".
                pendingLoginResume = false
                (requireContext() as VideoPlayerActivity).showRewardAdAndRetry(
                    AppPreferences.getInstance().getInt(getVideoId().toString() + "ads_device_watch_video_count", 0),
                    (getPosition() ?: 0) - 1)
            } else {
                pendingLoginResume = false
                // After a login round trip with the user now logged in, the chapter is queried
                // again.
                loadChapterForPlay()
            }
        } else {
            loadChapterForPlay()
        }
    }

    /**
     * Opens at most one pay dialog, which cannot be dismissed by the user and pauses playback
     * before it shows.
     */
    private fun showPayDialog(video: VideoChapter) {
        if((videoPayDialog == null || videoPayDialog?.isVisible != true)){
            if(videoPayDialog!=null && videoPayDialog?.isAdded == true) return
            videoPayDialog = VideoPayDialogFragment.newInstance(video,getPosition()?:0, false)
            videoPayDialog?.isCancelable = false
            if (player?.isPlaying == true){
                player?.pause()
            }
            videoPayDialog?.show(childFragmentManager, "videoPayBottomSheet")
        }
    }


    /**
     * Only prepares the media and does not play it. Playback starts later through resumePlayback.
     */
    private fun loadChapterForPreload() {
        (requireActivity() as VideoPlayerActivity).presenter.queryChapterInfo(currentChapter?.id.orZero()) { chapterDTO ->
            if (context == null || isDetached) return@queryChapterInfo
            sourcePath = chapterDTO.source_path
            Log.e("harmonia", "VideoFragment 预加载播放地址 sourcePath：$sourcePath")
            startPlay()
        }
    }

    /**
     * Sets the media item and prepares it, but never calls play. Without a player nothing happens.
     */
    private fun startPlay() {
        if (sourcePath.isNullOrEmpty()) {
            Log.e("harmonia", "VideoFragment startPlay sourcePath is null")
            return
        }
        Log.e("harmonia", "VideoFragment startPlay sourcePath：$sourcePath")
        player?.apply {
            // The !! is covered by the empty check above.
            setMediaItem(MediaItem.fromUri(sourcePath!!))
            prepare()
            Log.e("harmonia", "VideoFragment startPlay ExoPlayer开启预加载")
        }
    }

    /**
     * Queries the chapter and refreshes the cached user info. A chapter that cannot be watched by
     * a user who is not logged in opens login for a result, which later sets pendingLoginResume.
     * Every other case goes to playOrUnlockChapter.
     */
    private fun loadChapterForPlay() {
        if (context == null || isDetached) return
        (requireActivity() as VideoPlayerActivity).presenter.queryChapterInfo(currentChapter?.id.orZero()) { chapterDTO ->
            if (context == null || isDetached) return@queryChapterInfo

            updateUserFromChapter(chapterDTO)

            if (!chapterDTO.isCanWatch && !UserInfoManager.isLogin2()) {
                // 首次弹出登录
                MyApplication.analytics().logEvent("登录/注册按钮点击量")

                LoginActivity.startForResult(
                    this@VideoFragment,
                    REQ_CODE_USER_LOGIN,
                    false
                )
            } else {
                playOrUnlockChapter(chapterDTO)
            }

        }
    }

    // 网络请求回来的直接更新个人信息，其他界面也需要个人信息更新
    private fun updateUserFromChapter(dto: VideoChapter) {
        if (sourcePath.isNullOrEmpty()) {//防止权限配置无法播放的情况
            sourcePath = dto.source_path
            startPlay()
            Log.e("harmonia", "VideoFragment 切换到当前页面时未获取到sourcePath，重新获取播放地址并初始化Exoplayer sourcePath：$sourcePath")
        }
        // Each chapter reply overwrites the cached user's vip status, coins and coupon and saves
        // them, so other screens read the same values.
        val userManager = UserInfoManager
        val userInfo = userManager.getUserInfo()

        userInfo.vip_status = dto.user_vip_status
        userInfo.coins = dto.user_coins.toString()
        userInfo.coupon = dto.user_coupon
        userManager.saveUserInfo(userInfo)
    }


    /**
     * Queries the chapter again after ads are watched, so playback resumes if it is now watchable.
     */
    override fun onAdsWatched() {
        fetchCurrentChapter()
    }

    /**
     * A watchable chapter resumes at once. Otherwise the chapter is bought automatically only when
     * auto pay is on, the coins cover the price and get_is_vip() is not 3. In every other case the
     * pay dialog opens.
     */
    private fun playOrUnlockChapter(video: VideoChapter) {
        if (video.isCanWatch) {
            // 可直接观看
            resumePlayback()
        } else {

            // 默认不可以播放
            val userInfoManager = UserInfoManager
            val userInfo = userInfoManager.getUserInfo()
            // The global switch is stored per user: user id 7 reads "7open_all_auto_pay". It is
            // combined with the per-video record from autoPayVideoChapterDao.
            val result = AppPreferences.getInstance()
                .getBoolean("${userInfoManager.getUserId()}open_all_auto_pay", false)
            val autoChapter = MyApplication.db
                .autoPayVideoChapterDao.findId(video.video_id)
            if (AutoPayUtils.isAutoPay(result, autoChapter?.isAuto)//剧集自动购买为开启状态
                && userInfo.coins.toInt() >= video.coins.orZero()//金币足够
                && video.get_is_vip() != 3//不是完全不能使用金币购买的
            ) {
                (requireActivity() as VideoPlayerActivity).presenter.buyChapterSeparately(video.id, 0) { activity, sr ->
                    onUnlockSuccess(activity, sr)
                }
            } else {
                // 不直接购买
                showPayDialog(video)
            }
        }
    }

    /**
     * After a purchase it refreshes the app view model and queries the chapter again. Playback
     * resumes only when the new reply allows it.
     */
    private fun onUnlockSuccess(activity: VideoPlayerActivity, sr: SimpleReturn) {
        if (context == null || isDetached) return
        // 购买成功
        MyApplication.getInstance().getAppViewModel().refresh()

        // 购买成功后播放视频
        fetchCurrentChapter()
    }

    /**
     * Queries the current chapter, stores the user values from the reply and resumes only when it
     * can be watched. No dialog is shown otherwise.
     */
    private fun fetchCurrentChapter() {
        // 再次获取当前集数数据
        if (context == null || isDetached) return
        (requireActivity() as VideoPlayerActivity).presenter.queryChapterInfo(currentChapter?.id.orZero()) {
            if (context == null || isDetached) return@queryChapterInfo
            updateUserFromChapter(it)
            if (it.isCanWatch) {
                resumePlayback()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The flag is set for every result code, so a cancelled login also goes through the
        // pendingLoginResume branch on the next resume.
        if (requestCode == REQ_CODE_USER_LOGIN) {
            // 用户登录/注册之后自动播放当前集
            pendingLoginResume = true
        }

    }

    // 切换播放状态
    private fun resumePlayback() {
        // Pauses every player the activity tracks, then plays this one only when canShowAd is set
        // and a source path exists. With canShowAd false, every player ends up paused and none
        // plays.
        val videoPlayerActivity = requireActivity() as VideoPlayerActivity
        videoPlayerActivity.pauseAllPlayers()
        if (videoPlayerActivity.canShowAd.bool()) {
            if (sourcePath.isNullOrEmpty()) return
            if (player != null && player?.isPlaying != true) {
                player?.play()
            }
        }
    }

    /**
     * Moves the seek bar and then reposts itself every 1000 ms until cancelProgressUpdate removes
     * it. With max 1000, position 30000 and duration 120000, the bar shows 250. Multiplying before
     * dividing keeps the Long math precise.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            player?.let {
                val duration = it.duration
                val position = it.currentPosition
                binding.seekBar.progress = (position * binding.seekBar.max / duration).toInt()
            }
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Called when playback becomes ready and when the user presses play.
     */
    private fun scheduleProgressUpdate() {
        handler.postDelayed(progressUpdater, 1000)
    }


    @OptIn(UnstableApi::class)
    private fun initPlayer() {
        player = ExoPlayer.Builder(requireContext()).build()
        binding.playerView.player = player
        binding.playerView.useController = false
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        player?.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    binding.icPlay.visibility = View.GONE
                } else {
                    binding.icPlay.visibility = View.VISIBLE
                }
            }


            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    Player.STATE_BUFFERING -> {
                        binding.videoPbLoading.visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        scheduleProgressUpdate()
                        binding.videoPbLoading.visibility = View.GONE
                    }
                    // Rewinds, then moves to the next page. After the last chapter it opens
                    // CompleteWatchActivity with the first chapter's id and finishes the activity.
                    // With 10 chapters, index 9 ends the series.
                    Player.STATE_ENDED -> {
                        val activity = requireActivity() as VideoPlayerActivity
                        val list = activity.chapters
                        cancelProgressUpdate()
                        player?.seekTo(0)
                        if ((getPosition() ?: 0) < list.size - 1) {
                            (requireContext() as VideoPlayerActivity).moveToChapter((getPosition() ?: 0) + 1)
                        } else {
                            CompleteWatchActivity.start(requireContext(),getVideoId().orZero(), list[0].id, videoName.orEmpty())
                            requireActivity().finish()
                        }
                    }
                }
            }
        })
        // 将当前播放器存入activity的players中
        val parent = requireActivity() as VideoPlayerActivity
        player?.let { parent.players.put(getPosition() ?: 0, it) }
    }

    private fun cancelProgressUpdate() {
        handler.removeCallbacks(progressUpdater)
    }

    /**
     * Stops and releases the player, then clears the field so later ?. calls on it do nothing.
     */
    private fun releasePlayer() {
        player?.stop()
        player?.release()
        player = null
    }

    /**
     * Builds a plain-text share with the app name, the title and a store link for this package.
     * The link's referrer carries URL-encoded campaign text holding the video id, the first
     * chapter's id and the stored sysId, which is 0 when unset.
     */
    private fun shareVideo() {
        val parent = requireActivity() as VideoPlayerActivity
        val list = parent.chapters
        if (list.isEmpty()) return
        val sysId = AppPreferences.getInstance().getInt("sysId",0)
        val utm_content = "=website&utm_campaign=website&utm_content={\"app\":123456,\"t\":1699021359,\"source\":{\"videoId\":\"" + getVideoId() + "\",\"chapterId\":\"" + list[0].id + "\",\"sysId\":\"" + sysId + "\",\"bookId\":\"0\",\"url\":\"share\"}}"
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT, getString(R.string.app_name)
                        + " -" + "《" + videoName + "》" + getString(R.string.watch) + " \n"
                        + "https://play.google.com/store/apps/details?id=" + requireContext().packageName + "&referrer=utm_source" + UrlEncoder.encode(utm_content)
            )
        }
        startActivity(Intent.createChooser(intent, "Share Text"))
    }

    companion object {
        private const val ARG_CHAPTER_ID = "chapterId"
        private const val ARG_POSITION = "position"
        private const val ARG_VIDEO_ID = "videoId"
        private const val ARG_TITLE = "title"
        private const val ARG_THUMB = "thumb"
        /**
         * Request code for the login screen. onActivityResult checks it.
         */
        private const val REQ_CODE_USER_LOGIN = 1001

        /**
         * index is the page index. It selects the chapter and is the key for this fragment's entry
         * in the activity's players map.
         */
        fun newInstance(index: Int, chapterId: Int, videoId: Int ,title: String, thumb: String) = VideoFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_CHAPTER_ID, chapterId)
                putInt(ARG_VIDEO_ID, videoId)
                putInt(ARG_POSITION, index)
                putString(ARG_TITLE, title)
                putString(ARG_THUMB, thumb)
            }
        }
    }

}
