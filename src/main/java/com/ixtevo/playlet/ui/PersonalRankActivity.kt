/*
 * Shows a vote ranking of users for one video, for either the current week or a named week, 20
 * entries per page. The start helper puts videoId, week and title into the intent, and the lazy
 * properties read them back. initView sets the status bar spacer, a title bar whose white
 * background fades in as the app bar collapses, and the list's load-more hook, which raises page
 * and calls initData again. initData picks the presenter call by whether week is empty.
 * onRankLoaded sends the first three entries of page one to the podium views and the rest to the
 * adapter, and appends later pages.
 */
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
    /**
     * Falls back to 0 when the intent has no videoId extra.
     */
    private val videoId by lazy { intent.getIntExtra("videoId", 0) }
    val adapter by lazy { PersonalRankAdapter() }

    var page = 1
    val pageSize = 20
    /**
     * Negative app bar offset at which the title bar is fully opaque. It stays 0 until the post in
     * initView measures the bar, and while it is 0 the fade is skipped.
     */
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
        // Uses the platform status_bar_height dimen when it resolves and falls back to 39dp
        // otherwise.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            DensityUtils.dp2px(39f)
        }
        ViewUtils.setHeight(binding.statusBar, statusBarHeight)
        binding.personalRankIvBack.setOnClickListener {
            finish()
        }
        binding.personalRankTvTitle.text = title.orEmpty()
        // Posted so the app bar has been laid out and its height is real.
        binding.appBarLayout.post {
            scrollRange =
                -(binding.appBarLayout.height - resources.getDimension(R.dimen.dimen_114).toFloat())
        }
        // Fade the title bar in while the app bar collapses
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            if (scrollRange != 0f && offset <= scrollRange * 0.01) {
                // Offsets above 1% of scrollRange keep the bar transparent. Example: a 400px bar
                // with dimen_114 at 114px gives scrollRange -286. An offset of -143 gives alpha
                // -143 / -286 * 255 = 127, and -300 is at or past the range, so alpha is 255.
                if (offset.toFloat() <= scrollRange) {
                    binding.personalRankLinearTab.setBackgroundColor(Color.WHITE)
                    // mutate() gives this view its own drawable state, so the alpha change stays
                    // on this background.
                    binding.personalRankLinearTab.background.mutate().alpha = 255
                } else {
                    binding.personalRankLinearTab.setBackgroundColor(Color.WHITE)
                    binding.personalRankLinearTab.background.mutate()
                        .alpha = (offset.toFloat() / scrollRange * 255).toInt()
                }
            } else {
                binding.personalRankLinearTab.setBackgroundColor(Color.TRANSPARENT)
            }
        })
        binding.personalRankRv.also {
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(12f)))
            it.adapter = adapter
        }
        // page only ever goes up, and each load-more request fetches the next page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            initData(null)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A null or empty week requests the current week.
        if (week.isNullOrEmpty()) {
            presenter.loadCurrentWeekVotes(videoId, page, pageSize) { _, data -> onRankLoaded(data) }
        } else {
            presenter.loadWeekVotes(videoId, week.orEmpty(), page, pageSize) { _, data -> onRankLoaded(data) }
        }
    }

    private fun onRankLoaded(data: BaseListInfo<PersonalRankEntity>) {
        finishLoading()
        if (page == firstPage) {
            // The first three entries go to the podium, the rest to the list
            bindTopThree(data.items)
            // With three or fewer entries the adapter list is left as it was.
            if (data.items.size > 3) {
                adapter.setList(data.items.subList(3, data.items.size))
            }
        } else {
            adapter.addData(data.items)
        }
        // A short page is taken as the last one, so no more loads are triggered.
        if (data.items.size < pageSize) {
            adapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    private val firstPage get() = 1

    /**
     * Each podium slot is filled only if an entry exists for it, and unfilled slots keep their
     * earlier content.
     */
    fun bindTopThree(data: List<PersonalRankEntity>?) {
        if (data.isNullOrEmpty()) return
        if (data.size >= 1) {
            val entity = data[0]
            Glide.with(this).load(entity.avatar).placeholder(R.drawable.ic_avatar_placeholder)
                .error(R.drawable.ic_avatar_placeholder).into(binding.personalRankSiIcon1)
            // Names are masked before display.
            binding.personalRankTvName1.text = UserNameMasker.mask(entity.user_name)
            binding.personalRankTv1.text = entity.number.toString()
        }

        if (data.size >= 2) {
            val entity = data[1]
            Glide.with(this).load(entity.avatar).placeholder(R.drawable.ic_avatar_placeholder)
                .error(R.drawable.ic_avatar_placeholder).into(binding.personalRankSiIcon2)
            binding.personalRankTvName2.text = UserNameMasker.mask(entity.user_name)
            binding.personalRankTv2.text = entity.number.toString()
        }

        if (data.size >= 3) {
            val entity = data[2]
            Glide.with(this).load(entity.avatar).placeholder(R.drawable.ic_avatar_placeholder)
                .error(R.drawable.ic_avatar_placeholder).into(binding.personalRankSiIcon3)
            binding.personalRankTvName3.text = UserNameMasker.mask(entity.user_name)
            binding.personalRankTv3.text = entity.number.toString()
        }
    }

    /**
     * Only later pages come from the load-more module, so only they complete its loading state.
     */
    private fun finishLoading() {
        if (page != firstPage) {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

}
