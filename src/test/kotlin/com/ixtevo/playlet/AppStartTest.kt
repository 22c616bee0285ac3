/*
 * Robolectric tests of the app's launch and of its request layer against the local stub server.
 * The launch tests follow the launcher's chain of activities: a first run requests the
 * configuration and stops at login, and a later run opens MainActivity on the tab named by the
 * configuration's app_vist_page. The request tests call a presenter and AppRequests directly and
 * wait with AppDriver.until for either the callback or the app view model's networkError flag.
 */
package com.ixtevo.playlet

import app.api.AppRequests
import app.api.LaunchConfigPresenter
import com.ixtevo.playlet.entity.ServiceConfig
import com.ixtevo.playlet.fragment.home.WelfareFragment
import com.ixtevo.playlet.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppPreferences

/** The start of the app and the network layer every screen talks through. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : ServerTest() {
    @Test
    fun firstRunAsksForTheConfigurationAndReachesLogin() {
        val screen = AppDriver.follow(AppDriver.launch())
        assertTrue(screen is LoginActivity)
        assertTrue(server.requests.any { it["service"] == "App.Commence.Configuration" })
        // this device has no Play Store: no install referrer is stored
        assertNull(AppPreferences.getInstance().getString("google_deep", null))
    }

    @Test
    fun laterRunReachesTheMainScreenOnTheTabTheLastConfigurationNamed() {
        server.data.getAsJsonObject("config").addProperty("app_vist_page", 3)
        // The first launch stores a configuration with app_vist_page 3, and the second must show
        // WelfareFragment as its only visible fragment.
        AppDriver.follow(AppDriver.launch())
        // a new process holds no configuration until its own request answers
        AppConfigHelper::class.java.getDeclaredField("config").apply { isAccessible = true }.set(null, null)
        val screen = AppDriver.follow(AppDriver.launch()) as MainActivity
        val shown = screen.supportFragmentManager.fragments.filter { it.isVisible }
        assertEquals(listOf(WelfareFragment::class.java), shown.map { it.javaClass })
    }

    @Test
    fun aRequestSendsItsServiceAndTheAppsFieldsAndItsReplyReachesTheCallback() {
        var config: ServiceConfig? = null
        LaunchConfigPresenter().queryServiceConfig { config = it }
        AppDriver.until { config != null }
        assertEquals(1, config!!.auto_buy_switch)
        // single() also proves no other request went out, and the token is empty because this test
        // logs nobody in.
        val sent = server.requests.single()
        assertEquals("App.Commence.Configuration", sent["service"])
        assertEquals("android", sent["os_type"])
        assertEquals("google", sent["channel"])
        assertEquals("en", sent["lang_type"])
        assertEquals("", sent["token"])
    }

    @Test
    fun aRefusedRequestTakesTheErrorPathInsteadOfTheCallback() {
        var reply: Any? = null
        // Without a login the server refuses fetchUserInfo, so the callback must stay unset while
        // networkError becomes true.
        AppRequests<MainActivity>().fetchUserInfo { reply = it }
        AppDriver.until { MyApplication.getInstance().appViewModel.networkError.value == true }
        assertNull(reply)
        assertEquals(true, MyApplication.getInstance().appViewModel.networkError.value)
    }
}
