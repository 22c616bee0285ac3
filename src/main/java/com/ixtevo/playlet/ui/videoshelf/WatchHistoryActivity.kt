/*
 * Pages through loadPastRecords into WatchHistoryAdapter, which is built over the videos list. The
 * top-right text toggles the adapter's select mode through setSelectMode. While selecting, the
 * adapter reports the count to the delete button. Delete sends the selected entries, then leaves
 * select mode and reloads page 1.
 */
package com.ixtevo.playlet.ui.videoshelf

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SelectionListener
import app.adapter.WatchHistoryAdapter
import app.api.WatchHistoryRequests
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityWatchHistoryBinding
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.VideoBaseActivity

/**
 * The user's watch history, 10 a page. "Edit" turns on selection; the selected records are
 * deleted on the server, then the list is loaded again.
 */
class WatchHistoryActivity : VideoBaseActivity<WatchHistoryRequests, ActivityWatchHistoryBinding>(R.layout.activity_watch_history) {

    private val videos = ArrayList<VideoInfo>()
    private val adapter = WatchHistoryAdapter(videos)
    private var page = 1

    override fun initView() {
        setTitleText(getString(R.string.watch_history))
        setTopRightText(getString(R.string.edit))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initListeners() {
        binding.refreshLayout.setOnRefreshListener { loadPage(1) }
        binding.refreshLayout.setOnLoadMoreListener { loadPage(page + 1) }
        setToRightIconClickListener { setSelectMode(!adapter.selectMode) }
        // selected is the count shown on the delete button; 3 fills delete_count with 3.
        adapter.listener = SelectionListener { _, selected, _ ->
            binding.deleteButton.text = getString(R.string.delete_count, selected)
        }
        binding.deleteButton.setOnClickListener {
            // With nothing selected, the tap does nothing.
            if (adapter.selectedMap.isEmpty()) return@setOnClickListener
            // selectedMap's keys and its values go out as two comma-joined strings.
            presenter.deletePastRecords(adapter.selectedMap.keys.joinToString(","), adapter.selectedMap.values.joinToString(",")) { _, _ ->
                setSelectMode(false)
                loadPage(1)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadPage(1)
    }

    /**
     * Sets the mode and switches the top-right text between edit and cancel. It also resets the
     * delete count to 0 and shows the delete button only while selecting.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setSelectMode(selectMode: Boolean) {
        adapter.selectMode = selectMode
        setTopRightText(getString(if (selectMode) R.string.cancel else R.string.edit))
        binding.deleteButton.text = getString(R.string.delete_count, 0)
        binding.deleteButton.visibility = if (selectMode) View.VISIBLE else View.GONE
        // Rebinds every row so each one shows or hides its selection state.
        adapter.notifyDataSetChanged()
    }

    private fun loadPage(page: Int) {
        presenter.loadPastRecords(page) { _, data ->
            this.page = page
            // Page 1 empties the list before the new records are added; later pages append.
            if (page == 1) adapter.clear()
            adapter.addItems(data.items, data.items.size)
            binding.refreshLayout.finishRefresh()
            // An empty page ends load-more.
            if (data.items.isEmpty()) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
        }
    }
}
