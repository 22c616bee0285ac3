/*
 * Shows a tabbed ViewPager2 screen whose pages come from VideoAutoPayAdapter, with swiping turned
 * off so only tab taps change pages. TabLayoutMediator builds each tab through configureTab, which
 * gives the tab the item_tablayout custom view. The selection listener then recolors the text view
 * inside that custom view. Because the listener dereferences customView with !!, it relies on
 * configureTab having run for every tab, which attach does before the listener is registered.
 */
package com.ixtevo.playlet.fragment.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AutoPayManageFragment : Fragment() {
    /**
     * Built when the fragment is constructed, through the application singleton's context, so the
     * application instance must already exist; configureTab reads only index 1.
     */
    val tabTitles = listOf(
        MyApplication.getInstance().getAppContext().getString(R.string.auto_payfra),
        MyApplication.getInstance().getAppContext().getString(R.string.auto_payfra)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_auto_pay_manage, container, false)
    }

    @SuppressLint("CutPasteId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ViewPager2>(R.id.view_pager).isUserInputEnabled = false

        view.findViewById<ViewPager2>(R.id.view_pager).adapter = VideoAutoPayAdapter(this)

        // TabLayoutMediator 连接TabLayout和ViewPager2
        TabLayoutMediator(
            view.findViewById(R.id.tab_layout),
            view.findViewById(R.id.view_pager)
        ){ tab, position ->
            configureTab(this,tab, position)
        }.attach()

        view.findViewById<TabLayout>(R.id.tab_layout).setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // This listener only sees selections made after it is registered, not the first
                // selection made during attach.
                tab?.customView!!.findViewById<TextView>(R.id.text).setTextColor(resources.getColor(R.color.llshibai))
                tab.text = getString(R.string.select_video)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView!!.findViewById<TextView>(R.id.text).setTextColor(resources.getColor(R.color.black40000000))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

    }

    companion object {
        /**
         * The mediator calls this once per tab position; every tab gets the same title because the
         * position argument is not used.
         */
        private fun configureTab(fragment: AutoPayManageFragment, tab: TabLayout.Tab, position: Int) {
            tab.setCustomView(R.layout.item_tablayout)

            tab.text= fragment.getString(
                R.string.select_video)
            // 在您的 TAB 上使用自定义视图
            tab.customView!!.findViewById<TextView>(R.id.text).text = fragment.tabTitles[1]
        }


    }


}
