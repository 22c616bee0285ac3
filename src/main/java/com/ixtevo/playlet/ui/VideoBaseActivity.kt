/*
 * Base activity for video screens that wires a shared title bar (back icon, title, right text and
 * icon) and a loading dialog. On view creation it registers ActivityLifecycleHelper callbacks on
 * API 29 and above and makes the back view finish the activity, while attachBaseContext hands the
 * activity to that helper. The title bar setters look views up by id and do nothing when the
 * layout lacks them. The timed showProgressDialog waits in the main scope and then calls
 * dismissProgressDialog, which also cancels that scope.
 */
package com.ixtevo.playlet.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.api.BaseApiPresenter
import base.BaseActivity
import com.ixtevo.playlet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.ActivityLifecycleHelper
import dialog.LoadingDialog
import app.user.UserInfoManager

abstract class VideoBaseActivity<P : BaseApiPresenter<*>, T : ViewBinding?>
    (
        layoutResID: Int
) : BaseActivity<P, T>(layoutResID) {

    /**
     * Created lazily by showProgressDialog and null until its first effective call.
     */
    var progressDialog: LoadingDialog? = null
    val scope = MainScope()


    override fun onViewCreated(savedInstanceState: Bundle?, root: View?) {
        super.onViewCreated(savedInstanceState, root)
        if (Build.VERSION.SDK_INT >= 29) {
            registerActivityLifecycleCallbacks(ActivityLifecycleHelper.callbacks)
        }
        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        ActivityLifecycleHelper.attach(this)
    }

    fun dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
        // Cancelling the scope stops any pending timed dismissal along with every other coroutine
        // launched in it.
        scope.cancel()
    }

    fun openLogin() {
        LoginActivity.start(this, false)
    }

    fun isLoggedIn(): Boolean {
        return UserInfoManager.isLogin2()
    }

    fun setImageViewResource(id: Int, resId: Int) {
        findViewById<ImageView?>(id)?.setImageResource(resId)
    }

    fun setTextViewText(id: Int, content: String, color: Int) {
        findViewById<TextView>(id)?.run {
            text = content
            setTextViewColor(this, color)
        }
    }

    fun setTextViewColor(view: TextView, color: Int) {
        // The default -1 keeps the view's current color; any other value is treated as a color
        // resource id and resolved through resources.
        if (color > -1) {
            view.setTextColor(resources.getColor(color))
        }
    }

    fun setTitleText(text: String, color: Int = -1) {
        setTextViewText(R.id.tv_title, text, color)
    }

    fun setLeftIconResource(resId: Int) {
        setImageViewResource(R.id.iv_back, resId)
    }

    fun setToRightIconClickListener(click: View.OnClickListener) {
        findViewById<View>(R.id.tv_tip)?.setOnClickListener(click)
    }

    fun setRightIconResource(resId: Int) {
        setImageViewResource(R.id.iv_to_like, resId)
    }

    fun setRightIconClickListener(click: View.OnClickListener) {
        findViewById<View>(R.id.iv_to_like)?.setOnClickListener(click)
    }


    fun setTopRightText(text: String, color: Int = -1) {
        setTextViewText(R.id.tv_tip, text, color)
    }

    fun showProgressDialog() {
        // Nothing happens when there is no host activity or it is finishing.
        val activity = getHostActivity()
        if (activity != null) {
            if (!activity.isFinishing) {
                // The first call only stores the dialog returned by LoadingDialog.create without
                // calling show(); later calls call show() on that stored instance.
                if (progressDialog != null) {
                    progressDialog!!.show()
                } else {
                    progressDialog = LoadingDialog.create(this)
                }
            }
        }
    }

    // Shows the dialog and dismisses it after the given number of milliseconds.
    fun showProgressDialog(timeoue: Long) {
        showProgressDialog()
        scope.launch {
            // Only the wait runs on IO; MainScope resumes on the main dispatcher, so the dismissal
            // touches the dialog on the main thread, e.g. 1500 dismisses about 1.5 s later.
            withContext(Dispatchers.IO) {
                delay(timeoue)
            }
            dismissProgressDialog()
        }
    }

}
