/*
 * Pages through fetchMyDramas into a three-column grid: page 1 replaces the cards and later pages
 * append. page tracks the last page that arrived, so load-more asks for the next one and a failed
 * request leaves it unchanged.
 */
package com.ixtevo.playlet.ui.videoshelf

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.VideoCardAdapter2
import app.api.MyDramasRequests
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityMyDramasBinding
import com.ixtevo.playlet.ui.VideoBaseActivity

/**
 * The user's shelf ("my dramas"), 10 a page; a card opens the player.
 */
class MyDramasActivity : VideoBaseActivity<MyDramasRequests, ActivityMyDramasBinding>(R.layout.activity_my_dramas) {

    private val adapter = VideoCardAdapter2()
    private var page = 1

    override fun initView() {
        setTitleText(getString(R.string.my_dramas))
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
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
        presenter.fetchMyDramas(page) { _, data ->
            this.page = page
            if (page == 1) adapter.setList(data.items) else adapter.addData(data.items)
            binding.refreshLayout.finishRefresh()
            // An empty page ends load-more; any other page keeps it open.
            if (data.items.isEmpty()) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
        }
    }
}
