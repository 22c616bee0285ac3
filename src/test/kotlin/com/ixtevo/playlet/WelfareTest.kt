/*
 * Drives the app's welfare tab under Robolectric against the server that ServerTest sets up, and
 * checks the coin balance text, toasts, started intents and the requests that sent() records. Most
 * tests begin with welfareTab, which logs in or skips login through AppDriver and taps the tab.
 * They then act through small helpers: signIn taps the first day cell, and tap presses a task
 * row's button found by its title. Every action is followed by AppDriver.run before anything is
 * asserted. Web ad tasks are played by building AdWebActivity from the intent the host started,
 * firing the WebView client's onPageStarted once per page, pressing back, and handing the result
 * back with receiveResult. Some tests change server.data's config before login so that the app
 * takes other ad paths.
 */
package com.ixtevo.playlet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.fragment.home.WelfareFragment
import com.ixtevo.playlet.ui.AdWebActivity
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.PersonalInfoActivity
import com.ixtevo.playlet.ui.TaskReviewActivity
import com.ixtevo.playlet.ui.VideoGameActivity
import com.ixtevo.playlet.util.dialogfragment.adsH5Task.GameAdsH5TaskDialogFragment
import com.ixtevo.playlet.util.view.WelfareSignView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The welfare tab (tab 3): sign-in, tasks, ad tasks, and the ad pages and dialogs they use. */
@RunWith(RobolectricTestRunner::class)
class WelfareTest : ServerTest() {
    /** Logs in (or skips the login as a guest) and taps the welfare tab in the tab bar. */
    private fun welfareTab(guest: Boolean = false): Pair<MainActivity, WelfareFragment> {
        val main = if (guest) AppDriver.skipLogin() else AppDriver.login()
        // Child 3 of tab_bar is the welfare tab; the last test uses child 4 for the mine tab.
        main.findViewById<ViewGroup>(R.id.tab_bar).getChildAt(3).performClick()
        AppDriver.run(1500)
        return main to main.welfareFragment
    }

    /**
     * Compared as a string, so an assertion like "110" checks the text shown rather than a parsed
     * number.
     */
    private fun coins(tab: WelfareFragment) = tab.binding.tvSignCoins.text.toString()

    private fun signIn(tab: WelfareFragment) {
        // Cell 0 is the first day found in view-tree order; a second call on the same day gets the
        // already-signed toast and adds nothing.
        dayCells(tab.requireView().findViewById<WelfareSignView>(R.id.sign_view))[0].performClick()
        AppDriver.run(1000)
    }

    /** The seven day cells of the sign-in row, in order. */
    private fun dayCells(view: View): List<View> = when {
        // A layout_root view counts as one cell and its children are not searched, so a nested
        // match inside a cell cannot add a cell.
        view.id == R.id.layout_root -> listOf(view)
        // Depth-first over the children in index order, which keeps the days in the order they
        // appear.
        view is ViewGroup -> (0 until view.childCount).flatMap { dayCells(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of the task with this title in a task list. */
    private fun row(list: RecyclerView, title: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTitle).text == title }

    /**
     * ad_text is the row's action button; its text moves from "Watch now" to "Claim" once the task
     * is done.
     */
    private fun button(list: RecyclerView, title: String): TextView = row(list, title).findViewById(R.id.ad_text)

    private fun tap(list: RecyclerView, title: String) {
        button(list, title).performClick()
        AppDriver.run(1000)
    }

    @Test
    fun signInAddsTheDaysCoinsOnceADayAndTheAdAddsThemAgain() {
        val (_, tab) = welfareTab()
        // The logged-in account starts at 100; day 1 adds 10 (100 to 110) and the sign-in ad adds
        // the same 10 again (110 to 120).
        assertEquals("100", coins(tab))
        signIn(tab)
        assertEquals("Signed in: +10 coins", ShadowToast.getTextOfLatestToast())
        assertEquals("110", coins(tab))
        val days = tab.requireView().findViewById<WelfareSignView>(R.id.sign_view)
        // The days signed in are marked.
        assertEquals(listOf(R.drawable.bg_item_clicked, R.drawable.bg_item_normal),
            dayCells(days).take(2).map { shadowOf(it.background).createdFromResId })
        // The same day again is refused, and the balance stays at 110.
        signIn(tab)
        assertEquals("You have already signed in today", ShadowToast.getTextOfLatestToast())
        assertEquals("110", coins(tab))
        // The sign-in ad (a rewarded ad of the ads stand-in) doubles the day's coins, once.
        val adButton = tab.requireView().findViewById<TextView>(R.id.tv_sign_ads)
        assertEquals("Watch an ad: double today's coins", adButton.text)
        adButton.performClick()
        AppDriver.run(1000)
        assertEquals("120", coins(tab))
        // The ad button hides after one use, so the day's coins double only once.
        assertEquals(View.GONE, adButton.visibility)
    }

    @Test
    fun aFinishedTasksRewardIsGrantedOnceAndEachTaskGoesToItsScreen() {
        val (main, tab) = welfareTab()
        val daily = tab.binding.rvDaily
        // Before sign-in the daily task offers "Watch now"; signing in turns it into "Claim", and
        // claiming adds 5 (110 to 115).
        assertEquals("Watch now", button(daily, "Sign in today").text)
        signIn(tab)
        assertEquals("Claim", button(daily, "Sign in today").text)
        tap(daily, "Sign in today")
        assertEquals("115", coins(tab))
        assertEquals(View.GONE, button(daily, "Sign in today").visibility)
        var again: SimpleReturn? = null
        // Asking for gift 10 again after the claim comes back with status "fail", which shows the
        // reward is not paid twice.
        tab.presenter.queryTaskGift(10) { _, data -> again = data }
        AppDriver.run(500)
        assertEquals("fail", again!!.status)

        tap(tab.binding.rvNewComer, "Add a signature to your profile")
        // The newcomer task opens a separate screen, while "Watch 3 episodes" only switches
        // MainActivity to its recommend fragment.
        assertEquals(PersonalInfoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tap(daily, "Watch 3 episodes")
        assertTrue(main.recommendFragment.isVisible)
    }

    @Test
    fun aGuestSeesTheDaysAndTasksAndATasksButtonOpensTheLogin() {
        val (main, tab) = welfareTab(guest = true)
        // A guest still sees the day rewards, from "+10 coins" on day 1 to "+60 coins" on day 7.
        assertTrue(AppDriver.texts(main).containsAll(listOf("Day 1", "+10 coins", "Day 7", "+60 coins")))
        assertEquals(View.VISIBLE, tab.binding.llNewTask.visibility)
        assertEquals("Watch now", button(tab.binding.rvDaily, "Sign in today").text)
        // Both a daily task and an ad task send a guest to LoginActivity instead of running.
        for ((list, title) in listOf(tab.binding.rvDaily to "Sign in today", tab.binding.rvDailyAd to "Watch ads for coins")) {
            tap(list, title)
            assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // No ad view is reported for a guest.
        assertTrue(sent("App.PersonTask.SaveTaskLookAds").isEmpty())
    }

    @Test
    fun aRewardedAdTaskCountsEachAdAndGrantsItsCoins() {
        val (_, tab) = welfareTab()
        val ads = tab.binding.rvDailyAd
        // Each of three taps counts one ad: three SaveTaskLookAds requests and progress "3/3".
        repeat(3) { tap(ads, "Watch ads for coins") }
        assertEquals(3, sent("App.PersonTask.SaveTaskLookAds").size)
        assertEquals("3/3", row(ads, "Watch ads for coins").findViewById<TextView>(R.id.tvProgress).text)
        // With the count full, the fourth tap claims instead: QueryTaskGiftAds with type "3", and
        // the balance goes from 100 to 110.
        tap(ads, "Watch ads for coins")
        assertEquals("110", coins(tab))
        assertEquals("3", sent("App.PersonTask.QueryTaskGiftAds").single()["type"])
        assertTrue(row(ads, "Watch ads for coins").findViewById<View>(R.id.ivAction).isShown)
    }

    /** Runs AdWebActivity on the intent, visiting [pages] after the first, then goes back. */
    private fun visitAndGoBack(started: Intent, pages: Int): Activity {
        // setup() takes the activity through create, start and resume, so the page is already
        // loaded when the url is checked.
        val web = Robolectric.buildActivity(AdWebActivity::class.java, started).setup().get()
        val view = web.findViewById<WebView>(R.id.webView)
        assertEquals(started.getStringExtra("url"), shadowOf(view).lastLoadedUrl)
        val client = shadowOf(view).webViewClient
        // The first onPageStarted is the starting url itself and is not a change; only the later
        // pages count toward the "times" extra.
        client.onPageStarted(view, started.getStringExtra("url"), null)
        for (i in 1..pages) client.onPageStarted(view, "https://sponsor.example/page$i", null)
        // Back ends the activity, and the result it set is read from its shadow.
        web.onBackPressed()
        return web
    }

    @Test
    fun aWebAdTaskInAdWebActivityCountsPageChangesAndReturnsItsCodeAndTask() {
        val (main, tab) = welfareTab()
        val ads = tab.binding.rvDailyAd
        tap(ads, "Visit a sponsor's pages")
        val started = shadowOf(main).nextStartedActivity
        // The task asks for two page changes.
        assertEquals(2, started.getIntExtra("times", 0))
        // One page change of the two the task asks for: not done, no result.
        val early = visitAndGoBack(started, 1)
        assertEquals("Task not completed yet", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(early).resultCode)
        // A fresh activity on the same intent with two changes finishes with code 2005 and carries
        // task id "22".
        val done = visitAndGoBack(started, 2)
        assertEquals(2005, shadowOf(done).resultCode)
        assertEquals("22", shadowOf(done).resultIntent.getStringExtra("taskId"))
        // Handing the result to MainActivity makes it report the ad url through TaskRewardAds; the
        // next tap claims, taking the balance from 100 to 115.
        shadowOf(main).receiveResult(started, 2005, shadowOf(done).resultIntent)
        AppDriver.run(1000)
        assertEquals("https://sponsor.example/offer", sent("App.PersonTask.TaskRewardAds").single()["url"])
        tap(ads, "Visit a sponsor's pages")
        assertEquals("115", coins(tab))
    }

    @Test
    fun withOtherAdsForTheSignInTheSignInAdIsAPageInAdWebActivityAndItsCodePaysIt() {
        // Set before login so that the app reads it when it loads its config.
        server.data.getAsJsonObject("config").addProperty("other_ads_sign", 1)
        val (main, tab) = welfareTab()
        signIn(tab)
        tab.requireView().findViewById<View>(R.id.tv_sign_ads).performClick()
        val started = shadowOf(main).nextStartedActivity
        // The sign-in ad opens as an AdWebActivity page of type "sign", which finishes with code
        // 2001.
        assertEquals("sign", started.getStringExtra("type"))
        val web = visitAndGoBack(started, 2)
        assertEquals(2001, shadowOf(web).resultCode)
        shadowOf(main).receiveResult(started, 2001, null)
        AppDriver.run(1000)
        // The 2001 result pays the day's coins again (110 to 120), as the rewarded ad does without
        // this setting.
        assertEquals("120", coins(tab))
    }

    @Test
    fun withOtherAdsJumpAnAdTaskOpensInTheBrowserAndPaysOnlyAfterTheConfiguredTimeAway() {
        val otherAds = server.data.getAsJsonObject("config").getAsJsonObject("other_ads")
        // jump sends the ad to an outside browser by the intent's data url, and time is the stay
        // that is required before paying.
        otherAds.addProperty("jump", 1)
        otherAds.addProperty("time", 2)
        val (main, tab) = welfareTab()
        // The app measures the time away on the wall clock.
        fun visitInTheBrowser(millisAway: Long) {
            tap(tab.binding.rvDailyAd, "Visit a sponsor's pages")
            assertEquals("https://sponsor.example/offer", shadowOf(main).nextStartedActivity.dataString)
            // Activity's lifecycle methods are called by reflection to pause and resume main
            // directly, as leaving for the browser and coming back would.
            ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, main, "performPause")
            Thread.sleep(millisAway)
            ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, main, "performResume",
                ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
            AppDriver.run(1000)
        }
        // Back at once: too short, so no TaskRewardAds is sent.
        visitInTheBrowser(0)
        assertEquals("Please stay on the ad page a little longer", ShadowToast.getTextOfLatestToast())
        assertEquals(0, sent("App.PersonTask.TaskRewardAds").size)
        // 2100 ms away is enough with time set to 2, so the visit is reported and the task turns
        // to "Claim".
        visitInTheBrowser(2100)
        assertEquals("https://sponsor.example/offer", sent("App.PersonTask.TaskRewardAds").single()["url"])
        assertEquals("Claim", button(tab.binding.rvDailyAd, "Visit a sponsor's pages").text)
    }

    @Test
    fun theH5AdTaskDialogGivesItsHostTheRewardAfterItsPagesAndNoneWhenClosed() {
        val main = AppDriver.login()
        main.videoHomeFragment.binding.imgGame.performClick()
        // The game button starts VideoGameActivity, which hosts the dialog below.
        val game = AppDriver.follow(main) as VideoGameActivity
        val video = VideoInfo(id = 4, title = "Sweet Lies")
        // As VideoGameActivity.rewardVote does when no rewarded ad could be shown.
        val dialog = GameAdsH5TaskDialogFragment.newInstance("game", video)
        dialog.show(game.supportFragmentManager, "AdsH5TaskDialogFragment")
        AppDriver.run(500)
        val steps = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The dialog lists two steps, and each tv_go press opens one "rewarded" AdWebActivity.
        assertEquals(2, steps.childCount)
        repeat(2) {
            dialog.requireView().findViewById<View>(R.id.tv_go).performClick()
            val started = shadowOf(game).nextStartedActivity
            assertEquals("rewarded", started.getStringExtra("type"))
            val web = visitAndGoBack(started, 1)
            // The web activity's own result code is passed back to the game activity, just as the
            // system would.
            shadowOf(game).receiveResult(started, shadowOf(web).resultCode, null)
            AppDriver.run(500)
        }
        // After both pages the host gets exactly one SaveVote of type "1", and the dialog
        // dismisses itself.
        assertEquals("1", sent("App.Movie.SaveVote").single()["type"])
        assertFalse(dialog.isAdded)
        // Closed before its pages are done: no reward, the dialog goes.
        val closed = GameAdsH5TaskDialogFragment.newInstance("game", video)
        closed.show(game.supportFragmentManager, "AdsH5TaskDialogFragment")
        AppDriver.run(500)
        closed.requireView().findViewById<View>(R.id.img_close).performClick()
        AppDriver.run(500)
        assertFalse(closed.isAdded)
        // Closing the second dialog early leaves the count at the one vote from the first.
        assertEquals(1, sent("App.Movie.SaveVote").size)
    }

    @Test
    fun theBannerAdRowReportsItsClickAndTheReviewEntryOpensTheReviews() {
        val (main, tab) = welfareTab()
        tab.binding.linearFoldBannerAd.performClick()
        AppDriver.run(500)
        // The fold banner row reports a single BannerAdsClick.
        assertEquals(1, sent("App.PersonTask.BannerAdsClick").size)
        tab.binding.viewTaskReview.performClick()
        val reviews = AppDriver.follow(main) as TaskReviewActivity
        // TaskReviewActivity queries QueryTaskAdsCert once and, with nothing to list, shows its
        // empty view.
        assertTrue(reviews.findViewById<View>(R.id.ll_empty).isShown)
        assertEquals(1, sent("App.PersonTask.QueryTaskAdsCert").size)
    }

    @Test
    fun theMineTabsSignInEntryOpensTheWelfareTab() {
        val main = AppDriver.login()
        main.findViewById<ViewGroup>(R.id.tab_bar).getChildAt(4).performClick()
        AppDriver.run(1000)
        main.mineFragment.binding.clQiandao.performClick()
        AppDriver.run(1000)
        assertTrue(main.welfareFragment.isVisible)
        // Entering through the mine tab does not sign in, so the balance is still 100.
        assertEquals("100", coins(main.welfareFragment))
    }
}
