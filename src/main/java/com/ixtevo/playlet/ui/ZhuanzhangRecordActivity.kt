/*
 * Pages through queryRemitList into records, which holds every page loaded so far. Refresh reloads
 * page 1, and load-more asks for the page after the last one that arrived.
 */
package com.ixtevo.playlet.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ZhuanzhangRecordAdapter
import app.api.RemitPresenter
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityZhuanzhangRecordBinding
import com.ixtevo.playlet.entity.ZhuanzhangRecord

/**
 * The user's bank-transfer orders, 10 a page; a record opens its detail.
 */
class ZhuanzhangRecordActivity : VideoBaseActivity<RemitPresenter<ZhuanzhangRecordActivity>, ActivityZhuanzhangRecordBinding>(R.layout.activity_zhuanzhang_record) {

    private val adapter = ZhuanzhangRecordAdapter()
    private val records = ArrayList<ZhuanzhangRecord>()
    /**
     * Updated only when a reply arrives, so after a failed load-more the same page is asked for
     * again.
     */
    private var page = 1

    override fun initView() {
        setTitleText(getString(R.string.transfer_record))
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
        presenter.queryRemitList(page, 10) { _, data ->
            this.page = page
            if (page == 1) records.clear()
            records.addAll(data.items)
            // A new copy each time, so the adapter never shares the list being mutated here.
            adapter.submitList(records.toList())
            binding.refreshLayout.finishRefresh()
            // An empty page stops load-more; a non-empty one keeps it open.
            if (data.items.isEmpty()) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
        }
    }
}
