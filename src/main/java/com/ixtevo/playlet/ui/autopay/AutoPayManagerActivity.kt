/*
 * Screen listing videos with auto-pay, loaded page by page through presenter.queryAutoBuyList into
 * an AutopayListAdapter backed by videos. initRecyclerView creates the adapter and requests page
 * 1. Pull-to-refresh resets page to 1 and replaces the list, while load-more increments page and
 * appends. Per-item switches call presenter.autoBuy and, in its callback, mirror the state into
 * the local autoPayVideoChapterDao table. The global switch is persisted by
 * AutoPayCheckedListener.
 */
package com.ixtevo.playlet.ui.autopay

import app.adapter.AutopayListAdapter
import app.adapter.CheckedChangeListener
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AutoPayPresenter
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityAutoPayManagerBinding
import com.ixtevo.playlet.entity.AutoPayVideoChapter
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.VideoBaseActivity
import app.dialog.CloseDialog
import prefs.AppPreferences
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.user.UserInfoManager

class AutoPayManagerActivity : VideoBaseActivity<AutoPayPresenter, ActivityAutoPayManagerBinding>(R.layout.activity_auto_pay_manager) {

    var adapter: AutopayListAdapter? = null

    var videos = ArrayList<VideoInfo>()

    /**
     * One-based page index; onRefresh resets it to 1 and onLoadMore increments it before
     * requesting.
     */
    var page = 1

    override fun initView() {
        val title = getString(R.string.xplus_auto_payment_management)
        setTitleText(title)
        val help = getString(R.string.gain_membership)
        setTopRightText(help)
        setToRightIconClickListener { CloseDialog.show(this) }
        val openAutoPay =
            AppPreferences.getInstance().getBoolean(UserInfoManager.getUserId() + "open_all_auto_pay", false)
        // Restores the switch from the key AutoPayCheckedListener writes, before that listener is
        // attached in initListeners, so this does not trigger a write.
        binding.allAutoPayCheckBox.setChecked(openAutoPay)
    }

    override fun initListeners() {
        // Uses adapter?, so the per-item listener is attached only if initRecyclerView has already
        // created the adapter.
        adapter?.checkedListener = object : CheckedChangeListener {
            override fun onCheckedChange(id: Int, state:Int) {
                presenter.autoBuy(id, state) {
                    // State 1 inserts a row for the chapter id; any other state deletes that id's
                    // row if one exists, so a missing row is ignored.
                    if (state == 1){
                        MyApplication.db.autoPayVideoChapterDao.insert(
                            AutoPayVideoChapter(id, 1)
                        )
                    } else {
                        val find = MyApplication.db.autoPayVideoChapterDao.findId(id)
                        if (find != null) {
                            MyApplication.db.autoPayVideoChapterDao.delete(find)
                        }
                    }
                }
            }
        }

        binding.allAutoPayCheckBox.setOnCheckedChangeListener(AutoPayCheckedListener())
    }

    override fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        binding.autoPayRecycler.setLayoutManager(layoutManager)
        adapter = AutopayListAdapter(videos)
        binding.autoPayRecycler.setAdapter(adapter)
        requestFirstPage()
    }

    override fun initRefreshLayout(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // Clears the end-of-list flag so load-more works again after a previous page came
                // back empty.
                binding.refreshLayout.setNoMoreData(false)
                requestFirstPage()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                requestPage()
            }

        })
    }

    fun requestFirstPage() {
        presenter.queryAutoBuyList(page) { _, listInfo: BaseListInfo<VideoInfo>? ->
            val info = listInfo!!
            // An empty first page shows noContentLayout and hides the list; finishRefresh runs in
            // both branches so the refresh spinner always stops.
            if (info.items.size > 0) {
                binding.noContentLayout.setVisibility(View.GONE)
                binding.refreshLayout.setVisibility(View.VISIBLE)
                // clear() and addItems replace the list here, while requestPage only appends with addItems.
                adapter?.clear()
                adapter?.addItems(info.items, info.items.size)
                binding.refreshLayout.finishRefresh()
            } else {
                binding.noContentLayout.setVisibility(View.VISIBLE)
                binding.refreshLayout.setVisibility(View.GONE)
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    private fun requestPage() {
        presenter.queryAutoBuyList(page) { _, listInfo: BaseListInfo<VideoInfo>? ->
            val info = listInfo!!
            // An empty page marks the end of the list, e.g. page 3 returning 0 items stops further
            // load-more; addItems and finishLoadMore still run with that empty list.
            if (info.items.size <= 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            adapter?.addItems(info.items, info.items.size)
            binding.refreshLayout.finishLoadMore()
        }
    }
}
