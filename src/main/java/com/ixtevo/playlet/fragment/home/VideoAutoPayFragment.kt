/*
 * Shows the user's auto-pay video list page by page and lets each row's switch turn auto-buy on or
 * off. Paging state lives in page: pull-to-refresh resets it to 1 and reloads through loadPage,
 * which replaces the adapter's rows, while load-more increments it and requestNextPage appends.
 * Every request goes through the presenter of the host, which must be an AutoPayManagerActivity.
 * After a switch change is answered, the local autoPayVideoChapterDao record for that video is
 * added or removed to match.
 */
package com.ixtevo.playlet.fragment.home

import app.adapter.AutoPayListAdapter
import app.adapter.AutoPaySwitchListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AutoPayPresenter
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.databinding.FragmentVideoAutoPayBinding
import com.ixtevo.playlet.entity.AutoPayVideoChapter
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.autopay.AutoPayManagerActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class VideoAutoPayFragment : Fragment() {
    private lateinit var binding: FragmentVideoAutoPayBinding
    /**
     * Handed to AutoPayListAdapter in onViewCreated; the shown code never fills it directly, since
     * rows go through adapter.clear and addItems.
     */
    var videos = ArrayList<VideoInfo>()
    /**
     * Page number sent to queryAutoBuyList; onRefresh sets it to 1 and onLoadMore increments it
     * before requesting.
     */
    var page : Int = 1

    var adapter : AutoPayListAdapter? = null

    /**
     * Requests the current page and replaces all rows with it; an empty answer hides the list
     * behind the empty-state layout instead of clearing the rows.
     */
    private fun loadPage() {
        val autoActivity = requireActivity() as AutoPayManagerActivity
        val p = autoActivity.presenter
        p.queryAutoBuyList(page){ activity, info->
            val size = info.items.size
            if(size<= 0){
                // 空状态页面
                binding.noContentLayout.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
                binding.refreshLayout.finishRefresh()
            }else{
                // 添加数据
                binding.noContentLayout.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                // Clearing first makes a refresh replace the rows; without it page 1 would be
                // appended after the rows already shown.
                adapter?.clear()
                adapter?.addItems(info.items, info.items.size)
                binding.refreshLayout.finishRefresh()
            }
        }
    }


    /**
     * Requests the page onLoadMore just advanced to and appends it; an empty answer marks the
     * layout as having no more data until onRefresh calls setNoMoreData(false).
     */
    private fun requestNextPage() {
        val autoActivity = requireActivity() as AutoPayManagerActivity
        val p = autoActivity.presenter
        p.queryAutoBuyList(page){ activity, info->
            val size = info.items.size
            if(size<= 0){
                // 加载不到下一页
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            // 添加数据
            adapter?.addItems(info.items, info.items.size)
            binding.refreshLayout.finishLoadMore()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentVideoAutoPayBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mLayoutManager = LinearLayoutManager(requireContext())
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.autoPayList.setLayoutManager(mLayoutManager)
        this.adapter = AutoPayListAdapter(videos)
        binding.autoPayList.setAdapter(adapter)
        loadPage()

        adapter?.callback = object : AutoPaySwitchListener{
            override fun onSwitchChanged(videoId: Int, flag: Int) {
                // 切换自动购买按钮被点击
                val autoActivity = requireActivity() as AutoPayManagerActivity
                val p: AutoPayPresenter = autoActivity.presenter
                // The local record follows flag: 1 inserts AutoPayVideoChapter(videoId, 1), and
                // any other value deletes the stored record if findId returns one.
                p.autoBuyMovie(videoId, flag){ _ ->
                    // 自动购买变更结果，同步本地自动购买记录
                    if(flag == 1){
                        MyApplication.db.autoPayVideoChapterDao.insert(AutoPayVideoChapter(videoId, 1))
                    }else{
                        val chapter =
                            MyApplication.db.autoPayVideoChapterDao.findId(videoId)
                        if(chapter != null){
                            MyApplication.db.autoPayVideoChapterDao.delete(chapter)
                        }
                    }

                }
            }
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 设置为第一页
                page = 1
                // Re-enables load-more after requestNextPage has marked the list as having no more
                // data.
                binding.refreshLayout.setNoMoreData(false)
                // 请求页面
                loadPage()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 请求下一页数据
                page++
                // 请求页面
                requestNextPage()
            }
        });
    }


}
