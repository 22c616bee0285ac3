/*
 * Shows the member-opening records as a vertical list fetched 20 at a time. initView fires the
 * first request and wires up the list and the pull-to-refresh layout. A pull-to-refresh resets the
 * page to 1 and empties the list, and a load-more raises the page by one. Both then call
 * loadPayLog, whose callback appends the returned items, stops both indicators and decides whether
 * the empty view shows.
 */
package com.ixtevo.playlet.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.PayLogRequests
import bindingadapter.BaseBindingAdapter
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityVipOpenRecordBinding
import com.ixtevo.playlet.entity.VipOpenRecordInfo
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class VipOpenRecordActivity : VideoBaseActivity<PayLogRequests<VipOpenRecordActivity>, ActivityVipOpenRecordBinding>(R.layout.activity_vip_open_record) {
    /**
     * 1-based page sent with every request; load-more raises it before the call and refresh puts
     * it back to 1.
     */
    var page = 1
    var items = arrayListOf<VipOpenRecordInfo>()
    var adapter: BaseBindingAdapter<VipOpenRecordInfo> =
        BaseBindingAdapter(1, R.layout.item_vip_open_record, items)

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListeners() {

    }

    override fun initObserver() {

    }

    override fun initView() {
        loadPayLog()
        val title = getString(R.string.vip_open_record)
        setTitleText(title)
        binding.apply {
            val layoutManager = LinearLayoutManager(this@VipOpenRecordActivity)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            rvVipOpenRecord.layoutManager = layoutManager
            rvVipOpenRecord.adapter = adapter
            sRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Raised before the request, so the callback appends page 2, 3 and so on after
                    // the rows already shown.
                    ++page
                    loadPayLog()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    // The adapter and items are both cleared before page 1 is fetched again, so
                    // the reply does not append to the old rows.
                    adapter?.apply {
                        clear()
                    }
                    items.clear()
                    loadPayLog()
                }
            })
        }
    }

    /**
     * 加载会员开通记录
     */
    fun loadPayLog() {
        presenter.loadPayLog(page, 20) { _, info ->
            info.items?.apply {
                adapter?.apply {
                    addItems(info.items, info.items.size)
                }
            }
            binding.apply {
                sRefreshLayout.finishRefresh()
                sRefreshLayout.finishLoadMore()
            }
            info.items?.apply {
                // An empty page stops load-more for good, and only on page 1 does the empty view
                // appear; a null items list leaves both untouched.
                if (info.items.isEmpty()) {
                    binding.apply {
                        sRefreshLayout.finishLoadMoreWithNoMoreData()
                        if (page == 1){
                            emptyLayout.visibility = View.VISIBLE
                        }
                    }
                }else{
                    binding.emptyLayout.visibility = View.GONE
                }
            }
        }
    }
}
