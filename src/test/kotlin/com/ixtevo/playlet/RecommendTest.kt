package com.ixtevo.playlet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.baselib.widget.TabBarView
import com.google.android.material.tabs.TabLayout
import com.ixtevo.playlet.fragment.home.RecommendFragment
import com.ixtevo.playlet.fragment.home.VideoGalleryFragment
import com.ixtevo.playlet.fragment.home.VideoRankFragment
import com.ixtevo.playlet.fragment.home.WatchFragment
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.ui.WeekRankActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import server.LocalServer

/** Issue 7: the recommend tab's discover feed, shelf, share, offers, votes and weekly ranking history. */
@RunWith(RobolectricTestRunner::class)
class RecommendTest {
    private lateinit var server: LocalServer
    private lateinit var main: MainActivity

    @Before
    fun startServer() {
        server = AppDriver.startServer()
    }

    @After
    fun stopServer() = server.stop()

    private fun sent(service: String) = server.requests.filter { it["service"] == service }

    /** Logs in and opens the recommend tab (tab 1); returns its gallery. */
    private fun gallery(): VideoGalleryFragment {
        main = AppDriver.login()
        main.findViewById<TabBarView>(R.id.tab_bar).getChildAt(1).performClick()
        AppDriver.run(2000)
        val recommend = main.supportFragmentManager.fragments.filterIsInstance<RecommendFragment>().single()
        return recommend.childFragmentManager.fragments.filterIsInstance<VideoGalleryFragment>().single()
    }

    private fun page(gallery: VideoGalleryFragment, position: Int): WatchFragment =
        gallery.childFragmentManager.fragments.filterIsInstance<WatchFragment>().single { it.arguments!!.getInt("position") == position }

    private fun playing(position: Int) = main.exoPlayers[position]!!.playWhenReady

    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun recommendTabHasTheDiscoverAndRankingPagesWithoutSwiping() {
        gallery()
        val recommend = main.supportFragmentManager.fragments.filterIsInstance<RecommendFragment>().single()
        val tabs = recommend.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Discover", "Rankings"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertFalse(recommend.binding.viewPager.isUserInputEnabled)
        tabs.getTabAt(1)!!.select()
        AppDriver.run(1000)
        assertEquals(1, recommend.binding.viewPager.currentItem)
        assertTrue(recommend.childFragmentManager.fragments.any { it is VideoRankFragment && it.isResumed })
    }

    @Test
    fun theFeedComesFromTheServerWithItsCursorAndLoadsMoreNearTheEnd() {
        val gallery = gallery()
        assertEquals("0", sent("App.Movie.RecommendList").first()["recommend_id"])
        assertEquals(5, gallery.binding.viewPager2.adapter!!.itemCount)
        assertEquals(5, AppPreferences.getInstance().getInt("video_recommend_id", 0))
        assertEquals("1001", sent("App.MovieEpisode.LookLog").last()["id"])
        assertEquals("The Lost Heir", page(gallery, 0).requireView().findViewById<TextView>(R.id.tv_title).text.toString())

        gallery.binding.viewPager2.currentItem = 2
        AppDriver.run(1500)
        assertEquals("3001", sent("App.MovieEpisode.LookLog").last()["id"])
        assertEquals("5", sent("App.Movie.RecommendList").last()["recommend_id"])
        assertEquals(7, gallery.binding.viewPager2.adapter!!.itemCount)
        assertEquals(7, AppPreferences.getInstance().getInt("video_recommend_id", 0))
    }
}
