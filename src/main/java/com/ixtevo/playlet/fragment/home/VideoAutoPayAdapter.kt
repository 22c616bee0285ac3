/*
 * Supplies a ViewPager2 with exactly one page, a new VideoAutoPayFragment each time the pager asks
 * to create it.
 */
package com.ixtevo.playlet.fragment.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VideoAutoPayAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 1  // 只需要一个页面
    }

    override fun createFragment(position: Int): Fragment {
        return VideoAutoPayFragment()
    }
}
