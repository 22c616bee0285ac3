/*
 * Tests the mine tab, both logged in against the ServerTest data and as a guest, plus the auto-pay
 * screen reached from it. Most tests open the tab with openMineTab and act on views through the
 * fragment's binding. They then check texts, visibility, or the intent that opened() takes from
 * the main activity's started activities. rows() reads the auto-pay list as check box and title
 * pairs, so state can be compared each time the screen is reopened. The companion helpers are
 * reachable from other test classes as well.
 */
package com.ixtevo.playlet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoCardAdapter2
import app.user.UserInfoManager
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.fragment.home.MineFragment
import com.ixtevo.playlet.fragment.home.WelfareFragment
import com.ixtevo.playlet.ui.DiscountPackageActivity
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.PersonalInfoActivity
import com.ixtevo.playlet.ui.RechargeActivity
import com.ixtevo.playlet.ui.RefundRecordActivity
import com.ixtevo.playlet.ui.SettingActivity
import com.ixtevo.playlet.ui.VIPActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.ui.ZhuanzhangRecordActivity
import com.ixtevo.playlet.ui.autopay.AutoPayManagerActivity
import com.ixtevo.playlet.ui.helpfeedback.HelpAndFeedbackActivity
import com.ixtevo.playlet.ui.videoshelf.MyDramasActivity
import com.ixtevo.playlet.ui.videoshelf.WatchHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The mine tab (profile, balance, history row, banner, entries) and the auto-pay screen. */
@RunWith(RobolectricTestRunner::class)
class MineTest : ServerTest() {
    @Test
    fun profileShowsTheServersUserAndItsMessageDot() {
        val (main, mine) = openMineTab()
        val shown = AppDriver.texts(main)
        // The server's user 10001 appears as the name, the "ID:"-prefixed id, the coin balance and
        // the VIP prompt.
        assertTrue(shown.containsAll(listOf("User10001", "ID:10001", "100", "Join VIP to watch everything")))
        assertEquals(View.VISIBLE, mine.binding.fmMsgDot.visibility)
        // This user shows no coupon badge and no guest reward float.
        assertEquals(View.GONE, mine.binding.tvCoupon.visibility)
        assertEquals(View.GONE, mine.binding.clFirstLoginFloat.visibility)
    }

    @Test
    fun vipExpiryShowsTheLaterDateOrForeverAndCouponsTheirBadge() {
        val (_, mine) = openMineTab()
        // Expiry fields are in seconds, hence the division by 1000. inTwoYears then adds 365 days
        // of 86400 seconds each.
        val inAYear = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.timeInMillis / 1000
        val inTwoYears = inAYear + 365 * 86400
        val vip = UserInfo(id = "10001", token = "t", coupon = 3, vip_status = 2, vip_expires_time = inTwoYears, svip_expires_time = inAYear)
        // bindUserInfo takes a UserInfo built here directly, without a server round trip.
        mine.bindUserInfo(vip)
        // Both orders of the two expiry dates must show vipTime of the first object, so the later
        // of the two dates is the one displayed.
        assertEquals(vip.vipTime, mine.binding.tvVipTime.text.toString())
        assertEquals("*3", mine.binding.tvCoupon.text.toString())
        mine.bindUserInfo(vip.copy(vip_expires_time = inAYear, svip_expires_time = inTwoYears))
        assertEquals(vip.vipTime, mine.binding.tvVipTime.text.toString())
        // An svip expiry ten years away is shown as "Lifetime VIP" instead of a date.
        mine.bindUserInfo(vip.copy(svip_expires_time = inAYear + 10 * 365 * 86400L))
        assertEquals("Lifetime VIP", mine.binding.tvVipTime.text.toString())
    }

    @Test
    fun theEyeHidesAndShowsTheCoinsAndTheChoiceOutlastsARefresh() {
        val (main, mine) = openMineTab()
        mine.binding.imgEye.performClick()
        // The masked balance must survive leaving the tab and coming back. A second tap shows the
        // real "100" again.
        assertEquals("***", mine.binding.tvCoins.text.toString())
        showTab(main, 0)
        showTab(main, 4)
        assertEquals("***", mine.binding.tvCoins.text.toString())
        mine.binding.imgEye.performClick()
        assertEquals("100", mine.binding.tvCoins.text.toString())
    }

    @Test
    fun historyRowShowsTheServersVideosAndOpensThePlayerAndTheFullHistory() {
        val (main, mine) = openMineTab()
        val row = mine.binding.recyclerView
        // The row lists the server's history videos in order, and the first card opens video 4.
        assertEquals(listOf("Sweet Lies", "The Lost Heir"), (row.adapter as VideoCardAdapter2).data.map { it.name })
        row.getChildAt(0).findViewById<View>(R.id.videoCard).performClick()
        val player = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(4, player.getIntExtra("video_id", 0))
        assertEquals(WatchHistoryActivity::class.java.name, opened(main, mine.binding.linearHistoryMore).component!!.className)
    }

    @Test
    fun mineBannerRunsItsJump() {
        val (main, mine) = openMineTab()
        assertEquals(View.VISIBLE, mine.binding.shapeBanner.visibility)
        // The banner's jump opens the VIP screen.
        assertEquals(VIPActivity::class.java.name, opened(main, mine.binding.shapeBanner).component!!.className)
        // The discount-package entry beside the banner takes its own taps.
        AppDriver.tap(mine.binding.linearDiscountPackage)
        assertEquals(DiscountPackageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachEntryOpensItsScreen() {
        val (main, mine) = openMineTab()
        val b = mine.binding
        // Maps each entry view to the activity it must start. opened() consumes one started intent
        // per view, so one entry cannot pass on another's intent.
        val screens = mapOf(
            b.srlCoin to RechargeActivity::class.java, b.srlVip to VIPActivity::class.java,
            b.linearDiscountPackage to DiscountPackageActivity::class.java, b.clAutoBuy to AutoPayManagerActivity::class.java,
            b.clBangzhuFankui to HelpAndFeedbackActivity::class.java, b.loginText to PersonalInfoActivity::class.java,
            b.userImage to PersonalInfoActivity::class.java, b.clShezhi to SettingActivity::class.java,
            b.toRefund to RefundRecordActivity::class.java, b.toZhuanzhangRecord to ZhuanzhangRecordActivity::class.java,
            b.clMyDrama to MyDramasActivity::class.java, b.clMessage to AuthorWebActivity::class.java)
        for ((view, screen) in screens) assertEquals(screen.name, opened(main, view).component!!.className)

        // Contact builds an ACTION_SENDTO mail intent. Share wraps an ACTION_SEND inside a
        // chooser, read through EXTRA_INTENT.
        val mail = opened(main, b.clLianXiKeFu)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@playlet.example", mail.dataString)
        val share = opened(main, b.linearShare)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        // The sign-in entry starts no activity; it switches the main screen to the welfare tab.
        b.clQiandao.performClick()
        AppDriver.run(500)
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is WelfareFragment)
    }

    @Test
    fun contactWithoutAMailAppSaysSo() {
        val (main, mine) = openMineTab()
        // checkActivities(true) makes Robolectric refuse intents that no activity resolves, so the
        // mail intent fails as it would with no mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        mine.binding.clLianXiKeFu.performClick()
        AppDriver.run(500)
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals("No email app found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutAStoredLoginTheFirebaseUserSignsInSilently() {
        val (main, mine) = openMineTab()
        // With the stored user cleared, leaving and reopening the tab must sign in again and
        // restore user 10001.
        UserInfoManager.clearUserInfo()
        showTab(main, 0)
        showTab(main, 4)
        assertEquals("10001", UserInfoManager.getUserInfo().id)
        assertEquals("ID:10001", mine.binding.loginText2.text.toString())
    }

    @Test
    fun autoPaySwitchesReachTheServerAndTheTableAndTheGlobalSwitchStaysOff() {
        val (main, mine) = openMineTab()
        // A var, because the screen is finished and reopened twice to read back what was saved.
        var screen = AppDriver.start(opened(main, mine.binding.clAutoBuy))
        AppDriver.run(1000)
        assertEquals(listOf("Midnight CEO", "The Last Dance"), rows(screen).map { it.second.text.toString() })

        val (box, _) = rows(screen)[0]
        // Each click toggles the first row: off, on, off. The local auto-pay table must hold id 2
        // exactly while the row is on.
        for (on in listOf(false, true, false)) {
            box.performClick()
            AppDriver.run(500)
            assertEquals(on, MyApplication.db.autoPayVideoChapterDao.findId(2) != null)
        }

        val global = screen.findViewById<CheckBox>(R.id.cb_all_auto_pay)
        // On after login (the configuration's auto_buy_switch): turned off here.
        assertTrue(global.isChecked)
        // Unchecks the global switch. tv_tip must then open a dialog.
        global.performClick()
        screen.findViewById<View>(R.id.tv_tip).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Reopening from the mine tab reloads the list and the switch from the server and storage.
        screen.finish()

        screen = AppDriver.start(opened(main, mine.binding.clAutoBuy))
        AppDriver.run(1000)
        // After the toggles, the first series is gone and the global switch stays off.
        assertEquals(listOf("The Last Dance"), rows(screen).map { it.second.text.toString() })
        assertFalse(screen.findViewById<CheckBox>(R.id.cb_all_auto_pay).isChecked)
        // Turning off the last row leaves nothing, so the next opening shows ll_empty.
        rows(screen)[0].first.performClick()
        AppDriver.run(500)
        screen.finish()
        screen = AppDriver.start(opened(main, mine.binding.clAutoBuy))
        AppDriver.run(1000)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_empty).visibility)
    }

    @Test
    fun aGuestSeesTheLoginEntryAndTheRewardFloatUntilClosed() {
        // A guest main screen, with no user logged in.
        val main = AppDriver.skipLogin()
        showTab(main, 4)
        val mine = main.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment
        assertTrue(AppDriver.texts(main).contains(main.getString(R.string.app_user_login_and_reg)))
        assertEquals(View.VISIBLE, mine.binding.clFirstLoginFloat.visibility)
        // The float's text ends with the reward count "*50".
        assertTrue(mine.binding.tvFirstLoginCoins.text.endsWith("*50"))
        assertEquals(LoginActivity::class.java.name, opened(main, mine.binding.tvLogin).component!!.className)
        // For a guest, the refund entry leads to login instead of the refund list.
        assertEquals(LoginActivity::class.java.name, opened(main, mine.binding.toRefund).component!!.className)
        // Closing the float keeps it hidden after leaving and reopening the tab.
        mine.binding.imgFloatClose.performClick()
        showTab(main, 0)
        showTab(main, 4)
        assertEquals(View.GONE, mine.binding.clFirstLoginFloat.visibility)
    }

    /**
     * Reads only the RecyclerView's attached children, so only laid-out rows count. The title is
     * the first child of item_layout.
     */
    private fun rows(screen: Activity): List<Pair<CheckBox, TextView>> {
        val list = screen.findViewById<RecyclerView>(R.id.rv_auto_pay)
        return (0 until list.childCount).map {
            val row = list.getChildAt(it) as ViewGroup
            row.findViewById<CheckBox>(R.id.check_box) to row.findViewById<ViewGroup>(R.id.item_layout).getChildAt(0) as TextView
        }
    }

    companion object {
        /** After login, the tab bar's fifth tab: the main screen and its mine fragment. */
        fun openMineTab(): Pair<MainActivity, MineFragment> {
            val main = AppDriver.login()
            showTab(main, 4)
            // The tab is shown first so that its fragment exists under the "MineFragment" tag.
            return main to main.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment
        }

        fun showTab(main: MainActivity, index: Int) {
            main.findViewById<ViewGroup>(R.id.tab_bar).getChildAt(index).performClick()
            // Runs the click's queued work for 1000 ms before callers read the tab.
            AppDriver.run(1000)
        }

        /** Clicks the view and returns the intent it started. */
        fun opened(from: Activity, view: View): Intent {
            view.performClick()
            AppDriver.run(500)
            // nextStartedActivity consumes the intent, so each call sees only what this click
            // started, or null if it started nothing.
            return shadowOf(from).nextStartedActivity
        }
    }
}
