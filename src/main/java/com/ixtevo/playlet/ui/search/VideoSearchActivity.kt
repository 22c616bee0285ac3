/*
 * Switches between a home view and a results list. The home view holds history chips, hot search
 * chips, the ranking list and the hot query grid. search() is the single entry for the search
 * button, the keyboard's search action, history and hot chips, and refresh or load-more. Page 1
 * records the keyword and shows results, and every page lands in onResults. history lives in
 * memory and in AppPreferences as a JSON array under HISTORY_KEY; it is read once in initView and
 * written on every new search.
 */
package com.ixtevo.playlet.ui.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HotSearchAdapter
import app.adapter.VideoListAdapter
import app.api.SearchRequests
import com.android.baselib.network.protocol.BaseListInfo
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityVideoSearchBinding
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.VideoBaseActivity
import json.JsonHelper
import prefs.AppPreferences
import utils.hide
import utils.show

/**
 * Search: hot search names, the ranking and the hot videos until a keyword is searched (App.Movie.Query, 20 a
 * page, refresh and load-more); the results open the player. The keywords searched are kept as
 * history chips until cleared.
 */
class VideoSearchActivity :
    VideoBaseActivity<SearchRequests, ActivityVideoSearchBinding>(R.layout.activity_video_search) {

    private val hotAdapter = HotSearchAdapter(ArrayList())
    private val resultAdapter = VideoListAdapter()
    private val otherAdapter = VideoListAdapter()
    private val history = mutableListOf<String>()
    /**
     * The keyword of the results shown; refresh and load-more search it again.
     */
    private var keyword = ""
    /**
     * The last page that arrived, set in onResults.
     */
    private var page = 1
    private val pageSize = 20

    override fun initView() {
        binding.rvHotSearch.layoutManager = LinearLayoutManager(this)
        binding.rvHotSearch.adapter = hotAdapter
        binding.rvSearchContent.layoutManager = LinearLayoutManager(this)
        binding.rvSearchContent.adapter = resultAdapter
        binding.rvOtherSearch.layoutManager = GridLayoutManager(this, 3)
        binding.rvOtherSearch.adapter = otherAdapter
        binding.sRefreshLayout.setOnRefreshListener { search(keyword, 1) }
        binding.sRefreshLayout.setOnLoadMoreListener { search(keyword, page + 1) }
        // When nothing is stored, or the stored string is empty, history stays empty.
        AppPreferences.getInstance().getString(HISTORY_KEY, "")?.takeIf { it.isNotEmpty() }?.let {
            history.addAll(JsonHelper.fromJson(it, Array<String>::class.java))
        }
        showHistory()
    }

    override fun initListeners() {
        binding.rlBack.setOnClickListener { finish() }
        binding.tvSearch.setOnClickListener { search(binding.etSearch.text.toString().trim(), 1) }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(binding.etSearch.text.toString().trim(), 1)
            // Returning true only for the search action leaves other editor actions to default
            // handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.imgSearchDelete.setOnClickListener {
            binding.etSearch.setText("")
            showResults(false)
        }
        binding.tvClear.setOnClickListener {
            history.clear()
            AppPreferences.getInstance().remove(HISTORY_KEY)
            showHistory()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each of these callbacks runs only when host is not null.
        presenter.loadHotSearchVideoNames { host, data ->
            data.items?.forEach { video -> host?.addChip(host.binding.hotSearchGroup, video.name) }
        }
        presenter.loadSearchRanking { host, data ->
            host?.hotAdapter?.run {
                clear()
                // When data.items is null, the ranking is cleared and nothing is added.
                addItems(data.items.orEmpty(), data.items.orEmpty().size)
            }
        }
        presenter.loadHotQueries { host, data -> host?.otherAdapter?.setList(data.items) }
    }

    /** Page 1 of a new keyword records it in the history; an empty keyword searches nothing. */
    private fun search(word: String, page: Int) {
        if (word.isEmpty()) return
        if (page == 1) {
            keyword = word
            // Writes the keyword into the box when the search came from a chip.
            if (binding.etSearch.text.toString() != word) binding.etSearch.setText(word)
            history.remove(word)
            // Moves the word to the front without a duplicate: history [b, a] and a search for "a"
            // gives [a, b].
            history.add(0, word)
            AppPreferences.getInstance().putString(HISTORY_KEY, JsonHelper.toJson(history))
            showHistory()
            showResults(true)
        }
        // The page is passed through so onResults knows whether to replace or append.
        presenter.searchVideos(word, page) { host, data -> host?.onResults(page, data) }
    }

    private fun onResults(page: Int, data: BaseListInfo<VideoInfo>) {
        this.page = page
        val items = data.items.orEmpty()
        if (page == 1) {
            resultAdapter.setList(items)
            binding.sRefreshLayout.finishRefresh()
        } else {
            resultAdapter.addData(items)
            binding.sRefreshLayout.finishLoadMore()
        }
        // A page shorter than pageSize is the last: 13 results stop load-more, while 20 keep it
        // open. setNoMoreData(false) undoes an earlier stop left by a former keyword.
        if (items.size < pageSize) binding.sRefreshLayout.finishLoadMoreWithNoMoreData()
        else binding.sRefreshLayout.setNoMoreData(false)
    }

    private fun showResults(shown: Boolean) {
        if (shown) {
            binding.rlHasContent.show()
            binding.llHistorySearch.hide()
            binding.viewLayout.hide()
            binding.llHot.hide()
            binding.llOther.hide()
        } else {
            binding.rlHasContent.hide()
            binding.llHot.show()
            binding.llOther.show()
            binding.viewLayout.show()
            // rlHasContent is hidden first, so showHistory sees the results as hidden.
            showHistory()
        }
    }

    private fun showHistory() {
        binding.historyGroup.removeAllViews()
        history.forEach { addChip(binding.historyGroup, it) }
        // History stays hidden while results are shown, even when it has entries.
        if (history.isEmpty() || binding.rlHasContent.visibility == View.VISIBLE) binding.llHistorySearch.hide()
        else binding.llHistorySearch.show()
    }

    private fun addChip(group: ChipGroup, word: String) {
        val chip = Chip(this)
        chip.text = word
        // Any chip, history or hot, starts a new search for its word.
        chip.setOnClickListener { search(word, 1) }
        group.addView(chip)
    }

    companion object {
        const val HISTORY_KEY = "search_history"
    }
}
