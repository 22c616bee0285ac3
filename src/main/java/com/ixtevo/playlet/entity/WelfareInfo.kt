/*
 * A parcelable task entry whose goTask sends a tap to a screen chosen by jump_type, while the
 * other methods build a list row's status text, background drawable and progress text. task_status
 * is the shared mutable state: goTask acts only while it is 0, and the rating flow sets it to 2
 * and redraws the adapter row, so taskStatus and taskStatusBg then show the finished look.
 */
package com.ixtevo.playlet.entity

import app.adapter.WelfareSimpleAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.widget.Toast
import com.ixtevo.playlet.R
import com.ixtevo.playlet.MainActivity
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.PersonalInfoActivity
import com.ixtevo.playlet.ui.RechargeActivity
import com.ixtevo.playlet.ui.VIPActivity
import app.dialog.RatingDialog
import kotlinx.parcelize.Parcelize
import app.user.UserInfoManager

@Parcelize
data class WelfareInfo(
    val id: Int,
    var title_tw: String,
    var title_en: String,
    val jump_type: Int, // 1会员  2充值  12个人中心  13好评
    var times: Int,
    val coins: Int,
    val task_type: Int,
    var task_status: Int,
    val task_identify: Int,
    val unit_num: Int,
    val read_time: Int,
    var speed: Int,
    val url: String
) : Parcelable {
    fun goTask(context: Context, position: Int, adapter: WelfareSimpleAdapter?) {
        // Without login the tap opens the login screen and stops; position and adapter are used
        // only by the rating branch to redraw the row.
        if (!UserInfoManager.isLogin2()) {
            LoginActivity.start(context, false)
            return
        }

        // Only status 0 proceeds; taps on any other status are ignored.
        if (task_status != 0) return
        // Unlisted jump_type values do nothing; 10 and 11 both switch the main screen to tab 1,
        // only if a MainActivity instance exists.
        when (jump_type) {
            1 -> {
                VIPActivity.start(context)
            }

            2 -> RechargeActivity.launch(context)
            10 -> MainActivity.getInstance()?.selectTab(1)
            11 -> MainActivity.getInstance()?.selectTab(1)
            12 -> context.startActivity(Intent(context, PersonalInfoActivity::class.java))
            13 -> {
                //跳转商店五颗星好评弹窗
                RatingDialog(context) {star, dialog ->
                    if (context is MainActivity)
                        // The callback acts only when context is a MainActivity, since it needs
                        // its presenter; a zero star count shows a prompt and leaves the dialog
                        // open.
                        if (star.toInt() == 0) {
                            Toast.makeText(context, R.string.rating_select_star, Toast.LENGTH_SHORT).show()
                        } else {
                            context.presenter.saveAppStar(star.toInt()) { dr ->
                                if (adapter == null)
                                    // With a null adapter the callback returns before any toast,
                                    // status change or dismissal.
                                    return@saveAppStar
                                // Five stars opens this package's Play Store page; if starting
                                // that activity throws, a toast is shown instead.
                                if (star.toInt() == 5) {//跳转到Google Play 五星好评
                                    val appPackageName: String = context.getPackageName()
                                    try {
                                        context.startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=${appPackageName}")
                                            )
                                        )
                                    } catch (exception: Exception) {
                                        Toast.makeText(
                                            context,
                                            R.string.store_session_expire,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    Toast.makeText(
                                        context,
                                        R.string.good_rate_your_support_of_thank_you,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                // Setting 2 and notifying this position makes taskStatus return
                                // the completed text and taskStatusBg the cancel drawable.
                                task_status = 2
                                adapter.notifyItemChanged(position)
                                dialog.dismiss()
                            }
                        }
                }.show()
            }
        }
    }

    /**
     * Statuses 0, 1 and 2 map to string resources; any other status gives an empty string.
     */
    fun taskStatus() = when (task_status) {
        0->MyApplication.getInstance().getAppContext().getString(R.string.to_finish)
        1->MyApplication.getInstance().getAppContext().getString(R.string.home_famous_films_reward)
        2->MyApplication.getInstance().getAppContext().getString(R.string.completed)
        else->""
    }

    /**
     * Reads the passed item's status rather than this instance's; statuses 2 and 3 get one
     * drawable, all others the green one.
     */
    fun taskStatusBg(item: WelfareInfo) : Int{
        return if (item.task_status == 2 || item.task_status == 3) {
            R.drawable.bt_popup_cancel
        } else {
            R.drawable.ic_green_xuqiu
        }
    }

    fun timesTaskText(): String {
        // For task_identify 9, read_time 5 and unit_num 30 give "5/30" plus the minute string;
        // otherwise speed 2 and times 3 give "2/3".
        return if (task_identify == 9)
        {
            "${read_time}/${unit_num}${MyApplication.getInstance().getAppContext().getString(R.string.min)}"
        } else
         speed.toString() + "/" + times
    }
}
