/*
 * Builds the argument set for one named backend service call. create makes a RequestArgs subclass
 * from the service name, the app's version code and the fixed OS type "android", then adds the
 * user id and token, the "google" channel, the UI language string, the carrier name, the locale
 * country, the default time zone id and the stored install referrer. build only delegates to
 * RequestArgs, so that class decides how these fields are encoded.
 */
package app.api2

import app.user.UserInfoManager

import prefs.AppPreferences

import android.content.Context
import android.telephony.TelephonyManager

import com.android.baselib.network.protocol.RequestArgs
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R

import java.util.TimeZone

import utils.AppUtils

class ApiRequest(
    service: String,
    versionCode: Int,
    osType: String
) : RequestArgs(service, versionCode, osType) {
    /**
     * Adds no behaviour; the output is exactly what RequestArgs.build produces from the fields
     * added in create.
     */
    override fun build(): String {
        return super.build()
    }

    companion object factory {
        fun create(service: String): ApiRequest {
            val app = MyApplication.getInstance()
            val telephonyManager =
                app.getSystemService(Context.TELEPHONY_SERVICE)
            // The cast assumes getSystemService returned a TelephonyManager; on a device without a
            // carrier the operator name is usually an empty string.
            val isp = (telephonyManager as TelephonyManager).networkOperatorName.toString()
            val country = app.resources.configuration
                .locale.country.toString()
            val time_zone = TimeZone.getDefault().id.toString()
            // The Play install referrer that the splash stores on the first run; empty without one.
            val google_deep = AppPreferences.getInstance().getString(
                "google_deep",
                ""
            )
            val request = ApiRequest(
                service,
                AppUtils.getVersionCode(app),
                "android"
            )
            request.add("user_id", UserInfoManager.getUserId())
            request.add("token", UserInfoManager.getToken2())
            request.add("channel", "google")
            // Read from a string resource, so the value follows whichever localized resources
            // Android picked for the current configuration.
            request.add("lang_type", app.getAppContext().getString(R.string.title_language_name))
            request.add("isp", isp)
            request.add("country", country)
            request.add("time_zone", time_zone)
            request.add("google_deep", google_deep)

            return request
        }

    }

}
