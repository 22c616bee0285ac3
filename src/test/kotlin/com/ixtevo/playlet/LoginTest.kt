/*
 * Checks the first run and the login screen against the test server and Firebase sign-in. It
 * covers the splash's path to login; quick, Google and phone login; the agreement links; skip and
 * back; signing in again while Firebase still has a user; and a refused login. Each login sends
 * one App.SignIn.Firebase request, read back through signIns, whose uid and deviceId are compared
 * with Firebase's current user and the device's ANDROID_ID. Whether the login screen opens the
 * main screen or only closes depends on the flag it was started with, and tests check both
 * outcomes.
 */
package com.ixtevo.playlet

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.user.UserInfoManager
import com.google.firebase.auth.FirebaseAuth
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.PhoneActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import java.util.Locale

/** The first run and the login screen. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : ServerTest() {
    /**
     * Captured when the test instance is made, before any test changes the default locale.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() {
        // Restores the saved default so that a locale set during a test does not carry into later
        // tests.
        Locale.setDefault(locale)
    }

    private fun config() = server.data.getAsJsonObject("config")

    private fun signIns() = sent("App.SignIn.Firebase")

    /** The first run up to the login screen that the splash opens. */
    private fun firstRunLogin(): LoginActivity = AppDriver.follow(AppDriver.launch()) as LoginActivity

    @Test
    fun splashClosesWhenBroughtToFrontAndOnTheFirstRunSetsTheLocaleAppliesTheConfigurationAndOpensLogin() {
        // Traditional Chinese for Taiwan, which the configuration request sends as lang_type
        // zh-HK.
        RuntimeEnvironment.setQualifiers("zh-rTW")
        config().addProperty("mobile_login", 0)
        val splash = AppDriver.launch()
        AppDriver.run(1000)
        // The splash has started nothing after 1000 ms; follow then gives the login screen it
        // starts.
        assertNull(shadowOf(splash).nextStartedActivity)
        val login = AppDriver.follow(splash) as LoginActivity
        assertEquals("zh-HK", server.requests.single { it["service"] == "App.Commence.Configuration" }["lang_type"])
        // On the first run, the login screen is set to open a new main screen when it is done.
        assertTrue(login.isNewLaunchMainAc)
        // The first-run flag is cleared once the splash has run.
        assertFalse(AppPreferences.getInstance().getBoolean("is_first", true))
        // the configuration's switches: no phone login; Facebook stays hidden for this package
        assertEquals(View.GONE, login.findViewById<View>(R.id.phone_button).visibility)
        assertEquals(View.GONE, login.findViewById<View>(R.id.cl_facebook).visibility)

        val app = RuntimeEnvironment.getApplication()
        val front = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        // When launched again with the brought-to-front flag, the splash finishes at once.
        assertTrue(AppDriver.start(front).isFinishing)
    }

    @Test
    fun quickLoginCreatesTheUserOnTheServerAndASecondOneOnThisDeviceGetsTheSameUser() {
        val main = AppDriver.login()
        val user = UserInfoManager.getUserInfo()
        val sent = signIns().single()
        val androidId = Settings.Secure.getString(main.contentResolver, Settings.Secure.ANDROID_ID)
        assertEquals(androidId, sent["deviceId"])
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, sent["uid"])
        // The new user has id 10001 and 100 coins.
        assertEquals("10001", user.id)
        assertEquals("100", user.coins)
        assertEquals(user.sys_id, AppPreferences.getInstance().getInt("sysId", 0))
        // The key is the user id followed by open_all_auto_pay, so for user 10001 it reads
        // "10001open_all_auto_pay".
        assertTrue(AppPreferences.getInstance().getBoolean("10001open_all_auto_pay", false))

        // signed out (as the settings screen does), quick login again from another screen
        UserInfoManager.clearUserInfo()
        FirebaseAuth.getInstance().signOut()
        // false is the value the intent carries as isNewLaunchMainAc, so the screen returns to its
        // caller instead of opening the main screen.
        LoginActivity.start(main, false)
        val login = AppDriver.start(shadowOf(main).nextStartedActivity) as LoginActivity
        login.findViewById<View>(R.id.tv_quick_login).performClick()
        AppDriver.run(1000)
        assertEquals("10001", UserInfoManager.getUserId())
        // A second quick login on the same device signs in with the same uid and gets user 10001
        // again.
        assertEquals(sent["uid"], signIns().last()["uid"])
        // back to its caller: no new main screen
        assertTrue(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun googleLoginCancelledShowsItsToastThenTheAccountLogsIn() {
        val login = firstRunLogin()
        login.findViewById<View>(R.id.google_button).performClick()
        val ask = shadowOf(login).nextStartedActivityForResult
        // A cancelled Google result shows the failure toast, hides the progress dialog and sends
        // no sign-in.
        shadowOf(login).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        AppDriver.run(200)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Google sign in failed"))
        assertFalse(login.progressDialog!!.isShowing)
        assertTrue(signIns().isEmpty())

        login.findViewById<View>(R.id.google_button).performClick()
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        // Clears the intents queued so far, so that follow only reads what the successful login
        // starts.
        shadowOf(login).clearNextStartedActivities()
        assertTrue(AppDriver.follow(login) is MainActivity)
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, signIns().single()["uid"])
        assertEquals("10001", UserInfoManager.getUserId())
    }

    @Test
    fun phoneLoginSignsInWithTheCodeAndTheLoginScreenLogsItInWhenItIsBack() {
        val splash = AppDriver.launch()
        AppDriver.run(2000)
        // Built with a controller so the test can pause and resume the login screen around the
        // phone screen.
        val controller = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        val login = controller.get()
        login.findViewById<View>(R.id.phone_button).performClick()
        controller.pause()
        val phone = AppDriver.start(shadowOf(login).nextStartedActivity) as PhoneActivity
        phone.findViewById<EditText>(R.id.edit_phone).setText("+85291234567")
        phone.findViewById<View>(R.id.get_code).performClick()
        AppDriver.run(200)
        // After the code is requested, the code field holds six characters.
        assertEquals(6, phone.findViewById<EditText>(R.id.edit_code).text.length)
        phone.findViewById<View>(R.id.sure).performClick()
        AppDriver.run(200)
        assertTrue(phone.isFinishing)

        // On resume, the login screen finds the signed-in Firebase user, logs in and opens the
        // main screen.
        controller.resume()
        assertTrue(AppDriver.follow(login) is MainActivity)
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, signIns().single()["uid"])
    }

    @Test
    fun agreementAndPrivacyLinksOpenTheirPages() {
        val login = firstRunLogin()
        val text = login.findViewById<TextView>(R.id.tv_agreement)
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        // Clicks each span in text order and keeps the intent it starts.
        val pages = spans.map {
            it.onClick(text)
            shadowOf(login).nextStartedActivity
        }
        assertEquals(listOf("User Agreement", "Privacy Policy"), pages.map { it.getStringExtra("title") })
        // Each page's URL names its service in the s parameter.
        assertTrue(pages[0].getStringExtra("url")!!.contains("s=App.Consent.Home"))
        assertTrue(pages[1].getStringExtra("url")!!.contains("s=App.Confidentiality.Home"))
        assertEquals(WebActivity::class.java.name, pages[0].component!!.className)
    }

    @Test
    fun skipGoesToTheMainScreenOnTheFirstRunAndBackOnlyClosesOtherwise() {
        val login = firstRunLogin()
        login.findViewById<View>(R.id.tv_skip).performClick()
        // On the first run, skip opens the main screen and finishes the login screen.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)

        LoginActivity.start(login, false)
        val again = AppDriver.start(shadowOf(login).nextStartedActivity) as LoginActivity
        // When the screen is started later with false, back only finishes it, starts nothing and
        // sends no sign-in.
        again.onBackPressedDispatcher.onBackPressed()
        assertTrue(again.isFinishing)
        assertNull(shadowOf(again).nextStartedActivity)
        assertTrue(signIns().isEmpty())
    }

    @Test
    fun openLoginWhileSignedInToFirebaseLogsInAgainAndReturnsToTheCaller() {
        val main = AppDriver.login()
        main.openLogin()
        val login = AppDriver.start(shadowOf(main).nextStartedActivity) as LoginActivity
        AppDriver.run(1000)
        // Two sign-ins: one from AppDriver.login and one that the login screen sends on its own,
        // since Firebase still has a user.
        assertEquals(2, signIns().size)
        assertTrue(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)

        // Started for a result from the current fragment with request code 7; the intent carries
        // isNewLaunchMainAc as false.
        LoginActivity.startForResult(main.currentFragment!!, 7, false)
        val forResult = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, forResult.component!!.className)
        assertFalse(forResult.getBooleanExtra("isNewLaunchMainAc", true))
    }

    @Test
    fun aLoginTheServerRefusesShowsItsMessageAndStaysOnTheLoginScreen() {
        val login = firstRunLogin()
        val androidId = Settings.Secure.getString(login.contentResolver, Settings.Secure.ANDROID_ID)
        // From here on the server refuses this device, so the quick login below fails with the
        // server's message.
        server.data.getAsJsonArray("blocked_devices").add(androidId)
        login.findViewById<View>(R.id.tv_quick_login).performClick()
        AppDriver.run(1000)
        assertEquals("This device has been blocked", ShadowToast.getTextOfLatestToast())
        assertFalse(login.progressDialog!!.isShowing)
        assertFalse(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
        // No user is logged in after the refusal.
        assertFalse(UserInfoManager.isLogin2())
    }
}
