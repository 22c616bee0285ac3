/*
 * Lists one category's videos in a two-column staggered grid with pull-to-refresh and load-more
 * paging. Both gestures go through onRefresh or onLoadMore to loadPage, which asks the presenter
 * for pageSize items of categoryId. The field page holds the highest page asked for and is reset
 * to 1 on refresh. initData starts the first load with autoRefresh, so initView must have wired
 * the listeners before it runs.
 */
package com.ixtevo.playlet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.VideoCardAdapter
import app.api.CategoryDetailPresenter
import decoration.SpaceItemDecoration
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityCategoryDetailBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import util.DensityUtils
import utils.ViewUtils

class CategoryDetailActivity :
    VideoBaseActivity<CategoryDetailPresenter, ActivityCategoryDetailBinding>(R.layout.activity_category_detail) {

    /**
     * A missing extra gives category 0 and an empty title.
     */
    private val categoryId by lazy { intent.getIntExtra("categoryId", 0) }
    private val categoryTitle by lazy { intent.getStringExtra("title").orEmpty() }

    private val adapter: VideoCardAdapter by lazy {
        VideoCardAdapter()
    }
    /**
     * The page most recently requested. loadNextPage raises it before the request, and
     * finishRefreshing reads it when a reply arrives.
     */
    private var page: Int = 1
    /**
     * Also serves as the end-of-list threshold in loadPage.
     */
    private val pageSize: Int = 12

    override fun initView() {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight: Int = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            DensityUtils.dp2px(39F)
        }

        ViewUtils.setHeight(binding.viewStatusBar, statusBarHeight)

        binding.imgBack.setOnClickListener(::onBackClick)
        binding.titleView.setText(categoryTitle)

        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(DensityUtils.dp2px(12F))
        )
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableOverScrollDrag(true)
        // Load-more comes from the adapter's loadMoreModule, not from the refresh layout.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        adapter.loadMoreModule.isEnableLoadMore = true

        page = getFirstPage()

        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        adapter.loadMoreModule.setOnLoadMoreListener(::onLoadMore)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Shows the refresh header and fires onRefresh, which loads page 1.
        binding.refreshLayout.autoRefresh()
    }

    private fun loadNextPage() {
        // Pre-increment: page 1 becomes 2 and page 2 is requested, so the field already names the
        // page in flight.
        loadPage(++page)
    }

    private fun resetAndLoad() {
        // A refresh drops back to page 1, which makes any pending later-page replies stale in
        // loadPage.
        page = getFirstPage()
        loadPage(page)
    }

    /**
     * Inside the callback, page is this parameter, not the field. A first-page response goes to setList
     * and shows or hides the empty layout; later pages go to addData.
     */
    private fun loadPage(page: Int) {
        presenter.queryScreeningMovies(categoryId, page, pageSize) { _, info ->
            // A later page whose request was overtaken by a refresh is dropped.
            if (page != getFirstPage() && page != this@CategoryDetailActivity.page) {
                return@queryScreeningMovies
            }
            finishRefreshing()
            if (page == getFirstPage()) {
                adapter.setList(info.getItems())
                if (info.getItems().isNullOrEmpty()) {
                    ViewUtils.visible(binding.emptyLayout)
                } else {
                    ViewUtils.gone(binding.emptyLayout)
                }
            } else {
                adapter.addData(info.getItems())
            }
            // A short page is taken as the last one. Example: 7 of 12 items leads to
            // loadMoreModule.loadMoreEnd(false).
            if (info.getItems().size < pageSize) {
                adapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

    /**
     * Reads the field page: the first page finishes through refreshLayout.finishRefresh(true), later pages through
     * loadMoreModule.loadMoreComplete().
     */
    private fun finishRefreshing() {
        if (page == getFirstPage()) {
            binding.refreshLayout.finishRefresh(true)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun onRefresh(e: RefreshLayout) {
        // Ignores gestures delivered after the activity is destroyed.
        if (isDestroyed) {
            return
        }
        resetAndLoad()
    }

    private fun onLoadMore() {
        if (isDestroyed) {
            return
        }
        loadNextPage()
    }

    /**
     * The single source of the first page number. loadPage and finishRefreshing both compare
     * against it.
     */
    protected fun getFirstPage(): Int {
        return 1
    }

    override fun initListeners() {

    }

    override fun initObserver() {

    }

    companion object {
        /**
         * title sets the header text, and categoryId picks which category is queried.
         */
        fun start(context: Context, categoryId: Int, title: String) {
            val intent = Intent(context, CategoryDetailActivity::class.java)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
