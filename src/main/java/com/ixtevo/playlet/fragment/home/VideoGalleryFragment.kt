/*
 * Shows a vertical, swipeable feed of recommended videos. Each batch is requested from the
 * presenter using the last recommend_id as a cursor, and that cursor is saved in AppPreferences so
 * the feed resumes where it stopped. Week-activity and first-recharge status are fetched at start,
 * whenever the fragment is shown again, and on EventBus codes 1001/1002, then pushed to every
 * listener in MainActivity.eventListeners. A one-second ticker counts the recharge time down and
 * re-broadcasts it. A vote updates the stored coin balance, then either opens the recharge sheet
 * or plays a gift banner, and a mutex makes banners queue.
 */
package com.ixtevo.playlet.fragment.home

import android.annotation.SuppressLint
import android.provider.Settings
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.adapter.VideoGalleryPagerAdapter
import app.api.VideoRequests
import app.user.UserInfoManager
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.ui.base.BindingFragment
import com.bumptech.glide.Glide
import com.ixtevo.playlet.MainActivity
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.FragmentVideoGalleryBinding
import com.ixtevo.playlet.entity.FirstRechargeStatusEntity
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.entity.VideoGalleryEntity
import com.ixtevo.playlet.entity.VideoVoteEntity
import com.ixtevo.playlet.entity.WeekStatusEntity
import com.ixtevo.playlet.util.bottomsheet.RechargeCoinsBottomSheet
import listener.VideoWatchListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import prefs.AppPreferences
import utils.ValueUtils
import utils.ViewUtils
import event.EventMessage
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives the parent RecommendFragment in its constructor and passes it, with itself, to the
 * pager adapter.
 */
class VideoGalleryFragment(private val recommendFragment: RecommendFragment) :
    BindingFragment<VideoRequests<VideoGalleryFragment>, FragmentVideoGalleryBinding>() {
    companion object {
        fun newInstance(recommendFragment: RecommendFragment): VideoGalleryFragment {
            return VideoGalleryFragment(recommendFragment)
        }
    }

    /**
     * Backing list shared with the adapter; onVideosLoaded only appends, so pages already shown
     * keep their positions.
     */
    private val videos: MutableList<VideoGalleryEntity> = ArrayList()
    private var adapter: VideoGalleryPagerAdapter? = null

    // 推荐列表id
    private var recommendId = 0
    /**
     * Rebuilt for every banner in onVoteResult and cancelled in onDestroyView.
     */
    private var enterAnim: Animation? = null
    private var exitAnim: Animation? = null
    /**
     * Held for a whole banner run, so a second vote waits until the first banner has slid out.
     */
    private val animMutex = Mutex()
    /**
     * The one-second ticker started in initViews; cancelled in onDestroyView.
     */
    private var statusJob: Job? = null

    // 激活状态
    private var activityOn = false

    // 充值状态
    private var firstRechargeStatus: FirstRechargeStatusEntity? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_gallery
    }

    override fun initViews() {
        // 填充数据
        adapter = VideoGalleryPagerAdapter(
            recommendFragment,
            this,
            videos,
            object : VideoWatchListener {
                // setCurrentItem fires onPageSelected below, so advancing also logs the chapter
                // and may load more.
                override fun onWatchNext(index: Int) {
                    binding.viewPager2.setCurrentItem(index)
                }
            },
        )
        // 垂直切换
        binding.viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        // 预加载
        binding.viewPager2.offscreenPageLimit = 1
        // 填充
        binding.viewPager2.adapter = adapter
        // 切换监听
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 上报播放日志
                playChapter(position)
                // 临近末尾时加载更多
                if (videos.size > 1 && videos.size - position < 4) {
                    // Example: with 10 videos, selecting position 7 leaves 10 - 7 = 3 < 4, so the
                    // next batch is requested; a list of one video never triggers this.
                    loadVideos()
                }
                // Every page change re-sends the cached week and recharge state; the safe helpers
                // cover a recharge status that has not arrived yet.
                val eventListeners = (activity as MainActivity?)?.eventListeners
                eventListeners?.forEach { listener ->
                    listener.onWeekStatusChanged(activityOn)
                    listener.onFirstRechargeStatusChanged(
                        ValueUtils.safeBoolean(
                            firstRechargeStatus?.is_activity
                        ),
                        ValueUtils.safeLong(
                            firstRechargeStatus?.time
                        )
                    )
                }
            }
        })
        // 添加常亮
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 加载头像
        val userInfo = UserInfoManager.getUserInfo()
        Glide.with(this)
            .load(userInfo.avatar)
            .placeholder(R.mipmap.bg_placeholder)
            .error(R.mipmap.bg_placeholder)
            .into(binding.shapeAvatar)
        // Emission runs on Dispatchers.Default while collection runs on Main, so the time field
        // and listeners are only touched on the main thread; lifecycleScope also stops it when the
        // fragment is destroyed.
        statusJob = lifecycleScope.launch(context = Dispatchers.Main) {
            flow {
                while (true) {
                    emit(Any())
                    delay(1000)
                }
            }.flowOn(Dispatchers.Default).collect {
                if (firstRechargeStatus != null) {
                    firstRechargeStatus?.let {
                        // Decremented in place, so the countdown lives in the cached entity until
                        // onFirstRechargeStatus replaces it with fresh server data.
                        it.time -= 1
                        val eventListeners = (activity as MainActivity?)?.eventListeners
                        eventListeners?.forEach { listener ->
                            listener.onFirstRechargeStatusChanged(
                                ValueUtils.safeBoolean(
                                    firstRechargeStatus?.is_activity
                                ),
                                ValueUtils.safeLong(
                                    firstRechargeStatus?.time
                                )
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * recommendId is read from preferences before loadVideos, so the first request continues after
     * the last saved batch; EventBus registration is undone in onDestroyView.
     */
    override fun initData() {
        // 周状态
        observeWeekStatus()
        // 首冲
        observeFirstRecharge()
        // 读取上一次位置
        recommendId = AppPreferences.getInstance().getInt("video_recommend_id", 0)
        // 加载视频数据
        loadVideos()
        // 注册event bus
        EventBus.getDefault().register(this)
    }

    /**
     * Releases the ticker and banner animations and unregisters from EventBus, balancing initData.
     */
    override fun onDestroyView() {
        statusJob?.cancel()
        statusJob = null
        enterAnim?.cancel()
        exitAnim?.cancel()
        enterAnim = null
        exitAnim = null
        // 注销event bus
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * A hidden fragment stays alive, so showing it again restores the screen-on flag, refreshes
     * both statuses and retries loading only when no video has arrived yet.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // 清除屏幕常亮
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            // 常亮
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // 周状态
            observeWeekStatus()
            // 首冲
            observeFirstRecharge()
            // 加载推荐
            if (videos.isEmpty()) {
                loadVideos()
            }
        }
    }

    // event bus事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventMessage: EventMessage<Any>) {
        // Codes 1001 and 1002 both re-query first-recharge status; every other code is ignored.
        when (eventMessage.code) {
            // 刷新首充状态
            1001, 1002 -> observeFirstRecharge()
        }
    }

    // 开启进场动画
    private suspend fun awaitEnterAnim(): Boolean = suspendCancellableCoroutine { continuation ->
        binding.linearGift.startAnimation(enterAnim)
        // Suspends until the enter animation ends; because the coroutine is cancellable,
        // cancelling the caller also ends the wait.
        enterAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                continuation.resume(true)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }


    // 开启退场动画
    private suspend fun awaitExitAnim(): Boolean = suspendCancellableCoroutine { continuation ->
        binding.linearGift.startAnimation(exitAnim)
        // Same wait as awaitEnterAnim, for the slide-out.
        exitAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                continuation.resume(true)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }



    /*---------------------------------------------网络请求&数据填充-------------------------------------------------*/
    // 监听周状态
    private fun observeWeekStatus() {
        // Guests send no request, so activityOn keeps its previous value.
        if (!UserInfoManager.isLogin2()) {
            // 游客不请求
            return
        }
        // 显示是否开启活动
        presenter.queryWeekStatus { _, result ->
            onWeekStatus(result)
        }
    }


    // 周状态
    private fun onWeekStatus(result: WeekStatusEntity) {
        // The response can arrive after the view is gone; in that case nothing is stored or
        // broadcast.
        if (context == null || isDetached) {
            // 页面已被销毁
            return
        }
        // 是否开启活动
        activityOn = result.is_activity
        // 通知界面
        val eventListeners = (activity as MainActivity?)?.eventListeners
        eventListeners?.forEach { listener ->
            listener.onWeekStatusChanged(activityOn)
        }
    }


    // 监听首冲
    private fun observeFirstRecharge() {
        // 查询首充状态
        presenter.queryLastRechargeStatus { _, result ->
            onFirstRechargeStatus(result)
        }
    }

    // 首冲状态
    private fun onFirstRechargeStatus(result: FirstRechargeStatusEntity) {
        if (context == null || isDetached) {
            // 页面已被销毁
            return
        }
        // Replaces the entity the ticker decrements, resetting the countdown to the server's time.
        firstRechargeStatus = result
        // 通知界面
        val eventListeners = (activity as MainActivity?)?.eventListeners
        eventListeners?.forEach { listener ->
            listener.onFirstRechargeStatusChanged(firstRechargeStatus!!.is_activity, firstRechargeStatus!!.time)
        }
    }

    // 视频推荐列表
    fun loadVideos() {
        // 请求视频数据
        val requestId = recommendId
        // The cursor is captured before the call. Example: two loads leave with id 5; if the first
        // response moves recommendId to 25, the second, still tagged 5, is dropped instead of
        // appending its batch a second time.
        presenter.queryRecommendList(requestId) { _, result ->
            if (requestId == recommendId) {
                onVideosLoaded(result)
            }
        }
    }

    // 视频列表
    private fun onVideosLoaded(result: BaseListInfo<VideoGalleryEntity>) {
        // Skipped once the fragment has no context or is detached.
        if (context == null || isDetached) {
            // 页面已被销毁
            return
        }
        // An empty or null batch leaves the list, the cursor and the saved preference unchanged.
        result.items.let {
            if (it.isNullOrEmpty()) {
                // 无需填充
                return
            }
            // 保存ID
            recommendId = it.last().recommend_id
            // The last item's recommend_id becomes the next cursor and is saved under
            // video_recommend_id.
            AppPreferences.getInstance().putInt("video_recommend_id", recommendId)
            // 保存列表 数据
            videos.addAll(it)
            // Rebinds every page, not only the appended range.
            adapter?.notifyDataSetChanged()
        }
    }

    // 上报播放日志
    fun playChapter(position: Int) {
        // Sends the selected video's chapter_id with the device ANDROID_ID and the saved sysId,
        // which reads 0 when unset.
        val androidId = Settings.Secure.getString(
            requireActivity().contentResolver, Settings.Secure.ANDROID_ID
        )
        val sysId = AppPreferences.getInstance().getInt("sysId", 0)
        presenter.reportLookLog(
            androidId!!, sysId.toString(), videos[position].chapter_id
        )
    }


    // 视频投票
    @SuppressLint("SetTextI18n")
    fun voteVideo(videoId: Int, title: String, votes: Int) {
        val userInfo = UserInfoManager.getUserInfo()
        // The callback gets the same userInfo instance, so the returned balance is written onto it
        // and saved.
        presenter.saveVote(0, votes, userInfo.id, videoId) { _, data ->
            onVoteResult(userInfo, title, data)
        }
    }

    // 投票回调
    private fun onVoteResult(userInfo: UserInfo, playletTitle: String, data: VideoVoteEntity) {
        // Skipped once the fragment has no context or is detached, so neither the balance nor the
        // banner is updated.
        if (context == null || isDetached) {
            // 页面已被销毁
            return
        }
        // 更新金币余额
        userInfo.coins = data.user_coins.toString()
        UserInfoManager.saveUserInfo(userInfo)
        // A non-positive number opens the recharge sheet; any positive count plays the banner.
        if (data.number <= 0) {
            // 打开充值页面
            RechargeCoinsBottomSheet().show(childFragmentManager, "")
        } else {
            // Runs in the view's lifecycle scope; when there is no view the value is null and
            // nothing launches.
            viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(context = Dispatchers.Main) {
                // Holding the lock across both animations makes queued banners play one after
                // another.
                animMutex.withLock {
                    // 动画提示投票成功
                    binding.tvGiftDrama.text = getString(R.string.tips_gift_content, playletTitle)
                    binding.tvGiftCoins.text = " ${data.coins} "
                    binding.tvGiftVotes.text = " ${data.number} "
                    ViewUtils.visible(binding.linearGift)
                    // 延迟
                    delay(200)
                    // 进场动画
                    enterAnim = null
                    // Width is read after the 200 ms pause that follows making the banner visible.
                    // Example: a width of 300 gives a slide from offset 0 to 300, and fillAfter
                    // keeps it there.
                    enterAnim = TranslateAnimation(
                        0f,
                        binding.linearGift.width.toFloat(),
                        0f,
                        0f
                    )
                    enterAnim?.duration = 400
                    enterAnim?.fillAfter = true
                    enterAnim?.interpolator = DecelerateInterpolator()
                    // 退场动画
                    exitAnim = null
                    // Exit animation: it runs the same distance back, from width to 0. A full
                    // banner takes about 200 + 400 + 1300 + 400 = 2300 ms.
                    exitAnim = TranslateAnimation(
                        binding.linearGift.width.toFloat(),
                        0f,
                        0f,
                        0f
                    )
                    exitAnim?.duration = 400
                    exitAnim?.fillAfter = true
                    exitAnim?.interpolator = AccelerateInterpolator()
                    // 开始动画
                    awaitEnterAnim()
                    // 延迟
                    delay(1300)
                    // 退场动画
                    awaitExitAnim()
                    // 关闭
                    ViewUtils.gone(binding.linearGift)
                }
            }
        }
    }
}
