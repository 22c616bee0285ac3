package app.dialog

import android.content.Context
import android.view.View
import app.user.UserInfoManager
import base.BaseDialog
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.SignListInfo
import com.ixtevo.playlet.util.view.WelfareSignView
import prefs.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The daily sign-in popup of the main screen: the seven days with their coins (the days signed so
 * far marked) and a sign-in button, which hands this dialog to onSign. Offered to a logged-in
 * user once a day.
 */
class SignInDialog(
    context: Context,
    private val signDays: Int,
    private val items: List<SignListInfo>,
    private val onSign: (SignInDialog) -> Unit
) : BaseDialog(context) {

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_sign_in, null)
        view.findViewById<WelfareSignView>(R.id.signView).bindSignData(signDays, items)
        view.findViewById<View>(R.id.tvSignIn).setOnClickListener { onSign(this) }
        AppPreferences.getInstance().putString(UserInfoManager.getUserId() + SHOWN_DATE, today())
        return view
    }

    companion object {
        private const val SHOWN_DATE = "sign_in_dialog_date"

        private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

        fun shouldShow(): Boolean = UserInfoManager.isLogin2() &&
            AppPreferences.getInstance().getString(UserInfoManager.getUserId() + SHOWN_DATE, "") != today()
    }
}
