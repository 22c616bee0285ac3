/*
 * Builds the settings screen from the app configuration and local state, then routes each row. The
 * profile and agreement rows open other screens, and the cache and language rows change local
 * state. Sign-out clears the stored user and the Firebase session. isChinese and openPage both
 * read the app language from the appLang string of the application context.
 */
package com.ixtevo.playlet.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.api.BaseApiPresenter
import app.user.AppConstants
import app.user.UserInfoManager
import com.google.firebase.auth.FirebaseAuth
import com.ixtevo.playlet.AppConfigHelper
import com.ixtevo.playlet.MainActivity
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.WebActivity
import com.ixtevo.playlet.databinding.ActivitySettingBinding
import utils.AppUtils
import utils.LocaleHelper

/**
 * Settings: the profile, the app's language, the cache, the agreement pages and sign-out.
 */
class SettingActivity : VideoBaseActivity<BaseApiPresenter<SettingActivity>, ActivitySettingBinding>(R.layout.activity_setting) {

    override fun initView() {
        setTitleText(getString(R.string.setting))
        val names = resources.getStringArray(R.array.language_names)
        // language_names lists English at 0 and Chinese at 1, the same order the language dialog
        // below maps to locales.
        binding.languageText.text = names[if (isChinese()) 1 else 0]
        if (AppConfigHelper.getConfig().isCloseLanguageSwitch()) binding.language.visibility = View.GONE
        showCacheSize()
    }

    override fun initListeners() {
        binding.userInfo.setOnClickListener { startActivity(Intent(this, PersonalInfoActivity::class.java)) }
        binding.clearCache.setOnClickListener {
            // Only the contents of cacheDir are removed; the folder itself stays.
            cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            showCacheSize()
        }
        binding.userAgreement.setOnClickListener { openPage(R.string.tip_15, AppConstants.CONSENT_HOME_URL_PATH) }
        binding.privacyPolicy.setOnClickListener { openPage(R.string.tip_16, AppConstants.PRIVACY_HOME_URL_PATH) }
        binding.language.setOnClickListener {
            AlertDialog.Builder(this).setItems(R.array.language_names) { _, which ->
                // The new language applies from a fresh start of the main screen.
                if (which == 1) LocaleHelper.setLocale(this, "zh", "HK") else LocaleHelper.setLocale(this, "en", "")
                // Clearing the task drops every open screen, so none of them keeps the old
                // language.
                startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }.show()
        }
        binding.signOut.setOnClickListener {
            UserInfoManager.clearUserInfo()
            FirebaseAuth.getInstance().signOut()
            // Only this screen closes; the screens behind it stay as they are.
            finish()
        }
    }

    private fun isChinese() = MyApplication.getInstance().getAppContext().getString(R.string.appLang) != "en"

    private fun openPage(title: Int, path: String) {
        val lang = MyApplication.getInstance().getAppContext().getString(R.string.appLang)
        // The address is WEBSITE_URL, then the page path, the app name and a lang_type parameter
        // carrying the app language, such as "en".
        WebActivity.start(this, getString(title), AppConstants.WEBSITE_URL + path + AppUtils.getAppName(this) + "&lang_type=" + lang)
    }

    private fun showCacheSize() {
        val bytes = cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
        // 1048576 bytes make one MB, so 3670016 bytes show as "3.5 MB".
        binding.cacheSize.text = String.format("%.1f MB", bytes / 1048576.0)
    }
}
