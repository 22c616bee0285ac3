/*
 * Shows weekly vote history as a paged vertical list with pull-to-refresh and load-more. initViews
 * sizes the status-bar spacer, wires the list and both listeners, and resets page.
 * onViewInitialized starts an automatic refresh that relies on that refresh listener. Refresh
 * resets page to firstPageNumber and load-more increments it, and both end in loadPage. Its
 * callback first ends the matching state through updateLoadState, then replaces or appends items,
 * and stops paging when a page comes back short.
 */
package com.ixtevo.playlet.fragment.home

import app.adapter.HistoryVoteRankAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.baselib.ui.base.BindingFragment
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.FragmentVideoRankBinding
import decoration.SpaceItemDecoration
import app.api.VoteHistoryRequests
import util.DensityUtils
import utils.ViewUtils

class VideoRankFragment : BindingFragment<VoteHistoryRequests<VideoRankFragment>, FragmentVideoRankBinding>() {

    companion object {
        fun newInstance(): VideoRankFragment {
            return VideoRankFragment()
        }
    }

    private val adapterLazy = lazy { HistoryVoteRankAdapter() }
    private var page = 1
    private val pageSize = 10

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_rank
    }

    override fun initData() {

    }

    override fun onViewInitialized(savedInstanceState: Bundle?) {
        binding.refreshLayout.autoRefresh()
    }

    override fun initViews() {
        var statuBarH = 0
        // getIdentifier returns 0 when the system dimen is not found, and the 39dp fallback then
        // sets the spacer height.
        var sbarID = requireContext().resources.getIdentifier("status_bar_height", "dimen", "android")
        statuBarH = if (sbarID > 0) {
            requireContext().resources.getDimensionPixelSize(sbarID)
        } else {
            DensityUtils.dp2px(39.0f)
        }
        ViewUtils.setHeight(binding.statusBarView, statuBarH)


        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val dividerWidth = DensityUtils.dp2px(12.0f)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(dividerWidth))
        binding.recyclerView.adapter = adapter
        // Declares that adapter content changes do not alter the RecyclerView's own size.
        binding.recyclerView.setHasFixedSize(true)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableOverScrollDrag(true)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        adapter.loadMoreModule.isEnableLoadMore = true

        // 设置刷新监听器
        page = firstPageNumber()
        binding.refreshLayout.setOnRefreshListener { 
            // Skips the load once the fragment has no context or is detached.
            if (context != null && isDetached.not()) {
                loadFirstPage()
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

    private fun loadFirstPage() {
        page = firstPageNumber()
        loadPage(page)
    }

    private val adapter: HistoryVoteRankAdapter by adapterLazy

    private fun loadPage(page: Int) {
        // The lambda uses the page parameter, so a response is handled as the page it asked for
        // even if the field has moved on.
        this.presenter.loadWeekHistoryVotes(page = page, limit = pageSize) { _, data ->
            updateLoadState(page)
            if (page == firstPageNumber()) {
                // Page 1 replaces the list and toggles the empty view; later pages only append.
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
            // Fewer than pageSize (10) items, e.g. 4, calls adapter.loadMoreModule.loadMoreEnd(false). Exactly 10
            // keeps paging open.
            if ((data.items?.size ?: 0) < pageSize) {
                adapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

    /**
     * Page 1 ends the pull-to-refresh animation, and any other page ends the adapter's load-more
     * state. It runs before the list is changed.
     */
    private fun updateLoadState(page: Int) {
        if (page == firstPageNumber()) {
            binding.refreshLayout.finishRefresh(true)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }
}
