/*
 * Drives the recommend tab of the main activity through Robolectric against the test server,
 * covering its discover feed, its ranking page and what a logged-in user or a guest can do on a
 * feed page. gallery logs in or skips login, taps tab 1 of the tab bar and returns the single
 * VideoGalleryFragment. The tests then reach pages by their "position" argument and read playback
 * state from the main activity's exoPlayers map. EventBus events stand in for other screens, and
 * the bus is reset after each test.
 */
package com.ixtevo.playlet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.api.VideoRequests
import app.user.UserInfoManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixtevo.playlet.entity.CollectChapterModel
import com.ixtevo.playlet.entity.HistoryVoteRankData
import com.ixtevo.playlet.ui.WeekDiscountActivity
import com.ixtevo.playlet.util.bottomsheet.RechargeCoinsBottomSheet
import com.ixtevo.playlet.util.dialogfragment.MealForPoolDialogFragment
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.baselib.widget.TabBarView
import com.google.android.material.tabs.TabLayout
import com.ixtevo.playlet.fragment.home.RecommendFragment
import com.ixtevo.playlet.fragment.home.VideoGalleryFragment
import com.ixtevo.playlet.fragment.home.VideoRankFragment
import com.ixtevo.playlet.fragment.home.WatchFragment
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.ui.WeekRankActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences

/** The recommend tab's discover feed, shelf, share, offers, votes and weekly ranking history. */
@RunWith(RobolectricTestRunner::class)
class RecommendTest : ServerTest() {
    /**
     * Set by gallery; every helper and test that reads it must run after gallery has been called.
     */
    private lateinit var main: MainActivity

    /** The screens of this test, still registered on EventBus's default bus, go with a new bus. */
    @After
    fun dropTheEventBus() {
        // EventBus.getDefault creates a new instance when this static field is null.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Logs in (or skips the login as a guest) and opens the recommend tab (tab 1); returns its gallery. */
    private fun gallery(guest: Boolean = false): VideoGalleryFragment {
        main = if (guest) AppDriver.skipLogin() else AppDriver.login()
        main.findViewById<TabBarView>(R.id.tab_bar).getChildAt(1).performClick()
        // Two seconds let the feed's first request answer and its pages appear before the gallery
        // is read.
        AppDriver.run(2000)
        val recommend = main.supportFragmentManager.fragments.filterIsInstance<RecommendFragment>().single()
        return recommend.childFragmentManager.fragments.filterIsInstance<VideoGalleryFragment>().single()
    }

    private fun page(gallery: VideoGalleryFragment, position: Int): WatchFragment =
        gallery.childFragmentManager.fragments.filterIsInstance<WatchFragment>().single { it.arguments!!.getInt("position") == position }

    /**
     * The exoPlayers map is keyed by feed position, and the !! fails when that position has no
     * player.
     */
    private fun playing(position: Int) = main.exoPlayers[position]!!.playWhenReady

    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun recommendTabHasTheDiscoverAndRankingPagesWithoutSwiping() {
        gallery()
        val recommend = main.supportFragmentManager.fragments.filterIsInstance<RecommendFragment>().single()
        val tabs = recommend.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Discover", "Rankings"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The discover and ranking pages change only through the tabs, since swiping is turned
        // off.
        assertFalse(recommend.binding.viewPager.isUserInputEnabled)
        tabs.getTabAt(1)!!.select()
        AppDriver.run(1000)
        assertEquals(1, recommend.binding.viewPager.currentItem)
        assertTrue(recommend.childFragmentManager.fragments.any { it is VideoRankFragment && it.isResumed })
    }

    @Test
    fun theFeedComesFromTheServerWithItsCursorAndLoadsMoreNearTheEnd() {
        val gallery = gallery()
        // The first request sends cursor "0", and the returned cursor is stored in preferences: 5
        // after the first 5 items.
        assertEquals("0", sent("App.Movie.RecommendList").first()["recommend_id"])
        assertEquals(5, gallery.binding.viewPager2.adapter!!.itemCount)
        assertEquals(5, AppPreferences.getInstance().getInt("video_recommend_id", 0))
        assertEquals("1001", sent("App.MovieEpisode.LookLog").last()["id"])
        assertEquals("The Lost Heir", page(gallery, 0).requireView().findViewById<TextView>(R.id.tv_title).text.toString())

        gallery.binding.viewPager2.currentItem = 2
        AppDriver.run(1500)
        assertEquals("3001", sent("App.MovieEpisode.LookLog").last()["id"])
        // Nearing the end of the loaded items, at position 2 of 5, requests more with the stored
        // cursor "5"; the 2 new items raise the count and the cursor to 7.
        assertEquals("5", sent("App.Movie.RecommendList").last()["recommend_id"])
        assertEquals(7, gallery.binding.viewPager2.adapter!!.itemCount)
        assertEquals(7, AppPreferences.getInstance().getInt("video_recommend_id", 0))
    }

    @Test
    fun theWeekAndFirstRechargeOffersReachThePagesAndAreAskedAgainOnEvents() {
        val gallery = gallery()
        val view = page(gallery, 0).requireView()
        assertTrue(view.findViewById<View>(R.id.lottie_discount).isShown)
        assertTrue(view.findViewById<View>(R.id.fl_clock).isShown)
        val clock = view.findViewById<TextView>(R.id.rtv_clock).text.toString()
        // The clock ticks on real seconds (a flow on Dispatchers.Default).
        AppDriver.until { clock != view.findViewById<TextView>(R.id.rtv_clock).text.toString() }
        assertTrue(clock != view.findViewById<TextView>(R.id.rtv_clock).text.toString())
        val asked = sent("App.Merchandise.isLast").size
        // Event 1002 makes the page ask the server about the first-recharge offer once more,
        // adding one isLast request.
        EventBus.getDefault().post(EventMessage<Any>(1002))
        AppDriver.run(500)
        assertEquals(asked + 1, sent("App.Merchandise.isLast").size)
    }

    @Test
    fun onlyTheShownPagesPlayerPlaysAndPlayOpensThePlayer() {
        val gallery = gallery()
        assertTrue(playing(0))
        assertFalse(playing(1))
        gallery.binding.viewPager2.currentItem = 1
        AppDriver.run(1000)
        assertFalse(playing(0))
        assertTrue(playing(1))

        val view = page(gallery, 1).requireView()
        // The first tap pauses the page and shows its seek bar; the second resumes it.
        view.findViewById<View>(R.id.player_view).performClick()
        assertFalse(playing(1))
        assertTrue(view.findViewById<View>(R.id.seek_bar).isShown)
        view.findViewById<View>(R.id.player_view).performClick()
        assertTrue(playing(1))
        // at the end of its video (a ten-second chapter) the next page comes
        AppDriver.run(11000)
        assertEquals(2, gallery.binding.viewPager2.currentItem)

        // Switching to tab 0 pauses every feed player, not only the one on screen.
        main.findViewById<TabBarView>(R.id.tab_bar).getChildAt(0).performClick()
        AppDriver.run(500)
        assertFalse(main.exoPlayers.values.any { it.playWhenReady })

        // The page view captured earlier is still used; watch-all opens the player on that page's
        // video and chapter.
        view.findViewById<View>(R.id.tv_watch_all).performClick()
        val player = next(main)
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(2, player.getIntExtra("video_id", 0))
        assertEquals(2001, player.getIntExtra("chapter_id", 0))
    }

    /** Whether the server's feed shows video 1 on the user's shelf. */
    private fun firstOnShelf(): Boolean {
        var onShelf: Boolean? = null
        // The feed is fetched again straight from the server, so the answer reflects the shelf
        // state stored there rather than the page's copy.
        VideoRequests<Any>().queryRecommendList(0) { _, feed -> onShelf = feed.items[0].videoshelf == 1 }
        AppDriver.run(500)
        // The !! fails if the answer did not arrive within the half second.
        return onShelf!!
    }

    @Test
    fun theShelfButtonAddsAndRemovesTheVideoAtTheServerAndFollowsEvent1006() {
        val gallery = gallery()
        val watch = page(gallery, 0)
        val shelf = watch.requireView().findViewById<View>(R.id.img_collect)
        shelf.performClick()
        AppDriver.run(500)
        assertEquals(1, watch.entity!!.videoshelf)
        assertTrue(firstOnShelf())
        shelf.performClick()
        AppDriver.run(500)
        assertEquals(0, watch.entity!!.videoshelf)
        assertFalse(firstOnShelf())

        // the player tells the page when it shelves the same chapter
        EventBus.getDefault().post(EventMessage(1006, CollectChapterModel(1001, true)))
        assertEquals(1, watch.entity!!.videoshelf)
        EventBus.getDefault().post(EventMessage(1006, CollectChapterModel(2001, false)))
        assertEquals(1, watch.entity!!.videoshelf)
    }

    @Test
    fun shareSendsTheStoreLinkWithItsReferrer() {
        val gallery = gallery()
        page(gallery, 0).requireView().findViewById<View>(R.id.img_share).performClick()
        val send = next(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("The Lost Heir"))
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.ixtevo.playlet&referrer=utm_source"))
        // The link's referrer carries the video and chapter ids as URL-encoded JSON.
        assertTrue(Uri.decode(text).contains("\"videoId\":\"1\",\"chapterId\":\"1001\""))
    }

    @Test
    fun theOffersOpenTheWeekDiscountAndTheFirstRechargeDialog() {
        val gallery = gallery()
        val watch = page(gallery, 0)
        AppDriver.tap(watch.requireView().findViewById<View>(R.id.lottie_discount))
        val week = next(main)
        assertEquals(WeekDiscountActivity::class.java.name, week.component!!.className)
        watch.requireView().findViewById<View>(R.id.fl_clock).performClick()
        AppDriver.run(500)
        // The first-recharge dialog is added to the page's own child fragments.
        assertTrue(watch.childFragmentManager.fragments.any { it is MealForPoolDialogFragment && it.isAdded })
    }

    /** Taps the page's vote button [times] times in a row and lets the vote go. */
    private fun vote(watch: WatchFragment, times: Int) {
        repeat(times) { AppDriver.tap(watch.requireView().findViewById<View>(R.id.cl_flower)) }
        // The label counts the taps before anything is sent; the 2.5 seconds let the taps settle
        // into a single SaveVote.
        assertEquals(main.getString(R.string.res_var_selected_tips, "$times"), watch.requireView().findViewById<TextView>(R.id.tv_count).text.toString())
        AppDriver.run(2500)
    }

    @Test
    fun aVoteSpendsCoinsAtTheServerAndWithoutEnoughCoinsOpensTheRechargeSheet() {
        val gallery = gallery()
        val watch = page(gallery, 0)
        vote(watch, 3)
        val saved = sent("App.Movie.SaveVote").single()
        assertEquals("3", saved["number"])
        assertEquals("1", saved["video_id"])
        assertEquals("70", UserInfoManager.getUserInfo().coins)
        // Three votes leave 70 coins, and the gallery's banner shows the count with spaces around
        // it.
        assertEquals(" 3 ", gallery.binding.tvGiftVotes.text.toString())
        // While an animation runs, Robolectric idles its frames to the end at once, and the taps' 300 ms
        // commit with them: the first vote's banner ends first.
        AppDriver.until { !gallery.binding.linearGift.isShown }

        // Eight votes spend nothing, since the balance stays at 70, and the recharge sheet opens
        // instead.
        vote(watch, 8)
        assertEquals("70", UserInfoManager.getUserInfo().coins)
        assertTrue(gallery.childFragmentManager.fragments.any { it is RechargeCoinsBottomSheet })
    }

    @Test
    fun theRankingPageListsPastWeeksAndAWeekOpensItsRanking() {
        gallery()
        val recommend = main.supportFragmentManager.fragments.filterIsInstance<RecommendFragment>().single()
        recommend.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        AppDriver.run(1500)
        val ranking = recommend.childFragmentManager.fragments.filterIsInstance<VideoRankFragment>().single()
        val list = ranking.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val weeks = (list.adapter as BaseQuickAdapter<*, *>).data.map { it as HistoryVoteRankData }
        assertEquals(2, weeks.size)
        // Past weeks are requested ten at a time, and the test server's answer holds two weeks.
        assertEquals("10", sent("App.Movie.VoteWeekHistoryList").last()["limit"])
        assertEquals(listOf("Sweet Lies", "Midnight CEO", "The Last Dance"), weeks[0].videos.map { it.name })

        // Each week's detail button opens its own ranking, passing that week's value as the week
        // extra.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.detail_tv).performClick()
        val week = next(main)
        assertEquals(WeekRankActivity::class.java.name, week.component!!.className)
        assertEquals(weeks[0].week, week.getStringExtra("week"))
    }

    @Test
    fun aGuestGetsNoOffersAndIsSentToLoginToShelveOrVote() {
        val watch = page(gallery(guest = true), 0)
        // A guest's page never asks for the week offer, and its clock stays hidden.
        assertTrue(sent("App.Merchandise.isWeek").isEmpty())
        assertFalse(watch.requireView().findViewById<View>(R.id.fl_clock).isShown)
        watch.requireView().findViewById<View>(R.id.img_collect).performClick()
        assertEquals(LoginActivity::class.java.name, next(main).component!!.className)
        watch.requireView().findViewById<View>(R.id.cl_flower).performClick()
        assertEquals(LoginActivity::class.java.name, next(main).component!!.className)
        AppDriver.run(2500)
        // Both the shelf tap and the vote tap lead only to LoginActivity, so no shelf or vote
        // request is ever sent.
        assertTrue(sent("App.Movie.AddMovieMine").isEmpty() && sent("App.Movie.SaveVote").isEmpty())
    }
}
