/*
 * Robolectric tests that drive the mine tab's account screens against the local stub server
 * started by ServerTest. Each test opens a screen from a mine-tab view, acts through clicks,
 * dialogs, touches and picked images, then checks both what the screen shows and which requests
 * reached the server. Screens are reached through AppDriver.follow, which creates each activity
 * the previous one started and runs the looper so server replies arrive. The user is the stub
 * server's account 10001.
 */
package com.ixtevo.playlet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ZhuanzhangRecordAdapter
import app.user.UserInfoManager
import com.google.firebase.auth.FirebaseAuth
import com.ixtevo.playlet.MineTest.Companion.openMineTab
import com.ixtevo.playlet.MineTest.Companion.opened
import com.ixtevo.playlet.MineTest.Companion.showTab
import com.ixtevo.playlet.entity.ZhuanzhangRecord
import com.ixtevo.playlet.ui.PersonalInfoActivity
import com.ixtevo.playlet.ui.RefundDetailActivity
import com.ixtevo.playlet.ui.VIPActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.ui.ZhuanzhangDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** The account screens opened from the mine tab, each showing the server's data for the user. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest : ServerTest() {
    /** Opens the screen that the mine tab's view starts. */
    private fun open(view: (com.ixtevo.playlet.databinding.FragmentMineBinding) -> View): Activity {
        val (main, mine) = openMineTab()
        // The view is clicked before follow runs, so follow finds the activity that click started,
        // and its 1000 ms of app time lets the first request answer.
        return AppDriver.follow(main.also { view(mine.binding).performClick() }, 1000)
    }

    /** Picks an image for the screen's image request, as the system picker answers it. */
    private fun pickImage(screen: Activity, name: String, bytes: ByteArray = byteArrayOf(1, 2, 3)) {
        // Writes the bytes to a file in the screen's files dir so the app can read them through
        // the URI; the default three bytes are what the server later serves back.
        val uri = Uri.fromFile(screen.filesDir.resolve("$name.jpg").apply { writeBytes(bytes) })
        // Takes the request the screen started for a result, and checking GET_CONTENT proves it
        // asked for content to be picked.
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        // Answers that request with RESULT_OK and the file URI as a picker would, then runs the
        // looper for the upload.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        AppDriver.run(1000)
    }

    @Test
    fun personalInfoShowsTheStoredUserAndOpensTheVipCentre() {
        // The login text opens PersonalInfoActivity with user 10001 shown by name and id, and the
        // VIP row's intent names VIPActivity.
        val screen = open { it.loginText } as PersonalInfoActivity
        assertTrue(AppDriver.texts(screen).containsAll(listOf("User10001", "ID:10001")))
        assertEquals(VIPActivity::class.java.name, opened(screen, screen.binding.personalInfoVipCenter).component!!.className)
        screen.binding.personalInfoBack.performClick()
        // Back only finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun personalInfoEditsTheNameOnTheServer() {
        val screen = open { it.userImage } as PersonalInfoActivity
        // The name row opens an AlertDialog whose edit field is found by walking the dialog's view
        // tree.
        screen.binding.nickNameLayout.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        findEditText(dialog.window!!.decorView)!!.setText("Anna")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppDriver.run(1000)
        // Both the screen and UserInfoManager must hold the new name once the server has answered.
        assertEquals("Anna", screen.binding.personalTvUserName.text.toString())
        assertEquals("Anna", UserInfoManager.getUserInfo().user_name)
    }

    /**
     * A depth-first search that returns the first EditText in child order, or null when the tree
     * has none.
     */
    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun settingsShowTheLanguageClearTheCacheOpenTheAgreementAndSignOutToAGuest() {
        val (main, mine) = openMineTab()
        // Settings is started straight from the intent the row produced, so nothing it starts
        // later is followed.
        val screen = AppDriver.start(opened(main, mine.binding.clShezhi))
        assertEquals("English", screen.findViewById<TextView>(R.id.language_text).text.toString())
        // Writes 3 MiB into the cache dir and recreates the screen so it reads the cache again;
        // after clearing, it must show 0.0 MB.
        screen.cacheDir.resolve("video.cache").writeBytes(ByteArray(3 * 1048576))
        screen.recreate()
        screen.findViewById<View>(R.id.clear_cache).performClick()
        assertEquals("0.0 MB", screen.findViewById<TextView>(R.id.cache_size).text.toString())
        // The agreement row opens WebActivity and the user row PersonalInfoActivity.
        val page = opened(screen, screen.findViewById(R.id.user_agreement))
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals(PersonalInfoActivity::class.java.name, opened(screen, screen.findViewById(R.id.user_info)).component!!.className)

        // Chooses item 1, then item 0, of the language dialog. Each choice restarts MainActivity
        // and switches the app context's strings to zh-HK and then back to en, which leaves the
        // rest of the test in English.
        for ((choice, lang) in listOf(1 to "zh-HK", 0 to "en")) {
            screen.findViewById<View>(R.id.language).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, choice, choice.toLong())
            assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            assertEquals(lang, MyApplication.getInstance().getAppContext().getString(R.string.title_language_name))
        }

        // Signing out finishes settings and drops both the stored login and the Firebase user.
        screen.findViewById<View>(R.id.sign_out).performClick()
        assertTrue(screen.isFinishing)
        assertFalse(UserInfoManager.isLogin2())
        assertNull(FirebaseAuth.getInstance().currentUser)
        // Switching to tab 0 and back to tab 4 redraws the mine tab, which now shows the guest's
        // login prompt.
        showTab(main, 0)
        showTab(main, 4)
        assertTrue(AppDriver.texts(main).contains(main.getString(R.string.app_user_login_and_reg)))
    }

    @Test
    fun feedbackWithAnImageReachesTheServerAndAnEmptyImageIsRefused() {
        val screen = open { it.clBangzhuFankui }
        screen.findViewById<EditText>(R.id.et_fankui_context).setText("No sound")
        // The counter counts the 8 characters of "No sound" against the 500 allowed.
        assertEquals("8/500", screen.findViewById<TextView>(R.id.tv_num).text.toString())
        screen.findViewById<EditText>(R.id.et_user_phone_or_qq).setText("me@example.com")
        // tap sends real touch events, so whatever covers the add button takes the tap.
        AppDriver.tap(screen.findViewById<View>(R.id.btn_add_img))
        // No error is set before the empty image is picked, so the later true comes from that
        // pick.
        assertNull(MyApplication.getInstance().appViewModel.networkError.value)
        pickImage(screen, "empty", ByteArray(0))
        // Refused: the app's error path, and no image.
        assertEquals(true, MyApplication.getInstance().appViewModel.networkError.value)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.fankui_img1).visibility)
        AppDriver.tap(screen.findViewById<View>(R.id.btn_add_img))
        // A three-byte image is accepted and fills the first image slot.
        pickImage(screen, "7")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.fankui_img1).visibility)
        screen.findViewById<View>(R.id.btn_fankuicommit).performClick()
        AppDriver.run(1000)
        // The last Feedback_All.Add request carries the text, the contact and the URL the stub
        // server gave the upload.
        val sent = server.requests.last { it["service"] == "App.Feedback_All.Add" }
        assertEquals("No sound", sent["content"])
        assertEquals("me@example.com", sent["contact"])
        // The server names the first uploaded file 1.jpg, and reading it back must give the three
        // bytes picked.
        assertEquals(server.url() + "files/1.jpg", sent["images"])
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(sent["images"]).readBytes())
        // The screen closes after the submission.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun watchHistoryDeletesTheSelectedRecordsOnTheServer() {
        // History lists two records: tv_tip enters selection, the first row gets selected, and
        // delete sends its id.
        val screen = open { it.linearHistoryMore }
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, list.adapter!!.itemCount)
        screen.findViewById<View>(R.id.tv_tip).performClick()
        list.getChildAt(0).findViewById<View>(R.id.ll_data).performClick()
        screen.findViewById<View>(R.id.tv_delete).performClick()
        AppDriver.run(1000)
        assertEquals(1, list.adapter!!.itemCount)
        // The deleted record is video 4, and the remaining row opens the player with video_id 1.
        assertEquals("4", server.requests.last { it["service"] == "App.Movie.DelPast" }["video_ids"])
        list.getChildAt(0).findViewById<View>(R.id.ll_data).performClick()
        assertEquals(1, shadowOf(screen).nextStartedActivity.getIntExtra("video_id", 0))
    }

    @Test
    fun myDramasShowsTheShelfAndOpensThePlayer() {
        // My dramas shows both shelf titles, and the first card starts VideoPlayerActivity for
        // video 3.
        val screen = open { it.clMyDrama }
        assertTrue(AppDriver.texts(screen).containsAll(listOf("Return of the King", "Second Chance")))
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        list.getChildAt(0).findViewById<View>(R.id.videoCard).performClick()
        val player = shadowOf(screen).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(3, player.getIntExtra("video_id", 0))
    }

    @Test
    fun refundRecordsOpenTheirDetail() {
        val screen = open { it.toRefund }
        // Both refunds appear with their statuses, and the second row (index 1) opens a detail
        // that adds the refund reason.
        assertTrue(AppDriver.texts(screen).containsAll(listOf("P20250105002", "Pending", "P20250102001", "Refunded")))
        screen.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
        val detail = AppDriver.follow(screen, 1000)
        assertTrue(detail is RefundDetailActivity)
        assertTrue(AppDriver.texts(detail).containsAll(listOf("P20250102001", "Refunded", "I meant to buy the weekly VIP.")))
    }

    @Test
    fun refundRecordsPageOnToTheirEndAndRefreshAfterALoadMore() {
        val refunds = server.data.getAsJsonObject("accounts").getAsJsonObject("10001").getAsJsonArray("refunds")
        // Adds 23 copies of the second refund with ids 10 to 32, giving 25 records that, at 10 a
        // page, span pages of 10, 10 and 5.
        repeat(23) { refunds.add(refunds[1].asJsonObject.deepCopy().apply { addProperty("id", 10 + it) }) }
        val screen = open { it.toRefund }
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.refresh)
        // Each load-more asks for the next page number, and after page 3 all 25 are listed.
        for (page in 2..3) {
            refresh.autoLoadMore()
            AppDriver.run(1500)
            assertEquals("$page", sent("App.Refund.RefundList").last()["page"])
        }
        assertEquals(25, screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        // A refresh asks for page 1 again and replaces the list with its first 10 records.
        refresh.autoRefresh()
        AppDriver.run(1500)
        assertEquals("1", sent("App.Refund.RefundList").last()["page"])
        assertEquals(10, screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun aTransferDetailShowsItsRecordAndTakesAndDropsTheSlip() {
        val screen = open { it.toZhuanzhangRecord }
        // Both transfer rows show; the first opens its detail with the slip counter at 0/1.
        assertTrue(AppDriver.texts(screen).containsAll(listOf("500 coins", "Under review", "VIP 1 month", "Approved")))
        screen.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        val detail = AppDriver.follow(screen, 1000)
        assertTrue(detail is ZhuanzhangDetailActivity)
        assertTrue(AppDriver.texts(detail).containsAll(listOf("T20250106002", "500 coins", "Bank transfer, EUR", "0/1")))

        // Picking an image uploads it and sends its URL to EditRemitImg, so the counter becomes
        // 1/1.
        AppDriver.tap(detail.findViewById<View>(R.id.btn_add_img))
        pickImage(detail, "9")
        assertEquals("1/1", detail.findViewById<TextView>(R.id.tv_num).text.toString())
        assertEquals(server.url() + "files/1.jpg", server.requests.last { it["service"] == "App.Remit.EditRemitImg" }["img"])
        // Deleting the slip returns the counter to 0/1.
        detail.findViewById<View>(R.id.iv_jietu_img_del).performClick()
        AppDriver.run(1000)
        assertEquals("0/1", detail.findViewById<TextView>(R.id.tv_num).text.toString())
    }

    @Test
    fun aRecycledTransferRowShowsTheDetailButtonAgain() {
        // Binds one holder twice, as a recycled row is. The first record hides the detail button
        // (INVISIBLE), and rebinding with the second must show it again, so no state carries over
        // between rows.
        val (main, _) = openMineTab()
        val adapter = ZhuanzhangRecordAdapter()
        // The tab bar only serves as a parent for inflating the holder's view.
        val holder = adapter.onCreateViewHolder(main.findViewById(R.id.tab_bar), 0)
        holder.bind(ZhuanzhangRecord(1, "VIP 1 month", "T1", "", "", "1", 0))
        assertEquals(View.INVISIBLE, holder.binding.detailButton.visibility)
        holder.bind(ZhuanzhangRecord(2, "500 coins", "T2", "", "", "0", 0))
        assertEquals(View.VISIBLE, holder.binding.detailButton.visibility)
    }

    @Test
    fun messagesOpenTheTitledPageAndBackClosesIt() {
        // Messages open AuthorWebActivity titled with the feedback string, and it loads a URL with
        // the CoupList service and user 10001.
        val screen = open { it.clMessage }
        assertTrue(screen is AuthorWebActivity)
        assertEquals(screen.getString(R.string.com_fedbck_mine), screen.findViewById<TextView>(R.id.tv_title).text.toString())
        val url = shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(url.contains("s=App.Feedback_All.CoupList&user_id=10001"))
        screen.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
    }
}
