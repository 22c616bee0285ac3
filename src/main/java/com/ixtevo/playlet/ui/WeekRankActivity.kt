/*
 * Shows one week's ranked video list under a collapsing app bar whose header fades in as the user
 * scrolls. start packs the title and week into the Intent, and the lazy fields read them back.
 * initData asks once for the first 20 entries of that week, and onWeekListLoaded replaces the
 * adapter's list with them. After layout, updateCollapseOffset records the scroll distance to the
 * collapsed header. onAppBarOffsetChanged uses that distance to switch the header between a
 * transparent look and a white bar that carries the title.
 */
package com.ixtevo.playlet.ui

import app.adapter.VideoRankAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.WeekRankRequests
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityWeekRankBinding
import com.ixtevo.playlet.entity.VideoInfo
import com.google.android.material.appbar.AppBarLayout
import decoration.SpaceItemDecoration
import util.DensityUtils
import utils.ValueUtils
import utils.setHeight

class WeekRankActivity : VideoBaseActivity<WeekRankRequests, ActivityWeekRankBinding>(R.layout.activity_week_rank) {
    private val pageTitle by lazy { readTitle(this) }
    private val week by lazy { readWeek(this) }
    val adapter by lazy { createAdapter() }
    /**
     * Negative scroll distance at which the header counts as collapsed; it stays 0 until the app
     * bar has been measured.
     */
    private var collapseOffset = 0f

    companion object {
        fun start(context: Context, title: String, week: String) {
            val intent = Intent(context, WeekRankActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("week", week)
            context.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter.loadWeekVotes(1, 20, week) {
            host, data -> host.onWeekListLoaded(this@WeekRankActivity, host, data)
        }
    }

    override fun initListeners() {

    }

    override fun initObserver() {

    }

    override fun initView() {
        // 适配状态栏
        val statusBarHeight = resources.run {
            val result = getIdentifier("status_bar_height", "dimen", "android")
            result.takeIf {
                it > 0
            }?.let {
                getDimensionPixelSize(it)
            } ?: DensityUtils.dp2px(39f)
        }
        binding.run {
            // 适配状态栏
            viewImmersion.setHeight(statusBarHeight)
            // 获取最大的collapse视距
            appBar.post { updateCollapseOffset(this@WeekRankActivity) }
            // 设置标题
            tvTitle1.text = pageTitle
            // 设置透明度
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(this@WeekRankActivity, appBarLayout, verticalOffset)
            })
            // 返回键
            imgBack.setOnClickListener {
                onBackClicked(this@WeekRankActivity, it)
            }
            // 列表
            recyclerView.layoutManager = LinearLayoutManager(this@WeekRankActivity)
            recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(12f)))
            recyclerView.adapter = adapter
        }
    }

    private fun readTitle(host: WeekRankActivity) = ValueUtils.orEmpty(host.intent.getStringExtra("title"))

    private fun readWeek(host: WeekRankActivity) = ValueUtils.orEmpty(host.intent.getStringExtra("week"))

    private fun updateCollapseOffset(host: WeekRankActivity) = host.binding.run {
        // For example, a 600px app bar with a 150px collapse height gives -450, matching the
        // negative offsets AppBarLayout reports while scrolling up.
        host.collapseOffset = -(appBar.height - host.resources.getDimension(R.dimen.header_collapse_height))
    }

    private fun onAppBarOffsetChanged(host: WeekRankActivity, layout: AppBarLayout, offset: Int) = host.binding.run {
        // While collapseOffset is 0, or the bar has moved less than 1% of the way (above -4.5 for
        // -450), the header stays transparent with no title. The 0 check also keeps the division
        // below from dividing by zero.
        when (host.collapseOffset == 0f || offset > host.collapseOffset * 0.01) {
            true -> {
                tvTitle.text = ""
                tvTitle.setTextColor(Color.WHITE)
                imgBack.setImageResource(2131755053)
                linearTitle.setBackgroundColor(Color.TRANSPARENT)
            }
            else -> {
                tvTitle.text = host.pageTitle
                tvTitle.setTextColor(Color.parseColor("#333333"))
                imgBack.setImageResource(2131755052)
                linearTitle.setBackgroundColor(Color.WHITE)
                // Alpha grows with the scroll: an offset of -225 out of -450 gives 0.5 * 255,
                // about 127.
                linearTitle.background.mutate().alpha = (offset / host.collapseOffset * 255).toInt()
            }
        }
    }

    private fun onBackClicked(host: WeekRankActivity, button: View) {
        host.finish()
    }

    private fun onWeekListLoaded(host: WeekRankActivity, another: WeekRankActivity, data: BaseListInfo<VideoInfo>) {
        host.adapter.setList(data.items)
    }

    private fun createAdapter() = VideoRankAdapter()
}
