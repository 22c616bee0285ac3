package com.ixtevo.playlet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.playlet.ui.PersonalRankActivity
import com.ixtevo.playlet.ui.VideoGameActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.util.dialogfragment.adsH5Task.GameAdsH5TaskDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** Issue 14: the vote game and its rankings, from the home tab's game entry. */
@RunWith(RobolectricTestRunner::class)
class VoteGameTest {
    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = AppDriver.startServer()
    }

    @After
    fun stopServer() = server.stop()

    private fun openGame(): VideoGameActivity {
        val main = AppDriver.login()
        main.findViewById<View>(R.id.imgGame)!!.performClick()
        return AppDriver.follow(main) as VideoGameActivity
    }

    /** Taps the view [id] of the list row at adapter position [position]. */
    private fun tap(list: RecyclerView, position: Int, id: Int) {
        list.scrollToPosition(position)
        AppDriver.run(100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    @Test
    fun theGameShowsThisWeeksVotesTheTextAndTheNewVotersAndOpensVotersAndThePlayer() {
        val game = openGame()
        assertEquals(listOf(6, 3, 1, 2, 4, 5, 7), game.adapter.data.map { it.id })
        assertEquals(listOf(11, 7, 0), game.adapter.data.take(3).map { it.number })
        assertTrue("Weekly Drama Vote" in AppDriver.texts(game))
        assertEquals(8, game.binding.viewFlipper.childCount)

        tap(game.binding.recyclerView, 1, R.id.fl_rank)
        val voters = shadowOf(game).nextStartedActivity
        assertEquals(PersonalRankActivity::class.java.name, voters.component!!.className)
        assertEquals(6, voters.getIntExtra("videoId", 0))
        tap(game.binding.recyclerView, 2, R.id.iv_cover)
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
    }

    @Test
    fun aVideosVotersShowThreeOnThePodiumAndTheRestInTheList() {
        val game = openGame()
        tap(game.binding.recyclerView, 1, R.id.fl_rank)
        val voters = AppDriver.follow(game) as PersonalRankActivity
        assertEquals(listOf("A****a", "C***e", "E***y"),
            listOf(voters.binding.personalRankTvName1, voters.binding.personalRankTvName2, voters.binding.personalRankTvName3).map { it.text.toString() })
        assertEquals(listOf("5", "3", "2"),
            listOf(voters.binding.personalRankTv1, voters.binding.personalRankTv2, voters.binding.personalRankTv3).map { it.text.toString() })
        assertEquals(listOf(20004), voters.adapter.data.map { it.user_id })
    }

    @Test
    fun withNoAdToShowAnAdVoteOffersTheH5Task() {
        server.data.getAsJsonObject("game_ads").addProperty("per_day", 0)
        val game = openGame()
        tap(game.binding.recyclerView, 1, R.id.tv_rules)
        AppDriver.run(1000)
        assertTrue(game.supportFragmentManager.findFragmentByTag("AdsH5TaskDialogFragment") is GameAdsH5TaskDialogFragment)
        assertTrue(server.requests.none { it["service"] == "App.Movie.SaveVote" })
    }
}
