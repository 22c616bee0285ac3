/*
 * Splits the chapter list into pages of 30 for a ViewPager2, creating a VideoListFragment for each
 * page that receives its page index as the "position" argument.
 */
package com.ixtevo.playlet.fragment.home

import androidx.viewpager2.adapter.FragmentStateAdapter
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixtevo.playlet.db.entity.VideoChapter

class VideoListPagerAdapter(
    fragment: Fragment,
    private val videoList: ArrayList<VideoChapter>,
    private val bottomSheet : VideoBottomSheetFragment,
    private val pageSize: Int
) : FragmentStateAdapter(fragment)
{
    override fun createFragment(position: Int): Fragment {
        val fragment = VideoListFragment(videoList,bottomSheet,pageSize)
        val args = Bundle()
        args.putInt("position", position)
        fragment.arguments = args
        return fragment
    }

    override fun getItemCount(): Int {
        //视频数量除以30就是有多少分页
        return if (videoList.size % 30 == 0) {
            videoList.size / 30
        } else {
            videoList.size / 30 + 1
        }
    }

}
