/*
 * Drives the video player to a locked chapter against the test server and checks each way its pay
 * dialog unlocks it: coins, Play purchases, the auto-buy switch, coupons, web ads and ad tasks. It
 * also covers the first-recharge pack, the banner and the locked page that closing the dialog
 * leads to. The helpers share the player field set by openVideo, so openPayDialog or openVideo
 * must run before page(), playsUnlocked() or watchWebAd. Server requests are read back through
 * sent, and the app's EventBus posts are collected into posted between the Before and After hooks.
 * Every wait goes through until, which fails with "timed out" if its condition never holds.
 */
package com.ixtevo.playlet

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BannerDialog
import app.user.UserInfoManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.gson.JsonParser
import com.ixtevo.playlet.entity.AutoPayVideoChapter
import com.ixtevo.playlet.fragment.home.VideoFragment
import com.ixtevo.playlet.ui.AdWebActivity
import com.ixtevo.playlet.ui.DiscountPackageActivity
import com.ixtevo.playlet.ui.RechargeActivity
import com.ixtevo.playlet.ui.VIPActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.util.bottomsheet.RechargeCoinsBottomSheet
import com.ixtevo.playlet.util.dialogfragment.LockedPageDialogFragment
import com.ixtevo.playlet.util.dialogfragment.MealForPoolDialogFragment
import com.ixtevo.playlet.util.dialogfragment.VideoPayDialogFragment
import com.ixtevo.playlet.util.dialogfragment.adsH5Task.DefaultAdsH5TaskDialogFragment
import dialog.PayConfirmDialog
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The pay dialog of a locked chapter in the player, and the dialogs it opens. */
@RunWith(RobolectricTestRunner::class)
class ChapterPayTest : ServerTest() {
    /**
     * Set only by openVideo; every helper that looks at the player reads this field.
     */
    private lateinit var player: VideoPlayerActivity

    /** The codes of the app's events posted during the test. */
    private val posted = mutableListOf<Int>()

    /**
     * Receives the app's EventMessage posts on the default bus while the test is registered;
     * confirmPaid looks in the collected codes for 1001.
     */
    @Subscribe
    fun onEvent(message: EventMessage<Any>) {
        posted += message.code
    }

    @Before
    fun registerForEvents() {
        // Registering in each test's setup and unregistering after it means the bus never keeps
        // delivering to a finished test's instance.
        EventBus.getDefault().register(this)
    }

    @After
    fun unregisterFromEvents() {
        EventBus.getDefault().unregister(this)
    }

    /** Runs the app until [done] holds, failing if it never does. */
    private fun until(done: () -> Boolean) {
        AppDriver.until(done = done)
        // AppDriver.until can return without the condition holding, so the condition is checked
        // once more to turn that case into a failure.
        check(done()) { "timed out" }
    }

    /** The page showing in the player. */
    private fun page() = player.supportFragmentManager.fragments.single { it is VideoFragment && it.isResumed } as VideoFragment

    /** The one dialog of [type] among [host]'s children, once it is there. */
    private fun <T : Fragment> child(host: Fragment, type: Class<T>): T {
        // Waits for a resumed instance, not just an added one, so its view exists before the test
        // taps it.
        until { host.childFragmentManager.fragments.any { type.isInstance(it) && it.isResumed } }
        // single fails if the host holds more than one dialog of the type, so a test never picks
        // one of several by chance.
        return type.cast(host.childFragmentManager.fragments.single { type.isInstance(it) })
    }

    /**
     * Clicks the view with this id inside the fragment's own view; requireView throws if the
     * fragment has no view yet.
     */
    private fun Fragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /** Logs in a new user with [coins], taps video [videoId] in the home feed and returns its player. */
    private fun openVideo(videoId: Int, coins: Int): VideoPlayerActivity {
        // Set before login so that the new user starts with these coins.
        server.data.addProperty("start_coins", coins)
        val main = AppDriver.login()
        player = AppDriver.openFromFeed(main, videoId).get()
        // The chapter list arrives from the server after the player opens; the extra 1000 ms run
        // lets the first page's pending work finish before tests switch pages.
        until { player.chapters.isNotEmpty() }
        AppDriver.run(1000)
        return player
    }

    /**
     * Opens video 1 on its first locked chapter (the fourth) for a new user with [coins] and the
     * configuration's auto-buy [autoBuy]; returns the pay dialog it opens.
     */
    private fun openPayDialog(coins: Int = 0, autoBuy: Int = 1): VideoPayDialogFragment {
        // Set before the app fetches its configuration so that the configuration carries the
        // switch; 0 leaves the dialog's switch off, as the auto-buy test shows.
        server.data.getAsJsonObject("config").addProperty("auto_buy_switch", autoBuy)
        // Index 3 is the fourth chapter, the first locked one of video 1; its chapter id 1004
        // appears in the requests checked below.
        openVideo(1, coins).binding.viewPager.currentItem = 3
        until { page().getPosition() == 3 }
        return child(page(), VideoPayDialogFragment::class.java)
    }

    /** The fourth chapter plays on its page (the server gives its source once it is unlocked). */
    private fun playsUnlocked() {
        // players[3] is null until the page has made its player, so the check compares with true
        // instead of reading isPlaying directly.
        until { page().getPosition() == 3 && player.players[3]?.isPlaying == true }
    }

    /** Goes through AdWebActivity [started] for a result: its first page, then [pages] other pages, then back. */
    private fun watchWebAd(started: Intent, pages: Int) {
        // setup takes the web activity through create, start and resume with the intent that the
        // player started.
        val web = Robolectric.buildActivity(AdWebActivity::class.java, started).setup().get()
        val view = web.findViewById<WebView>(R.id.webView)
        // The range 0..pages is inclusive, so times = 2 reports three page starts: page0, page1
        // and page2.
        for (i in 0..pages) shadowOf(view).webViewClient.onPageStarted(view, "https://sponsor.example/page$i", null)
        web.onBackPressed()
        // Hands the web activity's result code back to the player as the result of the request
        // that started it.
        shadowOf(player).receiveResult(started, shadowOf(web).resultCode, null)
    }

    @Test
    fun theCoinButtonBuysTheChapterAndTheCoinsAreSpentOnTheServer() {
        // With 100 coins and auto-buy off, the tap spends coins; the chapter costs 30, so 100 - 30
        // leaves the 70 checked below.
        val pay = openPayDialog(coins = 100, autoBuy = 0)
        pay.tap(R.id.linear_coin_buy)
        until { !pay.isAdded }
        val bought = sent("App.MovieEpisode.BuySeparately").single()
        // type 0 marks a coin purchase; the ad unlocks below send 2 for the web ad and 1 for the
        // ad tasks.
        assertEquals(listOf("1004", "0"), listOf(bought["chapter_id"], bought["type"]))
        playsUnlocked()
        assertEquals("70", UserInfoManager.getUserInfo().coins)
    }

    @Test
    fun aCoinPurchaseLeavesAutoBuyOffForTheVideoThoughItIsOnForAll() {
        // The video's own setting is stored off (isAuto 0) before the dialog opens; the coin
        // purchase must neither send AutoBuyMovie nor turn it on to match the global setting.
        MyApplication.db.autoPayVideoChapterDao.insert(AutoPayVideoChapter(1, 0))
        val pay = openPayDialog(coins = 100, autoBuy = 1)
        pay.tap(R.id.linear_coin_buy)
        until { !pay.isAdded }
        assertTrue(sent("App.Person.AutoBuyMovie").isEmpty())
        assertEquals(0, MyApplication.db.autoPayVideoChapterDao.findId(1)!!.isAuto)
    }

    /** Taps the first goods of the dialog's list [id] once Play has listed its products. */
    private fun buyFirstGoods(pay: VideoPayDialogFragment, id: Int) {
        val list = pay.requireView().findViewById<RecyclerView>(id)
        // The goods rows appear only once the products are listed, so the wait is on the first
        // view holder; the test then runs 500 ms more before clicking.
        until { list.findViewHolderForAdapterPosition(0) != null }
        AppDriver.run(500)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** Sets the billing stand-in to end the next purchase flow paid, with a purchase of [productId]. */
    private fun paysFor(productId: String) {
        // The next purchase flow ends paid with one purchase whose JSON carries a token made from
        // the product id, for example token-buyout_video_1.
        BillingClient.testPurchases = listOf(Purchase(JSONObject().put("purchaseToken", "token-$productId").put("productId", productId).toString(), ""))
    }

    /** Confirms the success dialog that a paid purchase shows. */
    private fun confirmPaid() {
        // The success dialog is a plain Dialog, so it is found through ShadowDialog rather than
        // through the fragment managers; confirming it posts event code 1001.
        until { ShadowDialog.getLatestDialog() is PayConfirmDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(1001 in posted)
    }

    @Test
    fun aPlayPurchaseThroughTheUnpaidStandInLeavesTheOrderUnpaidAndTheChapterLocked() {
        val pay = openPayDialog()
        buyFirstGoods(pay, R.id.rv_discount_package)
        // With no paid purchase prepared, the flow ends unpaid: the order is made, PayError
        // reports res_code 1, no CheckOrder follows and the chapter stays locked.
        until { sent("App.Payment.PayError").isNotEmpty() }
        val order = sent("App.Payment.GenerateOrder").single()
        // Goods 501 of type 5, the first discount package, is ordered for video 1 and chapter
        // 1004.
        assertEquals(listOf("501", "5", "1", "1004"), listOf(order["goods_id"], order["goods_type"], order["video_id"], order["chapter_id"]))
        assertEquals("1", sent("App.Payment.PayError").single()["res_code"])
        assertTrue(sent("App.Payment.CheckOrder").isEmpty() && pay.isAdded && !player.chapters[3].isCanWatch)
    }

    @Test
    fun aPaidPlayBuyoutOfTheVideoShowsTheSuccessDialogWhichPosts1001AndTheChapterPlays() {
        val pay = openPayDialog()
        // Lets the dialog finish loading before the purchase is prepared and the buyout price is
        // tapped.
        AppDriver.run(500)
        paysFor("buyout_video_1")
        pay.tap(R.id.cl_buyout_price)
        confirmPaid()
        // The buyout order is goods 1 of type 4, while the discount package above had type 5.
        assertEquals(listOf("1", "4"), sent("App.Payment.GenerateOrder").single().let { listOf(it["goods_id"], it["goods_type"]) })
        until { !pay.isAdded }
        playsUnlocked()
    }

    @Test
    fun theAutoBuySwitchSendsTheModeItTurnsToAndKeepsItForTheVideo() {
        val pay = openPayDialog(coins = 0, autoBuy = 0)
        // The switch keeps its state in its tag, 0 for off and 1 for on, and the waits below read
        // that tag.
        val switch = pay.requireView().findViewById<ImageView>(R.id.img_auto)
        // The user's switch is stored off: the dialog shows it off.
        assertEquals(0, switch.tag)
        switch.performClick()
        until { switch.tag == 1 }
        // Turning the switch on stores isAuto 1 for video 1 locally; turning it off stores 0
        // again, and the server gets type 1 and then type 2 for the two taps.
        assertEquals(1, MyApplication.db.autoPayVideoChapterDao.findId(1)!!.isAuto)
        switch.performClick()
        until { switch.tag == 0 }
        assertEquals(listOf("1", "2"), sent("App.Person.AutoBuyMovie").map { it["type"] })
        assertEquals(0, MyApplication.db.autoPayVideoChapterDao.findId(1)!!.isAuto)
    }

    @Test
    fun theDialogShowsPriceBalanceCouponsAndPayTextAndLinksToTheStores() {
        // Set before login so that the new user starts with two coupons, shown as "Coupons: 2".
        server.data.addProperty("start_coupons", 2)
        val pay = openPayDialog(coins = 20)
        // The chapter costs 30 and the user holds 20, less than the price.
        assertEquals(listOf("30", "20", "Coupons: 2"), listOf(pay.text(R.id.tv_episode_cost), pay.text(R.id.tv_balance), pay.text(R.id.tv_coupon)))
        // The Play goods by type (the first top-up's while the offer runs, which the discount clock counts down) and the pay text.
        until { pay.text(R.id.dingyue_des) == server.data.get("paytxt").asString.replace("\\n", "\n") }
        // A lambda, so each poll of the wait below reads the adapters' current item counts.
        val goods = { listOf(R.id.rv_coin, R.id.rv_vip, R.id.rv_discount_package).map { pay.requireView().findViewById<RecyclerView>(it).adapter!!.itemCount } }
        // 3 coin goods, 2 VIP goods and 1 discount package.
        until { goods() == listOf(3, 2, 1) }
        val seconds = pay.text(R.id.rtv_seconds)
        AppDriver.run(2000)
        // After 2000 ms of run time the countdown row is shown and its seconds text has changed.
        assertTrue(pay.requireView().findViewById<View>(R.id.linear_cut_down).isShown && seconds != pay.text(R.id.rtv_seconds))
        // Each "more" link starts its own screen; nextStartedActivity returns the started intents
        // in order, one per tap.
        for ((link, screen) in listOf(R.id.tv_vip_more to VIPActivity::class, R.id.tv_coin_more to RechargeActivity::class,
                R.id.tv_discount_package_more to DiscountPackageActivity::class)) {
            pay.tap(link)
            assertEquals(screen.java.name, shadowOf(player).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aCouponBuysTheWholeVideo() {
        server.data.addProperty("start_coupons", 1)
        val pay = openPayDialog()
        // With one coupon, the tap buys the whole video through BuyVideo rather than the single
        // chapter.
        pay.tap(R.id.tv_apply_coupon)
        until { !pay.isAdded }
        assertEquals("1", sent("App.Movie.BuyVideo").single()["video_id"])
        assertTrue(1001 in posted)
        playsUnlocked()
    }

    @Test
    fun withoutACouponTheChapterDiscountDialogLeadsToTheDiscountPackages() {
        val pay = openPayDialog()
        pay.tap(R.id.tv_apply_coupon)
        // Without a coupon, the same tap opens a plain Dialog instead, found as the latest dialog.
        val discount = ShadowDialog.getLatestDialog()
        assertTrue(discount.isShowing)
        discount.findViewById<View>(R.id.tvAction).performClick()
        val started = shadowOf(player).nextStartedActivity
        assertEquals(DiscountPackageActivity::class.java.name, started.component!!.className)
        // The action closes the discount dialog but leaves the pay dialog open behind the discount
        // packages screen.
        assertTrue(!discount.isShowing && pay.isAdded)
    }

    @Test
    fun withoutARewardedAdTheWebAdUnlocksTheChapter() {
        // watch_ads 0 turns rewarded ads off, so the ads row starts the web ad for a result.
        server.data.getAsJsonObject("player").addProperty("watch_ads", 0)
        val pay = openPayDialog()
        pay.tap(R.id.linear_ads)
        val started = shadowOf(player).nextStartedActivityForResult.intent
        assertEquals(AdWebActivity::class.java.name, started.component!!.className)
        // The times extra gives how many more pages the web ad wants; it falls back to 0 if
        // absent.
        watchWebAd(started, started.getIntExtra("times", 0))
        until { !pay.isAdded }
        val unlock = sent("App.MovieEpisode.BuySeparately").single()
        assertEquals(listOf("1004", "2"), listOf(unlock["chapter_id"], unlock["type"]))
        playsUnlocked()
    }

    @Test
    fun whenNoRewardedAdLoadsTheAdTasksUnlockTheChapter() {
        // No ad loads (the free-video ads, which would then offer their own tasks, come later than this test).
        server.data.getAsJsonObject("player").addProperty("free_ad_unit", "")
        server.data.getAsJsonObject("config").add("free_video_ads", JsonParser.parseString("{first: 99, loop: 1, max: -1}"))
        val pay = openPayDialog()
        pay.tap(R.id.linear_ads)
        val tasks = child(pay, DefaultAdsH5TaskDialogFragment::class.java)
        // Two tasks are done, each opening a web ad for a result; after the second one the chapter
        // unlocks with type 1.
        for (step in 0..1) {
            tasks.tap(R.id.tv_go)
            val started = shadowOf(player).nextStartedActivityForResult.intent
            watchWebAd(started, started.getIntExtra("times", 0))
            AppDriver.run(500)
        }
        until { !pay.isAdded }
        val unlock = sent("App.MovieEpisode.BuySeparately").single()
        assertEquals(listOf("1004", "1"), listOf(unlock["chapter_id"], unlock["type"]))
        playsUnlocked()
    }

    @Test
    fun closingStartsTheFirstRechargeOfferOnceAUserThenItsPackThenTheLockedPage() {
        val pay = openPayDialog()
        // The first close starts the first-recharge offer and opens its pack as a child of the pay
        // dialog.
        pay.tap(R.id.img_close)
        val pack = child(pay, MealForPoolDialogFragment::class.java)
        // The pack's price arrives from the product list, so the wait is on the price text.
        until { pack.text(R.id.tv_vip_price) == "1.99" }
        pack.tap(R.id.img_close)
        // Closing the pack opens the locked page under the chapter's page, not under the pay
        // dialog.
        val locked = child(page(), LockedPageDialogFragment::class.java)
        // The pack told the pay dialog its time left, which the locked page counts down.
        assertTrue(locked.requireView().findViewById<View>(R.id.fl_locked_clock).isShown)
        locked.tap(R.id.linear_locked_top_up)
        until { !locked.isAdded }
        // A second close opens the pack again, but only one Savelast request has been sent, so the
        // offer is started only once per user.
        pay.tap(R.id.img_close)
        child(pay, MealForPoolDialogFragment::class.java)
        assertEquals(1, sent("App.Merchandise.Savelast").size)
    }

    @Test
    fun theFirstRechargePackShowsItsRewardsCountsDownToItsCloseAndItsBuyEndsUnpaid() {
        // An offer of 30 s from the first ask; the pack counts it down in real seconds.
        server.data.addProperty("first_recharge_seconds", 30)
        val pay = openPayDialog()
        pay.tap(R.id.img_close)
        val pack = child(pay, MealForPoolDialogFragment::class.java)
        until { pack.text(R.id.tv_vip_price) == "1.99" }
        // The title lists every reward of the pack.
        assertTrue(listOf("7 days VIP", "500 coins", "2 coupons").all { it in pack.text(R.id.tv_vip_title) })
        assertEquals(listOf("$", "19.99", "9%"), listOf(pack.text(R.id.tv_symbol_1), pack.text(R.id.tv_vip_ori_price), pack.text(R.id.tv_percent)))
        val seconds = pack.text(R.id.rtv_seconds)
        until { seconds != pack.text(R.id.rtv_seconds) }
        pack.tap(R.id.tv_buy)
        until { sent("App.Payment.PayError").isNotEmpty() }
        // The pack is goods 701 of type 5, the same type as the discount package.
        assertEquals(listOf("701", "5"), sent("App.Payment.GenerateOrder").single().let { listOf(it["goods_id"], it["goods_type"]) })
        assertTrue(pack.isAdded)
        // 35_000 ms covers the 30 s offer with a margin; when the countdown ends, the pack closes
        // itself while the pay dialog stays open.
        AppDriver.until(timeoutMillis = 35_000) { !pack.isAdded }
        assertTrue(!pack.isAdded && pay.isAdded)
    }

    @Test
    fun aPaidFirstRechargePackFromThePlayersClockShowsTheSuccessDialogWhichPosts1001() {
        // Index 2, the third chapter, comes before the first locked chapter, and its page shows
        // the clock of the first-recharge offer.
        openVideo(1, coins = 0).binding.viewPager.currentItem = 2
        until { page().getPosition() == 2 && page().binding.flClock.isShown }
        page().binding.flClock.performClick()
        val pack = child(page(), MealForPoolDialogFragment::class.java)
        until { pack.text(R.id.tv_vip_price) == "1.99" }
        AppDriver.run(500)
        // Prepared only after the pack has its price, so that the pack's purchase flow is the next
        // one and ends paid.
        paysFor("first_pack_199")
        pack.tap(R.id.tv_buy)
        confirmPaid()
        until { !pack.isAdded }
        // The user started with 0 coins, so the balance is just the pack's 500 coins.
        assertEquals("500", UserInfoManager.getUserInfo().coins)
    }

    @Test
    fun withTheFirstRechargeOfferOverClosingShowsThePayBannerThenTheLockedPage() {
        // 0 seconds means the offer is already over, so closing the dialog opens no pack.
        server.data.addProperty("first_recharge_seconds", 0)
        // The banner added here is the one that closing the dialog shows as a BannerDialog.
        server.data.getAsJsonArray("banners").add(JsonParser.parseString(
            "{id: 9, position_id: 6, title: 'Pay banner', jump_type: 1, video_id: 2, jump_url: '', remark: ''}"))
        val pay = openPayDialog()
        pay.tap(R.id.img_close)
        until { ShadowDialog.getLatestDialog() is BannerDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivBannerClose).performClick()
        child(page(), LockedPageDialogFragment::class.java)
        // No pack or other child was opened under the pay dialog.
        assertTrue(pay.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun theCoinSheetShowsTheBalanceAndOpensTheRechargeScreen() {
        openVideo(3, coins = 0)
        AppDriver.tap(page().binding.clFlower)
        // The sheet is added to the player's own fragment manager, not to the page's children.
        until { player.supportFragmentManager.fragments.any { it is RechargeCoinsBottomSheet && it.isResumed } }
        val sheet = player.supportFragmentManager.fragments.single { it is RechargeCoinsBottomSheet }
        assertEquals("0", sheet.text(R.id.tv_coins))
        sheet.tap(R.id.tv_recharge)
        assertEquals(RechargeActivity::class.java.name, shadowOf(player).nextStartedActivity.component!!.className)
        // Starting the recharge screen also dismisses the sheet.
        until { !sheet.isAdded }
    }
}
