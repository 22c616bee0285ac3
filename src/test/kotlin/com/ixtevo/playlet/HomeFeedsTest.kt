package com.ixtevo.playlet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.baselib.widget.TabBarView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixtevo.playlet.fragment.VideoHomeFragment
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.ui.VipRankActivity
import com.ixtevo.playlet.ui.rank.RankActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** Issue 6: the home and free tabs' feeds, search, categories and rankings. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedsTest {
    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = AppDriver.startServer()
    }

    @After
    fun stopServer() = server.stop()

    /** Adds [n] more videos to the server's data, so that lists run to more than one page. */
    private fun moreVideos(n: Int) {
        val videos = server.data.getAsJsonArray("videos")
        repeat(n) {
            val video = videos[it % 7].asJsonObject.deepCopy()
            video.addProperty("id", 100 + it)
            video.addProperty("name", "Extra drama $it")
            video.addProperty("total_views", it)
            videos.add(video)
        }
    }

    private fun sent(service: String) = server.requests.filter { it["service"] == service }

    private inline fun <reified F : Fragment> fragment(main: MainActivity): F =
        main.supportFragmentManager.fragments.filterIsInstance<F>().single()

    private fun tab(main: MainActivity, index: Int) {
        main.findViewById<TabBarView>(R.id.tab_bar).getChildAt(index).performClick()
        AppDriver.run(1500)
    }

    /** Scrolls the list to its end, where the adapter asks for the next page. */
    private fun scrollToEnd(list: RecyclerView) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.run(1500)
    }

    /** Taps the row of the adapter's item [position] (headers counted) in [list]. */
    private fun tapRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        AppDriver.run(100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    private fun titles(adapter: BaseQuickAdapter<*, *>) = adapter.data.map { (it as com.ixtevo.playlet.entity.VideoInfo).name }

    @Test
    fun homeTabShowsBannersMustLookRankingsAndPagesTheRecommendFeed() {
        moreVideos(10)
        val main = AppDriver.login()
        val home = fragment<VideoHomeFragment>(main)
        assertEquals(6, home.topAdapter.data.size)
        assertEquals(listOf("Sweet Lies", "The Last Dance", "The Lost Heir"), titles(home.rankAdapter).take(3))
        assertEquals(listOf("Sweet Lies", "The Last Dance", "Midnight CEO"), titles(home.gameAdapter).take(3))
        assertEquals(6, home.rankAdapter.data.size)
        assertEquals(15, home.feedAdapter.data.size)

        scrollToEnd(home.binding.recyclerView)
        assertEquals("2", sent("App.MovieHome.Recommend").last()["page"])
        assertEquals(17, home.feedAdapter.data.size)

        // "more" of the must-look picks another 6 from the must-look list
        val mustLook = sent("App.MovieHome.MustLook").size
        home.feedAdapter.headerLayout!!.findViewById<View>(R.id.top_more_layout).performClick()
        assertEquals(6, home.topAdapter.data.size)
        assertEquals(mustLook, sent("App.MovieHome.MustLook").size)

        home.feedAdapter.headerLayout!!.findViewById<View>(R.id.game_more_layout).performClick()
        assertEquals(VipRankActivity::class.java.name, next(main).component!!.className)
        home.feedAdapter.headerLayout!!.findViewById<View>(R.id.rank_more_layout).performClick()
        assertEquals(RankActivity::class.java.name, next(main).component!!.className)
    }

    @Test
    fun aTappedVideoOrBannerOpensThePlayerWithTheVideoAsTheVideo() {
        val main = AppDriver.login()
        val home = fragment<VideoHomeFragment>(main)
        val first = home.feedAdapter.data[0]
        tapRow(home.binding.recyclerView, home.feedAdapter.headerLayoutCount)
        val player = next(main)
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(first.id, player.getIntExtra("video_id", 0))
        assertEquals(first.name, player.getStringExtra("title"))

        val pages = (main.findViewById<ViewGroup>(R.id.banner).getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(4, next(main).getIntExtra("video_id", 0))
    }
}
