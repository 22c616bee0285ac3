/*
 * Shows weekly vote history as a paged list: pulling down reloads page 1, and reaching the end of
 * the list requests the next page. The page field holds the last requested page. Refresh resets it
 * and load-more increments it before the request, and each callback compares its own page against
 * it to drop stale results. initView must run before onViewInitialized, because autoRefresh fires
 * the refresh listener that initView registers. The end of the list is detected by a page shorter
 * than pageSize.
 */
package com.ixtevo.playlet.ui

import app.adapter.HistoryVoteRankAdapter
import app.api.HistoryGameRankPresenter
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityHistoryGameRankBinding
import com.ixtevo.playlet.entity.HistoryVoteRankData
import util.DensityUtils
import utils.hide
import utils.setHeight
import utils.show
import decoration.SpaceItemDecoration
import statusbar.StatusBarUtils
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 历史榜单活动页面
 * 展示历史周投票排行榜的所有记录
 * 支持下拉刷新和上拉加载更多
 */
class HistoryGameRankActivity : VideoBaseActivity<HistoryGameRankPresenter, ActivityHistoryGameRankBinding>(R.layout.activity_history_game_rank) {

    // 创建历史投票榜排行适配器（懒加载）
    val adapter: HistoryVoteRankAdapter by lazy { HistoryVoteRankAdapter() }
    // 当前页码
    private var page = 1
    // 每页加载数量
    private val pageSize = 10

    /**
     * 初始化数据
     * 空实现
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * 视图准备就绪
     * 空实现
     */
    override fun onViewReady() {
    }

    /**
     * 初始化视图
     * 设置状态栏、返回按钮、RecyclerView和SmartRefreshLayout
     */
    override fun initView() {
        // 获取状态栏高度
        val statusBarHeight = getDimenHeight()
        // 设置状态栏视图高度
         val viewStatusBar = binding.viewStatusBar
        // Sizes the placeholder view to the status bar height so the content below it starts under
        // the system bar.
        viewStatusBar.setHeight(statusBarHeight)
        
        // 添加返回按钮点击事件
        binding.imgBack.setOnClickListener { v: View -> onBackClick(v) }
        
        // 配置RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The 12dp gap between items is converted to pixels for the decoration.
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(12f)))
        binding.recyclerView.adapter = adapter
        
        // 配置下拉刷新和加载更多
        binding.smartRefreshLayout.setEnableRefresh(true)
        // Paging is driven by the adapter's loadMoreModule; the only listener registered on the
        // refresh layout itself is the refresh listener.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setEnableAutoLoadMore(true)
        binding.smartRefreshLayout.setEnableOverScrollBounce(false)
        adapter.loadMoreModule.isEnableLoadMore = true
        
        // 初始化页码为第一页
        page = getFirstPage()

        // 设置刷新和加载更多监听器
        binding.smartRefreshLayout.setOnRefreshListener { onRefresh() }
        // Each trigger advances the page field before requesting, so the requested page is always
        // the current field value.
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        
        // 设置状态栏颜色
        StatusBarUtils.setColor(this, Color.BLACK)
    }

    /**
     * 视图初始化完成
     * 自动触发数据刷新
     */
    override fun onViewInitialized(savedInstanceState: Bundle?) {
        // 初始化完成后自动刷新数据
        binding.smartRefreshLayout.autoRefresh()
    }
    
    /**
     * 获取状态栏高度
     * 优先从系统资源获取，获取不到时使用默认值39dp
     * @return 状态栏高度（像素）
     */
    private fun getDimenHeight(): Int {
        // getIdentifier returns 0 when the platform dimension is not found, which is why the check
        // below is > 0.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        // 如果获取到有效的高度值，则使用；否则使用默认值39dp
        val statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            DensityUtils.dp2px(39f)
        }
        return statusBarHeight
    }

    /**
     * 返回按钮点击事件处理
     * @param v 被点击的视图
     */
    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * 下拉刷新事件处理
     * 重置页码并重新加载第一页数据
     */
    private fun onRefresh() {
        // 检查Activity是否已销毁，避免在销毁后执行操作
        if (isDestroyed) return
        // 刷新时从第一页开始加载
        page = getFirstPage()
        loadPage(page)
    }

    /**
     * 上拉加载更多事件处理
     * 加载下一页数据
     */
    private fun onLoadMore() {
        // 检查Activity是否已销毁，避免在销毁后执行操作
        if (isDestroyed) return
        // 加载更多时页码加1
        page++
        loadPage(page)
    }

    /**
     * 加载指定页码的数据
     * 调用API接口查询历史投票数据
     * @param page 要加载的页码
     */
    private fun loadPage(page: Int) {
        // The lambda captures the parameter page, not the field, so onPageLoaded knows which page
        // this result belongs to. The first callback argument is ignored.
        presenter.queryVoteWeekHistory(page, pageSize) { _, data ->
            // 处理加载结果
            onPageLoaded(page, data)
        }
    }

    /**
     * 页面数据加载完成回调
     * @param page 加载的页码
     * @param list 加载的数据列表
     */
    private fun onPageLoaded(page: Int, list: BaseListInfo<HistoryVoteRankData>) {
        // 刷新已重置页码时，丢弃过期的加载更多结果，只结束加载更多状态
        if (page != this.page && page != getFirstPage()) {
            // Example: the list has loaded up to page 3, and the user refreshes, so the field
            // becomes 1. A page-3 result that arrives late fails both checks and is dropped, and
            // only the load-more spinner is stopped. First-page results are always accepted.
            adapter.loadMoreModule.loadMoreComplete()
            return
        }
        // 结束刷新或加载更多状态
        finishLoading()
        if (page == getFirstPage()) {
            // 第一页数据时清空原有列表并设置新数据
            adapter.setList(list.items)
            // A null item list is treated like an empty one, and both show the empty layout.
            if (list.items?.isNotEmpty() == true) {
                binding.emptyLayout.hide()
            } else {
                binding.emptyLayout.show()
            }
        } else {
            // 加载更多时添加数据到现有列表
            adapter.addData(list.items)
        }
        // 如果返回的数据少于每页大小，说明已经是最后一页，结束加载更多
        if ((list.items?.size ?: 0) < pageSize) {
            // With pageSize 10, a result of 7 items ends paging. A result of exactly 10 allows one
            // more request, and that request may return 0 items and then end paging.
            adapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    /**
     * 结束刷新或加载更多状态
     */
    private fun finishLoading() {
        // This branches on the page field rather than on the loaded page. After the stale check
        // above, the two differ only when a first-page result arrives after a later page has
        // already been requested.
        if (page == getFirstPage()) {
            // 第一页时结束刷新状态
            binding.smartRefreshLayout.finishRefresh(true)
        } else {
            // 加载更多时完成加载状态
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * 获取第一页的页码
     * @return 第一页的页码值（1）
     */
    private fun getFirstPage(): Int {
        // Page numbering starts at 1. Every reset and first-page comparison goes through this
        // method.
        return 1
    }
}
