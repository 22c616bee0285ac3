/*
 * Shows a year-filtered, paged list of recharge records. The year held in timeText is both what
 * the user sees and the filter sent with every request. initData writes the current year there,
 * starts the first load, and then wires up a year picker and pull-to-refresh/load-more. A refresh
 * or a picked year resets page to 1 and clears the adapter before reloading, while load-more only
 * advances page. loadRecords appends each returned page and stops both indicators.
 */
package com.ixtevo.playlet.fragment.open_record

import bindingadapter.BaseBindingAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.RechargeListRequest
import com.android.baselib.ui.base.BindingFragment
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.FragmentRechargeListBinding
import com.ixtevo.playlet.entity.RechargeRecordInfo
import com.ixtevo.playlet.util.DatePickerDialog
import android.annotation.SuppressLint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import util.DateUtils
import util.DateUtils2

class RechargeListFragment : BindingFragment<RechargeListRequest, FragmentRechargeListBinding>() {

    /**
     * Page sent with each request. It starts at 1, is reset by onRefresh and the picker callback,
     * and is incremented by onLoadMore.
     */
    var page = 1
    var records = ArrayList<RechargeRecordInfo>()
    /**
     * Rows are drawn with item_recharge_record; loadRecords only appends, so the reset paths must
     * clear this first.
     */
    var adapter = BaseBindingAdapter<RechargeRecordInfo>(1,R.layout.item_recharge_record)

    override fun getLayoutId(): Int {
        return R.layout.fragment_recharge_list
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        binding.timeText.text = DateUtils2.getCurrentYear().toString()
        // This request reads the year written just above, so that assignment must come first; it
        // is sent before the adapter and listeners are attached.
        loadRecords()

        initDatePicker()
        binding.clTimeSel.setOnClickListener {
            // The picker opens on the first day of the year currently shown, built as a
            // year-month-day string.
            datePicker?.show(binding.timeText.text.toString() + "-01-01")
        }

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // Clearing before reloading stops page 1 from being appended below the old rows.
                adapter?.clear()
                records.clear()
                loadRecords()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Increments before loading, so the first load-more after the initial page asks
                // for page 2.
                page++
                loadRecords()
            }

        })

    }

    override fun initViews() {
    }

    fun loadRecords() {
        // Asks for 20 items of the current page for the shown year; the callback ignores its first
        // argument.
        presenter.loadRechargeRecords(binding.timeText.text.toString(), page, 20)
        { _, data ->
            if (data.items != null) {
                adapter?.addItems(data.items, data.items.size)
            }

            // Both finish calls run on every response, so whichever gesture started the request
            // stops its indicator.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            if (data.items != null) {
                if (data.items.isEmpty()) {
                    // An empty page marks the end of the data. When it is page 1, the year has no
                    // records, so the empty view appears. Only a non-empty page hides it again,
                    // and null items leave the indicators' no-more state and the empty view
                    // untouched.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    if (page == 1) {
                        binding.emptyLayout.visibility = View.VISIBLE
                    }
                } else {
                    binding.emptyLayout.visibility = View.GONE
                }
            }
        }
    }

    var datePicker: DatePickerDialog? = null
    private fun initDatePicker() {
        val minDate = DateUtils.parseDate("1960-01-01", false)
        val maxDate = System.currentTimeMillis()
        datePicker =
            DatePickerDialog(
                activity,
                { millseconds ->
                    binding.timeText.text = DateUtils.formatYear(millseconds)
                    // Writing timeText changes the filter loadRecords reads, then the list
                    // restarts from page 1 with no rows.
                    page = 1
                    adapter?.clear()
                    records.clear()
                    loadRecords()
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

}
