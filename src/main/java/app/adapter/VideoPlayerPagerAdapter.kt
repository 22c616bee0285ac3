/*
 * Feeds ViewPager2 one VideoFragment per chapter in the activity's chapters list, reading that
 * list live for the count, fragment creation and ids.
 */
package app.adapter

import androidx.fragment.app.Fragment
import com.ixtevo.playlet.fragment.home.VideoFragment
import com.ixtevo.playlet.ui.VideoPlayerActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class VideoPlayerPagerAdapter(
    private val activity: VideoPlayerActivity,
    private val seriesId: Int,
    private val chapterCount: Int,
    private val title: String,
    private val thumb: String
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return activity.chapters.size
    }

    override fun createFragment(position: Int): Fragment {
        return VideoFragment.newInstance(position, activity.chapters[position].id, chapterCount, title, thumb)
    }

    /**
     * Ids come from chapter ids rather than positions. containsItem and getItemId work as a pair
     * so ViewPager2 can keep or drop fragments by chapter when the list changes.
     */
    override fun containsItem(id: Long): Boolean {
        return activity.chapters.any { it.id.toLong() == id }
    }

    override fun getItemId(position: Int): Long {
        return activity.chapters[position].id.toLong()
    }
}
