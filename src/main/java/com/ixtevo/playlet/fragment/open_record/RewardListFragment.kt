/*
 * Shows a year-filtered, paged list of task records with item_task_record rows, fetched through
 * the presenter's loadTaskRecords. The year text in timeText is both shown to the user and sent as
 * the filter. initData seeds it with the current year, loads page 1, and then attaches the picker,
 * the list and the refresh/load-more listener. Refreshing or choosing a year clears the adapter
 * and restarts at page 1, and load-more fetches the next page.
 */
package com.ixtevo.playlet.fragment.open_record

import bindingadapter.BaseBindingAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.TaskRecordRequest
import com.android.baselib.ui.base.BindingFragment
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.FragmentRewardListBinding
import com.ixtevo.playlet.entity.TaskRecordInfo
import com.ixtevo.playlet.util.DatePickerDialog
import android.annotation.SuppressLint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import util.DateUtils
import util.DateUtils2

class RewardListFragment : BindingFragment<TaskRecordRequest, FragmentRewardListBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_reward_list
    }

    /**
     * Current page number; load-more raises it before the request, and the reset paths put it back
     * to 1.
     */
    var page = 1
    var records = ArrayList<TaskRecordInfo>()
    var adapter = BaseBindingAdapter<TaskRecordInfo>(1,R.layout.item_task_record)

    @SuppressLint("SetTextI18n")
    override fun initData() {
        binding.timeText.text = DateUtils2.getCurrentYear().toString()
        // Runs before the RecyclerView and listeners are set up, using the year assigned on the
        // line above.
        loadRecords()

        initDatePicker()
        binding.clTimeSel.setOnClickListener {
            // The shown year plus a fixed month and day gives the picker its starting value.
            datePicker?.show(binding.timeText.text.toString() + "-01-01")
        }

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // The adapter is cleared before reloading so page 1 replaces the old rows instead
                // of following them.
                adapter?.clear()
                records.clear()
                loadRecords()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // After the initial page 1, the first pull-up requests page 2.
                page ++
                loadRecords()
            }

        })

    }

    override fun initViews() {
    }

    fun loadRecords() {
        // Each call requests 20 items of the current page for the year in timeText.
        presenter.loadTaskRecords(binding.timeText.text.toString(),page,20)
        {
            _, data ->
            if(data.items != null) {
                // New items are always appended; replacing rows depends on the caller having
                // cleared the adapter.
                adapter?.addItems(data.items, data.items.size)
            }

            // Both calls run whatever started the load, ending whichever indicator is active.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            if (data.items != null) {
                if (data.items.isEmpty()) {
                    // An empty response disables further load-more; on page 1 it also reveals the
                    // empty view, which only a later non-empty page hides.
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

    var datePicker:  DatePickerDialog? = null
    private fun initDatePicker() {
        val minDate = DateUtils.parseDate("1960-01-01", false)
        val maxDate = System.currentTimeMillis()
        datePicker = DatePickerDialog(activity,
            { millseconds ->
                binding.timeText.text = DateUtils.formatYear(millseconds)
                // The picked year replaces timeText, so the reload below is filtered by it and
                // starts from page 1 on an empty adapter.
                page = 1
                adapter?.clear()
                records.clear()
                loadRecords()
            }, minDate, maxDate)

        val canShowPreciseTime = true
        val scrollToCurrent = false
        val canCancel = false
        val callback: Boolean = false
        datePicker ?.setCanShowPreciseTime(canShowPreciseTime)
        datePicker  ?.setScrollToCurrent(scrollToCurrent)
        datePicker?.setCanCancel(canCancel)
        datePicker?.setCallbackEnabled(callback)
        datePicker?.setShowUnit(false)

    }

}
