/*
 * Shows the launch screen, waits 1.5 seconds, then opens either the login screen or the main
 * screen, depending on the stored "is_first" flag. On a first run it also sets the app locale from
 * the system language. It injects dependencies so the presenter can request the service
 * configuration, and it stores the Play install referrer. The first-run flag is cleared only
 * inside the delayed coroutine, just before the login screen opens.
 */
package com.ixtevo.playlet.ui.launch

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.api.LaunchConfigPresenter
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.ixtevo.playlet.AppConfigHelper
import com.ixtevo.playlet.MainActivity
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityLaunchBinding
import com.ixtevo.playlet.entity.ServiceConfig
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.VideoBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.AppPreferences
import utils.LocaleHelper
import java.util.Locale

@SuppressLint("CustomSplashScreen")
class LaunchActivity : VideoBaseActivity<LaunchConfigPresenter, ActivityLaunchBinding>(R.layout.activity_launch) {


    override fun onInit(savedInstanceState: Bundle?) {
        // 被带到前台启动时直接关闭当前页
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        }
    }


    override fun initView() {
        // 根据本地存的key值来控制跳转
        if (AppPreferences.getInstance().getBoolean("is_first", true)) {
            // 首次进入app
            try {
                // 系统语言为中文时使用中文(HK)，其他语言使用英语
                val locale = Locale.getDefault()
                val language=locale.language
                // Only the language code is compared, so every Chinese variant (for example zh-CN
                // or zh-TW) maps to zh-HK, and every other language maps to plain English.
                if (!language.isNullOrEmpty()&&language == "zh") {
                    LocaleHelper.setLocale(this, "zh","HK")
                } else {
                    LocaleHelper.setLocale(this, "en","")
                }
            } catch (exception: Exception) {
                // If reading or applying the locale throws, the fallback is Chinese (HK), not the
                // English branch used for non-Chinese systems.
                LocaleHelper.setLocale(this, "zh","HK")
            }
            // Injection must come before presenter is used on the next line; the non-first branch
            // never injects and never touches presenter.
            MyApplication.appComponent().inject(this)
            // 请求设置项
            presenter.queryServiceConfig {
                // The reply goes through the companion helper, so a reply that arrives after this
                // activity is destroyed is dropped there.
                handleServiceConfig(this@LaunchActivity, it)
            }
            // The Play install referrer, stored as "google_deep" for the main screen and the
            // requests; with no Play Store (or any answer but OK) nothing is stored.
            val referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        AppPreferences.getInstance().putString("google_deep", referrerClient.installReferrer.installReferrer)
                    }
                    // The connection is closed after a single read; the disconnect callback does
                    // nothing and no reconnect is attempted.
                    referrerClient.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {
                }
            })
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1500)
                MyApplication.analytics().logEvent("首次启动app登录页面曝光量")
                // The flag is written only here: if the activity is destroyed during the delay,
                // lifecycleScope cancels this coroutine and the next launch counts as a first run
                // again.
                AppPreferences.getInstance().putBoolean("is_first", false)
                LoginActivity.start(this@LaunchActivity, true)
                finish()
            }

        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1500)
                startActivity(Intent(this@LaunchActivity, MainActivity::class.java))
                finish()
            }
        }

    }

    override fun initListeners() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    companion object {
        // 设置项处理
        fun handleServiceConfig(activity: LaunchActivity, it: ServiceConfig?) {
            // The early return keeps AppConfigHelper from getting a destroyed activity; past this
            // check, a null config throws at the non-null assertion.
            if (activity.isDestroyed) return
            AppConfigHelper.handleConfig(it!!, activity)
        }
    }
}
