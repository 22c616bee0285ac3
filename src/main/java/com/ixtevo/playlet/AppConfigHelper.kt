package com.ixtevo.playlet

import android.app.Activity
import com.ixtevo.playlet.entity.ServiceConfig
import json.JsonHelper
import prefs.AppPreferences

/**
 * The server's configuration (App.Commence.Configuration) as last received: kept in the app's
 * preferences, so that a new process reads the last run's until its own request answers.
 */
object AppConfigHelper {
    private var config: ServiceConfig? = null

    @JvmStatic
    fun getConfig(): ServiceConfig = config
        ?: JsonHelper.fromJson(AppPreferences.getInstance().getString("service_config", "{}"), ServiceConfig::class.java)
            .also { config = it }

    fun handleConfig(config: ServiceConfig, activity: Activity) {
        this.config = config
        AppPreferences.getInstance().putString("service_config", JsonHelper.toJson(config))
    }

    /** The switches are 1 for shown, 0 for hidden. */
    fun isPhoneLoginHidden(): Boolean = getConfig().mobile_login == 0

    fun isFacebookLoginHidden(): Boolean = getConfig().facebook_login == 0
}
