/*
 * Hosts a paged short-drama player: it reads a video id and optional chapter from the intent,
 * loads the video detail, chapters, week-card and first-recharge status through the presenter, and
 * fills a ViewPager2 adapter with the chapter list. Each page selection updates the episode label,
 * pushes the current statuses to every ChapterPayListener registered through addListener, saves
 * the viewing position for the user and video, and reports the view. For non-members watching a
 * pay_type 1 video, it also runs an ad cadence driven by per-video and per-device counters in
 * AppPreferences. Rewarded and collapsible banner ads load in two steps: the presenter first
 * supplies an ad unit, then the ads SDK loads it into rewardedAd or adView, which each hold at
 * most one current instance. Dialog callbacks for chapter selection, payment and ad rewards, plus
 * EventBus messages, feed back into this state, and the back button offers to add the video to the
 * shelf before leaving.
 */
package com.ixtevo.playlet.ui

import app.adapter.VideoPlayerPagerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.widget.ViewPager2
import app.api.VideoPlayerRequests
import com.android.baselib.network.protocol.BaseListInfo
import com.bumptech.glide.Glide
import com.ixtevo.playlet.AppConfigHelper
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityVideoPlayerBinding
import com.ixtevo.playlet.db.entity.VideoChapter
import com.ixtevo.playlet.entity.AdsEntity
import com.ixtevo.playlet.entity.CollectChapterModel
import com.ixtevo.playlet.entity.FirstRechargeStatusEntity
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.VideoDetailInfo
import com.ixtevo.playlet.entity.VideoHomeBannerInfo
import com.ixtevo.playlet.entity.VideoVoteEntity
import com.ixtevo.playlet.entity.WeekStatusEntity
import com.ixtevo.playlet.fragment.home.VideoBottomSheetFragment
import com.ixtevo.playlet.util.bottomsheet.RechargeCoinsBottomSheet
import com.ixtevo.playlet.util.dialogfragment.VideoAdsRankDialogFragment
import com.ixtevo.playlet.util.dialogfragment.VideoPayDialogFragment
import com.ixtevo.playlet.util.dialogfragment.adsH5Task.VideoAdsH5TaskDialogFragment
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.tencent.mmkv.MMKV
import app.dialog.ChoiceDialog
import app.dialog.ConfirmDialog
import event.EventMessage
import util.DensityUtils
import utils.ValueUtils
import utils.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import listener.AdRewardListener
import listener.ChapterPayListener
import listener.ChapterSelectListener
import com.ixtevo.playlet.listener.VideoWatchAdsListener
import errors.ApiError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.AppPreferences
import tools.ActivityStack
import tools.LogUtils
import statusbar.StatusBarUtils
import app.user.UserInfoManager
import util.DateUtils2
import app.util.CacheKeys
import java.util.Calendar

@Suppress("DEPRECATION")
class VideoPlayerActivity :
    VideoBaseActivity<VideoPlayerRequests, ActivityVideoPlayerBinding>(R.layout.activity_video_player),
    ChapterSelectListener, AdRewardListener, VideoWatchAdsListener {
    /**
     * 1-based episode number of the last page shown. It is restored from AppPreferences in
     * onChaptersLoaded and rewritten on each page selection, so appendChapters subtracts 1 to turn
     * it into a pager index.
     */
    private var chapterNum = 0
    /**
     * Page number sent with every chapter query. It is never changed here, so every query asks for
     * page 1.
     */
    private var pageNum = 1
    /**
     * Backing list for the pager, in server order. A pager position is used directly as an index
     * into this list, so onPaySuccess, setCurrentChapter and onPageSelected all rely on it being
     * filled before those positions are used.
     */
    var chapters: MutableList<VideoChapter> = ArrayList()
    /**
     * Pages that want week-card and first-recharge updates register here. onFirstRechargeStatus,
     * onWeekStatus and every onPageSelected call iterate this list, and onDestroy clears it.
     */
    var listeners: MutableList<ChapterPayListener> = ArrayList()
    var firstRechargeStatus: FirstRechargeStatusEntity? = null
    /**
     * Last week-card flag from the server, replayed to listeners on every page change so a page
     * created later still receives it.
     */
    private var activityEnabled = false
    private val bannerAdTag = "Google广告==>折叠式横幅广告"
    val rewardAdTag = "Google广告==>==免费视频...激励广告=="
    /**
     * Set from the detail's is_videoshelf field. finishOrPop reads it to choose between leaving at
     * once and offering to add the video to the shelf first.
     */
    var isInVideoShelf = false
    private var adsH5TaskFragment: VideoAdsH5TaskDialogFragment? = null

    companion object Launcher {
        /**
         * Launches the player with every argument as an intent extra. The keys here must match the
         * ones initView reads back.
         */
        fun start(
            context: Context?,
            videoId: Int,
            thumb: String?,
            chapterId: Int?,
            title: String?,
            isGoFromDeeplink: Boolean = false,
            isGoFromVideoshelf: Boolean = false
        ) {
            // With a null context or a zero video id nothing starts, so initView never sees a zero
            // id coming from this launcher.
            if (context != null && videoId != 0) {
                val intent = Intent(context, VideoPlayerActivity::class.java)
                intent.putExtra("video_id", videoId)
                intent.putExtra("thumb", thumb)
                intent.putExtra("chapter_id", chapterId)
                intent.putExtra("title", title)
                intent.putExtra(
                    "is_go_from_deeplink",
                    isGoFromDeeplink
                )
                intent.putExtra(
                    "is_go_from_videoshelf",
                    isGoFromVideoshelf
                )
                context.startActivity(intent)
            }
        }
    }

    /**
     * Null until queryVideoDetail returns. Until then the pay_type checks in onPageSelected and
     * showBannerAdIfPaid treat the video as not type 1, so no ad logic runs.
     */
    private var videoDetail: VideoDetailInfo? = null
    private var dataJob: Job? = null
    private var payDialogFragment: VideoPayDialogFragment? = null
    /**
     * Holds the one preloaded rewarded ad. It is set by prepareRewardedAd, and set back to null
     * after the ad is dismissed, after it fails to show, or when loading fails. A null value makes
     * showRewardedAd report failure right away.
     */
    var rewardedAd: RewardedAd? = null
    private var adView: AdView? = null
    /**
     * One-shot switch: once the banner has been shown in onPageSelected, it becomes false and the
     * banner is not requested from that path again for the life of the activity.
     */
    private var adsEnabled = true
    /**
     * In-memory count of page selections on a pay_type 1 video by a non-member. It is compared
     * against config.ads_banner_chapter to decide when the banner first appears.
     */
    private var adWatchCount = 0
    var inAnimation: Animation? = null
    var outAnimation: Animation? = null
    val mMutex = Mutex()
    /**
     * Players keyed by an Int, paused all at once by pauseAllPlayers. Entries are added from
     * outside this class, and values may be null.
     */
    var players: HashMap<Int, ExoPlayer?> = HashMap()

    //观看完广告，是否可以直接观看，不再弹出广告弹框的开关
    var canShowAd = true

    private var videoId = 0
    private var chapterId = 0
    private var isGoFromVideoshelf = false
    private var isGoFromDeeplink = false
    var thumb = ""
        private set
    private var title = ""
    /**
     * Set when initView runs. onDestroy uses it to compute whole minutes watched and reports it in
     * seconds.
     */
    private var startTime = 0L
    private var endTime = 0L
    private lateinit var adapter: VideoPlayerPagerAdapter
    private var bottomSheetFragment: VideoBottomSheetFragment? = null
    private var adsRankFragment: VideoAdsRankDialogFragment? = null
    private var dialog: ConfirmDialog? = null
    /**
     * Only a "success" status counts. In that case it shows a toast, broadcasts the chapter as
     * collected with true, and closes the activity. Any other status leaves the choice dialog's
     * caller on screen.
     */
    private fun onCollectSuccess(sr: SimpleReturn) {
        if (sr.status == "success") {
            Toast.makeText(
                this@VideoPlayerActivity,
                2131953054,
                Toast.LENGTH_LONG
            ).show()
            EventBus.getDefault().post(
                EventMessage(
                    1006,
                    CollectChapterModel(ValueUtils.orZero(chapterId), true)
                )
            )
            finish()
        }
    }

    /**
     * The rootView and isDestroyed checks stop Glide and the view bindings from running after the
     * activity has gone, because this callback arrives asynchronously.
     */
    private fun onBannerLoaded(info: BaseListInfo<VideoHomeBannerInfo>) {
        if (this.rootView() != null && !isDestroyed) {
            if (!info.items.isNullOrEmpty()) {
                val banner = info.items[0]
                Glide.with(this).load(banner.thumb).into(binding.adBannerImage)
                binding.adBannerImage.setOnClickListener {
                    banner.jump(this)
                }
            } else {
                // With no server banner, a local image is chosen by the cached language. A
                // language beginning with "en" gets one resource, and any other value, including
                // the empty default, gets the other. The click listener is also removed so a
                // previous banner's jump does not remain.
                val language = MMKV.defaultMMKV().getString(CacheKeys.LANGUAGE, "")
                if (language!!.startsWith("en"))
                    binding.adBannerImage.setImageResource(2131755048)
                else
                    binding.adBannerImage.setImageResource(2131755047)
                binding.adBannerImage.setOnClickListener(null)
            }
        }
    }

    /**
     * Replaces the title passed in the intent with the server's name, then starts the banner
     * request. The banner is loaded only after the detail arrives.
     */
    private fun onVideoDetailLoaded(info: VideoDetailInfo) {
        videoDetail = info
        thumb = info.thumb
        title = info.name
        binding.titleText.setText(title)
        binding.giftDramaText.text = getString(2131952191, title)
        loadBanner()
        // Only the value 1 means shelved. The event posted next carries the flag together with the
        // current chapter id.
        isInVideoShelf = info.is_videoshelf == 1
        EventBus.getDefault()
            .post(
                EventMessage(
                    1006,
                    CollectChapterModel(
                        ValueUtils.orZero(chapterId),
                        isInVideoShelf
                    )
                )
            )
    }

    /**
     * The saved episode number is read before chapters are appended, because appendChapters uses
     * it as the fallback starting page.
     */
    private fun onChaptersLoaded(info: BaseListInfo<VideoChapter>) {
        chapterNum = AppPreferences.getInstance().getInt(
            UserInfoManager.getUserId() + videoId + "chapterNum",
            0
        )
        // The first request asks for 10 items. When the total is larger, a second request asks for
        // total items in one page, and only that result is appended, so the first 10 are not added
        // twice. For example, a total of 25 leads to queryEpisodes(videoId, 1, 1, 25).
        if (info.total > 10) {
            presenter.queryEpisodes(videoId, pageNum, 1, info.total) { _, list ->
                appendChapters(list)
            }
        } else {
            appendChapters(info)
        }
    }

    /**
     * Appends rather than replaces, so each call adds to chapters. The adapter is refreshed before
     * the pager position is set, so the target page already exists.
     */
    private fun appendChapters(info: BaseListInfo<VideoChapter>) {
        val items: List<VideoChapter> = info.items
        for (item in items) {
            chapters.add(item)
        }
        adapter.notifyDataSetChanged()
        // indexOfFirst returns -1 when no chapter matches, for example when the chapter id comes
        // from an earlier session and is not in this list.
        val index = chapters.indexOfFirst { it.id == chapterId }
        // A known chapter id wins. Otherwise the saved 1-based episode number is used, so a
        // chapterNum of 4 opens index 3. With neither, the pager stays at page 0.
        if (chapterId != 0 && index >= 0) {
            binding.viewPager.setCurrentItem(index, false)
        } else if (chapterNum != 0) {
            binding.viewPager.setCurrentItem(chapterNum-1, false)
        }
    }

    /**
     * Result of a rewarded ad started from onPageSelected. A value of true means the reward was
     * earned, and false means no ad was available or it failed to show.
     */
    private fun onRewardResult(
        watchVideoCount: Int,
        position: Int,
        b: Boolean
    ) {
        if (this.rootView() != null && !isDestroyed) {
            // When earned, the device-wide ad-free count and the per-video watch count are both
            // advanced. Otherwise the user is pushed to the H5 task dialog, and canShowAd is set
            // to false so that dialog is kept on screen.
            if (b) {
                saveWatchAdFreeData(watchVideoCount)
            } else {
                // 观看完广告，是否可以直接观看，不再弹出广告弹框的开关
                canShowAd = false
                // 弹出观看H5广告任务弹框
                adsH5TaskFragment = VideoAdsH5TaskDialogFragment.newInstance("free", watchVideoCount, position)
                adsH5TaskFragment?.let {
                    if (!it.isAdded) {
                        adsH5TaskFragment?.show(
                            supportFragmentManager,
                            "AdsH5TaskDialogFragment"
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores the status first, because onPageSelected and the countdown read firstRechargeStatus
     * later, then pushes is_activity and the remaining time to each listener.
     */
    private fun onFirstRechargeStatus(entity: FirstRechargeStatusEntity) {
        firstRechargeStatus = entity
        listeners.forEach {
            it.onFirstRechargeStatusChanged(firstRechargeStatus!!.is_activity, firstRechargeStatus!!.time)
        }
    }

    private fun onChapterEvent(b: ApiError) {

    }

    /**
     * Same pattern as onFirstRechargeStatus: the flag is cached for later page changes, then sent
     * to the current listeners.
     */
    private fun onWeekStatus(entity: WeekStatusEntity) {
        activityEnabled = entity.is_activity
        listeners.forEach {
            it.onWeekStatusChanged(activityEnabled)
        }
    }

    override fun onEmptyHook() = Unit
    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    /**
     * Runs the whole setup. It reads the extras, resets the daily ad counters, builds the pager
     * and its page callback, starts the data and ad requests and the countdown, and registers with
     * EventBus. onDestroy undoes the countdown, the banner and the EventBus registration.
     */
    override fun initView() {
        // Obtain the system bar height
        val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
            .let { if (it > 0) resources.getDimensionPixelSize(it) else DensityUtils.dp2px(39f) }
        ViewUtils.setHeight(binding.statusBarView, statusBarHeight)
        // 获取传递进来的值
        videoId = intent.getIntExtra("video_id", 0)
        // The string template turns a missing extra into the text "null" rather than a Kotlin
        // null, so thumb is never null.
        thumb = "${intent.getStringExtra("thumb")}"
        isGoFromVideoshelf = intent.getBooleanExtra("is_go_from_videoshelf", false)
        isGoFromDeeplink = intent.getBooleanExtra("is_go_from_deeplink", false)
        chapterId = intent.getIntExtra("chapter_id", 0)
        // For normal entries, the chapter id last saved by onPageSelected under the same user,
        // video and " chapterId" key overrides the intent's chapter. A deeplink keeps the chapter
        // it asked for.
        if (!isGoFromDeeplink) {
            val oldChapterId = MMKV.defaultMMKV().getInt(
                UserInfoManager.getUserId() + videoId + " chapterId",
                0
            )
            if (oldChapterId != 0) {
                chapterId = oldChapterId
            }
        }
        title = "${intent.getStringExtra("title")}"
        Glide.with(this).load(UserInfoManager.getUserInfo().avatar).placeholder(2131755184)
            .error(2131755184)
            .into(binding.avatarImage)
        // For non-members, the per-video watch count and its date are cleared once a day or more
        // has passed since the stored date, so the ad cadence restarts each day.
        val isMember = UserInfoManager.getUserInfo().isMember
        if (!isMember) {
            // 判断最后一次看视频的时间
            val currentDate = DateUtils2.formatCalendar(Calendar.getInstance(), 12)
            val deviceLastWatchVideoDate =
                AppPreferences.getInstance().getString(videoId.toString() + "ads_device_last_watch_video_date", "")
            val dayNum = DateUtils2.daysBetween(currentDate, deviceLastWatchVideoDate)
            // A result of 1 or more means at least one day has passed. Both keys are cleared
            // together, so the next saveWatchVideoData starts counting from 1.
            if (dayNum >= 1) {
                AppPreferences.getInstance().putInt(videoId.toString() + "ads_device_watch_video_count", 0)
                AppPreferences.getInstance().putString(videoId.toString() + "ads_device_last_watch_video_date", "")
            }
        }
        startTime = System.currentTimeMillis()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatusBarUtils.setColor(
            this,
            -16777216
        )
        // Keeps one page on each side alive, so the neighbouring episodes are already built when
        // the user swipes.
        binding.viewPager.offscreenPageLimit = 1
        binding.titleText.setText(title)
        binding.backIcon.setOnClickListener { finishOrPop() }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishOrPop()
                }
            })

        // The adapter gets the starting chapter id and the intent's title and thumb. The detail
        // title that arrives later updates only titleText, not the adapter.
        adapter = VideoPlayerPagerAdapter(
            this@VideoPlayerActivity,
            chapterId, videoId, title, thumb
        )
        binding.viewPager.adapter = adapter
        // The free-video ad settings and the banner threshold are read once here and captured by
        // the page callback, so a later config change does not reach this screen.
        val config = AppConfigHelper.getConfig()
        val videoAds = config.free_video_ads
        val adsBannerChapter = config.ads_banner_chapter
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Called on every page change, including the programmatic setCurrentItem calls in
            // appendChapters, playChapter and moveToChapter, so those jumps also count toward the
            // ads and the saved progress.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (isDestroyed) return
                // 判断当前视频是否收费
                val userInfo = UserInfoManager.getUserInfo()
                // The label shows a 1-based episode number, so position 0 is shown as 1.
                binding.numText.text = String.format(getString(2131952536), (position + 1).toString())
                // Each page change repeats both statuses to every listener. A null first-recharge
                // status is sent through ValueUtils.safeBoolean and safeLong instead of being
                // skipped.
                listeners.forEach {
                    it.onWeekStatusChanged(activityEnabled)
                    it.onFirstRechargeStatusChanged(
                        ValueUtils.safeBoolean(firstRechargeStatus?.is_activity),
                        ValueUtils.safeLong(firstRechargeStatus?.time)
                    )
                }
                val isMember = userInfo.isMember
                if (!isMember) {
                    // 免费视频广告配置
                    if (1 == videoDetail?.pay_type && videoAds != null) {
                        // Counts only page selections by non-members on pay_type 1 videos when
                        // free_video_ads is configured. With ads_banner_chapter = 3, the third
                        // such selection shows the banner once.
                        adWatchCount++
                        if (adsEnabled && adWatchCount >= adsBannerChapter) {
                            showBannerAdIfPaid()
                            adsEnabled = false
                        }
                        // max is the device-wide cap on ad-free watches. With max = 5, stored
                        // counts 0 to 5 pass this check and 6 goes to the ConfirmDialog branch,
                        // while -1 always passes. The else-if below is the exact complement of
                        // this check, so one of the two branches always runs.
                        val showCount = videoAds.max
                        val firstPlayAd = videoAds.first
                        val alwaysAd = videoAds.loop
                        // This count is not tied to any video and is raised by saveAdFreeDate each
                        // time an ad reward is recorded.
                        val currentAdFreeWatchCount = AppPreferences.getInstance().getInt("ads_device_watch_ad_free_count", 0)
                        //如果显示次数等于-1，那就代表无限制，就正常免费观看广告
                        if (showCount == -1 || currentAdFreeWatchCount <= showCount) {
                            // Reloads the rewarded ad only when none is cached, so a preloaded ad
                            // is not replaced.
                            if (rewardedAd == null) {
                                requestFreeVideo()
                            }
                            // Read from AppPreferences, not from adWatchCount. This count is saved
                            // only through saveWatchVideoData and cleared daily in initView.
                            val watchVideoCount =
                                AppPreferences.getInstance().getInt(videoId.toString() + "ads_device_watch_video_count", 0)
                            // Ad cadence: with first = 3 and loop = 5, an ad is due when the
                            // stored count is 3, 8, 13 and so on. Counts below first never match.
                            // With a loop of 0, only the count equal to first is due.
                            if (watchVideoCount == firstPlayAd || (alwaysAd != 0 && watchVideoCount > firstPlayAd && (watchVideoCount - firstPlayAd) % alwaysAd == 0)) {
                                // 播放广告规则：
                                if (AppConfigHelper.getConfig().other_ads_sign == 1) {
                                    // 显示奖励规则选择弹框
                                    // 判断最后一次选择奖励类型
                                    val lastWatchAdType = AppPreferences.getInstance().getInt("ads_device_watch_ad_type", 0)
                                    // Type 0 plays the ad at once and stores 1. Type 1 opens the
                                    // rank chooser. onAdFinished stores 0 again, so a
                                    // finished chooser flow lets the next due page play the ad
                                    // directly.
                                    if (lastWatchAdType == 1) {
                                        // 观看完广告，是否可以直接观看，不再弹出广告弹框的开关
                                        canShowAd = false
                                        // 弹出广告奖励规则选择框
                                        adsRankFragment = VideoAdsRankDialogFragment.create(position)
                                        // The isAdded check stops a second show of the same
                                        // fragment instance if it is already attached.
                                        if (adsRankFragment != null && !adsRankFragment!!.isAdded) {
                                            adsRankFragment?.show(
                                                supportFragmentManager,
                                                "VideoAdsRankDialogFragment"
                                            )
                                        }
                                    } else {
                                        // 非VIP直接播放广告
                                        showRewardAdAndRetry(watchVideoCount, position)
                                        // Stored after the ad is started, so the next due page
                                        // opens the rank chooser instead of playing an ad
                                        // directly.
                                        AppPreferences.getInstance().putInt("ads_device_watch_ad_type", 1)
                                    }
                                } else {
                                    // 非VIP直接播放广告
                                    showRewardAdAndRetry(watchVideoCount, position)
                                }
                            } else {
                                // On pages where no ad is due, the per-video count still goes up
                                // by one and the date is refreshed. This is what moves the count
                                // toward the next due value.
                                saveWatchData(watchVideoCount)
                            }
                        } else if (showCount != -1 && currentAdFreeWatchCount > showCount) {
                            // 设置当前标志，强制弹框不能消失
                            canShowAd = false
                            // 继续弹出去看剧弹框
                            dialog = ConfirmDialog(
                                this@VideoPlayerActivity,
                                // 跳转会员中心页面
                                ChapterUnlockCallback(this@VideoPlayerActivity, position))
                            // A new ConfirmDialog is built for each page over the cap, and only
                            // the latest one is kept in dialog, so onMessageEvent can dismiss only
                            // that one.
                            dialog?.show()
                        }
                    }
                }
                // The progress is saved before the chapters lookups below, so a selection is
                // recorded even when chapters[position] is not available.
                this@VideoPlayerActivity.chapterNum = position + 1
                AppPreferences.getInstance().putInt(
                    userInfo.id + videoId + "chapterNum",
                    position + 1
                )
                // Saved under the chapter's own video id and a key beginning with a space.
                // initView reads the same key form back to resume at this chapter.
                MMKV.defaultMMKV().encode(
                    userInfo.id + chapters[position].video_id + " chapterId",
                    chapters[position].id
                )
                // The view report sends the device's ANDROID_ID, the stored sysId as text, and the
                // chapter id.
                val androidID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                val token = AppPreferences.getInstance().getInt("sysId", 0)
                presenter.reportLookLog(androidID!!, token.toString(), chapters[position].id)
                // 禁用ViewPager2滚动
                binding.viewPager.isUserInputEnabled = false
                // Swiping is turned off for one second after each page change. Programmatic
                // setCurrentItem calls are not affected.
                val handler = Handler(Looper.getMainLooper())
                val r = Runnable {
                    binding.viewPager.isUserInputEnabled =
                        true

                }
                // 1秒后重新启用滚动
                handler.postDelayed(r, 1000)
            }
        })

        // 获取周卡状态
        loadWeekStatus()
        // 加载最近一次充值时间
        loadFirstRechargeStatus()
        // 获取视频详情
        loadVideoDetail()
        // 获取短剧分集
        loadChapters()

        // Loads a banner AdView with no follow-up action. The banner is attached to the layout
        // only later, through showBannerAd.
        requestAdThen()
        //预请求免费视频广告
        requestFreeVideo()
        // The flow ticks every second; each tick takes one second off firstRechargeStatus.time
        // (seconds left) and pushes it to the pages' clocks.
        dataJob = lifecycleScope.launch(Dispatchers.Main) {
            // The emitter runs on the IO dispatcher while collection stays on Main, so the
            // collector can update views. dataJob is kept so onDestroy can cancel the countdown.
            flow<Any> { countdownEmitter() }.flowOn(Dispatchers.IO)
                .collect(FirstRechargeCollector(this@VideoPlayerActivity))
        }
        // Registered last, after every field the handler reads is set. onDestroy unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun initObserver() {
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed. A
        // network error only closes the progress dialog.
        MyApplication.getInstance().getAppViewModel().networkError
            .observe(this@VideoPlayerActivity) { handleNetworkError(it) }
        MyApplication.getInstance().getAppViewModel().showProgressDialog
            .observe(this@VideoPlayerActivity) {
                if (it) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            }
    }

    override fun onDestroy() {
        // Viewing time is reported only for logged-in users, in whole minutes. For example, 150
        // seconds gives 2 and 59 seconds gives 0, and 0 is not reported.
        if (UserInfoManager.isLogin2()) {
            // 在此处用户离开Activity时(页面onDestroy)调用方法
            endTime = System.currentTimeMillis()
            val time = (endTime - startTime) / 1000 / 60
            if (time >= 1) {

                // Uses the chapter on screen when the list has it. Otherwise it falls back to the
                // chapter id chosen at start.
                presenter.reportLookTime(
                    chapters.getOrNull(binding.viewPager.currentItem)?.id ?: chapterId,
                    videoId,
                    time,
                    startTime / 1000,
                    endTime / 1000
                ) {
                        _, _ ->

                }
            }
        }
        // Cancelling dataJob stops the countdown, and destroying adView releases the banner.
        // Listeners are cleared so no page callbacks run after destruction.
        dataJob?.cancel()
        dataJob = null
        adView?.destroy()
        adView = null
        listeners.clear()
        inAnimation?.cancel()
        outAnimation?.cancel()
        inAnimation = null
        outAnimation = null

        // Matches the register call at the end of initView.
        EventBus.getDefault().unregister(this)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        super.onDestroy()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage<Any>) {
        // Codes 1001 and 1002 both trigger one clean-up: ad prompts are allowed again, the
        // first-recharge status is refetched, every ad and pay dialog is dismissed, and the VIP,
        // recharge and discount screens are closed. Other codes are ignored.
        when(event.code){
            1001, 1002 -> {
                //强制弹窗可以消失
                canShowAd = true
                // 充值成功，刷新首充数据
                loadFirstRechargeStatus()
                // 广告奖励规则
                adsRankFragment?.dismissAllowingStateLoss()
                // 弹出观看H5广告任务弹框
                adsH5TaskFragment?.dismissAllowingStateLoss()
                payDialogFragment?.dismissAllowingStateLoss()
                // 如果存在弹窗则销毁
                dialog?.dismiss()
                // 获取栈单例对象
                val activityStack = ActivityStack.get()
                // 结束指定的Activity
                activityStack.finishActivity(VIPActivity::class.java)
                activityStack.finishActivity(RechargeActivity::class.java)
                activityStack.finishActivity(DiscountPackageActivity::class.java)
            }


        }
    }

    /**
     * Marks the chapter as bought before jumping, so the adapter rebuilds the page as unlocked.
     * The size check makes an out-of-range position a no-op.
     */
    override fun playChapter(position: Int) {
        if (chapters.size > position) {
            chapters[position].set_is_buy(1)
            adapter.notifyDataSetChanged()
            bottomSheetFragment?.dismissAllowingStateLoss()
            binding.viewPager.setCurrentItem(position, false)
        }
    }

    /**
     * Builds a new pay dialog for each call and passes position - 1, so the position given here is
     * one higher than the index the dialog receives.
     */
    override fun startChapter(video: VideoChapter, position: Int) {
        payDialogFragment = VideoPayDialogFragment.newInstance(video, position - 1, true)
        payDialogFragment?.let {
            if (!it.isAdded) {
                payDialogFragment!!.show(
                    supportFragmentManager,
                    "VideoPayDialogFragment"
                )
            }
        }
    }

    override fun onAdsClosed() {
    }



    /**
     * position must be a valid chapters index, or this throws. playChapter checks the size
     * first.
     */
    override fun onPaySuccess(position: Int) {
        chapters[position].set_is_buy(1)
        adapter.notifyDataSetChanged()
    }

    /**
     * The success callback caches the status and notifies listeners. The error callback goes to
     * onChapterEvent.
     */
    fun loadFirstRechargeStatus() {
        presenter.queryLastRechargeStatus(
            { _, status -> onFirstRechargeStatus(status) },
            { _, error -> onChapterEvent(error) }
        )
    }

    /**
     * Logged-out users get no week status, so activityEnabled stays false.
     */
    fun loadWeekStatus() {
        if (!UserInfoManager.isLogin2()){
            return
        }
        presenter.queryWeekStatus { _, status -> onWeekStatus(status) }
    }

    /**
     * Pages register themselves here. A listener added twice is notified twice, and removeListener
     * removes only the first match.
     */
    fun addListener(listener: ChapterPayListener) {
        listeners.add(listener)
    }


    fun removeListener(listener: ChapterPayListener) {
        listeners.remove(listener)
    }

    /**
     * Result "0" leaves without saving. Result "1" adds the video to the shelf for a logged-in
     * user, and onCollectSuccess then closes the screen. A logged-out user is sent to login, and
     * the dialog stays open.
     */
    fun showRechargeDialog() {
        ChoiceDialog(this@VideoPlayerActivity) { result, choiceDialog ->
            if (result == "0") {
                choiceDialog.dismiss()
                finish()
            } else if (result == "1") {
                val isLogin = UserInfoManager.isLogin2()
                if (isLogin) {
                    presenter.addMovieMine(
                        videoId,
                        0
                    ) { _, sr ->
                        onCollectSuccess(
                            sr
                        )
                    }
                    choiceDialog.dismiss()
                } else {
                    LoginActivity.start(
                        this@VideoPlayerActivity,
                        false
                    )
                }
            }
        }.show()
    }

    /**
     * Used by both the back icon and the system back button. Videos not yet on the shelf go
     * through the choice dialog, and those already on it close at once.
     */
    fun finishOrPop() {
        // 添加收藏
        if (!isInVideoShelf) {
            showRechargeDialog()
        } else {
            finish()
        }
    }

    fun loadVideoDetail() {
        presenter.queryVideoDetail(videoId) { _, info -> onVideoDetailLoaded(info) }
    }

    /**
     * First step of chapter loading, a page of 10. onChaptersLoaded decides whether to fetch the
     * full list.
     */
    fun loadChapters() {
        presenter.queryEpisodes(videoId, pageNum, 1, 10) { _, info -> onChaptersLoaded(info) }
    }

    /**
     * Asks for banner position 8. The result goes to onBannerLoaded, which fills adBannerImage.
     */
    fun loadBanner() {
        presenter.queryHomeBannerPosition(8) { _, info ->
            onBannerLoaded(info)
        }
    }

    /**
     * Shows the banner only for non-members on a pay_type 1 video. A detail that has not loaded
     * yet counts as not paid.
     */
    fun showBannerAdIfPaid() {
        if (!UserInfoManager.isMember2()) {
            if (videoDetail != null && 1 == videoDetail!!.pay_type) {
                showBannerAd()
            }
        }

    }

    /**
     * Links a rewarded-ad attempt to onRewardResult with the count and page it was started for.
     */
    fun showRewardAdAndRetry(
        watchVideoCount: Int,
        position: Int
    ) {
        showRewardedAd(b = { onRewardResult(watchVideoCount, position, it) })
    }

    /**
     * Both writes run on the IO dispatcher in the lifecycle scope, so they are dropped if the
     * activity is destroyed first.
     */
    fun saveWatchData(watchVideoCount: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            val dateString = DateUtils2.formatCalendar(Calendar.getInstance(), 12)
            saveWatchVideoData(watchVideoCount, dateString!!)
        }
    }

    /**
     * The ad-free date and count are saved first, then the per-video count is raised by one. Both
     * use the same date string.
     */
    fun saveWatchAdFreeData(watchVideoCount: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            val dateString = DateUtils2.formatCalendar(Calendar.getInstance(), 12)
            saveAdFreeDate(dateString!!)
            saveWatchVideoData(watchVideoCount, dateString)
        }
    }

    /**
     * The animation is started before its listener is attached. The coroutine resumes with true
     * only through onAnimationEnd, and only while its context is still active.
     */
    suspend fun awaitEnterAnimation(): Boolean = suspendCoroutine { continuation ->
        binding.giftLayout.startAnimation(inAnimation)
        inAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                if (continuation.context.isActive) {
                    continuation.resume(true)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }


    /**
     * Same pattern as awaitEnterAnimation, but for outAnimation.
     */
    suspend fun awaitExitAnimation(): Boolean = suspendCoroutine { continuation ->
        binding.giftLayout.startAnimation(outAnimation)
        outAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                if (continuation.context.isActive) {
                    continuation.resume(true)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**
     * Device-wide and not per video. The count read here is what onPageSelected compares against
     * free_video_ads.max.
     */
    fun saveAdFreeDate(dateString: String) {
        AppPreferences.getInstance().putString("ads_device_last_watch_ad_free_date", dateString)
        val watchAdFreeCount = AppPreferences.getInstance().getInt("ads_device_watch_ad_free_count", 0)
        AppPreferences.getInstance().putInt("ads_device_watch_ad_free_count", watchAdFreeCount + 1)
    }

    /**
     * Stores the passed count plus one rather than re-reading it. Callers must pass the value they
     * read, or an increment can be lost.
     */
    fun saveWatchVideoData(watchVideoCount: Int, dateString: String) {
        AppPreferences.getInstance().putInt(videoId.toString() + "ads_device_watch_video_count", watchVideoCount + 1)
        AppPreferences.getInstance().putString(videoId.toString() + "ads_device_last_watch_video_date", dateString)
    }

    /**
     * Builds an adaptive anchored banner size from the window width in dp.
     */
    fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val metrics = resources.displayMetrics
        val adWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            metrics.widthPixels
        }

        val density = metrics.density
        // Pixels are converted to dp by dividing by the density and truncating, so 1080 px at a
        // density of 2.75 gives 392 dp.
        val adWidthDp = (adWidth / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            adWidthDp
        )
    }

    /**
     * First step of the banner: the presenter supplies the ad unit, then onAdViewLoaded builds the
     * view and runs the optional follow-up.
     */
    fun loadAdView(requestedAfterward: (() -> Unit)? = null) {
        presenter.requestBannerAdsShow { _,entity ->
            onAdViewLoaded(requestedAfterward,entity)
        }
    }
    /**
     * A late callback after the activity has been destroyed builds nothing.
     */
    private fun onAdViewLoaded(requestedAfterward: (() -> Unit)?,entity: AdsEntity) {
        if (this.rootView() == null || isDestroyed) {
            return
        }
        // The previous AdView is destroyed before it is replaced, so only one banner instance is
        // held.
        adView?.destroy()
        adView = AdView(this).apply {
            adUnitId = entity.url
            setAdSize(getAdSize())
        }
        attachBannerListener()
        requestedAfterward?.invoke()
    }

    /**
     * Does nothing until loadAdView has created an AdView. Each call swaps the view into the
     * layout and sends a new request.
     */
    fun showBannerAd() {
        if (adView != null) {
            // 清除旧视图
            binding.foldBannerAdLayout.removeAllViews()
            binding.foldBannerAdLayout.addView(adView)

            val extras = Bundle().apply {
                // This extra asks the ads SDK for a collapsible banner anchored at the bottom.
                putString("collapsible", "bottom") // 可折叠广告
            }

            // The extras are attached through the AdMob adapter class, the mediation adapter that
            // reads the collapsible key.
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()

            adView!!.loadAd(adRequest)


        }
    }

    // 设置banner的可见状态
    fun setBannerVisible(isVisible: Boolean) {
        // Shows or hides the whole toolbar layout, not only the banner view.
        if (isVisible) {
            binding.toolbarLayout.visibility = View.VISIBLE
        } else {
            binding.toolbarLayout.visibility = View.GONE
        }
    }

    /**
     * Must be called after a new AdView is created, because the listener is set on the instance
     * held at that moment. Every event is logged under bannerAdTag.
     */
    fun attachBannerListener() {
        adView?.adListener = object : AdListener() {
            override fun onAdClicked() {
                // 广告点击事件
                LogUtils.d(bannerAdTag,"onAdClicked")
                lifecycleScope.launch(Dispatchers.Main) {
                    flow {
                        emit(false)
                        delay(500)
                        emit(true)
                    }.flowOn(Dispatchers.IO).collect {

                    }
                }
            }

            override fun onAdClosed() {
                // 关闭广告

                LogUtils.d(bannerAdTag,"onAdClosed")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // 广告加载失败

                LogUtils.d(bannerAdTag,"onAdFailedToLoad")
            }

            override fun onAdImpression() {
                // 广告展示

                LogUtils.d(bannerAdTag,"onAdImpression")
            }

            override fun onAdLoaded() {
                // 广告加载完成

                LogUtils.d(bannerAdTag,"onAdLoaded")
            }

            override fun onAdOpened() {
                // 打开广告
                LogUtils.d(bannerAdTag,"onAdOpened")
            }
        }


    }

    /**
     * Builds a new chapter sheet each time, passing the current pager item. playChapter dismisses
     * it after an unlock.
     */
    fun showChapterList() {
        bottomSheetFragment = VideoBottomSheetFragment.newInstance(
            ValueUtils.orZero(videoId),
            ValueUtils.orZero(chapterId),
            title,
            thumb,
            binding.viewPager.currentItem
        )
        bottomSheetFragment?.let {
            if (!it.isAdded) {
                bottomSheetFragment?.show(supportFragmentManager, "VideoBottomSheetFragment")
            }
        }
    }

    /**
     * A null position is ignored. Otherwise the pager jumps there without animation.
     */
    override fun moveToChapter(position: Int?) {
        position?.let {
            binding.viewPager.setCurrentItem(it, false)
        }
    }

    /**
     * Asks the server for the chapter at that index before moving. The index must be within
     * chapters.
     */
    override fun setCurrentChapter(position: Int?) {
        position?.let {
            presenter.queryChapterInfo(chapters[it].id) { chapter ->
                scrollToChapter(it, chapter)
            }
        }
    }

    /**
     * A chapter that cannot be watched sends the pager back to the first page instead of the
     * requested one.
     */
    private fun scrollToChapter(
        position: Int,
        chapter: VideoChapter
    ) {
        if (chapter.isCanWatch) {
            binding.viewPager.setCurrentItem(position, false)
        } else {
            binding.viewPager.setCurrentItem(0, false)
        }
    }

    /**
     * Pauses every registered player and skips null entries.
     */
    fun pauseAllPlayers() {
        players.forEach { (_, player) ->
            player?.pause()
        }
    }

    /**
     * Saves the returned coin balance to the stored user first. When the returned number is zero
     * or less, the recharge sheet opens instead of the gift animation.
     */
    private fun onVoteResult(data: VideoVoteEntity) {
        val userInfo = UserInfoManager.getUserInfo()
        userInfo.coins = data.user_coins.toString()
        UserInfoManager.saveUserInfo(userInfo)
        if (data.number <= 0) {
            RechargeCoinsBottomSheet().show(supportFragmentManager, "")
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                // The mutex in giftAnimCoroutine serialises gift animations.
                giftAnimCoroutine(data)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun submitVote(num: Int) {
        // The vote request sends 0, the chosen number and the video id. onVoteResult handles the
        // response.
        presenter.saveVote(0, num, videoId) { _, data -> onVoteResult(data) }
    }

    /**
     * Only a true value acts, by closing the progress dialog. A false value changes nothing.
     */
    private fun handleNetworkError(b: Boolean) {
        if (b) {
            dismissProgressDialog()
        }
    }

    /**
     * First step of the rewarded ad: the presenter returns the ad unit for this device's
     * ANDROID_ID, and prepareRewardedAd loads it.
     */
    fun requestFreeVideo() {
        val androidID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        presenter.requestFreeAdsShow(androidID!!){ _, entity ->
            prepareRewardedAd(entity)
        }
    }

    /**
     * A failed load sets rewardedAd back to null, so the next due page tries again through
     * requestFreeVideo.
     */
    private fun prepareRewardedAd(entity: AdsEntity) {
        if (this.rootView() == null || isDestroyed) {
            return
        }
        val adRequest = AdRequest.Builder().build()
        val adId = entity.url
        RewardedAd.load(this, adId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                rewardedAd = null
            }
        })
    }

    /**
     * Callers always get false when no ad is cached. Otherwise they get true from the reward
     * callback, or false if the ad fails to show. Dismissing the ad without earning the reward
     * does not call the callback.
     */
    private fun showRewardedAd(b: ((Boolean) -> Unit)? = null) {
        if (rewardedAd == null) {
            b?.invoke(false)
            return
        }
        rewardedAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdClicked() {
                LogUtils.d(rewardAdTag,"Ad was clicked.")
            }

            // After the ad closes, the click is reported, and only when that report returns is the
            // next rewarded ad requested.
            override fun onAdDismissedFullScreenContent() {
                LogUtils.d(rewardAdTag,"Ad dismissed fullscreen content.")
                rewardedAd = null
                presenter.requestFreeAdsClick{ _, _ ->
                    requestFreeVideo()
                }
            }

            // The failure is reported to the caller before the ad is cleared and reloaded, so
            // onRewardResult falls back to the H5 task dialog.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                LogUtils.e(rewardAdTag,"Ad failed to show fullscreen content.")
                b?.invoke(false)
                rewardedAd = null
                requestFreeVideo()
            }

            override fun onAdImpression() {
                LogUtils.d(rewardAdTag,"Ad recorded an impression.")
            }

            // While the ad is on screen, a new banner AdView is fetched and then shown if the
            // video is paid, which replaces any earlier banner.
            override fun onAdShowedFullScreenContent() {
                LogUtils.d(rewardAdTag,"Ad showed fullscreen content.")
                lifecycleScope.launch(Dispatchers.Main) {
                    flow {
                        delay(1000)
                        emit(true)
                    }.flowOn(Dispatchers.IO).collect {
                    }
                }
                requestAdThen{
                    showBannerAdIfPaid()
                }
            }
        })

        // The reward callback is the only path that reports true.
        rewardedAd?.show(this) { _: RewardItem ->
            LogUtils.d(rewardAdTag,"User earned the reward.")
            b?.invoke(true)
        }
    }

    /**
     * Loads a new banner AdView, then runs doThen once it is built.
     */
    fun requestAdThen(doThen: (() -> Unit)? = null) {
        loadAdView(doThen)
    }

    /**
     * Records the ad as watched with the caller's count, allows direct viewing again, and
     * broadcasts code 1005 with the page position.
     */
    override fun onWatchAds(watchVideoCount: Int, position: Int) {
        // 观看完广告，是否可以直接观看，不再弹出广告弹框的开关
        canShowAd = true;
        // 保存时间和次数
        saveWatchAdFreeData(watchVideoCount)
        EventBus.getDefault()
            .post(EventMessage(1005, position))
    }

    /**
     * Unlike onWatchAds, this re-reads the per-video count and also resets the ad type to 0.
     */
    override fun onAdFinished(position: Int) {
        // 获取当前视频观看次数
        val watchVideoCount = AppPreferences.getInstance().getInt(videoId.toString() + "ads_device_watch_video_count", 0)
        // 观看完广告，是否可以直接观看，不再弹出广告弹框的开关
        canShowAd = true
        // 保存时间和次数
        saveWatchAdFreeData(watchVideoCount)
        // Both ad-finish paths post the same 1005 event with the position.
        EventBus.getDefault().post(EventMessage(1005, position))
        // Reset to 0 so the next due page plays the rewarded ad directly instead of opening the
        // rank chooser.
        AppPreferences.getInstance().putInt("ads_device_watch_ad_type", 0)
    }

}
