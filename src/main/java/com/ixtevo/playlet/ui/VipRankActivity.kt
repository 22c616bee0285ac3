/*
 * Shows a two-column staggered grid of ranked videos, 12 per page, as either the member ranking or
 * the free ranking, chosen by the IntentRankType extra. initData starts the first refresh.
 * Pull-to-refresh and the adapter's load-more module go through onRefreshRequested and
 * onLoadMoreRequested to refreshPage or loadNextPage, which share the page field and call
 * loadRank. loadRank picks the request by rankType and passes the requested page to one of two
 * result handlers with the same steps: stop the indicators, drop stale pages, then replace or
 * append rows.
 */
package com.ixtevo.playlet.ui

import app.adapter.VideoCardAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.VipRankRequests
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityVipRankBinding
import com.ixtevo.playlet.entity.VideoInfo
import decoration.SpaceItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import util.DensityUtils
import utils.hide
import utils.setHeight
import utils.show

class VipRankActivity : VideoBaseActivity<VipRankRequests, ActivityVipRankBinding>(R.layout.activity_vip_rank) {
    // 界面类型，0=会员排行，其他=免费排行
    private var rankType = 0
    /**
     * Created on first use in initView, so the grid and its load-more module share one instance
     * for the life of the screen.
     */
    private val adapter by lazy { createAdapter() }
    private var page = 1
    private val pageSize = 12

    override fun initData(savedInstanceState: Bundle?) {
        binding.refresh.autoRefresh()
    }

    override fun initListeners() {

    }

    override fun initObserver() {

    }

    override fun initView() {
        // 适配状态栏
        val statusBarHeight = resources.run {
            // getIdentifier returns 0 when the system dimension is missing, and takeIf turns that
            // into null so the 39dp fallback is used.
            val result = getIdentifier("status_bar_height", "dimen", "android")
            result.takeIf {
                it > 0
            }?.let {
                getDimensionPixelSize(it)
            } ?: DensityUtils.dp2px(39f)
        }
        binding.run {
            viewStatusBar.setHeight(statusBarHeight)
            // 返回键
            imgBack.setOnClickListener { onBackClicked(this@VipRankActivity, it) }
            // 获取intent
            rankType = intent.getIntExtra("IntentRankType", 0)
            // 标题
            if (rankType == 0) {
                tvTitle.text = getString(R.string.video_list_vip_ranking)
            } else {
                tvTitle.text = getString(R.string.tab_free)
            }
            // 列表
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(12f)))
            recyclerView.adapter = adapter
            // 刷新
            refresh.run {
                setEnableRefresh(true)
                setEnableLoadMore(true)
                setEnableOverScrollDrag(true)
                // The refresh layout handles only the pull-down; paging at the bottom is left to
                // the adapter's load-more module, which is enabled next.
                setEnableAutoLoadMore(false)
            }
            // 加载更多
            adapter.loadMoreModule.run {
                isEnableLoadMore = true
            }
            // 首页
            page = getFirstPage()
            // 刷新
            refresh.setOnRefreshListener {
                onRefreshRequested(this@VipRankActivity, it)
            }
            adapter.loadMoreModule.setOnLoadMoreListener {
                onLoadMoreRequested(this@VipRankActivity)
            }
        }
    }

    private fun loadNextPage() {
        // Raises the shared page before the request, so page holds the newest page asked for, and
        // the result handlers compare replies against it.
        loadRank(++page)
    }

    private fun refreshPage() {
        page = getFirstPage()
        loadRank(page)
    }

    private fun loadRank(page: Int) {
        // Both branches pass 0 as the first argument plus the local page, which the callback
        // captures so the handler knows which page this reply answers.
        if (rankType == 0) {
            presenter.loadVipRankingPage(0, page, pageSize) { host, data ->
                host.onRankDataLoaded(this@VipRankActivity, page, host, data)
            }
        } else {
            presenter.loadFreeRankingPage(0, page, pageSize) { host, data ->
                host.onRankDataLoadedAlt(this@VipRankActivity, page, host, data)
            }
        }

    }

    /**
     * Page 1 replaces the list and toggles the empty view, and later pages append. A page shorter
     * than pageSize (12) ends load-more, e.g. 7 items. A null items list counts as zero items.
     */
    private fun onRankDataLoaded(
        host: VipRankActivity,
        page: Int,
        another: VipRankActivity,
        data: BaseListInfo<VideoInfo>
    ) = host.binding.run {
        // The indicators are stopped before the stale check, so even a dropped reply ends its
        // spinner. For example, a refresh while page 3 is loading sets page back to 1, and the
        // page-3 reply then matches neither value and is ignored.
        host.finishLoading(page)
        // A later page from before the last refresh is dropped.
        if (page != host.getFirstPage() && page != host.page) return@run
        if (page == host.getFirstPage()) {
            host.adapter.setList(data.items)
            if (!data.items.isNullOrEmpty()) {
                emptyLayout.hide()
            } else {
                emptyLayout.show()
            }
        } else {
            host.adapter.addData(data.items)
        }
        if ((data.items?.size ?: 0) < host.pageSize) {
            host.adapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    /**
     * Handles free-ranking replies with the same steps as onRankDataLoaded: finish loading, drop
     * stale pages, replace on page 1 or append, and end load-more on a short page.
     */
    private fun onRankDataLoadedAlt(
        host: VipRankActivity,
        page: Int,
        another: VipRankActivity,
        data: BaseListInfo<VideoInfo>
    ) = host.binding.run {
        host.finishLoading(page)
        // A later page from before the last refresh is dropped.
        if (page != host.getFirstPage() && page != host.page) return@run
        if (page == host.getFirstPage()) {
            host.adapter.setList(data.items)
            if (!data.items.isNullOrEmpty()) {
                emptyLayout.hide()
            } else {
                emptyLayout.show()
            }
        } else {
            host.adapter.addData(data.items)
        }
        if ((data.items?.size ?: 0) < host.pageSize) {
            host.adapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    private fun onBackClicked(host: VipRankActivity, button: View) {
        host.finish()
    }

    private fun onRefreshRequested(host: VipRankActivity, event: RefreshLayout) {
        // No new request starts once the activity is destroyed.
        if (host.isDestroyed) {
            return
        }
        host.refreshPage()
    }

    private fun onLoadMoreRequested(host: VipRankActivity) {
        if (host.isDestroyed) {
            return
        }
        host.loadNextPage()
    }

    private fun finishLoading(page: Int) = binding.run {
        // Decides by the requested page: page 1 stops the pull indicator, and other pages complete
        // load-more.
        if (page == getFirstPage()) {
            refresh.finishRefresh(true)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Page numbering starts at 1; refreshPage, finishLoading and both result handlers compare
     * against this value.
     */
    private fun getFirstPage() = 1

    private fun createAdapter() = VideoCardAdapter()
}
