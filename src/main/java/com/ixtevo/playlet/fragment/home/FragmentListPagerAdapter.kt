/*
 * Serves a fixed list of prebuilt fragments to ViewPager2, one page per item; each item is cast to
 * Fragment, so a non-Fragment entry throws ClassCastException when its page is created.
 */
package com.ixtevo.playlet.fragment.home

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentListPagerAdapter(activity: FragmentActivity, private val items: List<Any>) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment = items[position] as Fragment

    override fun getItemCount(): Int = items.size

    fun getFragments(): List<Any> = items

}
