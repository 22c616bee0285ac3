/*
 * Pages a fixed list of gallery videos in ViewPager2, with videoGalleryFragment as the fragment
 * host. Each page is a WatchFragment that receives its position, its video entry, both hosting
 * fragments and the watch listener.
 */
package app.adapter

import androidx.fragment.app.Fragment
import com.ixtevo.playlet.entity.VideoGalleryEntity
import com.ixtevo.playlet.fragment.home.RecommendFragment
import com.ixtevo.playlet.fragment.home.VideoGalleryFragment
import com.ixtevo.playlet.fragment.home.WatchFragment
import utils.ValueUtils
import listener.VideoWatchListener
import androidx.viewpager2.adapter.FragmentStateAdapter

class VideoGalleryPagerAdapter(
    val recommendFragment: RecommendFragment,
    val videoGalleryFragment: VideoGalleryFragment,
    val videos: List<VideoGalleryEntity>,
    val videoWatchListener: VideoWatchListener
) : FragmentStateAdapter(videoGalleryFragment) {


    override fun createFragment(position: Int): Fragment {
        // Throws if the position is outside videos, so the page count must come from this same
        // list.
        val video = videos[position]
        return WatchFragment.newInstance(position, video, recommendFragment, videoGalleryFragment, videoWatchListener)

    }

    override fun getItemCount(): Int = ValueUtils.orZero(videos.size)

    /**
     * getItemId and containsItem both use the video id, so they agree, and ids must be unique within
     * videos.
     */
    override fun getItemId(position: Int): Long {
        return videos[position].id.toLong()
    }

    override fun containsItem(id: Long): Boolean {
        // Scans the whole list on each call, so its cost grows with the number of videos.
        return videos.any { it.id.toLong() == id }
    }
}
