package com.ixtevo.playlet

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoListAdapter
import com.ixtevo.playlet.fragment.home.VideoFragment
import com.ixtevo.playlet.ui.CompleteWatchActivity
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.VIPActivity
import com.ixtevo.playlet.util.dialogfragment.VideoAdsRankDialogFragment
import com.ixtevo.playlet.util.dialogfragment.adsH5Task.VideoAdsH5TaskDialogFragment
import com.google.android.gms.ads.AdView
import com.google.gson.JsonParser
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.util.dialogfragment.VideoPayDialogFragment
import app.user.UserInfoManager
import prefs.AppPreferences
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

    /** The page showing in the player. */
    private fun page(player: VideoPlayerActivity) =
        player.supportFragmentManager.fragments.single { it is VideoFragment && it.isResumed } as VideoFragment

    /** Swipes the player to the page at [index] and lets it load. */
    private fun swipe(player: VideoPlayerActivity, index: Int) {
        player.binding.viewPager.currentItem = index
        until { player.players[index]?.currentMediaItem != null }
        AppDriver.run(1000)
    }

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

    @Test
    fun aLockedChapterIsBoughtAtOnceWithAutoBuyAndTheCoinsAreSpentOnTheServer() {
        val player = openVideo(AppDriver.login(), 1)
        swipe(player, 3)
        val bought = server.requests.single { it["service"] == "App.MovieEpisode.BuySeparately" }
        assertEquals(listOf("1004", "0"), listOf(bought["chapter_id"], bought["type"]))
        until { player.players[3]!!.isPlaying }
        assertEquals("70", UserInfoManager.getUserInfo().coins)
    }

    @Test
    fun withTooFewCoinsTheLockedChapterOpensThePayDialog() {
        val player = openVideo(AppDriver.login(), 1)
        for (index in 3..6) swipe(player, index)
        assertEquals(3, server.requests.count { it["service"] == "App.MovieEpisode.BuySeparately" })
        assertEquals("10", UserInfoManager.getUserInfo().coins)
        assertTrue(page(player).childFragmentManager.fragments.single() is VideoPayDialogFragment)
        assertTrue(!player.players[6]!!.isPlaying)
    }

    @Test
    fun aGuestIsSentToLoginAndStillAGuestGetsTheRewardedAd() {
        val login = AppDriver.follow(AppDriver.launch())
        login.findViewById<View>(R.id.tv_skip).performClick()
        val player = openVideo(AppDriver.follow(login), 1)
        swipe(player, 3)
        val sent = shadowOf(player).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, sent.intent.component!!.className)
        shadowOf(player).receiveResult(sent.intent, Activity.RESULT_CANCELED, null)
        controller.pause().resume()
        until { server.requests.any { it["service"] == "App.PersonTask.FreeAdsClick" } }
        assertEquals(1, AppPreferences.getInstance().getInt("ads_device_watch_ad_free_count", 0))
    }

    /** Sets the configuration's free-video ad cadence (and whether the ads rank is offered) before the app reads it. */
    private fun freeVideoAds(first: Int, loop: Int, max: Int, otherAdsSign: Int = 0) {
        val config = server.data.getAsJsonObject("config")
        config.add("free_video_ads", JsonParser.parseString("{first: $first, loop: $loop, max: $max}"))
        config.addProperty("other_ads_sign", otherAdsSign)
    }

    @Test
    fun freeVideoAdsComeAtTheConfiguredCadenceThroughTheAdsStandInWithTheBannerAd() {
        val player = openVideo(AppDriver.login(), 1)
        val banner = player.binding.foldBannerAdLayout.getChildAt(0) as AdView
        assertEquals("banner-unit", banner.adUnitId)
        swipe(player, 1)
        swipe(player, 2)
        assertTrue(server.requests.none { it["service"] == "App.PersonTask.FreeAdsClick" })
        swipe(player, 3)
        until { server.requests.any { it["service"] == "App.PersonTask.FreeAdsClick" } }
        assertEquals(1, AppPreferences.getInstance().getInt("ads_device_watch_ad_free_count", 0))
    }

    @Test
    fun pastTheMostFreeVideoAdsAConfirmDialogLeadsToVip() {
        freeVideoAds(first = 1, loop = 1, max = 0)
        val player = openVideo(AppDriver.login(), 1)
        swipe(player, 1)
        until { server.requests.any { it["service"] == "App.PersonTask.FreeAdsClick" } }
        swipe(player, 2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(VIPActivity::class.java.name, shadowOf(player).nextStartedActivity.component!!.className)
    }

    @Test
    fun withNoAdToShowTheAdsTaskDialogOpensAndNextTheAdsRank() {
        freeVideoAds(first = 1, loop = 1, max = -1, otherAdsSign = 1)
        server.data.getAsJsonObject("player").addProperty("free_ad_unit", "")
        val player = openVideo(AppDriver.login(), 1)
        swipe(player, 1)
        assertTrue(player.supportFragmentManager.findFragmentByTag("AdsH5TaskDialogFragment") is VideoAdsH5TaskDialogFragment)
        swipe(player, 2)
        assertTrue(player.supportFragmentManager.findFragmentByTag("VideoAdsRankDialogFragment") is VideoAdsRankDialogFragment)
        assertTrue(server.requests.any { it["service"] == "App.PersonTask.QueryTaskAdsRank" })
    }
}
