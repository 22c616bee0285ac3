/*
 * Drives the main screen under Robolectric against the fake server data from ServerTest. Each test
 * edits that data (config values or banners) before AppDriver logs in or launches. It then
 * inspects visible fragments, shown dialogs, started intents, requests recorded by sent() and
 * stored preferences. The helpers share one pattern: act on a view, let AppDriver run the queued
 * work, then read the result. Start-up popups arrive one at a time, so popup() reads the newest
 * showing dialog and closeUntil dismisses its way down to a wanted type.
 */
package com.ixtevo.playlet

import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.media3.exoplayer.ExoPlayer
import app.dialog.BannerDialog
import app.dialog.RatingDialog
import app.dialog.RemarkBannerDialog
import app.dialog.SignInDialog
import app.dialog.StoreRateDialog
import app.dialog.TextDialog
import app.user.UserInfoManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.google.gson.JsonParser
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.firebase.messaging.FirebaseMessaging
import com.ixtevo.playlet.fragment.VideoHomeFragment
import com.ixtevo.playlet.fragment.home.MineFragment
import com.ixtevo.playlet.fragment.home.RecommendFragment
import com.ixtevo.playlet.fragment.home.VideoFreeFragment
import com.ixtevo.playlet.fragment.home.WelfareFragment
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.tencent.mmkv.MMKV
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences

/** The main screen after login: tabs, start-up popups, deep links. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : ServerTest() {
    /**
     * Returns the live config object, so addProperty calls change what the next login or launch
     * receives. They must therefore come before AppDriver.login or AppDriver.launch.
     */
    private fun config() = server.data.getAsJsonObject("config")

    /**
     * Hidden tab fragments stay in the fragment manager, so only visible ones are kept. A
     * single-element result means exactly one tab is showing.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }

    /**
     * Tabs are addressed by child index of tab_bar: 0 home, 1 recommend, 2 free, 3 welfare, 4
     * mine, as the lists in the first test pair them.
     */
    private fun tab(main: MainActivity, i: Int) {
        (main.findViewById<ViewGroup>(R.id.tab_bar)).getChildAt(i).performClick()
        // The tab switch's follow-up work has to run before the caller checks fragments, events or
        // players.
        AppDriver.run(100)
    }

    /** Runs the app until [done] (the Facebook SDK answers the deferred app link on its own thread). */
    private fun waitFor(done: () -> Boolean) = AppDriver.until(20_000, done)

    /** The start-up popup showing now (the queue shows one at a time). */
    private fun popup(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it !is dialog.LoadingDialog }

    /** Closes the popups before one of [type], and returns it. */
    private fun <T : Dialog> closeUntil(type: Class<T>): T {
        // Loops while the top popup is of another type. If the queue runs dry before that type
        // appears, popup() is null and the !! below fails the test.
        while (!type.isInstance(popup())) {
            popup()!!.dismiss()
            // Gives the queue time to show its next popup before popup() is read again.
            AppDriver.run(300)
        }
        return type.cast(popup())
    }

    @Test
    fun theConfiguredTabOpensFirstAndEachTabShowsItsFragmentLogsItsEventAndPausesPlayersButOnRecommend() {
        // Page 3 is the welfare tab's index, so the first fragment after login must be
        // WelfareFragment rather than the home tab.
        config().addProperty("app_vist_page", 3)
        val main = AppDriver.login()
        assertEquals(listOf(WelfareFragment::class.java), shown(main))
        val player = ExoPlayer.Builder(main).build()
        main.exoPlayers[-1] = player // a key no feed page takes
        val events = MyApplication.analytics().events
        val tabs = listOf(VideoHomeFragment::class.java, RecommendFragment::class.java, VideoFreeFragment::class.java,
            WelfareFragment::class.java, MineFragment::class.java)
        val names = listOf("首页点击量", "推荐点击量", "广场点击量", "福利点击量", "我的点击量")
        for (i in 0..4) {
            // Re-armed before every click, so each iteration checks only that tab's own effect.
            // True survives only when i == 1, the recommend tab.
            player.playWhenReady = true
            tab(main, i)
            assertEquals(tabs[i], shown(main).single())
            // The newest analytics event must be the tab's own entry in names, which lists them in
            // the same index order as tabs.
            assertEquals(names[i], events.last())
            assertEquals(i == 1, player.playWhenReady)
        }
        // reselecting a tab keeps its fragment; another screen selects a tab through the instance
        tab(main, 4)
        assertEquals(listOf(MineFragment::class.java), shown(main))
        // getInstance() is the static handle to the running main screen. selectTab(1) must give
        // the same result as a click on index 1.
        MainActivity.getInstance()!!.selectTab(1)
        AppDriver.run(100)
        assertEquals(listOf(RecommendFragment::class.java), shown(main))
        // Five fragments after visiting every tab and reselecting one shows that each tab's
        // fragment is created once and then reused.
        assertEquals(5, main.supportFragmentManager.fragments.size)
        player.release()
    }

    @Test
    fun theConfigurationIsAppliedAndAnOlderVersionIsAskedToUpdateForcedOrNot() {
        // With both versions set, the dialog shown is the forced one, which has no close button.
        config().addProperty("google_prompt_update_version", 2)
        config().addProperty("google_forced_update_version", 1)
        AppDriver.login()
        assertEquals(2, AppConfigHelper.getConfig().google_prompt_update_version)
        val forced = popup() as StoreRateDialog
        assertEquals(View.GONE, forced.findViewById<View>(R.id.stvClose).visibility)

        // Setting the forced version to 0 leaves only the prompt. The relaunch then shows the same
        // dialog with forced false and a visible close button.
        config().addProperty("google_forced_update_version", 0)
        AppDriver.follow(AppDriver.launch())
        val prompt = popup() as StoreRateDialog
        assertFalse(prompt.forced)
        assertEquals(View.VISIBLE, prompt.findViewById<View>(R.id.stvClose).visibility)
    }

    @Test
    fun startUpPopupsComeInOrderAndOnceADayAndTheSignInAddsTheServersCoins() {
        // A frequency of 1 is what keeps the second launch on the same day from showing any popup
        // again.
        config().addProperty("home_popup_frequency", 1)
        AppDriver.login()
        val banner = popup() as BannerDialog
        // ivNext on the first banner moves the queue on to the remark banner.
        AppDriver.tap(banner.findViewById<View>(R.id.ivNext))
        AppDriver.run(100)
        val remark = popup() as RemarkBannerDialog
        assertEquals("Hidden Master", remark.findViewById<TextView>(R.id.tvName).text.toString())
        remark.findViewById<View>(R.id.btnClose).performClick()
        AppDriver.run(100)
        // Coins are read just before signing in, so won is exactly the award. For example, 100
        // before and 120 after gives 20, and the reward dialog must read "20".
        val coinsBefore = UserInfoManager.getUserInfo().coins.toInt()
        val sign = popup() as SignInDialog
        sign.findViewById<View>(R.id.tvSignIn).performClick()
        AppDriver.run(1000)
        val won = UserInfoManager.getUserInfo().coins.toInt() - coinsBefore
        assertTrue(won > 0)
        // The reward TextDialog is no longer the top popup once the rating follows it, so it is
        // found among all shown dialogs.
        val text = ShadowDialog.getShownDialogs().filterIsInstance<TextDialog>().single()
        assertEquals("$won", text.findViewById<TextView>(R.id.tvText).text.toString())
        assertTrue(popup() is RatingDialog)

        // the same day again: no popups, and neither the sign-in list nor the rating is asked for
        val dialogs = ShadowDialog.getShownDialogs().size
        // Counts are taken before the relaunch, so the checks below measure only what the second
        // launch adds.
        val signLists = sent("App.PersonSign.QueryList").size
        AppDriver.follow(AppDriver.launch())
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(signLists, sent("App.PersonSign.QueryList").size)
        // Exactly one rating query across both launches means only the first launch asked for it.
        assertEquals(1, sent("App.PersonTask.QueryAppStar").size)
    }

    @Test
    fun theSecondBannerOpensItsOwnVideoAndARemarkWithAShortColourStillShows() {
        val banners = server.data.getAsJsonArray("banners")
        // Adds a banner with position 4 pointing at video 5. After ivNext, tapping ivBanner must
        // open video 5, not the first banner's video.
        banners.add(JsonParser.parseString("""{"id": 9, "position_id": 4, "title": "Second Chance", "jump_type": 1, "video_id": 5, "jump_url": "", "remark": ""}"""))
        val remarked = banners.map { it.asJsonObject }.single { it["position_id"].asInt == 7 }
        // Shortens the remark's eight-digit colour to three digits. The remark dialog must still
        // show and fill in its name.
        remarked.addProperty("remark", remarked["remark"].asString.replace("#FFFFF3E0", "#FFF"))
        val main = AppDriver.login()
        val banner = popup() as BannerDialog
        AppDriver.tap(banner.findViewById<View>(R.id.ivNext))
        AppDriver.tap(banner.findViewById<View>(R.id.ivBanner))
        assertEquals(5, shadowOf(main).nextStartedActivity.getIntExtra("video_id", 0))
        AppDriver.run(100)
        val remark = popup() as RemarkBannerDialog
        assertEquals("Hidden Master", remark.findViewById<TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun theRatingAsksForStarsSendsThemAndFiveStarsOpenTheStorePage() {
        val main = AppDriver.login()
        // Dismisses each earlier start-up popup until the rating dialog is on top.
        val rating = closeUntil(RatingDialog::class.java)
        // Submitting with no stars only shows the more_star toast. No SaveAppStar request may go
        // out, or the single() below would fail.
        rating.findViewById<View>(R.id.tvSubmit).performClick()
        assertEquals(main.getString(R.string.more_star), ShadowToast.getTextOfLatestToast())
        rating.findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = 5f
        rating.findViewById<View>(R.id.tvSubmit).performClick()
        AppDriver.run(500)
        // Request parameters are strings, so five stars arrives as "5".
        assertEquals("5", sent("App.PersonTask.SaveAppStar").single()["number"])
        assertFalse(rating.isShowing)
        // Five stars also close the dialog and start an ACTION_VIEW intent for the app's store
        // listing.
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.ixtevo.playlet", store.dataString)
    }

    @Test
    fun event1003FromAnyScreenSelectsItsTab() {
        val main = AppDriver.login()
        // Code 1003 with payload 3 must switch the running main screen to tab index 3, the welfare
        // tab.
        EventBus.getDefault().post(EventMessage(1003, 3))
        AppDriver.run(100)
        assertEquals(listOf(WelfareFragment::class.java), shown(main))
    }

    @Test
    fun aDeepLinkIsReportedStoresAndSyncsItsSourceAndOpensThePlayerForItsVideo() {
        val main = AppDriver.login()
        val link = "playlet://open?videoId=3&chapterId=3002&source=77"
        // Started as a new MainActivity over the logged-in one, so it is the new activity's
        // started intents that are checked.
        val linked = AppDriver.start(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(main, MainActivity::class.java))
        // Waits for both the player intent and the source sync, since the app link is answered on
        // another thread.
        waitFor { shadowOf(linked).peekNextStartedActivity() != null && sent("App.Person.UpdateBySysId").isNotEmpty() }
        // Extra time for the depth report, which the wait condition does not cover.
        AppDriver.run(500)
        assertTrue(sent("App.MovieHome.Depth").any { it["deepUrl"] == link })
        // Source 77 is sent to the server as the string "77" and stored as the Int 77 under sysId.
        assertEquals("77", sent("App.Person.UpdateBySysId").single()["value"])
        assertEquals(77, AppPreferences.getInstance().getInt("sysId", 0))
        val player = shadowOf(linked).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(3, player.getIntExtra("video_id", 0))
    }

    @Test
    fun aDeepLinkWhoseSourceIsNoNumberLeavesTheSysIdAndStillOpensItsVideo() {
        val main = AppDriver.login()
        // A source of "abc" is not a number, so sysId keeps its default 0 while videoId 3 still
        // opens the player.
        val link = "playlet://open?videoId=3&source=abc"
        val linked = AppDriver.start(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(main, MainActivity::class.java))
        waitFor { shadowOf(linked).peekNextStartedActivity() != null }
        assertEquals(3, shadowOf(linked).nextStartedActivity.getIntExtra("video_id", 0))
        assertEquals(0, AppPreferences.getInstance().getInt("sysId", 0))
    }

    @Test
    fun anInstallReferrerStoresItsSysIdRegistersTheVisitorAndOpensItsVideo() {
        // the Play Store's referrer service, as the install referrer library binds it
        val app = RuntimeEnvironment.getApplication()
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        // The Play Store package is installed and its referrer service registered under the bind
        // action, so the binding can resolve.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = store.packageName; versionCode = 80837300 })
        val action = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter(action))
        // utm_content carries a JSON source with sysId 55 and videoId 2, which the later asserts
        // expect to reach preferences, the visitor request and the player.
        val referrer = "utm_source=google-play&utm_content=" +
            """{"source":{"sysId":55,"videoId":2,"chapterId":0,"url":"","userAgent":""}}"""
        // Binding the referrer action returns this stub, whose getInstallReferrer answers with the
        // referrer string above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(action).setComponent(store), store,
            object : IGetInstallReferrerService.Stub() {
                override fun getInstallReferrer(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
            })
        // A fresh launch lands on the login screen, which has already stored the raw referrer
        // under google_deep.
        val login = AppDriver.follow(AppDriver.launch()) as LoginActivity
        assertEquals(referrer, AppPreferences.getInstance().getString("google_deep", ""))
        login.findViewById<View>(R.id.tv_skip).performClick()
        // Skipping login starts the main screen, which continues as a visitor and acts on the
        // stored referrer.
        val main = AppDriver.start(shadowOf(login).nextStartedActivity)
        waitFor { shadowOf(main).peekNextStartedActivity() != null && sent("App.MovieHome.Visitor").isNotEmpty() }
        AppDriver.run(500)
        assertEquals(55, AppPreferences.getInstance().getInt("sysId", 0))
        // The sysId goes out as a string with the visitor registration. The visitor uid from the
        // server is saved in MMKV under userUid.
        assertEquals("55", sent("App.MovieHome.Visitor").single()["sysId"])
        assertEquals("visitor-1", MMKV.defaultMMKV().getString("userUid", null))
        val player = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(2, player.getIntExtra("video_id", 0))
    }

    @Test
    fun theNotificationChannelIsMadeAndTheMessagingTokenLogged() {
        AppDriver.follow(AppDriver.launch())
        val main = AppDriver.follow(AppDriver.launch())
        val channel = main.getSystemService(NotificationManager::class.java).getNotificationChannel("Updates")
        assertEquals("New episodes and rewards", channel.name)
        // The token is read from the Firebase messaging task. The main screen must have logged it
        // under the MainActivity tag in exactly this form.
        val token = FirebaseMessaging.getInstance().token.result
        assertTrue(ShadowLog.getLogsForTag("MainActivity").any { it.msg == "FCM token: $token" })
    }

    @Test
    fun theMainScreenHostsBillingRefreshesTheUserOnResumeAndResetsYesterdaysFreeAds() {
        AppDriver.login()
        // Stores 3 free ad watches dated in a past year. A new main screen must reset the count to
        // 0, as it does for any earlier day.
        AppPreferences.getInstance().putInt("ads_device_watch_ad_free_count", 3)
        AppPreferences.getInstance().putString("ads_device_last_watch_ad_free_date", "2020-01-01")
        // Built through an ActivityController so that pause and resume can be driven directly.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppDriver.run(500)
        // Waits for the reset in case it lands after the fixed run above.
        AppDriver.until { AppPreferences.getInstance().getInt("ads_device_watch_ad_free_count", -1) == 0 }
        assertEquals(0, AppPreferences.getInstance().getInt("ads_device_watch_ad_free_count", -1))
        val infos = sent("App.Person.QueryInfo").size
        // One pause and resume must add exactly one user-info query.
        controller.pause().resume()
        AppDriver.run(500)
        assertEquals(infos + 1, sent("App.Person.QueryInfo").size)

        // a paid purchase is checked with the server through this screen's presenter
        BillingClient.testPurchases = listOf(Purchase(
            """{"purchaseToken":"t-1","productId":"coins_100","obfuscatedProfileId":"P100"}""", ""))
        // The purchase is set before the flow is launched with this screen. Its profile id P100
        // must reach CheckOrder as order_no.
        MyApplication.getBillingManager().billingClient.launchBillingFlow(controller.get(), BillingFlowParams.newBuilder().build())
        AppDriver.run(500)
        assertEquals("P100", sent("App.Payment.CheckOrder").single()["order_no"])
    }
}
