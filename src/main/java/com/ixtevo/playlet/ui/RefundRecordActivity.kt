/*
 * Pages through loadRefundList into records, which holds every page loaded so far. Refresh starts
 * again at page 1, and load-more asks for the page after the last one that arrived.
 */
package com.ixtevo.playlet.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RefundAdapter
import app.api.RefundRequest
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityRefundRecordBinding
import com.ixtevo.playlet.entity.RefundResult

/**
 * The user's refund requests and their state, 10 a page; a record opens its detail.
 */
class RefundRecordActivity : VideoBaseActivity<RefundRequest<RefundRecordActivity>, ActivityRefundRecordBinding>(R.layout.activity_refund_record) {

    private val adapter = RefundAdapter()
    private val records = ArrayList<RefundResult>()
    /**
     * The last page that arrived, not the one requested; it changes only in a reply, so a failed
     * load-more asks for the same page again.
     */
    private var page = 1

    override fun initView() {
        setTitleText(getString(R.string.refund_record))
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
        presenter.loadRefundList(page, 10) { _, data ->
            this.page = page
            if (page == 1) records.clear()
            records.addAll(data.items)
            // A fresh copy is submitted, so the adapter never holds the list mutated here.
            adapter.submitList(records.toList())
            binding.refreshLayout.finishRefresh()
            // An empty page ends load-more; any non-empty page leaves it open.
            if (data.items.isEmpty()) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
        }
    }
}
