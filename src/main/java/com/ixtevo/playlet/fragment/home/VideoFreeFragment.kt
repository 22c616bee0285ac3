/*
 * Shows free-ranking videos in a paged three-column grid with pull-to-refresh and load-more,
 * topped by a search header that opens VideoSearchActivity. initViews sizes the status-bar spacer,
 * wires the grid, the header and both listeners, and resets page. onViewInitialized starts an
 * automatic refresh, which relies on the refresh listener already being set. Refresh and load-more
 * both go through loadPage. Its callback ends the matching refresh or load-more state, then
 * replaces or appends items and decides whether paging has ended. The page field is shared state:
 * refresh resets it to firstPageNumber, and load-more increments it before each request.
 */
package com.ixtevo.playlet.fragment.home

import app.adapter.VideoListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.android.baselib.ui.base.BindingFragment
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.FragmentVideoFreeBinding
import com.ixtevo.playlet.ui.search.VideoSearchActivity
import decoration.SpaceItemDecoration
import app.api.VideoFreeRequests
import util.DensityUtils
import utils.ViewUtils

class VideoFreeFragment : BindingFragment<VideoFreeRequests, FragmentVideoFreeBinding>() {

    /**
     * Held as a Lazy so the adapter property below can delegate to it. The adapter is built on
     * first access.
     */
    private val adapterLazy = lazy { VideoListAdapter() }
    /**
     * Inflated once in initViews and reused; loadPage attaches it as the adapter header when
     * first-page results arrive.
     */
    private var searchHeaderView: View? = null
    private var page = 1
    private val pageSize = 15

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_free
    }

    override fun initData() {

    }

    override fun onViewInitialized(savedInstanceState: Bundle?) {
        binding.refresh.autoRefresh()
    }

    override fun initViews() {
        var statuBarH = 0
        // getIdentifier returns 0 when the system dimen is not found, and the 39dp fallback covers
        // that case.
        var sbarID = requireContext().resources.getIdentifier("status_bar_height", "dimen", "android")
        statuBarH = if (sbarID > 0) {
            requireContext().resources.getDimensionPixelSize(sbarID)
        } else {
            DensityUtils.dp2px(39.0f)
        }
        ViewUtils.setHeight(binding.viewStatusBar, statuBarH)

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(10.0f)))
        // Inflated against the RecyclerView but not attached, so it gets matching layout params
        // and can be added later as an adapter header.
        searchHeaderView = LayoutInflater.from(requireContext()).inflate(R.layout.header_video_search, binding.recyclerView, false)
        searchHeaderView?.apply {
            findViewById<View>(R.id.search_container)?.setOnClickListener {
                // 切换到搜索栏目
                MyApplication.analytics().logEvent("搜索点击量")
                startActivity(Intent(requireContext(), VideoSearchActivity::class.java))
            }
        }
        adapter.animationEnable = true
        binding.recyclerView.adapter = adapter
        binding.refresh.setEnableRefresh(true)
        binding.refresh.setEnableLoadMore(true)
        binding.refresh.setEnableOverScrollDrag(true)
        binding.refresh.setEnableAutoLoadMore(false)
        adapter.loadMoreModule.isEnableLoadMore = true
        
        // 设置刷新监听器
        page = firstPageNumber()
        binding.refresh.setOnRefreshListener { 
            // Skips the load once the fragment has lost its context or is detached, so a late
            // gesture does not touch a dead view.
            if (context != null && isDetached.not()) {
                reloadFirstPage()
            }
        }
        
        // 设置加载更多监听器
        adapter.loadMoreModule.setOnLoadMoreListener { 
            if (context != null && isDetached.not()) {
                loadNextPage()
            }
        }
        
    }

    private fun firstPageNumber(): Int = 1
    
    private fun loadNextPage() {
        page++
        loadPage(page)
    }

    private fun reloadFirstPage() {
        page = firstPageNumber()
        loadPage(page)
    }

    private fun loadPage(page: Int) {
        // The callback reads the page parameter, not the field. Each response is therefore handled
        // as the page it requested, even if the field has changed since.
        this.presenter.queryFreeRanking(0, page, pageSize) { _, data ->
            val firstPageNumber = this.firstPageNumber()
            if (page == firstPageNumber) {
                binding.refresh.finishRefresh(true)
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
            if (page == firstPageNumber) {
                // 第一页时添加搜索头部
                if (this@VideoFreeFragment.searchHeaderView != null && adapter.hasHeaderLayout().not()) {
                    adapter.addHeaderView(this@VideoFreeFragment.searchHeaderView!!)
                }
                // Page 1 replaces the whole list, while later pages go through addData and append,
                // so the empty view keeps its first-page state.
                adapter.setList(data.items)
                // 显示/隐藏 emptyLayout
                if (data.items.isNullOrEmpty()) {
                    ViewUtils.visible(binding.emptyLayout)
                } else {
                    ViewUtils.gone(binding.emptyLayout)
                }
            } else {
                adapter.addData(data.items)
            }
            // A page holding fewer than pageSize (15) items, e.g. 7, calls adapter.loadMoreModule.loadMoreEnd(false).
            // A full page of 15 does not.
            if ((data.items?.size ?: 0) < pageSize) {
                adapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

    val adapter: VideoListAdapter by adapterLazy

}
