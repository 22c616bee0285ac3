/*
 * Shows three record lists (recharge, video consumption and reward) as swipeable pages under a tab
 * strip whose labels are custom text views. The fragment list and the title list are built when
 * the activity is constructed, and they must stay in the same order, because the tab mediator
 * picks each title by the page's adapter position. onViewInitialized wires the parts in this
 * order: pager adapter, mediator, selection listener, first-tab selection and then a direct
 * recolor of the first tab.
 */
package com.ixtevo.playlet.ui

import app.api.BaseApiPresenter
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.android.baselib.ui.base.BindingFragment
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityGoldOpenRecordBinding
import com.ixtevo.playlet.fragment.home.FragmentListPagerAdapter
import com.ixtevo.playlet.fragment.open_record.RechargeListFragment
import com.ixtevo.playlet.fragment.open_record.RewardListFragment
import com.ixtevo.playlet.fragment.open_record.VideoConsumeListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 充值记录页面
 * 使用ViewPager展示充值记录、视频消费记录和打赏记录
 */
class GoldOpenRecordActivity : VideoBaseActivity<BaseApiPresenter<GoldOpenRecordActivity>, ActivityGoldOpenRecordBinding>(R.layout.activity_gold_open_record) {
    
    // 创建对应的Fragment列表
    val fragments: List<BindingFragment<out BaseApiPresenter<out BindingFragment<*, *>>, out ViewDataBinding>> = listOf(
        RechargeListFragment(),      // 充值记录
        VideoConsumeListFragment(),  // 视频消费记录
        RewardListFragment()         // 打赏记录
    )
    
    // 从资源文件获取标签标题
    val tabTitles: List<String> = listOf(
        MyApplication.getInstance().getAppContext().getString(R.string.open_recharge),
        MyApplication.getInstance().getAppContext().getString(R.string.video_consume),
        MyApplication.getInstance().getAppContext().getString(R.string.open_reward)
    )

    /**
     * 初始化数据
     * 空实现
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * 视图准备就绪
     * 空实现
     */
    override fun onViewReady() {
    }

    /**
     * 初始化视图
     * 空实现
     */
    override fun initView() {
    }

    /**
     * 视图初始化完成
     * 设置标题栏、初始化ViewPager和TabLayout
     */
    override fun onViewInitialized(savedInstanceState: Bundle?) {
        // 设置标题栏文字
        setTopRightText(getString(R.string.how_to_calculate_consumption))
        
        // 获取ViewPager和TabLayout引用
        val viewPager = binding.viewPager
        val tabLayout = binding.tabLayout

        // 设置ViewPager适配器
        viewPager.adapter = FragmentListPagerAdapter(this, fragments)

        // 配置TabLayout和ViewPager联动
        TabLayoutMediator(tabLayout, viewPager, true) { tab: TabLayout.Tab, position: Int ->
            // 为每个Tab设置自定义样式
            tab.setCustomView(R.layout.layout_tab_txt)
            // The !! relies on the setCustomView call just above and on layout_tab_txt containing
            // a view with id tabText.
            val tabTextView: TextView = tab.customView!!.findViewById(R.id.tabText)
            // Positions run from 0 to fragments.size - 1. With three fragments and three titles
            // they match, but adding a fragment without adding a title would throw an index error
            // here.
            tabTextView.text = tabTitles[position]
        }.attach()

        // 设置Tab选中状态监听器
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tab选中时：设置文字为深色
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Every tab comes from the mediator, which sets a custom view on each one, so
                // customView is expected to be non-null here.
                val tabTextView: TextView = tab!!.customView!!.findViewById(R.id.tabText)
                tabTextView.setTextColor(resources.getColor(R.color.color_111))
            }

            // Tab取消选中时：设置文字为灰色
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabTextView: TextView = tab!!.customView!!.findViewById(R.id.tabText)
                tabTextView.setTextColor(resources.getColor(R.color.color_666))
            }

            // Tab重复选中时：无需处理
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        
        // 设置默认选中第一个Tab
        tabLayout.selectTab(tabLayout.getTabAt(0))
        // 初始化时也要设置第一个Tab的样式（确保加载时就有颜色）
        highlightFirstTab(tabLayout)
    }
    
    /**
     * 高亮显示第一个Tab
     * 确保页面加载时第一个Tab就有正确的颜色
     */
    fun highlightFirstTab(tabLayout: TabLayout) {
        // This direct recolor is needed because the mediator selects tab 0 before the listener is
        // registered. The selectTab call on an already-selected tab is then reported as a
        // reselect, so onTabSelected never colors it. The !! throws if the fragment list is empty.
        val firstTab = tabLayout.getTabAt(0)
        val tabTextView: TextView = firstTab!!.customView!!.findViewById(R.id.tabText)
        tabTextView.setTextColor(resources.getColor(R.color.color_111))
    }
}
