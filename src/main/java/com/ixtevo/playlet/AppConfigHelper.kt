package com.ixtevo.playlet

import android.app.Activity
import com.ixtevo.playlet.entity.ServiceConfig

/** The server's configuration (App.Commence.Configuration) as last received. */
object AppConfigHelper {
    private var config = ServiceConfig()

    @JvmStatic
    fun getConfig(): ServiceConfig = config

    fun handleConfig(config: ServiceConfig, activity: Activity) {
        this.config = config
    }

    /** The switches are 1 for shown, 0 for hidden. */
    fun isPhoneLoginHidden(): Boolean = config.mobile_login == 0

    fun isFacebookLoginHidden(): Boolean = config.facebook_login == 0
}
