/*
 * Builds a home screen with a three-column grid of recommended videos. The grid's header holds a
 * banner and three sections of up to six items each, and each part is filled by its own presenter
 * request. Pull-to-refresh, which starts on its own once the view is ready, resets the feed to
 * page 1 and sends all five requests again; load-more advances pageIndex and appends the next
 * page. Every response callback checks that a context exists and the fragment is not detached
 * before it touches views. A scroll listener fades in the toolbar and plays a MotionLayout
 * transition whenever the scroll direction changes.
 */
package com.ixtevo.playlet.fragment

import decoration.SpaceItemDecoration

import app.api.VideoHomeRequests

import app.adapter.VideoListAdapter
import app.adapter.VideoListAdapter2

import utils.ValueUtils
import util.DensityUtils
import utils.ViewUtils

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.baselib.ui.base.BindingFragment
import com.bumptech.glide.Glide
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.FragmentVideoHomeBinding
import com.ixtevo.playlet.entity.VideoHomeBannerInfo
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.CategoryActivity
import com.ixtevo.playlet.ui.VideoGameActivity
import com.ixtevo.playlet.ui.VipRankActivity
import com.ixtevo.playlet.ui.rank.RankActivity
import com.ixtevo.playlet.ui.search.VideoSearchActivity
import com.stx.xhb.androidx.XBanner
import com.tencent.mmkv.MMKV


import app.util.CacheKeys

class VideoHomeFragment : BindingFragment<VideoHomeRequests, FragmentVideoHomeBinding>() {
    private var bannerView: XBanner? = null
    private var topLayout: LinearLayout? = null
    private var gameLayout: LinearLayout? = null
    private var rankLayout: LinearLayout? = null
    private var feedLoadingLayout: ConstraintLayout? = null

    //滑动状态
    private var scrollState = 0

    val topAdapter: VideoListAdapter by lazy { createTopAdapter() }
    val gameAdapter: VideoListAdapter by lazy { createGameAdapter() }
    val rankAdapter: VideoListAdapter2 by lazy { createRankAdapter() }
    val feedAdapter: VideoListAdapter by lazy { createFeedAdapter() }

    /**
     * A page that returns fewer than this many items ends load-more.
     */
    private val pageSize: Int = 15
    /**
     * The page count starts at 1; refreshData resets it and the load-more listener increments it
     * before each request.
     */
    private var pageIndex: Int = 1
    /**
     * Keeps the whole top-section response so the more button can reshuffle it without sending a
     * new request.
     */
    private var videoList = mutableListOf<VideoInfo>()

    //监听滚动状态字段
    private var firstScroll = true
    /**
     * The scroll offset in pixels over which the toolbar alpha climbs from 0 to 255; an offset of
     * 250 gives alpha 127.
     */
    private val scrollThreshold = 500

    private fun createFeedAdapter(): VideoListAdapter = VideoListAdapter()

    private fun createRankAdapter(): VideoListAdapter2 = VideoListAdapter2()

    private fun createGameAdapter(): VideoListAdapter = VideoListAdapter()

    private fun createTopAdapter(): VideoListAdapter = VideoListAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_video_home

    override fun initData() {}

    private fun observeBanners() {
        getPresenter().loadBanners { activity, data ->
            if (context != null && !isDetached) {
                bannerView?.setBannerData(data.items)
            }
        }
    }

    /**
     * Page 1 replaces the list, and later pages append only when they are non-empty. If page 3
     * returns 7 items, they are appended and, since 7 < 15, loadMoreEnd(false) stops further
     * loads. A null item list counts as 0, so it also ends loading.
     */
    private fun loadVideos() {
        getPresenter().loadRecommend(channelType = 0, pageIndex, pageSize) { activity, data ->
            if (context != null && !isDetached) {
                // The loading area in the header stays hidden until the first feed response
                // arrives.
                feedLoadingLayout?.let { ViewUtils.visible(it) }
                // Clears the pending load-more state before the list changes, whatever the
                // response contains.
                feedAdapter.loadMoreModule.loadMoreComplete()
                val items = data.items
                if (pageIndex == 1) {
                    feedAdapter.setList(items?.toMutableList())
                } else if (!items.isNullOrEmpty()) {
                    feedAdapter.addData(items)
                }
                if (ValueUtils.orZero(items?.size) < pageSize) {
                    feedAdapter.loadMoreModule.loadMoreEnd(false)
                }
            }
        }
    }

    /**
     * Shows only the first six ranked items and opens the header section when the response
     * arrives.
     */
    fun loadRankSection() {
        getPresenter().loadRanking(channelType = 0) { activity, data ->
            if (context != null && !isDetached) {
                rankLayout?.let { ViewUtils.visible(it) }
                val items = data.items!!.take(6).toMutableList()
                rankAdapter.setList(items)
            }
        }
    }

    fun loadGameSection() {
        getPresenter().loadVipRanking(channelType = 0) { activity, data ->
            if (context != null && !isDetached) {
                gameLayout?.let { ViewUtils.visible(it) }
                val items = data.items!!.take(6).toMutableList()
                gameAdapter.setList(items)
            }
        }
    }

    /**
     * Refills the cached pool on each response and shows a random six from it. An empty or null
     * response clears the section, and the more button then does nothing.
     */
    fun loadTopSection() {
        getPresenter().loadMustLook(channelType = 0) { activity, data ->
            if (context != null && !isDetached) {
                topLayout?.let { ViewUtils.visible(it) }
                videoList.clear()
                val items = data.items
                if (items?.isNotEmpty() == true) {
                    videoList.addAll(items)
                    val printTempList = videoList.shuffled().take(6).toMutableList()
                    topAdapter.setList(printTempList)
                } else {
                    topAdapter.setList(null)
                }
            }
        }
    }

    override fun initViews() {

        //沉浸式状态栏
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Reads the system status bar height; if the identifier is 0 (not found), it falls back to
        // 39dp.
        val statusBarHeight =
            if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else DensityUtils.dp2px(39f)
        ViewUtils.setHeight(binding.viewStatusBar, statusBarHeight)

        //判断语言
        val language = MMKV.defaultMMKV().getString(
            CacheKeys.LANGUAGE,
            ""
        )
        // Only the value "en" picks the English image; any other value, including the empty
        // default, shows the other one.
        if (language.equals("en")) {
            binding.imgGame.setImageResource(
                R.mipmap.hot_en
            )
        } else {
            binding.imgGame.setImageResource(
                R.mipmap.hot_p
            )
        }
        binding.llSearch.setOnClickListener {
            MyApplication.analytics().logEvent("搜索点击量")
            startActivity(Intent(requireContext(), VideoSearchActivity::class.java))
        }

        binding.cardCategory.setOnClickListener {
            startActivity(Intent(requireContext(), CategoryActivity::class.java))
        }

        initRefreshLayout()
        initViews2()
    }

    /**
     * The header views live inside the feed adapter, so the nullable layout fields stay null until
     * this method assigns them, and earlier callbacks skip those views.
     */
    fun initViews2() {
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 3)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(10f)))

        // The header is inflated with the grid as its layout parent but is not attached, because
        // addHeaderView adds it later.
        val headerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_home_header, binding.recyclerView, false)
        headerView.run {
            topLayout = findViewById(R.id.top_layout)
            gameLayout = findViewById(R.id.game_layout)
            rankLayout = findViewById(R.id.rank_layout)
            feedLoadingLayout = findViewById(R.id.feed_loading_layout)
            bannerView = findViewById(R.id.banner)
        }
        // Each banner page's view is cast to ImageView and its data to VideoHomeBannerInfo, and
        // Glide loads the thumb as a bitmap, showing the same image while loading and on error.
        bannerView!!.loadImage(object : XBanner.XBannerAdapter {
            override fun loadBanner(banner: XBanner?, bannerInfo: Any?, view: View?, position: Int) {
                val imageView = view as ImageView
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val homeBanner = bannerInfo as VideoHomeBannerInfo
                Glide.with(requireContext()).asBitmap()
                    .load(homeBanner.thumb)
                    .placeholder(R.mipmap.loading_p_bg)
                    .error(R.mipmap.loading_p_bg)
                    .into(imageView)
            }
        })
        // A tapped banner passes the context to its own jump to decide where to go.
        bannerView!!.setOnItemClickListener(object : XBanner.OnItemClickListener {
            override fun onItemClick(banner: XBanner?, bannerInfo: Any?, view: View?, position: Int) {
                val homeBanner = bannerInfo as VideoHomeBannerInfo
                homeBanner.jump(requireContext())
            }
        })

        //topLayout
        val topMoreLayout = headerView.findViewById<LinearLayout>(R.id.top_more_layout)
        val topRecyclerView = headerView.findViewById<RecyclerView>(R.id.topRecyclerView)
        topRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 3)
        val topDecoration = SpaceItemDecoration(DensityUtils.dp2px(10f))
        // The inner grids turn off edge spacing, while the outer feed keeps the decoration's
        // default.
        topDecoration.setIncludeEdge(false)
        topRecyclerView.addItemDecoration(topDecoration)
        topRecyclerView.adapter = topAdapter
        // Reshuffles the cached pool on the device, so each tap can show a different six without a
        // request.
        topMoreLayout.setOnClickListener {
            if (videoList.isNotEmpty()) {
                val printTempList = videoList.shuffled().take(6).toMutableList()
                topAdapter.setList(printTempList)
            }
        }

        //gameLayout
        //更多
        val gameMoreLayout = headerView.findViewById<LinearLayout>(R.id.game_more_layout)
        val gameRecyclerView = headerView.findViewById<RecyclerView>(R.id.gameRecyclerView)
        gameRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 3)
        val gameDecoration = SpaceItemDecoration(DensityUtils.dp2px(10f))
        gameDecoration.setIncludeEdge(false)
        gameRecyclerView.addItemDecoration(gameDecoration)
        gameRecyclerView.adapter = gameAdapter
        gameMoreLayout.setOnClickListener {
            startActivity(Intent(requireContext(), VipRankActivity::class.java))
        }

        //rankLayout
        //更多
        val rankMoreLayout = headerView.findViewById<LinearLayout>(R.id.rank_more_layout)
        val rankRecyclerView = headerView.findViewById<RecyclerView>(R.id.rankRecyclerView)
        rankRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 3)
        val rankDecoration = SpaceItemDecoration(DensityUtils.dp2px(10f))
        rankDecoration.setIncludeEdge(false)
        rankRecyclerView.addItemDecoration(rankDecoration)
        rankRecyclerView.adapter = rankAdapter
        rankMoreLayout.setOnClickListener {
            startActivity(Intent(requireContext(), RankActivity::class.java))
        }

        // As a header, the banner and sections scroll together with the feed.
        feedAdapter.addHeaderView(headerView)
        feedAdapter.animationEnable = true
        binding.recyclerView.adapter = feedAdapter
        // Incrementing first means loadVideos asks for the next page.
        feedAdapter.loadMoreModule.setOnLoadMoreListener {
            if (context != null && !isDetached) {
                pageIndex++
                loadVideos()
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //滑动距离
                val scrolledY = recyclerView.computeVerticalScrollOffset().toFloat()
                //当前透明度
                val alpha = (255 * (scrolledY / scrollThreshold)).toInt()
                // Integer truncation makes alpha 0 only for offsets under about 2px; an offset of
                // 1 gives 255*(1/500)=0.51, which truncates to 0, so the toolbar becomes
                // transparent.
                if (alpha == 0) {
                    //滑动距离为0的时候，设置为透明
                    binding.linearToolbar.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    //滑动距离不为0的时候，设置背景为白色
                    binding.linearToolbar.setBackgroundColor(Color.WHITE)

                    //设置alpha
                    if (alpha > 255) {
                        //判断如果滑动距离大于阈值，透明度设置为255（不透明）
                        binding.linearToolbar.background.mutate().alpha = 255

                    } else {
                        //否则根据透明度进行渐变
                        binding.linearToolbar.background.mutate().alpha = alpha
                    }

                }
                // The first callback only updates the toolbar alpha and skips the direction logic.
                if (firstScroll) {
                    firstScroll = false
                    return
                }

                // A dy of zero counts as upward, so callbacks with no movement keep or move to the
                // end state.
                if (dy >= 0) {
                    if (scrollState != 1) {
                        scrollState = 1
                        //向上滑动
                        binding.motionLayout.transitionToEnd()
                    }
                } else {
                    if (scrollState != 0) {
                        scrollState = 0
                        //向下滑动
                        binding.motionLayout.transitionToStart()
                    }
                }

            }
        })

        binding.imgGame.setOnClickListener {
            startActivity(Intent(requireContext(), VideoGameActivity::class.java))
        }
        binding.llFloat.setOnClickListener {
            startActivity(Intent(requireContext(), VideoGameActivity::class.java))
        }
    }

    /**
     * Only pull-down refresh is on here; paging comes from the feed adapter's load-more module.
     */
    fun initRefreshLayout() {
        binding.refresh.setEnableRefresh(true)
        binding.refresh.setEnableLoadMore(false)
        // The refresh indicator closes after a fixed 2000 ms delay, no matter when the five
        // requests finish.
        binding.refresh.setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh(2000)
            refreshData()
        }
    }

    /**
     * autoRefresh starts the refresh set up in initRefreshLayout, so the first data load runs
     * through refreshData.
     */
    override fun onViewInitialized(savedInstanceState: Bundle?) {
        binding.refresh.autoRefresh()
    }

    /**
     * Sends five separate requests with no order among their responses; each callback updates only
     * its own section.
     */
    fun refreshData() {
        pageIndex = 1
        observeBanners()
        loadTopSection()
        loadGameSection()
        loadRankSection()
        loadVideos()
    }
}
