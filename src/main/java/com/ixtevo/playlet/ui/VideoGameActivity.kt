/*
 * Shows this week's vote ranking of videos as a paged list with a search header, a flipping feed
 * of recent voters and an animated banner that confirms each vote. The refresh and load-more
 * listeners call loadPage, which sends the presenter's results into adapter, and currentPage is
 * used to drop stale pages. A vote starts from an item tap: the user must be logged in, then
 * rewardVote plays a rewarded ad through loadRewardAd and, once a reward is earned, sendVote saves
 * the vote. When the ad fails, an H5 task dialog is shown instead. Banners share one layout and
 * two animation fields, so giftMutex lets only one play at a time. A search submit fills
 * searchAdapter in pages of 10 and shows the results in a PopupWindow.
 */
package com.ixtevo.playlet.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoGameAdapter
import app.adapter.VideoListAdapter3
import app.api.VideoGameRequests
import app.user.UserInfoManager
import decoration.ColorDividerDecoration
import decoration.SpaceItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import util.DensityUtils
import utils.ValueUtils
import utils.ViewUtils
import com.android.baselib.widget.expandabletextview.ExpandableTextView
import com.bumptech.glide.Glide
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityVideoGameBinding
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.util.bottomsheet.RechargeCoinsBottomSheet
import com.ixtevo.playlet.util.dialogfragment.TopPicksDialogFragment
import com.ixtevo.playlet.util.dialogfragment.adsH5Task.GameAdsH5TaskDialogFragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ixtevo.playlet.listener.GameWatchAdsListener
import androidx.core.content.ContextCompat
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import format.TimeFormatter
import tools.KeyboardUtils
import tools.LogUtils
import statusbar.StatusBarUtils

class VideoGameActivity : VideoBaseActivity<VideoGameRequests, ActivityVideoGameBinding>(R.layout.activity_video_game), GameWatchAdsListener {

    /**
     * Main ranking list. initView adds the search layout to it as a header, and sendVote redraws
     * it after a vote changes an item's count.
     */
    val adapter by lazy { VideoGameAdapter(this) }
    /**
     * Shared by every search popup; each first search page replaces its list.
     */
    val searchAdapter by lazy { VideoListAdapter3() }
    /**
     * The last page the main list requested. loadPage compares replies against it to ignore pages
     * that are no longer wanted.
     */
    private var currentPage = getFirstPage()
    /**
     * A reply with fewer than 15 items ends load-more for the main list.
     */
    private val pageSize = 15

    /**
     * Null until initView finds it in the header; the text request in initData fills it through a
     * safe call.
     */
    var titleView: AppCompatTextView? = null
    var voteTextView: ExpandableTextView? = null

    /**
     * Rebuilt for each banner inside giftMutex and cancelled in onDestroy.
     */
    var giftInAnimation: Animation? = null
    var giftOutAnimation: Animation? = null
    /**
     * Serialises gift banners: each vote's show, slide, hold and hide runs to completion before
     * the next starts, because they share binding.giftLayout and the two animation fields.
     */
    val giftMutex = Mutex() // 互斥锁

    private fun loadNextPage() {
        // Raised before the request, so a slower reply for an earlier page no longer matches and
        // is dropped.
        currentPage++
        loadPage(currentPage)
    }

    private fun refreshPage() {
        // Pull-to-refresh always restarts from page 1, so the next load-more asks for page 2.
        currentPage = getFirstPage()
        loadPage(currentPage)
    }

    /**
     * Fills the main list from one reply: page 1 replaces the data, later pages append, and a
     * short page stops load-more.
     */
    private fun loadPage(page: Int) {
        presenter.loadCurrentWeekVotes(page, pageSize) { activity, data ->
            finishLoading(page)
            // finishLoading runs before this check, so the indicator stops even for dropped
            // replies. For example, if currentPage is 3 and a reply for page 2 arrives, that reply
            // is ignored; page 1 replies are never dropped.
            if (page != getFirstPage() && page != currentPage) return@loadCurrentWeekVotes
            if (page == getFirstPage()) {
                // The hasEmptyView check means the empty layout is inflated only once, however
                // many empty refreshes follow.
                if ((data.items == null || data.items.isEmpty()) && !adapter.hasEmptyView()) {
                    val emptyView = LayoutInflater.from(this).inflate(R.layout.network_empty_layout, binding.recyclerView, false)
                    adapter.setEmptyView(emptyView)
                }
                adapter.setList(data.items)
            } else {
                adapter.addData(data.items)
            }
            // With pageSize 15, a reply of 9 items (or a null list, counted as 0) calls
            // loadMoreEnd(false), which keeps the end footer visible. A reply of exactly 15 leaves
            // load-more open.
            if ((data.items?.size ?: 0) < pageSize) {
                adapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

    /**
     * Chooses between the refresh and load-more indicators by the page that was requested.
     */
    private fun finishLoading(page: Int) {
        if (page == getFirstPage()) {
            binding.refreshLayout.finishRefresh(true)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Page numbering starts at 1 for both the ranking list and search.
     */
    private fun getFirstPage(): Int = 1

    override fun onBeforeView() {

    }

    override fun onAfterView() {

    }

    /**
     * The watch-ads listener callback counts as a single ad vote; a null video is ignored.
     */
    override fun onWatchAds(videoInfo: VideoInfo?) {
        videoInfo?.let {
            sendVote(false, it, 1)
        }
    }

    /**
     * Sends vote type 0 for flowers and 1 for ads. The reply carries the user's new coin balance
     * and the number of votes granted. Zero or fewer votes opens the recharge sheet; otherwise a
     * banner is queued.
     */
    @SuppressLint("SetTextI18n")
    fun sendVote(isFlower: Boolean, item: VideoInfo, votes: Int) {
        val userInfo = UserInfoManager.getUserInfo()
        presenter.saveVote(if (isFlower) 0 else 1, votes, userInfo.id, item.id) { activity, data ->
            userInfo.coins = data.user_coins.toString()
            UserInfoManager.saveUserInfo(userInfo)
            if (data.number <= 0) {
                val sheet = RechargeCoinsBottomSheet()
                sheet.show(supportFragmentManager, "")
            } else {
                // Each vote launches its own coroutine, and giftMutex queues them. For example,
                // two quick votes play two full banners back to back instead of fighting over
                // giftLayout.
                lifecycleScope.launch(Dispatchers.Main) {
                    giftMutex.withLock {
                        binding.giftDramaText.text = getString(R.string.sends_text, item.name)
                        binding.giftVotesText.text = " ${data.number} "
                        // Adds the granted votes to the local item so the list shows the new total
                        // without reloading.
                        item.number += data.number
                        adapter.notifyDataSetChanged()

                        // The flower layout also shows the coins spent; the ads layout hides it.
                        if (isFlower) {
                            binding.giftCoinsText.text = " ${data.coins} "
                            ViewUtils.visible(binding.flowerTypeLayout)
                            ViewUtils.gone(binding.adsTypeLayout)
                        } else {
                            ViewUtils.gone(binding.flowerTypeLayout)
                            ViewUtils.visible(binding.adsTypeLayout)
                        }
                        ViewUtils.visible(binding.giftLayout)
                        // Reading the width only after this pause gives the newly visible layout
                        // time to be measured, because that width is the slide distance.
                        delay(200)
                        giftInAnimation = null
                        // Moves the banner right by its own width. For example, if the width is
                        // 300 px, the in-animation goes from offset 0 to 300, the out-animation
                        // goes back from 300 to 0, and fillAfter holds each end position.
                        giftInAnimation = TranslateAnimation(
                            0f, binding.giftLayout.width.toFloat(),
                            0f, 0f
                        )
                        giftInAnimation?.run {
                            duration = 400
                            fillAfter = true
                            interpolator = DecelerateInterpolator()
                        }
                        giftOutAnimation = null
                        giftOutAnimation = TranslateAnimation(
                            binding.giftLayout.width.toFloat(), 0f, 0f, 0f
                        )
                        giftOutAnimation?.run {
                            duration = 400
                            fillAfter = true
                            interpolator = AccelerateInterpolator()
                        }

                        // Each banner takes about 200 + 400 + 1300 + 400 = 2300 ms before the
                        // mutex is released.
                        awaitInAnimation()
                        delay(1300)
                        awaitOutAnimation()
                        // Invisible rather than gone, so the layout keeps its size for the next
                        // banner's width.
                        ViewUtils.setInvisible(binding.giftLayout)
                    }
                }
            }
        }
    }

    /**
     * Shows the progress dialog, then plays a rewarded ad. Success counts as one ad vote; failure
     * swaps to the H5 ads task dialog for the same video.
     */
    fun rewardVote(item: VideoInfo) {
        showProgressDialog()
        loadRewardAd { success ->
            if (isDestroyed) return@loadRewardAd
            if (success) {
                dismissProgressDialog()
                sendVote(false, item, 1)
            } else {
                dismissProgressDialog()
                val dialog = GameAdsH5TaskDialogFragment.newInstance("game", item)
                adsTaskDialog = dialog
                // A new instance is not yet added, so it is shown; the field keeps a reference to
                // the last dialog shown.
                if (adsTaskDialog?.isAdded == false) {
                    adsTaskDialog?.show(supportFragmentManager, "AdsH5TaskDialogFragment")
                }
            }
        }
    }

    override fun onAdsClosed() {

    }

    var adsTaskDialog: GameAdsH5TaskDialogFragment? = null

    private val logTag: String = "==Google广告==>打榜视频...激励广告=="

    /**
     * First reports the ad show to the server, then loads a rewarded ad using the returned url as
     * the ad unit, and shows it as soon as it loads. The callback gets true only when the ad is
     * dismissed after a reward, and false on a load or show failure. A dismissal without a reward
     * only closes the progress dialog and never calls the callback.
     */
    fun loadRewardAd(callback: ((Boolean) -> Unit)? = null) {
        presenter.reportAdsShow { activity, res ->
            val adRequest = AdRequest.Builder().build()
            // A mutable flag shared by the reward listener, which sets it, and the full-screen
            // callback, which reads it on dismissal.
            val rewardEarned = Ref.BooleanRef()
            RewardedAd.load(this, res.url, adRequest, object: RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    LogUtils.d(logTag, "RewardedAd adapter class name:" + ad.responseInfo.mediationAdapterClassName)
                    LogUtils.d(logTag, "RewardedAd adapter loadedAdapterResponseInfo:" + ad.responseInfo.loadedAdapterResponseInfo)
                    LogUtils.d(logTag, "Ad was loaded.")
                    ad.fullScreenContentCallback = object: FullScreenContentCallback() {
                        override fun onAdClicked() {
                            // Called when a click is recorded for an ad.
                            LogUtils.d(logTag, "Ad was clicked.")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            LogUtils.d(logTag, "Ad dismissed fullscreen content.")

                            // Reports the click without waiting for its reply before the vote is
                            // sent.
                            if (rewardEarned.element == true) {
                                presenter.reportAdsClick { activity, entity ->

                                }
                                callback?.invoke(true)
                            } else {
                                dismissProgressDialog()
                            }
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            LogUtils.e(logTag, "Ad failed to show fullscreen content.")
                            rewardEarned.element = false
                            callback?.invoke(false)
                        }

                        override fun onAdImpression() {
                            LogUtils.d(logTag, "Ad recorded an impression.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            LogUtils.d(logTag, "Ad showed fullscreen content.")
                        }
                    }
                    // The reward listener runs while the ad is on screen, before
                    // onAdDismissedFullScreenContent reads the flag.
                    ad.show(this@VideoGameActivity) { rewardItem ->
                        // Handle the reward.
                        LogUtils.d(logTag, "User earned the reward.")
                        rewardEarned.element = true
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Returns early so a destroyed activity does not receive the failure callback.
                    if (isDestroyed) return
                    LogUtils.d(logTag, adError.toString())
                    rewardEarned.element = false
                    callback?.invoke(false)
                }
            })
        }
    }

    /**
     * Sets the status bar color and the header spacing, wires navigation, list paging, item taps
     * and search, then sets the adapter with the search header attached.
     */
    @SuppressLint("RestrictedApi")
    override fun initView() {

        StatusBarUtils.setColor(this, Color.parseColor("#FFE6F4"))
        // getIdentifier returns 0 when the system dimen is missing, which selects the 39 dp
        // fallback.
        var immersionViewHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val immersionViewHeight =
            if (immersionViewHeightId > 0)
                resources.getDimensionPixelSize(immersionViewHeightId)
            else
                DensityUtils.dp2px(39f)
        ViewUtils.setHeight(binding.immersionView, immersionViewHeight) // 设置沉浸式View的高度

        binding.backButton.setOnClickListener { finish() }
        binding.historyButton.setOnClickListener {
            val intent = Intent(this, HistoryGameRankActivity::class.java)
            startActivity(intent)
        }

        val userInfo = UserInfoManager.getUserInfo()
        Glide.with(this).load(userInfo.avatar).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(binding.avatarImage)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(12f)))
        binding.recyclerView.setHasFixedSize(true)
        adapter.animationEnable = true
        adapter.loadMoreModule.isEnableLoadMore = true
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setEnableOverScrollDrag(false)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adp: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val item: VideoInfo = this@VideoGameActivity.adapter.getItem(position)
                // Rank areas open the personal ranking, the cover and play button open the player,
                // and tv_rules starts an ad vote.
                when (view.id) {
                    R.id.ll_rank_list,
                    R.id.fl_rank -> {
                        PersonalRankActivity.start(this@VideoGameActivity, item.id, null, item.name)
                    }
                    R.id.iv_cover,
                    R.id.btn_play_game -> {
                        VideoPlayerActivity.start(
                            this@VideoGameActivity, item.id, item.thumb, 0, item.name)
                    }
                    R.id.tv_rules -> {
                        // Voting needs a logged-in user; without one, the login screen opens and
                        // this return leaves the click handler.
                        if (!UserInfoManager.isLogin2()) {
                            LoginActivity.start(this@VideoGameActivity, false)
                            return
                        }
                        rewardVote(item)
                    }
                }
            }
        })

        // 搜索框
        val searchView =
            LayoutInflater.from(this).inflate(R.layout.activity_video_game_header, binding.recyclerView, false)
        titleView = searchView.findViewById(R.id.titleText)
        voteTextView = searchView.findViewById(R.id.gameTipsView)
        val searchGame: SearchView = searchView.findViewById(R.id.mySearchView)
        val srlSearch = searchView.findViewById<View>(R.id.srlSearch)
        // This reaches SearchView's inner text field by its appcompat id to set the size and
        // centering. SearchAutoComplete is a restricted appcompat class, which is why initView
        // carries the RestrictedApi suppression.
        val textView = searchGame.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.spToPx(14))
        textView.gravity = Gravity.CENTER_VERTICAL
        val closeBtn = searchGame.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        searchGame.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Trims every character up to and including the space, so a query of blanks counts
                // as empty and shows the hint toast.
                val searchContent = query.trim { it <= ' ' }
                if (!TextUtils.isEmpty(searchContent)) {
                    // Each submit gets its own page counter, captured by the load-more listener
                    // set below. That listener replaces the previous one, so a new search restarts
                    // at page 1.
                    var searchPage = getFirstPage()

                    KeyboardUtils.hideSoftInput(this@VideoGameActivity, searchGame)
                    // A new popup view is inflated per submit but bound to the shared
                    // searchAdapter.
                    val popupView = LayoutInflater.from(this@VideoGameActivity).inflate(R.layout.popup_search_list, null)
                    val popupList: RecyclerView = popupView.findViewById(R.id.videoListView)
                    popupList.layoutManager = LinearLayoutManager(this@VideoGameActivity)
                    val itemDecoration = ColorDividerDecoration(
                        Color.parseColor("#F7F7F7"),
                        DensityUtils.dp2px(0.75f),
                        DensityUtils.dp2px(10f),
                        DensityUtils.dp2px(10f))
                    itemDecoration.setDrawLastItem(false)
                    popupList.addItemDecoration(itemDecoration)
                    popupList.adapter = searchAdapter
                    searchAdapter.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            val item: VideoInfo = searchAdapter.getItem(position)
                            // Tapping a search result opens the picks dialog for that video
                            // instead of the player.
                            val fragment = TopPicksDialogFragment.newInstance(item)
                            fragment.show(supportFragmentManager, "TopPicksDialogFragment")
                        }
                    })

                    // 加载更多
                    val loadMoreModule = searchAdapter.loadMoreModule
                    loadMoreModule.setOnLoadMoreListener {
                        if (isDestroyed) return@setOnLoadMoreListener
                        searchPage++
                        loadSearchData(srlSearch, popupView, searchContent, searchPage)
                    }

                    // 开始搜索...
                    loadSearchData(srlSearch, popupView, searchContent, searchPage)

                } else {
                    showToast(R.string.videoSearchHint)
                }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })

        // Only clears the query text; any popup already shown stays open.
        closeBtn.setOnClickListener {
            textView.setText("")
        }
        // The header is added before the adapter is attached, so the first layout already includes
        // the search area.
        adapter.addHeaderView(searchView)
        binding.recyclerView.adapter = adapter

        // Resets paging before the listeners are set; initData then loads page 1 through
        // refreshPage.
        currentPage = getFirstPage()
        binding.refreshLayout.setOnRefreshListener {
            if (isDestroyed) return@setOnRefreshListener
            refreshPage()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (isDestroyed) return@setOnLoadMoreListener
            loadNextPage()
        }
    }

    /**
     * Starts the in-animation and suspends until its end callback resumes the coroutine with true.
     * The listener is set right after start on the main thread, so the end callback cannot arrive
     * before the listener exists.
     */
    suspend fun awaitInAnimation(): Boolean = suspendCoroutine { continuation ->
        binding.giftLayout.startAnimation(giftInAnimation)
        giftInAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                continuation.resume(true) // 动画结束后恢复协程执行
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * Same as awaitInAnimation, but for the slide back. It resumes the banner coroutine so it can
     * hide the layout and release giftMutex.
     */
    suspend fun awaitOutAnimation(): Boolean = suspendCoroutine { continuation ->
        binding.giftLayout.startAnimation(giftOutAnimation)
        giftOutAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                continuation.resume(true) // 动画结束后恢复协程执行
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    // 添加滚动消息
    fun addMarqueeItem(text: String) {
        val marqueeView = AppCompatTextView(this)
        marqueeView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        marqueeView.setTextColor(ContextCompat.getColor(this, R.color.textColor))
        marqueeView.gravity = Gravity.CENTER_VERTICAL
        marqueeView.textSize = 12f
        marqueeView.maxLines = 1
        marqueeView.ellipsize = TextUtils.TruncateAt.END
        marqueeView.text = text
        binding.viewFlipper.addView(marqueeView)
    }

    /**
     * Starts three independent requests: the first ranking page, the header title and vote rules,
     * and the recent voters feed.
     */
    override fun initData(savedInstanceState: Bundle?) {
        refreshPage()

        presenter.loadVoteGameText { activity, data ->
            titleView?.text = ValueUtils.orEmpty(data.title)
            voteTextView?.setContent(ValueUtils.orEmpty(data.vote_text))
        }

        presenter.loadVoteNewUsers { activity, data ->
            if (!data.items.isNullOrEmpty()) {
                data.items.let {
                    it.forEach {
                        // Builds one line per voter from the user name, the formatted time, the
                        // sends text with the video name, the vote text, the vote count and the
                        // votes suffix.
                        val sb = StringBuilder()
                        sb.append(it.user_name)
                        sb.append(TimeFormatter.format(it.time, this))
                        sb.append(getString(R.string.sends_text, it.video_name))
                        sb.append(getString(R.string.vote_text))
                        sb.append(it.number)
                        sb.append(getString(R.string.votes_text))
                        addMarqueeItem(sb.toString())
                    }
                }
                // The slide animations are set before flipping starts, and flipping runs only when
                // at least one voter was added.
                binding.viewFlipper.inAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right_in)
                binding.viewFlipper.outAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left_out)
                binding.viewFlipper.startFlipping()
            }
        }
    }

    override fun onDestroy() {
        // Cancels any banner still animating and drops the references before the base teardown.
        giftInAnimation?.cancel()
        giftOutAnimation?.cancel()
        giftInAnimation = null
        giftOutAnimation = null
        super.onDestroy()
    }

    /**
     * Loads one search page of 10. Page 1 replaces the popup list and opens a new drop-down below
     * srlSearch; later pages append and close the load-more indicator.
     */
    fun loadSearchData(srlSearch: View, popupView: View, searchContent: String, page: Int) {
        presenter.queryVideos(searchContent, page, 10) { activity, data ->
            if (page == getFirstPage()) {
                searchAdapter.setList(data.items)

                if (data.items.isNullOrEmpty()) {
                    showToast(R.string.noVideoFound)
                }

                lifecycleScope.launch(Dispatchers.Main) {
                    // Popup height is the rows shown, capped at five, times 60 dp, plus 40 dp. For
                    // example, 3 results give 180 + 40 = 220 dp, and 8 results give 300 + 40 = 340
                    // dp.
                    val itemHeight = if (searchAdapter.data.size > 5) {
                        DensityUtils.dp2px(60f) * 5
                    } else {
                        searchAdapter.data.size * DensityUtils.dp2px(60f)
                    }
                    val height: Int = itemHeight + DensityUtils.dp2px(40f)
                    // The 300 ms pause runs before the popup is created and anchored below
                    // srlSearch.
                    delay(300)
                    val popWindow = PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, height, true)
                    popWindow.isOutsideTouchable = true
                    popWindow.showAsDropDown(srlSearch)
                }
            } else {
                searchAdapter.loadMoreModule.loadMoreComplete()
                searchAdapter.addData(data.items)
            }

            // A page with fewer than 10 items ends search paging. On page 1 the end footer is
            // hidden; on later pages it stays visible.
            if ((data.items?.size ?: 0) < 10) {
                val isFirstPage = page == getFirstPage()
                searchAdapter.loadMoreModule.loadMoreEnd(isFirstPage)
            }
        }
    }
}
