/*
 * Sends the App.SignIn.Firebase service with the device id, system id, uid and token, and hands
 * the user info to notify or a failure to onError.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.ixtevo.playlet.entity.UserInfo
import errors.ApiError

/** The login screen's request: the server login with a Firebase user's id token. */
class LoginPresenter<T> : BaseApiPresenter<T>() {

    fun login(deviceId: String, sysId: String, uid: String, token: String, notify: ResultCallback<T, UserInfo>, onError: ResultCallback<T, ApiError>) {
        val map = ApiRequest.factory.create("App.SignIn.Firebase")
            .add("deviceId", deviceId)
            .add("sysId", sysId)
            .add("uid", uid)
            .add("token", token)
            .build()
        // Because onError is passed, a failure reaches the screen as an ApiError instead of
        // setting the app-wide network-error flag.
        requestWithError(createService(ApiService::class.java).signIn(map), notify, onError)
    }
}
