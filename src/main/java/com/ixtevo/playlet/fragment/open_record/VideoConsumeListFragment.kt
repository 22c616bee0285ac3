/*
 * Shows a year-filtered, paged list of video consumption records. Pull-to-refresh comes from the
 * refresh layout and paging from the adapter's load-more module. initData only wires things up.
 * onViewInitialized calls autoRefresh, so the first page and every later reset go through the
 * refresh listener and reloadFirstPage. loadPage replaces the rows for page 1 and appends them
 * otherwise, stops the matching indicator, and ends load-more once a page comes back shorter than
 * pageSize. Picking a year rewrites tvTime, which each request reads as its filter, and triggers
 * autoRefresh again.
 */
package com.ixtevo.playlet.fragment.open_record

import utils.ViewUtils
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ConsumeRecordAdapter
import app.api.VideoConsumeViewModel
import com.android.baselib.ui.base.BindingFragment
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.FragmentVideoConsumeListBinding
import com.ixtevo.playlet.entity.VideoConsumeRecordInfo
import com.ixtevo.playlet.util.DatePickerDialog
import android.annotation.SuppressLint
import util.DateUtils
import util.DateUtils2

class VideoConsumeListFragment : BindingFragment<VideoConsumeViewModel, FragmentVideoConsumeListBinding>() {

    var datePicker: DatePickerDialog? = null
    var page = 1
    private val pageSize = 20
    var records = ArrayList<VideoConsumeRecordInfo>()
    /**
     * Built on first access, which happens when initData attaches it to the RecyclerView.
     */
    val  adapter : ConsumeRecordAdapter by lazy { ConsumeRecordAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_consume_list
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        binding.tvTime.text = DateUtils2.getCurrentYear().toString()

        initDatePicker()
        binding.clTimeSel.setOnClickListener {
            datePicker?.show(binding.tvTime.text.toString() + "-01-01")
        }

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter

        binding.refresh.setEnableRefresh(true)
        binding.refresh.setEnableLoadMore(true)
        binding.refresh.setEnableOverScrollDrag(true)
        // Automatic load-more on the refresh layout is off, and paging comes from the adapter's
        // load-more module enabled below.
        binding.refresh.setEnableAutoLoadMore(false)

        adapter.loadMoreModule.isEnableLoadMore = true
        page = getFirstPage()
        binding.refresh.setOnRefreshListener {
            // Skips the request once the fragment has no context or is detached.
            if (context == null || isDetached) {
                return@setOnRefreshListener
            }
            //下拉刷新
            reloadFirstPage()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (context == null || isDetached) {
                return@setOnLoadMoreListener
            }
            //上拉加载更多
            loadNextPage()
        }
    }

    override fun onViewInitialized(savedInstanceState: Bundle?) {
        // Loading through autoRefresh runs the refresh listener, so the first page takes the same
        // path as a pull-down.
        binding.refresh.autoRefresh()//加载第一页
    }

    override fun initViews() {

    }

    private fun initDatePicker(){
        val minDate = DateUtils.parseDate("1960-01-01", false)
        val maxDate: Long = System.currentTimeMillis()
        datePicker = DatePickerDialog(
            activity,
            { millseconds ->
                binding.tvTime.text = DateUtils.formatYear(millseconds)
                page = 1
                // Rows are emptied at once; autoRefresh then loads page 1 through reloadFirstPage,
                // which sets page again.
                adapter.setList(null)
                records.clear()
                binding.refresh.autoRefresh()
            }, minDate, maxDate
        )

        val canShowPreciseTime = true
        val scrollToCurrent = false
        val canCancel = false
        val callback: Boolean = false
        datePicker?.setCanShowPreciseTime(canShowPreciseTime)
        datePicker?.setScrollToCurrent(scrollToCurrent)
        datePicker?.setCanCancel(canCancel)
        datePicker?.setCallbackEnabled(callback)
        datePicker?.setShowUnit(false)
    }

    /**
     * A first-page response stops the pull-to-refresh indicator, and any other page completes the
     * adapter's load-more.
     */
    private fun updateLoadMoreState(requestedPage: Int) {
        if (requestedPage == getFirstPage()) {
            binding.refresh.finishRefresh( true)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun getFirstPage(): Int {
        return 1
    }

    private fun loadNextPage() {
        // Pre-increment stores the new page before the request, so from page 1 this asks for page
        // 2.
        loadPage(++page)
    }

    private fun reloadFirstPage() {
        page = getFirstPage()
        loadPage(page)
    }

    /**
     * The parameter hides the field, so the callback judges a response by the page it requested,
     * even if the field has moved since.
     */
    private fun loadPage(page: Int) {
        presenter.loadConsumeRecords(binding.tvTime.text.toString(),page, pageSize) { _, data ->
            updateLoadMoreState(page)
            if (page == getFirstPage()) {
                adapter.setList(data.items)
                // A null or empty first page shows the empty view. Later pages never change it.
                if (data.items.isNullOrEmpty()) {
                    ViewUtils.visible(binding.emptyLayout)
                } else {
                    ViewUtils.gone(binding.emptyLayout)
                }
            } else {
                adapter.addData(data.items)
            }
            // Null items count as 0. With pageSize 20, a page of 7 ends load-more, while a full
            // page of 20 leaves it open until a later, shorter page arrives.
            if ((data.items?.size ?: 0) < pageSize) {
                adapter.loadMoreModule.loadMoreEnd(false)

            }
        }
    }
}
