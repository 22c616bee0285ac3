/*
 * Plays the vote game against the local server. Each test opens the game from the main screen's
 * game entry and waits until both the vote list and the flipper of new voters are filled. It then
 * taps rows and checks the screen, the recorded requests and the votes stored in server.data. A
 * test may change server.data before openGame to set up its case: extra voters, no ad quota, a
 * higher vote price or no votes at all. myVotes reads the logged-in user's stored votes for one
 * video back from the server's votes array.
 */
package com.ixtevo.playlet

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserInfoManager
import com.google.gson.JsonArray
import com.ixtevo.playlet.ui.HistoryGameRankActivity
import com.ixtevo.playlet.ui.PersonalRankActivity
import com.ixtevo.playlet.ui.VideoGameActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.ui.WeekRankActivity
import com.ixtevo.playlet.ui.WinnersListActivity
import com.ixtevo.playlet.util.bottomsheet.RechargeCoinsBottomSheet
import com.ixtevo.playlet.util.dialogfragment.TopPicksDialogFragment
import com.ixtevo.playlet.util.dialogfragment.adsH5Task.GameAdsH5TaskDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The vote game and its rankings, from the home tab's game entry. */
@RunWith(RobolectricTestRunner::class)
class VoteGameTest : ServerTest() {
    private fun openGame(): VideoGameActivity {
        val main = AppDriver.login()
        main.findViewById<View>(R.id.imgGame)!!.performClick()
        val game = AppDriver.follow(main) as VideoGameActivity
        // Both the list and the flipper must be filled, so that tests can index rows and count
        // flipper children.
        AppDriver.until { game.adapter.data.isNotEmpty() && game.binding.viewFlipper.childCount > 0 }
        return game
    }

    /** Taps the view [id] of the list row at adapter position [position]. */
    private fun tap(list: RecyclerView, position: Int, id: Int) {
        // A row gets a view holder only after it is laid out. Scrolling and running first keep
        // findViewHolderForAdapterPosition from returning null, which !! would turn into a
        // failure.
        list.scrollToPosition(position)
        AppDriver.run(100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    @Test
    fun theGameShowsThisWeeksVotesTheTextAndTheNewVotersAndOpensVotersAndThePlayer() {
        val game = openGame()
        // Row data index 0 is video 6 with 11 votes. The adapter has a header, so that row is at
        // adapter position 1, and tapping position 1 acts on video 6.
        assertEquals(listOf(6, 3, 1, 2, 4, 5, 7), game.adapter.data.map { it.id })
        assertEquals(listOf(11, 5, 0), game.adapter.data.take(3).map { it.number })
        assertTrue("Weekly Drama Vote" in AppDriver.texts(game))
        assertEquals(10, game.binding.viewFlipper.childCount)

        tap(game.binding.recyclerView, 1, R.id.fl_rank)
        val voters = shadowOf(game).nextStartedActivity
        assertEquals(PersonalRankActivity::class.java.name, voters.component!!.className)
        assertEquals(6, voters.getIntExtra("videoId", 0))
        // Adapter position 2 is data index 1, video 3; its cover opens the player.
        tap(game.binding.recyclerView, 2, R.id.iv_cover)
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
    }

    @Test
    fun aVideosVotersShowThreeOnThePodiumAndTheRestInTheList() {
        val game = openGame()
        tap(game.binding.recyclerView, 1, R.id.fl_rank)
        val voters = AppDriver.follow(game) as PersonalRankActivity
        AppDriver.until { voters.adapter.data.isNotEmpty() }
        // The top three voters are shown on the podium with masked names; only the voters after
        // them go into the adapter, here user 906 alone.
        assertEquals(listOf("A****a", "C***e", "E***y"),
            listOf(voters.binding.personalRankTvName1, voters.binding.personalRankTvName2, voters.binding.personalRankTvName3).map { it.text.toString() })
        assertEquals(listOf("5", "3", "2"),
            listOf(voters.binding.personalRankTv1, voters.binding.personalRankTv2, voters.binding.personalRankTv3).map { it.text.toString() })
        assertEquals(listOf(906), voters.adapter.data.map { it.user_id })
    }

    @Test
    fun votersPastTheFirstPageLoadWhenTheListIsScrolledToItsEnd() {
        val votes = server.data.getAsJsonArray("votes")
        val seed = votes.map { it.asJsonObject }.first { it["user_id"].asString == "904" }
        // Adds 20 copies of voter 904, with user ids 951 to 970 and one vote each, so the voters
        // need more than one page.
        for (i in 1..20) votes.add(seed.deepCopy().apply { addProperty("user_id", "${950 + i}"); addProperty("number", 1) })
        val game = openGame()
        tap(game.binding.recyclerView, 1, R.id.fl_rank)
        val voters = AppDriver.follow(game) as PersonalRankActivity
        AppDriver.until { voters.adapter.data.size == 17 }
        voters.binding.personalRankRv.scrollToPosition(voters.adapter.itemCount - 1)
        // Scrolling to the last row loads the next page, taking the list from 17 rows to 21.
        AppDriver.until { voters.adapter.data.size == 21 }
        assertEquals(21, voters.adapter.data.size)
    }

    @Test
    fun withNoAdToShowAnAdVoteOffersTheH5Task() {
        // With a daily ad quota of 0, there is no ad to show.
        server.data.getAsJsonObject("game_ads").addProperty("per_day", 0)
        val game = openGame()
        tap(game.binding.recyclerView, 1, R.id.tv_rules)
        AppDriver.until { game.supportFragmentManager.findFragmentByTag("AdsH5TaskDialogFragment") != null }
        assertTrue(game.supportFragmentManager.findFragmentByTag("AdsH5TaskDialogFragment") is GameAdsH5TaskDialogFragment)
        // No vote is saved when the H5 task is offered instead.
        assertTrue(server.requests.none { it["service"] == "App.Movie.SaveVote" })
    }

    /** The user's votes for [videoId] on the server. */
    private fun myVotes(videoId: Int) = server.data.getAsJsonArray("votes").map { it.asJsonObject }
        .filter { it["user_id"].asString == UserInfoManager.getUserId() && it["video_id"].asInt == videoId }

    @Test
    fun anAdVoteWatchesTheAdThenAddsOneVoteOnTheServerAndShowsTheGift() {
        val game = openGame()
        tap(game.binding.recyclerView, 1, R.id.tv_rules)
        AppDriver.until { game.binding.giftLayout.visibility == View.VISIBLE }
        // The ad was shown and clicked before the vote was saved.
        assertTrue(server.requests.map { it["service"] }.containsAll(listOf("App.PersonTask.ReportAdsShow", "App.PersonTask.ReportAdsClick")))
        // Ad votes are saved with type "1", coin votes with type "0".
        assertEquals("1", server.requests.single { it["service"] == "App.Movie.SaveVote" }["type"])
        assertEquals(listOf(1), myVotes(6).map { it["number"].asInt })
        // Video 6 goes from 11 votes to 12, and the gift layout shows the one added vote.
        assertEquals(12, game.adapter.data[0].number)
        assertEquals(View.VISIBLE, game.binding.giftLayout.visibility)
        assertEquals(" 1 ", game.binding.giftVotesText.text.toString())
        assertTrue(AppDriver.texts(game, wide = true).containsAll(listOf("Ad", " voted for The Last Dance", " 1 ")))
    }

    @Test
    fun aCoinVoteSpendsCoinsOnTheServerAndShowsTheCoinsTheLineAndTheVotes() {
        val game = openGame()
        tap(game.binding.recyclerView, 1, R.id.btnPlayGame)
        AppDriver.until { game.binding.giftLayout.visibility == View.VISIBLE }
        assertEquals("0", sent("App.Movie.SaveVote").single()["type"])
        assertEquals(listOf(1), myVotes(6).map { it["number"].asInt })
        assertTrue(AppDriver.texts(game, wide = true).containsAll(listOf(" 10 ", " voted for The Last Dance", " 1 ")))
    }

    @Test
    fun aCoinVoteWithTooFewCoinsOffersTheRechargeSheet() {
        // A vote price of 1000 coins is more than the user has.
        server.data.addProperty("vote_coins", 1000)
        val game = openGame()
        tap(game.binding.recyclerView, 1, R.id.btnPlayGame)
        AppDriver.until { game.supportFragmentManager.fragments.any { it is RechargeCoinsBottomSheet } }
        assertTrue(myVotes(6).isEmpty())
        assertTrue(game.supportFragmentManager.fragments.any { it is RechargeCoinsBottomSheet })
    }

    @Test
    fun aSearchOpensTheVoteDialogWhoseTapsSpendCoinsOnVotes() {
        val game = openGame()
        val header = game.adapter.headerLayout!!
        // Submitting the query (true) runs the search, whose results appear in a popup window.
        header.findViewById<SearchView>(R.id.mySearchView).setQuery("Dance", true)
        AppDriver.until { shadowOf(game.application).latestPopupWindow != null }
        assertEquals(listOf(6), game.searchAdapter.data.map { it.id })
        val popup = shadowOf(game.application).latestPopupWindow!!
        val results = popup.contentView.findViewById<RecyclerView>(R.id.videoListView)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.until { game.supportFragmentManager.findFragmentByTag("TopPicksDialogFragment") != null }
        val dialog = game.supportFragmentManager.findFragmentByTag("TopPicksDialogFragment") as TopPicksDialogFragment
        AppDriver.until { dialog.totalVotes > 0 }
        // The dialog starts from video 6's 11 votes.
        assertEquals(11, dialog.totalVotes)
        // Each of the three taps adds one vote: 11 + 3 = 14, stored as one vote record with number
        // 3.
        repeat(3) { dialog.binding.clFlower.performClick() }
        // The wait covers both the dialog and the game list, which update separately.
        AppDriver.until { dialog.totalVotes > 11 && game.adapter.data[0].number > 11 }
        assertEquals(listOf(3), myVotes(6).map { it["number"].asInt })
        assertEquals("70", UserInfoManager.getUserInfo().coins)
        assertEquals(14, dialog.totalVotes)
        assertEquals(14, game.adapter.data[0].number)
    }

    @Test
    fun theHistoryListsPastWeeksAndOpensAWeeksRankingAndItsWinners() {
        val game = openGame()
        game.binding.historyButton.performClick()
        val history = AppDriver.follow(game) as HistoryGameRankActivity
        AppDriver.until { history.adapter.data.isNotEmpty() }
        assertEquals(View.GONE, history.binding.emptyLayout.visibility)
        // The first history row is the most recent past week; its week must reach the winners
        // screen unchanged.
        val lastWeek = history.adapter.data[0]
        tap(history.binding.recyclerView, 0, R.id.detail_tv)
        val week = AppDriver.follow(history) as WeekRankActivity
        AppDriver.until { week.adapter.data.isNotEmpty() }
        assertEquals(listOf(4, 2), week.adapter.data.take(2).map { it.id })
        val medal = week.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.iv_medal_left)
        // The first row of the week's ranking shows the first-place medal.
        assertEquals(R.mipmap.ic_medal_1, shadowOf(medal.drawable).createdFromResId)
        tap(week.binding.recyclerView, 0, R.id.tv_rewards)
        val winners = AppDriver.follow(week) as WinnersListActivity
        AppDriver.until { winners.adapter.data.isNotEmpty() }
        assertEquals(listOf(901), winners.adapter.data.map { it.user_id })
        assertEquals(lastWeek.week, winners.intent.getStringExtra("week"))
    }

    @Test
    fun theHistoryShowsTheEmptyViewOnlyWithoutPastWeeks() {
        // With no votes on the server, there are no past weeks to list.
        server.data.add("votes", JsonArray())
        val game = openGame()
        game.binding.historyButton.performClick()
        val history = AppDriver.follow(game) as HistoryGameRankActivity
        // Waits until the history request has been sent and the refresh has finished, so that the
        // empty view is checked only after loading.
        AppDriver.until { server.requests.any { it["service"] == "App.Movie.VoteWeekHistoryList" } && !history.binding.smartRefreshLayout.isRefreshing }
        assertEquals(View.VISIBLE, history.binding.emptyLayout.visibility)
    }
}
