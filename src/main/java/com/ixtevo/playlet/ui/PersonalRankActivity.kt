package com.ixtevo.playlet.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PersonalRankAdapter
import app.api.PersonalRankRequest
import com.android.baselib.network.protocol.BaseListInfo
import com.bumptech.glide.Glide
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityPersonalRankBinding
import com.ixtevo.playlet.entity.PersonalRankEntity
import util.DensityUtils
import statusbar.StatusBarUtils
import text.UserNameMasker
import utils.ViewUtils
import decoration.SpaceItemDecoration
import com.google.android.material.appbar.AppBarLayout

class PersonalRankActivity : VideoBaseActivity<PersonalRankRequest, ActivityPersonalRankBinding>(R.layout.activity_personal_rank) {

    private val title by lazy { intent.getStringExtra("title") }
    val week by lazy { intent.getStringExtra("week") }
    private val videoId by lazy { intent.getIntExtra("videoId", 0) }
    val adapter by lazy { PersonalRankAdapter() }

    var page = 1
    val pageSize = 20
    var scrollRange = 0f

    companion object {
        fun start(context: Context, videoId: Int, week: String?, title: String?) {
            val intent = Intent(context, PersonalRankActivity::class.java)
            intent.putExtra("videoId", videoId)
            intent.putExtra("week", week)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun onBeforeView() {

    }

    override fun onAfterView() {

    }

    override fun initView() {
        StatusBarUtils.setColor(this, Color.parseColor("#C3AFFF"))
        // getIdentifier returns 0 when the system dimension is absent, so 39dp is used instead.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            DensityUtils.dp2px(39f)
        }
        ViewUtils.setHeight(mBinding.viewImmersion, statusBarHeight)
        mBinding.backImage.setOnClickListener {
            finish()
        }
        mBinding.titleText.text = title.asString()
        mBinding.appBarLayout.post {
            // Posted so the app bar has been measured, since its height is 0 before layout. The
            // result is negative because collapse offsets are negative. For example, height 500
            // minus 150 gives -350.
            scrollRange =
                -(mBinding.appBarLayout.height - resources.getDimension(R.dimen.dimen_114).toFloat())
        }
        // Fade the title bar in while the app bar collapses
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            if (scrollRange != 0f && offset <= scrollRange * 0.01) {
                // Past the full range the bar is opaque. Otherwise alpha grows with the collapse:
                // an offset of -175 against -350 gives 0.5 × 255 = 127.
                if (offset.toFloat() <= scrollRange) {
                    mBinding.titleLayout.setBackgroundColor(Color.WHITE)
                    // Mutated so the alpha change stays on this view's background drawable.
                    mBinding.titleLayout.background.mutate().alpha = 255
                } else {
                    mBinding.titleLayout.setBackgroundColor(Color.WHITE)
                    mBinding.titleLayout.background.mutate()
                        .alpha = (offset.toFloat() / scrollRange * 255).toInt()
                }
            } else {
                // Used until the range is measured (0f) and while the bar is within 1% of fully
                // expanded.
                mBinding.titleLayout.setBackgroundColor(Color.TRANSPARENT)
            }
        })
        mBinding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(12f)))
            it.adapter = adapter
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // A null or empty week loads the current week's votes.
        if (week.isNullOrEmpty()) {
            vm.loadCurrentWeekVotes(videoId, page, pageSize) { _, data -> onRankLoaded(data) }
        } else {
            vm.loadWeekVotes(videoId, week.asString(), page, pageSize) { _, data -> onRankLoaded(data) }
        }
    }

    private fun onRankLoaded(data: BaseListInfo<PersonalRankEntity>) {
        finishLoading()
        if (page == firstPage) {
            // The first three entries go to the podium, the rest to the list
            bindTopThree(data.items)
            if (data.items.size > 3) {
                adapter.setList(data.items.subList(3, data.items.size))
            }
        } else {
            adapter.addData(data.items)
        }
        // A page shorter than pageSize is taken as the last one.
        if (data.items.size < pageSize) {
            adapter.loadMoreModule().loadMoreEnd(false)
        }
    }

    private val firstPage get() = 1

    /**
     * Each podium slot is filled only if that rank exists, and missing ranks keep their layout
     * defaults.
     */
    fun bindTopThree(data: List<PersonalRankEntity>?) {
        if (data.isNullOrEmpty()) return
        if (data.size >= 1) {
            val entity = data[0]
            Glide.with(this).load(entity.avatar).placeholder(R.drawable.ic_avatar_placeholder)
                .error(R.drawable.ic_avatar_placeholder).into(mBinding.rankNo1Avatar)
            mBinding.rankNo1NameText.text = UserNameMasker.mask(entity.user_name)
            mBinding.rankNo1TicksText.text = entity.number.toString()
        }

        if (data.size >= 2) {
            val entity = data[1]
            Glide.with(this).load(entity.avatar).placeholder(R.drawable.ic_avatar_placeholder)
                .error(R.drawable.ic_avatar_placeholder).into(mBinding.rankNo2Avatar)
            mBinding.rankNo2NameText.text = UserNameMasker.mask(entity.user_name)
            mBinding.rankNo2TicksText.text = entity.number.toString()
        }

        if (data.size >= 3) {
            val entity = data[2]
            Glide.with(this).load(entity.avatar).placeholder(R.drawable.ic_avatar_placeholder)
                .error(R.drawable.ic_avatar_placeholder).into(mBinding.rankNo3Avatar)
            mBinding.rankNo3NameText.text = UserNameMasker.mask(entity.user_name)
            mBinding.rankNo3TicksText.text = entity.number.toString()
        }
    }

    private fun finishLoading() {
        // Only later pages are loaded through load-more, so the first page has nothing to
        // complete.
        if (page != firstPage) {
            adapter.loadMoreModule().loadMoreComplete()
        }
    }

}
