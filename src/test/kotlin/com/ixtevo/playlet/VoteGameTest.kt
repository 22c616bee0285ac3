package com.ixtevo.playlet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.playlet.ui.PersonalRankActivity
import com.ixtevo.playlet.ui.VideoGameActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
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
        println("TEXTS " + AppDriver.texts(game))

        tap(game.binding.recyclerView, 1, R.id.fl_rank)
        val voters = shadowOf(game).nextStartedActivity
        assertEquals(PersonalRankActivity::class.java.name, voters.component!!.className)
        assertEquals(6, voters.getIntExtra("videoId", 0))
        tap(game.binding.recyclerView, 2, R.id.iv_cover)
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
    }
}
