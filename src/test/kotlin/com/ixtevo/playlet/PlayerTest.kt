package com.ixtevo.playlet

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoListAdapter
import com.ixtevo.playlet.fragment.home.VideoFragment
import com.ixtevo.playlet.ui.CompleteWatchActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.LocalServer

/** The episode player (issue 11), opened from a video tapped in the home tab. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = AppDriver.startServer()
    }

    @After
    fun stopServer() = server.stop()

    private lateinit var controller: ActivityController<VideoPlayerActivity>

    /** Scrolls the home feed to the video and taps it; returns the player it opens. */
    private fun openVideo(main: Activity, videoId: Int): VideoPlayerActivity {
        val feed = main.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = feed.adapter as VideoListAdapter
        val position = adapter.headerLayoutCount + adapter.data.indexOfFirst { it.id == videoId }
        feed.scrollToPosition(position)
        AppDriver.run(100)
        feed.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val player = controller.get()
        until { player.players[player.binding.viewPager.currentItem]?.currentMediaItem != null }
        return player
    }

    /** Runs the app until [done], for at most [appMillis] of app time. */
    private fun until(appMillis: Long = 10000, done: () -> Boolean) {
        var left = appMillis
        while (!done()) {
            check(left > 0) { "timed out" }
            AppDriver.run(100)
            left -= 100
        }
    }

    /** The ExoPlayer of the page at [index] and the source it was given. */
    private fun source(player: VideoPlayerActivity, index: Int) =
        player.players[index]?.currentMediaItem?.localConfiguration?.uri.toString()

    @Test
    fun theEpisodesLoadAndTheLastWatchedChapterShowsAgain() {
        val main = AppDriver.login()
        var player = openVideo(main, 1)
        assertEquals(40, player.chapters.size)
        assertTrue(AppDriver.texts(player).containsAll(listOf("The Lost Heir", "Episode 1")))
        player.binding.viewPager.currentItem = 2
        AppDriver.run(1000)
        player.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvNo).performClick()
        assertTrue(player.isFinishing)
        controller.pause().stop().destroy()
        player = openVideo(main, 1)
        assertEquals(2, player.binding.viewPager.currentItem)
        assertTrue(source(player, 2).endsWith("/media/1003.wav"))
    }

    @Test
    fun eachChapterPlaysToItsEndThenTheNextAndTheLastOpensTheEndPage() {
        val player = openVideo(AppDriver.login(), 5)
        val opened = System.currentTimeMillis()
        assertTrue(source(player, 0).endsWith("/media/5001.wav"))
        until { player.players[0]!!.isPlaying }
        val page = player.supportFragmentManager.fragments.single { it.isResumed } as VideoFragment
        page.binding.playerView.performClick()
        assertTrue(!player.players[0]!!.isPlaying && page.binding.seekBar.isShown)
        page.binding.playerView.performClick()
        AppDriver.run(61000)
        assertEquals(5, player.binding.viewPager.currentItem)
        val end = shadowOf(player).nextStartedActivity
        assertEquals(CompleteWatchActivity::class.java.name, end.component!!.className)
        assertTrue(player.isFinishing)
        val looked = server.requests.filter { it["service"] == "App.MovieEpisode.LookLog" }.map { it["id"] }
        assertEquals((5001..5006).map { it.toString() }, looked)
        // The watch time counts whole minutes of the clock.
        Thread.sleep(maxOf(0, opened + 60000 - System.currentTimeMillis()))
        controller.pause().stop().destroy()
        AppDriver.run(500)
        val time = server.requests.single { it["service"] == "App.MovieEpisode.LookTime" }
        assertEquals(listOf("5006", "5", "1"), listOf(time["id"], time["videoId"], time["read_minute"]))
    }
}
