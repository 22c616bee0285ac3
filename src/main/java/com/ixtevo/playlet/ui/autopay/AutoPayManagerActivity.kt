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
import com.ixtevo.playlet.entity.AutoPayChapter
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.VideoBaseActivity
import app.dialog.CloseDialog
import preferences.AppPreferences
import refresh.RefreshEvent
import refreshlistener.RefreshListener
import app.user.UserInfoManager

class AutoPayManagerActivity : VideoBaseActivity<AutoPayPresenter, ActivityAutoPayManagerBinding>(R.layout.activity_auto_pay_manager) {

    var adapter: AutopayListAdapter? = null

    var videos = ArrayList<VideoInfo>()

    var page = 1

    override fun initViews() {
        val title = getString(R.string.xplus_auto_payment_management)
        setTitleText(title)
        val help = getString(R.string.gain_membership)
        setTopRightText(help)
        setToRightIconClickListener { CloseDialog.show(this) }
        // The key is the user id followed by "open_all_auto_pay", so each user keeps a separate
        // switch. AutoPayCheckedListener writes the same key.
        val openAutoPay =
            AppPreferences.getInstance().getBoolean(UserInfoManager.userId + "open_all_auto_pay")
        binding.allAutoPayCheckBox.setChecked(openAutoPay)
    }

    override fun initListeners() {
        // This does nothing while adapter is still null; adapter is assigned in initRecyclerView.
        adapter?.setCheckedListener(object : CheckedChangeListener {
            override fun onStateChanged(id: Int, state:Int) {
                presenter.autoBuy(id, state) {
                    // After autoBuy succeeds, the local table mirrors the choice: state 1 inserts
                    // a row, and any other state deletes the row if one exists.
                    if (state == 1){
                        MyApplication.brushAppdatabase().chapterInterface().insert(
                            AutoPayChapter(id, 1)
                        )
                    } else {
                        val find = MyApplication.brushAppdatabase().chapterInterface().findId(id)
                        if (find != null) {
                            MyApplication.brushAppdatabase().chapterInterface().delete(find)
                        }
                    }
                }
            }
        })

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
        binding.refreshLayout.setRefreshLoadMoreListener(object : RefreshListener {
            override fun onRefresh(refreshLayout: RefreshEvent) {
                // A refresh restarts at page 1 and re-enables load-more before reloading.
                page = 1
                binding.refreshLayout.setNoMoreData(false)
                requestFirstPage()
            }

            override fun onLoadMore(refreshLayout: RefreshEvent) {
                // The page number is advanced before the request, so requestPage fetches the next
                // page.
                page++
                requestPage()
            }

        })
    }

    fun requestFirstPage() {
        // The callback requires a non-null list; a null listInfo throws.
        presenter.queryAutoBuyList(page) { _, listInfo: BaseListInfo? ->
            val info = listInfo!!
            // An empty first page shows the empty layout and hides the list.
            if (info.items.size > 0) {
                binding.noContentLayout.setVisibility(View.GONE)
                binding.refreshLayout.setVisibility(View.VISIBLE)
                // setData replaces the list here, while requestPage appends with addData.
                adapter?.setData(info.items)
                binding.refreshLayout.finishRefresh()
            } else {
                binding.noContentLayout.setVisibility(View.VISIBLE)
                binding.refreshLayout.setVisibility(View.GONE)
            }
        }
    }

    private fun requestPage() {
        presenter.queryAutoBuyList(page) { _, listInfo: BaseListInfo? ->
            val info = listInfo!!
            // An empty page marks the end of the data, so load-more stops.
            if (info.items.size <= 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            adapter?.addData(info.items)
            binding.refreshLayout.finishLoadMore()
        }
    }
}
