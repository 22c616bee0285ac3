package com.ixtevo.playlet

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import java.net.URL
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** The coin, VIP, discount and week stores, their payments and the purchase records (issue 13). */
@RunWith(RobolectricTestRunner::class)
class StoresTest {
    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = AppDriver.startServer()
        EventBus.getDefault().register(this)
    }

    @After
    fun stopServer() {
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    /** The codes of the app's events posted during the test. */
    private val posted = mutableListOf<Int>()

    @Subscribe
    fun onEvent(message: EventMessage<Any>) {
        posted += message.code
    }

    /** Logs in, opens the mine tab and taps the entry [id]; returns the screen it opens. */
    private fun fromMine(id: Int): Activity {
        val main = AppDriver.login()
        main.selectTab(4)
        AppDriver.run(1000)
        main.findViewById<View>(id)!!.performClick()
        return AppDriver.follow(main)
    }

    private fun orders(payType: Int) =
        server.requests.filter { it["service"] == "App.Payment.GenerateOrder" && it["pay_type"] == "$payType" }

    @Test
    fun coinStoreShowsTheServersGoodsAndAGooglePurchaseEndsUnpaid() {
        val store = fromMine(R.id.srl_coin)
        val shown = AppDriver.texts(store)
        println("SHOWN " + shown)
        store.findViewById<View>(R.id.tv_pay).performClick()
        store.findViewById<View>(R.id.tv_pay).performClick()
        AppDriver.run(2000)
        println("REQ " + server.requests.filter { it["service"].orEmpty().let { s -> s.startsWith("App.Pay") || s.isEmpty() || s.startsWith("App.Person.Q") } })
        println("SHOWN " + AppDriver.texts(store))
        assertEquals(listOf("101"), orders(1).map { it["goods_id"] })
    }

    @Test
    fun aPaidGooglePurchaseIsCreditedOnceAndTheCoinDialogPosts1001() {
        val store = fromMine(R.id.srl_coin)
        BillingClient.testPurchases = listOf(Purchase("""{"purchaseToken":"token-1","productId":"coins_first_099"}""", ""))
        store.findViewById<View>(R.id.tv_pay).performClick()
        AppDriver.run(3000)
        println("REQ " + server.requests.filter { it["service"].orEmpty().let { s -> s.startsWith("App.Pay") || s.isEmpty() || s.startsWith("App.Person.Q") } })
        println("SHOWN " + AppDriver.texts(store))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        println("DIALOG " + dialog + " " + dialog?.isShowing)
        dialog.findViewById<View>(R.id.ivClose).performClick()
        println("POSTED " + posted)
    }

    /**
     * Pays the selected goods of [store] with PayPal: the PayPal screen opens the order's page,
     * which the local server serves; the user follows its link [link] ("pay" or "cancel") and the
     * PayPal screen hands its result back to the store.
     */
    private fun payWithPaypal(store: Activity, link: String, markPaid: Boolean) {
        store.findViewById<View>(R.id.tv_pay).performClick()
        AppDriver.run(1000)
        val started = shadowOf(store).nextStartedActivityForResult
        val paypal = AppDriver.start(started.intent)
        val webView = paypal.findViewById<WebView>(R.id.webview)
        val page = URL(shadowOf(webView).lastLoadedUrl).readText()
        if (markPaid) server.store.markPaid(started.intent.getStringExtra("orderNum"))
        val href = Regex("id=\"$link\" href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(href)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val result = shadowOf(paypal)
        shadowOf(store).receiveResult(started.intent, result.resultCode, result.resultIntent)
        AppDriver.run(2000)
    }

    @Test
    fun vipStorePaidWithPaypal() {
        val store = fromMine(R.id.srl_vip)
        println("SHOWN " + AppDriver.texts(store))
        store.findViewById<View>(R.id.vip_paypal_layout).performClick()
        payWithPaypal(store, "cancel", markPaid = true)
        println("SHOWN " + AppDriver.texts(store))
        Thread.sleep(2100)
        payWithPaypal(store, "pay", markPaid = true)
        println("REQ " + server.requests.filter { it["service"].orEmpty().let { s -> s.startsWith("App.Pay") || s.isEmpty() || s.startsWith("App.Person.Q") } })
        println("SHOWN " + AppDriver.texts(store))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        println("DIALOG " + dialog + " " + dialog?.isShowing)
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        println("POSTED " + posted)
        println("EVENTS " + MyApplication.analytics().events)
    }

    @Test
    fun discountByTransfer() {
        val store = fromMine(R.id.linear_discount_package)
        println("SHOWN " + AppDriver.texts(store))
        store.findViewById<View>(R.id.vip_zhuanzhang_layout).performClick()
        store.findViewById<View>(R.id.tv_pay).performClick()
        AppDriver.run(1000)
        val transfer = AppDriver.start(shadowOf(store).nextStartedActivity)
        AppDriver.run(1000)
        println("SHOWN " + transfer + AppDriver.texts(transfer))
        transfer.findViewById<View>(R.id.btn_zhuanzhang).performClick()
        val next = AppDriver.follow(transfer)
        println("SHOWN " + next + AppDriver.texts(next))
        println("REQ " + server.requests.filter { it["service"].orEmpty().let { s -> s.startsWith("App.Pay") || s.isEmpty() || s.startsWith("App.Remit") } })
    }
}
