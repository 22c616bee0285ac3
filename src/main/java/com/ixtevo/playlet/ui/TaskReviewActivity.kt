/*
 * Pages through loadTaskReviews into TaskReviewAdapter: page 1 replaces the list and later pages
 * append. The empty view follows what the adapter holds. page tracks the last page that arrived,
 * so load-more asks for the next one.
 */
package com.ixtevo.playlet.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TaskReviewAdapter
import app.api.TaskReviewRequests
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityTaskReviewBinding

/**
 * The welfare tab's task review: the user's ad-task certificates with their review state, 10 a
 * page, or the empty view when there are none.
 */
class TaskReviewActivity : VideoBaseActivity<TaskReviewRequests, ActivityTaskReviewBinding>(R.layout.activity_task_review) {

    private val adapter = TaskReviewAdapter()
    /**
     * Set only in a reply, so a failed request leaves it unchanged.
     */
    private var page = 1

    override fun initView() {
        setTitleText(getString(R.string.task_review))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initListeners() {
        binding.refreshLayout.setOnRefreshListener { loadPage(1) }
        binding.refreshLayout.setOnLoadMoreListener { loadPage(page + 1) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        presenter.loadTaskReviews(page, 10) { _, data ->
            this.page = page
            if (page == 1) adapter.setList(data.items) else adapter.addData(data.items)
            // Judged on the whole list, so an empty later page keeps the loaded records visible.
            binding.noContentLayout.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            binding.refreshLayout.finishRefresh()
            // An empty page ends load-more; otherwise it stays available.
            if (data.items.isEmpty()) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
        }
    }
}
