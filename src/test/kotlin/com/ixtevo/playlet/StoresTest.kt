/*
 * Drives the app's coin, VIP, discount and week stores in Robolectric against the local server
 * that ServerTest provides. Each test logs in, reaches a store, picks a channel and goods, and
 * pays. It then checks the requests the server recorded (through sent and server.requests), the
 * texts on screen and the EventBus codes gathered in posted. Google Play payments end with
 * whatever BillingClient.testPurchases holds, and the tests that set none expect a PayError with
 * res_code "1" and no CheckOrder. PayPal payments run through the PayPal screen's WebView, and its
 * result is handed back to the store by hand; bank-transfer orders are marked paid directly in
 * server.store.
 */
package com.ixtevo.playlet

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.baselib.widget.TabBarView
import com.google.android.material.tabs.TabLayout
import com.ixtevo.playlet.fragment.home.RecommendFragment
import com.ixtevo.playlet.fragment.home.VideoGalleryFragment
import com.ixtevo.playlet.fragment.home.WatchFragment
import app.user.UserInfoManager
import com.ixtevo.playlet.util.dialogfragment.VideoPayDialogFragment
import com.ixtevo.playlet.ui.GoldOpenRecordActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.ui.VipOpenRecordActivity
import com.ixtevo.playlet.ui.ZhuanzhangActivity
import com.ixtevo.playlet.ui.ZhuanzhangRecordActivity
import com.ixtevo.playlet.ui.webview.PayPalActivity
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.util.Calendar

/** The coin, VIP, discount and week stores, their payments and the purchase records. */
@RunWith(RobolectricTestRunner::class)
class StoresTest : ServerTest() {

    /** The codes of the app's events posted during the test. */
    private val posted = mutableListOf<Int>()

    /**
     * EventBus calls this for every EventMessage posted while this instance is registered. Only
     * the code is kept, so tests compare posted.last() with the code the last closed dialog sent,
     * such as 1001 or 1002.
     */
    @Subscribe
    fun onEvent(message: EventMessage<Any>) {
        posted += message.code
    }

    /**
     * EventBus.getDefault() is one bus for the whole process. Registering before each test and
     * unregistering after it (below) limits posted to the events of the running test.
     */
    @Before
    fun registerForEvents() {
        EventBus.getDefault().register(this)
    }

    @After
    fun unregisterFromEvents() {
        EventBus.getDefault().unregister(this)
    }

    /** Logs in, does [first] on the main screen, opens the mine tab and taps its entry [id]; returns the screen it opens. */
    private fun fromMine(id: Int, first: (MainActivity) -> Unit = {}): Activity {
        // login returns the main screen, which every helper below works from.
        val main = AppDriver.login()
        // first runs before the mine tab is opened, so what it does (spending coins, a sign-in) is
        // already on the server when the store and its records load.
        first(main)
        // Tab index 4 is the mine tab. The 1000 ms run lets it load before the entry is looked up,
        // and !! fails the test if the entry id is missing.
        main.selectTab(4)
        AppDriver.run(1000)
        AppDriver.tap(main.findViewById<View>(id)!!)
        // follow returns the activity that main started in response to the tap.
        return AppDriver.follow(main)
    }

    /** The orders made with the pay type (1 Google Play, 3 PayPal, 4 bank transfer). */
    private fun orders(payType: Int) = sent("App.Payment.GenerateOrder").filter { it["pay_type"] == "$payType" }

    /** Taps the store's pay button; a later tap is accepted only two seconds after it. */
    private fun pay(store: Activity) {
        // 2100 ms is just past the two seconds, so back-to-back pay calls, such as the three in
        // the PayPal test, are each accepted.
        Thread.sleep(2100)
        store.findViewById<View>(R.id.tv_pay).performClick()
        // The 2000 ms run lets the order request and the payment flow it starts finish before
        // callers read the recorded requests.
        AppDriver.run(2000)
    }

    /** The Play purchase the billing stand-in ends the next purchase flow with (paid). */
    private fun purchase(productId: String, orderNo: String? = null) = Purchase(
        JSONObject().put("purchaseToken", "token-$productId").put("productId", productId)
            .putOpt("obfuscatedProfileId", orderNo).toString(), "")

    /** Taps the button [id] of the dialog on screen that has it. */
    private fun confirm(id: Int) {
        // last picks the newest showing dialog that has the button, skipping older dialogs without
        // it; if none matches, last throws and the test fails.
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }.findViewById<View>(id).performClick()
    }

    /**
     * Pays the selected goods of [store] with PayPal: the PayPal screen opens the order's page,
     * which the local server serves; the user follows its link [link] ("pay" or "cancel") and the
     * PayPal screen hands its result back to the store. With [paid], the payment was made.
     */
    private fun payWithPaypal(store: Activity, link: String, paid: Boolean) {
        // The caller has already chosen the PayPal channel, so this tap starts the PayPal screen
        // for a result instead of a Google Play flow.
        pay(store)
        // The shadow keeps the started intent; the same intent is passed to receiveResult below to
        // route the result back to the store.
        val started = shadowOf(store).nextStartedActivityForResult
        val paypal = AppDriver.start(started.intent) as PayPalActivity
        val webView = paypal.findViewById<WebView>(R.id.webview)
        // The page text is fetched over HTTP from the URL the WebView last loaded, so the links
        // come from the server's order page.
        val page = URL(shadowOf(webView).lastLoadedUrl).readText()
        // Marking the order paid before a link is followed decides what the server answers when
        // the app checks it. With paid false, the "pay" link is followed on an order that is still
        // unpaid.
        if (paid) server.store.markPaid(started.intent.getStringExtra("orderNum"))
        // Pulls the href of the anchor whose id is link; for link "cancel" it matches id="cancel"
        // href="…". The !! fails the test if the page has no such anchor.
        val href = Regex("id=\"$link\" href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        // Calls the WebView client's URL hook directly, with a main-frame GET that carries a
        // gesture, as a tap on that link would trigger.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(href)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // The PayPal screen must close itself after either link.
        assertTrue(paypal.isFinishing)
        // Delivers the result code and intent that the PayPal screen set to the store, as the
        // system would when it finishes.
        shadowOf(store).receiveResult(started.intent, shadowOf(paypal).resultCode, shadowOf(paypal).resultIntent)
        AppDriver.run(2000)
    }

    /** Opens video 1 from the home feed in the player and swipes to its locked episode 4. */
    private fun openEpisode4(main: MainActivity): ActivityController<VideoPlayerActivity> {
        // The controller is returned, not just the activity, so callers can pause and stop the
        // player.
        val controller = AppDriver.openFromFeed(main, 1)
        val player = controller.get()
        // The chapters must be loaded before the page is set; before that, there is no item 3 to
        // move to.
        AppDriver.until { player.chapters.isNotEmpty() }
        // Item index 3 is the fourth episode.
        player.binding.viewPager.currentItem = 3
        // The run lets the player show the page and react to the lock, with a pay dialog or an
        // automatic purchase.
        AppDriver.run(2000)
        return controller
    }

    /** Makes a bank-transfer order for the store's goods; returns the transfer screen's intent. */
    private fun payByTransfer(store: Activity, tab: Int) = store.run {
        // The transfer channel has a different id in each store: ll_zhuanzhang in the coin store
        // and vip_zhuanzhang_layout in the VIP and discount stores.
        findViewById<View>(tab).performClick()
        pay(this)
        // Only the intent is checked and returned; callers read its order_info JSON extra or start
        // the screen themselves.
        shadowOf(this).nextStartedActivity.also { assertEquals(ZhuanzhangActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun coinStoreShowsTheChannelsAndGoodsAndAGooglePurchaseThroughTheStandInStaysUnpaid() {
        val store = fromMine(R.id.srl_coin)
        val shown = AppDriver.texts(store)
        assertTrue(shown.containsAll(listOf("Google Pay", "PayPal", "Bank transfer", "100", "First top-up", "$0.99", "$4.99", "$9.99")))
        // the total with its bonus, "Total: 200 (100 + 100)", shows its closing bracket
        assertTrue(AppDriver.texts(store, wide = true).containsAll(listOf("Total: ", "200", " + ", ")")))
        // Two taps with no wait between them; the second falls inside the two-second guard of the
        // pay button.
        store.findViewById<View>(R.id.tv_pay).performClick()
        store.findViewById<View>(R.id.tv_pay).performClick()
        AppDriver.run(2000)
        // One order of the first-recharge goods for the two taps; the flow ends unpaid.
        assertEquals(listOf("101"), orders(1).map { it["goods_id"] })
        // With no Play purchase queued, the flow ends in exactly one PayError with res_code "1".
        assertEquals("1", sent("App.Payment.PayError").single()["res_code"])
        assertTrue(sent("App.Payment.CheckOrder").isEmpty())
        MyApplication.getInstance().appViewModel.refresh()
        AppDriver.run(1000)
        assertTrue(AppDriver.texts(store).contains("100"))
        // The place chosen under Google stays chosen under PayPal.
        store.findViewById<RecyclerView>(R.id.rv_google).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        store.findViewById<View>(R.id.ll_paypal).performClick()
        AppDriver.run(100)
        assertTrue(AppDriver.texts(store).containsAll(listOf("Pay $9.99", "1300")))
    }

    @Test
    fun vipStoreShowsTheStateGoodsAndPayTextAndOpensItsRecords() {
        val store = fromMine(R.id.srl_vip)
        val shown = AppDriver.texts(store)
        assertTrue(shown.containsAll(listOf("Not a VIP member", "Weekly VIP", "$2.99", "Monthly VIP", "$9.99")))
        assertTrue(shown.contains("Subscriptions renew automatically until cancelled.\nCancel at any time in Google Play."))
        // Adapter position 1 is the Monthly VIP goods at $9.99, which the pay button's text then
        // shows.
        AppDriver.tap(store.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("Pay $9.99", store.findViewById<TextView>(R.id.tv_pay).text.toString())
        pay(store)
        // A Google Play VIP order is sent with goods_type "2".
        assertEquals("2", orders(1).single()["goods_type"])
        store.findViewById<View>(R.id.vip_paypal_layout).performClick()
        AppDriver.run(100)
        // Under PayPal, the same VIP goods cost $8.99, the amount the PayPal test later finds
        // reported.
        assertTrue(AppDriver.texts(store).contains("$8.99"))
        AppDriver.tap(store.findViewById<View>(R.id.img_customer))
        AppDriver.run(1000)
        assertEquals("mailto:support@playlet.example", shadowOf(store).nextStartedActivity.dataString)
        store.findViewById<View>(R.id.tv_record).performClick()
        // The record screen is only checked through the started intent; it is not launched here.
        assertEquals(VipOpenRecordActivity::class.java.name, shadowOf(store).nextStartedActivity.component!!.className)
    }

    @Test
    fun payUiSwitch2HidesTheVipGoodsAndLeavesNothingToPay() {
        // The config is changed before login so that the app reads pay_ui_switch 2 when the store
        // loads.
        server.data.getAsJsonObject("config").addProperty("pay_ui_switch", 2)
        val store = fromMine(R.id.srl_vip)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(R.id.ll_vip, R.id.ll_vip_paypal, R.id.ll_vip_zhuanzhang).map { store.findViewById<View>(it).visibility })
        // With every channel hidden, the pay tap makes no Google Play order.
        pay(store)
        assertTrue(orders(1).isEmpty())
    }

    @Test
    fun discountStoreSellsThePacksOfType5() {
        val store = fromMine(R.id.linear_discount_package)
        assertTrue(AppDriver.texts(store).containsAll(listOf("7 days VIP", "600 coins", "2 coupons", "$6.99")))
        pay(store)
        // The discount packs are ordered with goods_type "5"; the first pack is goods 501.
        assertEquals("5" to "501", orders(1).single().let { it["goods_type"] to it["goods_id"] })
        assertEquals("1", sent("App.Payment.PayError").single()["res_code"])
    }

    @Test
    fun aPaidGooglePurchaseFromThePlayerIsCreditedOnceAndItsDialogPosts1001WhichClosesTheStore() {
        // From the player: too few coins for episode 4, so its pay dialog offers the coin store.
        server.data.addProperty("start_coins", 20)
        val controller = openEpisode4(AppDriver.login())
        val player = controller.get()
        // The pay dialog is a child fragment of one of the player's fragments, so the child
        // managers are searched; single requires exactly one.
        val payDialog = player.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<VideoPayDialogFragment>().single()
        payDialog.requireView().findViewById<View>(R.id.tv_coin_more).performClick()
        // The coin store is started from the player's intent, so it opens on top of the player, as
        // the app would open it.
        val store = AppDriver.start(shadowOf(player).nextStartedActivity)
        // The player is paused and stopped as it would be once the store covers it.
        controller.pause().stop()
        AppDriver.run(1000)
        // The next Play purchase flow ends with this purchase of coins_first_099, without an order
        // number set.
        BillingClient.testPurchases = listOf(purchase("coins_first_099"))
        pay(store)
        // The order number checked here is kept to replay the same purchase at the end of the
        // test.
        val orderNo = sent("App.Payment.CheckOrder").single()["order_no"]
        // 220 matches the 20 starting coins plus the 200 total of the first top-up shown in the
        // coin store.
        assertTrue(AppDriver.texts(store).contains("220"))
        // Only one recorded request carries an orderNo, and it reports the purchase at 0.99.
        assertEquals("0.99", server.requests.single { it["orderNo"] != null }["amount"])
        // The isLast count is taken before the dialog closes, so that a new request after it can
        // be detected.
        val statusAsked = sent("App.Merchandise.isLast").size
        confirm(R.id.ivClose)
        assertEquals(1001, posted.last())
        // The player reads the first-recharge offer again and closes the store.
        AppDriver.run(1000)
        assertTrue(sent("App.Merchandise.isLast").size > statusAsked)
        assertTrue(store.isFinishing)
        assertFalse(payDialog.isAdded)
        // Play hands the same purchase over again: it is not credited twice.
        MyApplication.getInstance().appViewModel.refresh()
        AppDriver.run(2000)
        val coins = UserInfoManager.getUserInfo().coins
        MyApplication.getBillingManager().onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            listOf(purchase("coins_first_099", orderNo)))
        AppDriver.run(2000)
        // The replayed purchase is checked with the server a second time, but the balance below
        // stays the same.
        assertEquals(2, sent("App.Payment.CheckOrder").size)
        assertEquals(coins, UserInfoManager.getUserInfo().coins)
    }

    @Test
    fun paypalCancelLeavesTheOrderUnpaidAndAPaidOneGivesVipAndPosts1002() {
        val store = fromMine(R.id.srl_vip)
        store.findViewById<View>(R.id.vip_paypal_layout).performClick()
        // Although the server marks the order paid, the cancel link sends an empty
        // paypal_purchase_id and the state stays not VIP.
        payWithPaypal(store, "cancel", paid = true)
        assertEquals("", sent("App.Payment.CheckOrderByPaypal").single()["paypal_purchase_id"])
        assertTrue(AppDriver.texts(store).contains("Not a VIP member"))
        // The pay link on an unpaid order leaves the state as it was.
        payWithPaypal(store, "pay", paid = false)
        assertTrue(AppDriver.texts(store).contains("Not a VIP member"))
        payWithPaypal(store, "pay", paid = true)
        // %tF prints the date as year-month-day, for example 30 days after the first of a month in
        // the same month plus one.
        val until = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 30) }
        assertTrue(AppDriver.texts(store).contains("VIP until %tF".format(until)))
        // single shows that, of the three PayPal runs, only the paid one reported an amount.
        assertEquals("8.99", server.requests.single { it["orderNo"] != null }["amount"])
        confirm(R.id.btnConfirm)
        assertEquals(1002, posted.last())
    }

    @Test
    fun rechargeByPaypalBuysThePaypalGoodsAndReportsThePurchaseAtItsPrice() {
        val store = fromMine(R.id.srl_coin)
        store.findViewById<View>(R.id.ll_paypal).performClick()
        payWithPaypal(store, "pay", paid = true)
        // PayPal orders have pay_type 3; the recharge bought goods 104.
        val order = orders(3).single()
        assertEquals("104", order["goods_id"])
        assertTrue(AppDriver.texts(store).contains("675"))
        // The analytics event records the purchase at its PayPal price.
        assertEquals("purchase 4.99", MyApplication.analytics().events.last())
        assertEquals("4.99", server.requests.single { it["orderNo"] != null }["amount"])
        confirm(R.id.ivClose)
        assertEquals(1002, posted.last())
        // The first-recharge goods are gone after the first recharge.
        store.findViewById<View>(R.id.ll_google_pay).performClick()
        AppDriver.run(100)
        assertFalse(AppDriver.texts(store).contains("First top-up"))
        assertTrue(AppDriver.texts(store).contains("$4.99"))
    }

    @Test
    fun bankTransferShowsTheBankDetailsAndDoneReachesTheServer() {
        val store = fromMine(R.id.linear_discount_package)
        // In the discount store, vip_zhuanzhang_layout is the transfer channel; the order is goods
        // 503 with pay_type 4.
        val intent = payByTransfer(store, R.id.vip_zhuanzhang_layout)
        val transfer = AppDriver.start(intent)
        assertEquals("503", orders(4).single()["goods_id"])
        assertTrue(AppDriver.texts(transfer).containsAll(listOf("Big pack", "USD", "6222 0210 0413 7788", "Playlet Media Ltd",
            "First Harbour Bank", "12 Harbour Road, Singapore", "FHBKSGSG")))
        transfer.findViewById<View>(R.id.btn_zhuanzhang).performClick()
        val records = AppDriver.follow(transfer)
        // The Done tap reports the transfer with the remit_id that the transfer screen received in
        // its order_info extra.
        assertEquals(JSONObject(intent.getStringExtra("order_info")!!).getString("remit_id"),
            sent("App.Remit.EditRemitStatus").single()["id"])
        assertTrue(records is ZhuanzhangRecordActivity)
        assertTrue(AppDriver.texts(records).contains("Big pack"))
    }

    @Test
    fun coinRecordsShowTheTopUpsSpendingAndRewardsOfTheChosenYear() {
        // The lambda runs before the mine tab opens, so the spending and the reward exist when the
        // records load.
        val store = fromMine(R.id.srl_coin) { main ->
            // Coins spent: the player buys the locked episode 4 of video 1 at once (auto-buy).
            val player = openEpisode4(main).get()
            // The player buys episode 4 by itself, so the test waits for the BuySeparately request
            // before closing it.
            AppDriver.until { sent("App.MovieEpisode.BuySeparately").isNotEmpty() }
            player.finish()
            // A reward: the welfare tab's sign-in of the day.
            main.selectTab(3)
            AppDriver.run(1500)
            // Tapping layout_root on the welfare tab performs the day's sign-in.
            main.findViewById<View>(R.id.layout_root).performClick()
            AppDriver.run(1000)
        }
        val transfer = payByTransfer(store, R.id.ll_zhuanzhang)
        // Marking the transfer order paid makes it a top-up in the records.
        server.store.markPaid(JSONObject(transfer.getStringExtra("order_info")!!).getString("order_no"))
        store.findViewById<View>(R.id.tv_tip).performClick()
        val records = AppDriver.follow(store) as GoldOpenRecordActivity
        val year = Calendar.getInstance().get(Calendar.YEAR)
        assertTrue(AppDriver.texts(records).containsAll(listOf("$year", "5000 coins", "+7000")))
        val tabs = records.findViewById<TabLayout>(R.id.tab_layout)
        // Tab 1 lists spending and asks the server for the year that is currently chosen.
        tabs.getTabAt(1)!!.select()
        AppDriver.run(1000)
        assertEquals("$year", sent("App.Person.ExpenseMovie").single()["year"])
        assertTrue(AppDriver.texts(records).containsAll(listOf("Unlocked 《The Lost Heir》4 episode", "-30.0 coins")))
        // Tab 2 lists rewards, such as the sign-in of day 1.
        tabs.getTabAt(2)!!.select()
        AppDriver.run(1000)
        assertTrue(AppDriver.texts(records).containsAll(listOf("Sign-in day 1", "+10")))
        // Back on tab 0, the year change below reloads the top-ups.
        tabs.getTabAt(0)!!.select()
        AppDriver.run(1000)
        // Last year has no top-ups.
        records.findViewById<View>(R.id.cl_time_sel).performClick()
        val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Searches the view tree depth-first and returns the first NumberPicker it finds, or null
        // if there is none.
        fun wheel(v: View): NumberPicker? = v as? NumberPicker
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { wheel(g.getChildAt(it)) } }
        // The picker is set to last year, then the positive button applies it.
        wheel(picker.window!!.decorView)!!.value = year - 1
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.run(1000)
        // The newest TopUpLog request carries last year, and this year's top-up of 5000 coins is
        // gone from the list.
        assertEquals("${year - 1}", sent("App.Person.TopUpLog").last()["year"])
        assertFalse(AppDriver.texts(records).contains("5000 coins"))
    }

    @Test
    fun vipRecordsListThePaidVipOrders() {
        val store = fromMine(R.id.srl_vip)
        val transfer = payByTransfer(store, R.id.vip_zhuanzhang_layout)
        // Only a paid VIP order appears in the VIP records, so the transfer order is marked paid
        // first.
        server.store.markPaid(JSONObject(transfer.getStringExtra("order_info")!!).getString("order_no"))
        store.findViewById<View>(R.id.tv_record).performClick()
        val records = AppDriver.follow(store)
        assertTrue(AppDriver.texts(records).contains("Yearly VIP"))
        // One paid order gives one row.
        assertEquals(1, records.findViewById<RecyclerView>(R.id.rv_vip_open_record).adapter!!.itemCount)
    }

    @Test
    fun weekDiscountFromTheFeedSellsTheWeeksGoodsThroughGooglePlay() {
        val main = AppDriver.login()
        // Child 1 of the tab bar is the feed tab used for this test.
        main.findViewById<TabBarView>(R.id.tab_bar).getChildAt(1).performClick()
        AppDriver.run(2000)
        // The discount entry sits in the resumed WatchFragment, inside VideoGalleryFragment,
        // inside RecommendFragment; single and first fail if this nesting does not hold.
        val gallery = main.supportFragmentManager.fragments.filterIsInstance<RecommendFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<VideoGalleryFragment>().single()
        val page = gallery.childFragmentManager.fragments.filterIsInstance<WatchFragment>().first { it.isResumed }
        // The discount animation must be visible before it is tapped.
        page.requireView().findViewById<View>(R.id.lottie_discount).let { assertTrue(it.isShown); it.performClick() }
        val week = AppDriver.follow(main)
        assertTrue(AppDriver.texts(week).containsAll(listOf("300coins + 300coins", "Week deal: 7 days VIP", "$1.99")))
        // Like pay, this waits 2100 ms so that every call passes the two-second guard, then taps
        // the coins goods in row 0.
        fun buyCoins() {
            Thread.sleep(2100)
            week.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<View>(R.id.layout_coins).performClick()
            AppDriver.run(2000)
        }
        buyCoins()
        // The first buy, with no Play purchase queued, orders goods 601 through Google Play and
        // checks nothing.
        assertEquals("601", orders(1).single()["goods_id"])
        assertTrue(sent("App.Payment.CheckOrder").isEmpty())
        // The second buy ends with a paid week_coins_199 purchase and gets checked once.
        BillingClient.testPurchases = listOf(purchase("week_coins_199"))
        buyCoins()
        assertEquals(1, sent("App.Payment.CheckOrder").size)
        confirm(R.id.btnConfirm)
    }
}
