/*
 * Sets up the recommend screen. It sizes a spacer view to the system status bar height, then fills
 * a non-swipeable ViewPager2 with a gallery page and a ranking page, linked to two titled tabs.
 */
package com.ixtevo.playlet.fragment.home

import androidx.fragment.app.Fragment
import api.ApiPresenter
import app.pager.FragmentListAdapter
import util.DensityUtils
import utils.ViewUtils
import com.android.baselib.ui.base.BindingFragment
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.FragmentVideoRecommendBinding
import com.google.android.material.tabs.TabLayoutMediator

class RecommendFragment : BindingFragment<ApiPresenter<RecommendFragment>, FragmentVideoRecommendBinding>(){

    override fun getLayoutId(): Int = R.layout.fragment_video_recommend

    override fun initData() = Unit

    override fun initViews() {
        // getIdentifier returns 0 when the platform dimen is not found; in that case a 39dp
        // fallback height is used instead.
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resId > 0) {
            resources.getDimensionPixelSize(resId)
        } else {
            DensityUtils.dp2px(39f)
        }
        ViewUtils.setHeight(binding.statusBarView, statusBarHeight)

        val adapters : ArrayList<Fragment> = arrayListOf()
        adapters.add(VideoGalleryFragment.newInstance(this))
        adapters.add(VideoRankFragment.newInstance())
        binding.viewPager.adapter = FragmentListAdapter(this, adapters)
        // A limit equal to the page count, here 2, keeps both pages alive instead of recreating
        // them when the tabs switch.
        binding.viewPager.offscreenPageLimit = adapters.size
        binding.viewPager.isUserInputEnabled = false // 禁止滑动

        // The titles are indexed by page position, so their order must match the order in which
        // the fragments were added above.
        val titles = arrayOf(getString(R.string.discover_video), getString(R.string.horizontal_ranking))
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
            ViewUtils.styleTab(tab)
        }.attach()
    }

}
