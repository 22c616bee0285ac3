/*
 * Drives the episode player through Robolectric against the test server that ServerTest provides,
 * checking both the screens it opens and the requests it sends. Each test logs in or skips login
 * and opens a video from the home feed with openVideo. It then moves between pages with swipe,
 * which waits until the resumed VideoFragment reports the wanted position. Tests configure the
 * server through server.data before the app reads it, then assert on server.requests, started
 * intents and the fragments in the player's managers. openVideo overwrites the controller and main
 * fields each time, so tests that tear the player down and reopen it always act on the latest
 * player.
 */
package com.ixtevo.playlet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.user.UserInfoManager
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.ixtevo.playlet.fragment.home.VideoBottomSheetFragment
import com.ixtevo.playlet.fragment.home.VideoFragment
import com.ixtevo.playlet.fragment.home.VideoFreeFragment
import com.ixtevo.playlet.ui.AdWebActivity
import com.ixtevo.playlet.ui.CompleteWatchActivity
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.VIPActivity
import com.ixtevo.playlet.ui.VideoGameActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.ui.WeekDiscountActivity
import com.ixtevo.playlet.util.bottomsheet.RechargeCoinsBottomSheet
import com.ixtevo.playlet.util.dialogfragment.AdsUseUpDialogFragment
import com.ixtevo.playlet.util.dialogfragment.LockedPageDialogFragment
import com.ixtevo.playlet.util.dialogfragment.MealForPoolDialogFragment
import com.ixtevo.playlet.util.dialogfragment.VideoAdsRankDialogFragment
import com.ixtevo.playlet.util.dialogfragment.VideoPayDialogFragment
import com.ixtevo.playlet.util.dialogfragment.adsH5Task.VideoAdsH5TaskDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences

/** The episode player, opened from a video tapped in the home tab. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest : ServerTest() {
    /**
     * The activity the latest player was opened from; the free-tab test casts it to MainActivity
     * to inspect which tab is visible after the player finishes.
     */
    private lateinit var main: Activity
    /**
     * Lifecycle controller of the latest player, replaced on every openVideo call; tests use it to
     * destroy or recreate that player.
     */
    private lateinit var controller: ActivityController<VideoPlayerActivity>

    /** Scrolls the home feed to the video and taps it; returns the player it opens. */
    private fun openVideo(main: Activity, videoId: Int): VideoPlayerActivity {
        this.main = main
        controller = AppDriver.openFromFeed(main, videoId)
        val player = controller.get()
        // The chapter list arrives from the server asynchronously, so this waits for it and for
        // the resumed page to match the pager's current item; the extra second lets that page set
        // up its media.
        until { player.chapters.isNotEmpty() && shown(player) == player.binding.viewPager.currentItem }
        AppDriver.run(1000)
        return player
    }

    /** Runs the app until [done] holds (AppDriver.until), failing if it never does. */
    private fun until(done: () -> Boolean) {
        AppDriver.until(done = done)
        // AppDriver.until can return without done holding, so the condition is checked once more
        // and a lapse fails the test with IllegalStateException("timed out").
        check(done()) { "timed out" }
    }

    /** The ExoPlayer of the page at [index] and the source it was given. */
    private fun source(player: VideoPlayerActivity, index: Int) =
        player.players[index]?.currentMediaItem?.localConfiguration?.uri.toString()

    /** The page showing in the player. */
    private fun page(player: VideoPlayerActivity) =
        player.supportFragmentManager.fragments.single { it is VideoFragment && it.isResumed } as VideoFragment

    /** The position of the page showing, if one is. */
    private fun shown(player: VideoPlayerActivity) =
        player.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().singleOrNull { it.isResumed }?.getPosition()

    /** Swipes the player to the page at [index] and lets it load. */
    private fun swipe(player: VideoPlayerActivity, index: Int) {
        // Setting the pager's current item directly stands in for a user swipe; the wait that
        // follows relies on the page being resumed before its position counts as shown.
        player.binding.viewPager.currentItem = index
        until { shown(player) == index }
        AppDriver.run(1000)
    }

    @Test
    fun theEpisodesLoadAndTheLastWatchedChapterShowsAgain() {
        val main = AppDriver.login()
        var player = openVideo(main, 1)
        assertEquals(40, player.chapters.size)
        assertTrue(AppDriver.texts(player).containsAll(listOf("The Lost Heir", "Episode 1")))
        player.binding.adBannerImage.performClick()
        // The banner under the player opens another video, whose id arrives as the video_id extra.
        assertEquals(5, shadowOf(player).nextStartedActivity.getIntExtra("video_id", 0))
        player.binding.viewPager.currentItem = 2
        AppDriver.run(1000)
        // Back opens a confirm dialog, and answering no closes the player without any other step.
        player.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvNo).performClick()
        assertTrue(player.isFinishing)
        // Running the full teardown means the reopened player is a new instance that has to
        // recover the last watched chapter itself.
        controller.pause().stop().destroy()
        player = openVideo(main, 1)
        assertEquals(2, player.binding.viewPager.currentItem)
        // Chapter ids here are 1000 plus the episode number, so page index 2 plays 1003; source
        // reads "null" until that page's player has a media item, so the wait only passes once it
        // has one.
        until { source(player, 2).endsWith("/media/1003.wav") }
    }

    @Test
    fun theFirstChapterAskedForOpensThoughALaterOneWasWatchedLast() {
        val main = AppDriver.login()
        swipe(openVideo(main, 1), 2)
        controller.pause().stop().destroy()
        // a deep link keeps the chapter it asks for
        VideoPlayerActivity.start(main, 1, null, 1001, null, true)
        // The start call only records the intent on main, so the test launches that intent itself
        // to get the activity.
        val asked = AppDriver.start(shadowOf(main).nextStartedActivity) as VideoPlayerActivity
        until { asked.chapters.isNotEmpty() }
        AppDriver.run(1000)
        assertEquals(0, asked.binding.viewPager.currentItem)
    }

    @Test
    fun eachChapterPlaysToItsEndThenTheNextAndTheLastOpensTheEndPage() {
        val player = openVideo(AppDriver.login(), 5)
        until { source(player, 0).endsWith("/media/5001.wav") }
        until { player.players[0]!!.isPlaying }
        val page = player.supportFragmentManager.fragments.single { it.isResumed } as VideoFragment
        // The first tap pauses playback and shows the seek bar; the second tap, two lines below,
        // resumes it.
        page.binding.playerView.performClick()
        assertTrue(!player.players[0]!!.isPlaying && page.binding.seekBar.isShown)
        page.binding.playerView.performClick()
        // Sixty-one simulated seconds let every remaining chapter of video 5 play out, and the
        // pager advances on each end until the sixth page (index 5) finishes and the end page
        // starts.
        AppDriver.run(61000)
        assertEquals(5, player.binding.viewPager.currentItem)
        val end = shadowOf(player).nextStartedActivity
        assertEquals(CompleteWatchActivity::class.java.name, end.component!!.className)
        assertTrue(player.isFinishing)
        val endPage = AppDriver.start(end)
        endPage.findViewById<View>(R.id.linear_share).performClick()
        val shared = shadowOf(endPage).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = Uri.decode(shared.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(text.contains("&referrer=utm_source=website") && text.contains("\"videoId\":\"5\""))
        // Each chapter logs one LookLog as it starts, so the ids come in page order, 5001 through
        // 5006.
        val looked = server.requests.filter { it["service"] == "App.MovieEpisode.LookLog" }.map { it["id"] }
        assertEquals((5001..5006).map { it.toString() }, looked)
        // The watch time counts whole minutes of the wall clock, which Robolectric doesn't run:
        // the session is moved a minute back instead of waiting one.
        VideoPlayerActivity::class.java.getDeclaredField("startTime").apply { isAccessible = true }
            .let { it.setLong(player, it.getLong(player) - 60_000) }
        // Destroying the player sends a single LookTime request for the last chapter, 5006 of
        // video 5, with read_minute 1 because of the minute moved back above.
        controller.pause().stop().destroy()
        AppDriver.run(500)
        val time = server.requests.single { it["service"] == "App.MovieEpisode.LookTime" }
        assertEquals(listOf("5006", "5", "1"), listOf(time["id"], time["videoId"], time["read_minute"]))
    }

    /** A new user with [coins] opens video 1 on its first locked chapter (the fourth). */
    private fun openLockedChapter(coins: Int): VideoPlayerActivity {
        // start_coins sets the new user's balance; the fourth chapter, index 3, is the first
        // locked one.
        server.data.addProperty("start_coins", coins)
        // No first-recharge offer, which closing the pay dialog would show before the locked page.
        server.data.addProperty("first_recharge_seconds", 0)
        val player = openVideo(AppDriver.login(), 1)
        swipe(player, 3)
        return player
    }

    /** The dialog of [type] that the page showing opened. */
    private fun <T> dialogOf(player: VideoPlayerActivity, type: Class<T>): T {
        // The dialogs are shown by the page's own child fragment manager rather than the
        // activity's, and they may arrive after the page does, hence the wait.
        until { page(player).childFragmentManager.fragments.any { type.isInstance(it) } }
        return type.cast(page(player).childFragmentManager.fragments.single { type.isInstance(it) })
    }

    @Test
    fun aLockedChapterIsBoughtAtOnceWithAutoBuyAndTheCoinsAreSpentOnTheServer() {
        val player = openVideo(AppDriver.login(), 1)
        swipe(player, 3)
        // With enough coins the chapter is bought on arrival, as type "0"; the ad unlock further
        // down sends type "1" for the same chapter.
        val bought = server.requests.single { it["service"] == "App.MovieEpisode.BuySeparately" }
        assertEquals(listOf("1004", "0"), listOf(bought["chapter_id"], bought["type"]))
        until { player.players[3]!!.isPlaying }
        assertEquals("70", UserInfoManager.getUserInfo().coins)
    }

    @Test
    fun withTooFewCoinsTheLockedChapterOpensThePayDialog() {
        val player = openLockedChapter(coins = 20)
        // With 20 coins no purchase is attempted, the pay dialog is the page's only child
        // fragment, and the page's player stays paused.
        assertTrue(server.requests.none { it["service"] == "App.MovieEpisode.BuySeparately" })
        assertTrue(page(player).childFragmentManager.fragments.single() is VideoPayDialogFragment)
        assertTrue(!player.players[3]!!.isPlaying)
    }

    @Test
    fun aGuestIsSentToLoginAndStillAGuestGetsTheRewardedAd() {
        val player = openVideo(AppDriver.skipLogin(), 1)
        swipe(player, 3)
        // A guest reaching a locked chapter is sent to LoginActivity for a result instead of
        // buying it.
        val sent = shadowOf(player).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, sent.intent.component!!.className)
        shadowOf(player).receiveResult(sent.intent, Activity.RESULT_CANCELED, null)
        // The cancelled login result is delivered, and the player is then paused and resumed so it
        // goes on to show the rewarded ad to the guest.
        controller.pause().resume()
        // The count is stored on an IO thread.
        until { server.requests.any { it["service"] == "App.PersonTask.FreeAdsClick" } && AppPreferences.getInstance().getInt("ads_device_watch_ad_free_count", 0) == 1 }
        assertEquals(1, AppPreferences.getInstance().getInt("ads_device_watch_ad_free_count", 0))
    }

    /** Sets the configuration's free-video ad cadence (and whether the ads rank is offered) before the app reads it. */
    private fun freeVideoAds(first: Int, loop: Int, max: Int, otherAdsSign: Int = 0) {
        val config = server.data.getAsJsonObject("config")
        // Gson's lenient parser accepts the unquoted keys; first, loop and max control when
        // free-video ads come and how many, as the tests below show.
        config.add("free_video_ads", JsonParser.parseString("{first: $first, loop: $loop, max: $max}"))
        config.addProperty("other_ads_sign", otherAdsSign)
    }

    @Test
    fun freeVideoAdsComeAtTheConfiguredCadenceThroughTheAdsStandInWithTheBannerAd() {
        val player = openVideo(AppDriver.login(), 1)
        swipe(player, 1)
        swipe(player, 2)
        // Under the default configuration, neither the second page nor the third brings an ad;
        // reaching the fourth (index 3) brings the first one.
        assertTrue(server.requests.none { it["service"] == "App.PersonTask.FreeAdsClick" })
        swipe(player, 3)
        // The count is stored on an IO thread.
        until { server.requests.any { it["service"] == "App.PersonTask.FreeAdsClick" } && AppPreferences.getInstance().getInt("ads_device_watch_ad_free_count", 0) == 1 }
        assertEquals(1, AppPreferences.getInstance().getInt("ads_device_watch_ad_free_count", 0))
        // The banner ad comes with the first page, or else once a rewarded ad has shown.
        val banner = player.binding.foldBannerAdLayout.getChildAt(0) as AdView
        // The banner is the first child of the fold layout and must both be shown and carry the
        // configured unit id.
        assertTrue(banner.isShown && banner.adUnitId == "banner-unit")
    }

    @Test
    fun pastTheMostFreeVideoAdsAConfirmDialogLeadsToVip() {
        // With first=1 the first swipe brings an ad; with max=0 the next count brings a confirm
        // dialog instead, and confirming it opens VIPActivity.
        freeVideoAds(first = 1, loop = 1, max = 0)
        val player = openVideo(AppDriver.login(), 1)
        swipe(player, 1)
        until { server.requests.any { it["service"] == "App.PersonTask.FreeAdsClick" } }
        swipe(player, 2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(VIPActivity::class.java.name, shadowOf(player).nextStartedActivity.component!!.className)
    }

    @Test
    fun withALoopOfZeroOnlyTheFirstCountBringsAFreeVideoAd() {
        // first=1 brings an ad on the first swipe, and with loop=0 the second and third swipes
        // bring none, so only one FreeAdsClick is sent.
        freeVideoAds(first = 1, loop = 0, max = -1)
        val player = openVideo(AppDriver.login(), 1)
        swipe(player, 1)
        until { server.requests.any { it["service"] == "App.PersonTask.FreeAdsClick" } }
        swipe(player, 2)
        swipe(player, 3)
        assertEquals(1, server.requests.count { it["service"] == "App.PersonTask.FreeAdsClick" })
    }

    @Test
    fun withNoAdToShowTheAdsTaskDialogOpensThenTheAdsRankWhoseWebAdCounts() {
        freeVideoAds(first = 1, loop = 1, max = -1, otherAdsSign = 1)
        server.data.getAsJsonObject("player").addProperty("free_ad_unit", "")
        val player = openVideo(AppDriver.login(), 1)
        swipe(player, 1)
        // On the first ad count the H5 task dialog is opened on the activity's fragment manager.
        assertTrue(player.supportFragmentManager.findFragmentByTag("AdsH5TaskDialogFragment") is VideoAdsH5TaskDialogFragment)
        // The second ad count opens the ads rank dialog, which asks the server for the rank first.
        swipe(player, 2)
        val rank = player.supportFragmentManager.findFragmentByTag("VideoAdsRankDialogFragment") as VideoAdsRankDialogFragment
        assertTrue(server.requests.any { it["service"] == "App.PersonTask.QueryTaskAdsRank" })
        // No watchers yet: the empty note shows with the tips and the three buttons.
        assertEquals(listOf(false, true), listOf(rank.binding.linearContent.isShown, rank.binding.linearEmpty.isShown))
        assertTrue(listOf(rank.binding.tvTips, rank.binding.linearUnlock, rank.binding.tvQuit, rank.binding.tvVip).all { it.isShown })
        // The rank's web ad: AdWebActivity counts the configured pages, then its code unlocks.
        AppDriver.tap(rank.binding.linearUnlock)
        val started = shadowOf(player).nextStartedActivityForResult.intent
        val web = Robolectric.buildActivity(AdWebActivity::class.java, started).setup().get()
        val view = web.findViewById<WebView>(R.id.webView)
        // Four page loads, page0 to page3, are fed to the web view's client before back is
        // pressed, so the activity has counted them by the time it sets its result.
        for (i in 0..3) shadowOf(view).webViewClient.onPageStarted(view, "https://sponsor.example/page$i", null)
        web.onBackPressed()
        // The web activity's own result code is handed back to the player as the answer to the
        // intent it started.
        shadowOf(player).receiveResult(started, shadowOf(web).resultCode, null)
        until { !rank.isAdded }
        val reward = server.requests.single { it["service"] == "App.PersonTask.QueryTaskGiftAds" }
        // The web ad's reward is reported as type "4" with no task id.
        assertEquals(listOf("4", null), listOf(reward["type"], reward["task_id"]))
        assertTrue(player.canShowAd)
        // The ad after next brings the chooser again, now listing the user; its web ad still takes a tap.
        swipe(player, 3)
        swipe(player, 4)
        val ranked = player.supportFragmentManager.findFragmentByTag("VideoAdsRankDialogFragment") as VideoAdsRankDialogFragment
        // The rank now lists one entry, with num 1, for the web ad the user watched.
        assertEquals(listOf(1), ranked.adapter.data.map { it.num })
        AppDriver.tap(ranked.binding.linearUnlock)
        assertEquals(AdWebActivity::class.java.name, shadowOf(player).nextStartedActivityForResult.intent.component!!.className)
    }

    /** Taps chapter [number] (from 1) in the open chapter list. */
    private fun tapChapter(list: VideoBottomSheetFragment, number: Int) {
        val blocks = list.requireView().findViewById<ViewPager2>(R.id.mViewPager2)
        // Chapters are grouped in blocks of 30, one per pager page: chapter 36 is block (36 − 1) /
        // 30 = 1 and cell (36 − 1) % 30 = 5, and chapter 4 is block 0, cell 3.
        blocks.currentItem = (number - 1) / 30
        AppDriver.run(300)
        // Only the block on screen is resumed, which picks its fragment out of the list's
        // children.
        val block = list.childFragmentManager.fragments.single { it.isResumed }
        val grid = block.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        grid.findViewHolderForAdapterPosition((number - 1) % 30)!!.itemView.performClick()
        AppDriver.run(1000)
    }

    @Test
    fun theChapterListOpensOnTheBlockPlayingAndOnlyTheFirstLockedChapterCanBeBought() {
        val player = openVideo(AppDriver.login(), 1)
        swipe(player, 34)
        AppDriver.tap(page(player).binding.imgList)
        AppDriver.run(1000)
        val list = player.supportFragmentManager.findFragmentByTag("VideoBottomSheetFragment") as VideoBottomSheetFragment
        val tabs = list.requireView().findViewById<TabLayout>(R.id.mTabLayout)
        // The page at index 34 holds chapter 35, so the list opens on the block whose tab reads
        // "31-40".
        assertEquals("31-40", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        list.requireView().findViewById<View>(R.id.mBtnZhuanNums).performClick()
        assertEquals(VideoGameActivity::class.java.name, shadowOf(player).nextStartedActivity.component!!.className)
        tapChapter(list, 36)
        // Chapter 36 lies past the first locked chapter, so tapping it only shows this toast.
        assertEquals("Please unlock the episodes in order", ShadowToast.getTextOfLatestToast())
        tapChapter(list, 4)
        until { player.binding.viewPager.currentItem == 3 }
        // Two purchase requests have been sent by the time chapter 4 opens, and the list then
        // closes.
        assertEquals(2, server.requests.count { it["service"] == "App.MovieEpisode.BuySeparately" })
        assertTrue(list.isRemoving || !list.isAdded)
    }

    @Test
    fun theChapterListClosedBeforeItsSaveIsAnsweredLeavesNoSpinnerAndARecreatedPlayerComesBackWithoutIt() {
        val player = openVideo(AppDriver.login(), 1)
        AppDriver.tap(page(player).binding.imgList)
        AppDriver.run(1000)
        val list = player.supportFragmentManager.findFragmentByTag("VideoBottomSheetFragment") as VideoBottomSheetFragment
        list.requireView().findViewById<View>(R.id.mCollect).performClick()
        // The list is closed while the shelf request is still unanswered.
        list.requireView().findViewById<View>(R.id.btnClose).performClick()
        // This commits the dismissal at once, so the list is gone before the answer arrives.
        player.supportFragmentManager.executePendingTransactions()
        until { sent("App.Movie.AddMovieMine").isNotEmpty() }
        AppDriver.run(1000)
        // The spinner shown for the save must not be left open once its answer comes back to a
        // closed list.
        assertFalse(player.progressDialog!!.isShowing)
        AppDriver.tap(page(player).binding.imgList)
        AppDriver.run(1000)
        // Recreating the player with the list open must not bring the list back in the new
        // instance.
        val again = controller.recreate().get()
        AppDriver.run(1000)
        assertTrue(again !== player && again.supportFragmentManager.findFragmentByTag("VideoBottomSheetFragment") == null)
    }

    @Test
    fun closingThePayDialogShowsTheLockedPageWhoseAdOfferUnlocksTheChapterOnTheServer() {
        val player = openLockedChapter(coins = 0)
        val pay = dialogOf(player, VideoPayDialogFragment::class.java)
        pay.requireView().findViewById<View>(R.id.img_close).performClick()
        val locked = dialogOf(player, LockedPageDialogFragment::class.java)
        // Closing the pay dialog opens the locked page on top of it, naming the episode.
        assertEquals("Episode 4 is locked", locked.requireView().findViewById<TextView>(R.id.tv_locked_num).text)
        locked.requireView().findViewById<View>(R.id.img_locked_back).performClick()
        // Back on the locked page asks for confirmation; continue closes the locked page and
        // leaves the pay dialog open.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvContinue).performClick()
        AppDriver.run(500)
        assertTrue(!locked.isAdded)
        pay.requireView().findViewById<View>(R.id.linear_ads).performClick()
        until { !pay.isAdded }
        val unlock = server.requests.single { it["service"] == "App.MovieEpisode.BuySeparately" }
        // The ad offer unlocks chapter 1004 as type "1", unlike the coin purchase's "0".
        assertEquals(listOf("1004", "1"), listOf(unlock["chapter_id"], unlock["type"]))
        // Swiping away and back makes the page reload, so the page at index 3 now plays 1004.
        swipe(player, 4)
        swipe(player, 3)
        until { player.players[3]!!.isPlaying }
        assertTrue(source(player, 3).endsWith("/media/1004.wav"))
    }

    @Test
    fun withTheAdsUsedUpTheLockedPageSendsTheUserToTheFreeTab() {
        // ads_per_day 0 leaves no ads for the day, so back on the locked page opens the used-up
        // dialog as its child.
        server.data.getAsJsonObject("player").addProperty("ads_per_day", 0)
        val player = openLockedChapter(coins = 0)
        dialogOf(player, VideoPayDialogFragment::class.java).requireView().findViewById<View>(R.id.img_close).performClick()
        val locked = dialogOf(player, LockedPageDialogFragment::class.java)
        locked.requireView().findViewById<View>(R.id.img_locked_back).performClick()
        AppDriver.run(500)
        val usedUp = locked.childFragmentManager.fragments.single() as AdsUseUpDialogFragment
        usedUp.requireView().findViewById<View>(R.id.tv_go).performClick()
        AppDriver.run(500)
        assertTrue(player.isFinishing)
        // After the go button the player finishes and the main activity shows only the free tab's
        // fragment.
        val shown = (main as MainActivity).supportFragmentManager.fragments.filter { it.isVisible }
        assertEquals(listOf(VideoFreeFragment::class.java), shown.map { it.javaClass })
    }

    @Test
    fun theShelfTogglesFromThePageAndBackOffersToShelveTheVideo() {
        val player = openVideo(AppDriver.login(), 3)
        val collect = page(player).binding.imgCollect
        AppDriver.tap(collect)
        until { player.isInVideoShelf }
        AppDriver.tap(collect)
        until { !player.isInVideoShelf }
        // The first tap adds the video to the shelf and the second removes it, each waiting for
        // the page's flag to flip.
        assertEquals(listOf("App.Movie.AddMovieMine", "App.Movie.DelMovieMine"),
            server.requests.map { it["service"] }.filter { it!!.contains("MovieMine") })
        AppDriver.tap(page(player).binding.imgShare)
        val shared = shadowOf(player).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.ixtevo.playlet&referrer=utm_source"))
        player.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()
        until { player.isFinishing }
        // Confirming yes on back sends a third MovieMine request, shelving the video again.
        assertEquals(3, server.requests.count { it["service"]!!.contains("MovieMine") })
    }

    @Test
    fun theOffersShowOnThePageAndOpenTheWeekDiscountAndTheFirstRechargeOffer() {
        val player = openVideo(AppDriver.login(), 1)
        swipe(player, 2)
        val page = page(player)
        // Both offers appear only after their server checks answer, hence the wait.
        until { page.binding.flClock.isShown && page.binding.lottieDiscount.isShown }
        val clock = page.binding.rtvClock.text.toString()
        // The clock ticks on real seconds.
        until { clock != page.binding.rtvClock.text.toString() }
        assertTrue(clock != page.binding.rtvClock.text.toString())
        AppDriver.tap(page.binding.lottieDiscount)
        val week = shadowOf(player).nextStartedActivity
        assertEquals(WeekDiscountActivity::class.java.name, week.component!!.className)
        // The page at index 2 plays chapter 1003, which the week discount receives as chapterId.
        assertEquals(1003, week.getIntExtra("chapterId", 0))
        page.binding.flClock.performClick()
        AppDriver.run(500)
        // Tapping the clock opens the first-recharge dialog as the page's only child fragment.
        assertTrue(page.childFragmentManager.fragments.single() is MealForPoolDialogFragment)
    }

    /** Taps the page's flower [times] and waits for the vote's answer. */
    private fun vote(player: VideoPlayerActivity, times: Int) {
        repeat(times) { AppDriver.tap(page(player).binding.clFlower) }
        // The count label reflects the taps at once, before any request; the vote is sent later as
        // a single SaveVote.
        assertEquals(player.getString(R.string.wood, "$times"), page(player).binding.tvCount.text.toString())
        until { server.requests.any { it["service"] == "App.Movie.SaveVote" } }
        AppDriver.run(1000)
    }

    @Test
    fun aVoteSpendsCoinsAndShowsTheGift() {
        val player = openVideo(AppDriver.login(), 3)
        vote(player, 3)
        // Three taps make one request with number "3", leaving 70 coins and the gift banner
        // showing 3.
        assertEquals("3", server.requests.single { it["service"] == "App.Movie.SaveVote" }["number"])
        assertEquals("70", UserInfoManager.getUserInfo().coins)
        assertTrue(player.binding.giftLayout.isShown)
        assertEquals("3", player.binding.giftVotesText.text.trim())
    }

    @Test
    fun aVoteWithNoCoinsOpensTheRechargeSheet() {
        server.data.addProperty("start_coins", 0)
        val player = openVideo(AppDriver.login(), 3)
        vote(player, 1)
        // With no coins the vote opens the recharge sheet on the activity.
        assertTrue(player.supportFragmentManager.fragments.any { it is RechargeCoinsBottomSheet })
    }
}
