/*
 * Lists the users ranked for one week and one video, 20 per page, with pull-to-refresh and
 * load-more at the bottom. start passes week and videoId through the Intent, and the lazy fields
 * read them back. initData starts the first refresh. Both gestures pass a destroyed check and
 * reach refreshPage or loadNextPage, which share the page field and call loadPage. The reply
 * handler stops the right indicator, drops replies for pages a refresh has superseded, replaces or
 * appends rows and toggles the empty view.
 */
package com.ixtevo.playlet.ui

import app.adapter.UserWeekRankAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.WinnersPresenter
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityWinnersListBinding
import com.ixtevo.playlet.entity.UserWeekRankEntity
import decoration.SpaceItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import statusbar.StatusBarUtils
import util.DensityUtils
import utils.ValueUtils
import utils.hide
import utils.setHeight
import utils.show

class WinnersListActivity : VideoBaseActivity<WinnersPresenter, ActivityWinnersListBinding>(R.layout.activity_winners_list) {
    private val week by lazy { readWeek(this) }
    /**
     * Falls back to 0 when the extra is absent, and that 0 is sent to the query as it is.
     */
    private val videoId by lazy { readVideoId(this) }

    val adapter by lazy { createAdapter() }
    private var page = 1
    private val pageSize = 20

    companion object {
        fun start(context: Context, week: String, videoId: Int) {
            val intent = Intent(context, WinnersListActivity::class.java)
            intent.putExtra("week", week)
            intent.putExtra("videoId", videoId)
            context.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // autoRefresh starts the pull animation and fires the refresh listener, so the first page
        // arrives through the same path as a manual pull.
        binding.refresh.autoRefresh()
    }

    override fun initListeners() {

    }

    override fun initObserver() {

    }

    override fun initView() {
        // 设置状态栏颜色
        StatusBarUtils.setColor(this, Color.parseColor("#FFE6F4"))
        // 适配状态栏
        val statusBarHeight = resources.run {
            // A 0 identifier means the system dimension was not found, and the height falls back
            // to 39dp.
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
            imgBack.setOnClickListener { onBackClicked(this@WinnersListActivity, it) }
            // 列表
            recyclerView.layoutManager = LinearLayoutManager(this@WinnersListActivity)
            recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(12f)))
            recyclerView.adapter = adapter
            // 刷新
            refresh.run {
                setEnableRefresh(true)
                setEnableLoadMore(true)
                setEnableOverScrollDrag(true)
                // Auto load-more on the refresh layout is off; paging at the bottom comes from the
                // adapter's load-more module instead.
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
                onRefreshRequested(this@WinnersListActivity, it)
            }
            adapter.loadMoreModule.setOnLoadMoreListener {
                onLoadMoreRequested(this@WinnersListActivity)
            }
        }
    }

    private fun loadNextPage() {
        // Raises page before the request so that onListLoaded can tell the newest requested page
        // from older replies.
        loadPage(++page)
    }

    private fun refreshPage() {
        page = getFirstPage()
        loadPage(page)
    }

    private fun loadPage(page: Int) {
        // The local page is captured in the callback, so each reply is handled with the page it
        // asked for rather than the current field.
        presenter.queryWeekUserRank(week, videoId, page, pageSize) { host, data ->
            host.onListLoaded(this@WinnersListActivity, page, host, data)
        }
    }

    private fun onListLoaded(host: WinnersListActivity, page: Int, another: WinnersListActivity, data: BaseListInfo<UserWeekRankEntity>) = host.binding.run {
        // Runs before the stale check, so a dropped reply still stops its indicator. For example,
        // after a refresh during a page-2 load, page is 1 and the page-2 reply only calls
        // loadMoreComplete.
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
        // A short page ends load-more, e.g. 13 of 20. Null items count as an empty page.
        if ((data.items?.size ?: 0) < host.pageSize) {
            host.adapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    private fun onBackClicked(host: WinnersListActivity, button: View) {
        host.finish()
    }

    private fun onRefreshRequested(host: WinnersListActivity, event: RefreshLayout) {
        // No new request starts once the activity is destroyed.
        if (host.isDestroyed) {
            return
        }
        host.refreshPage()
    }

    private fun onLoadMoreRequested(host: WinnersListActivity) {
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

    private fun getFirstPage() = 1

    private fun readWeek(host: WinnersListActivity) = ValueUtils.orEmpty(host.intent.getStringExtra("week"))

    private fun readVideoId(host: WinnersListActivity) = host.intent.getIntExtra("videoId", 0)

    private fun createAdapter() = UserWeekRankAdapter()
}
