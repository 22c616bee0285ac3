/*
 * Builds backend requests for account data. Each method names an API action through
 * ApiRequest.factory, adds its form fields and builds the map. It then hands the matching
 * ApiService call and the caller's ResultCallback to the inherited request. signInWithFirebase is
 * the only method with an extra asynchronous step: it first asks the current Firebase user for a
 * fresh ID token and sends the backend sign-in only once that completes.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.EmailInfo
import com.ixtevo.playlet.entity.MsgInfo
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.entity.VideoHomeBannerInfo
import com.ixtevo.playlet.entity.VideoInfo
import com.google.firebase.auth.FirebaseAuth
import app.callback.ResultCallback

/**
 * 账户请求
 */
class AccountRequests<T> : BaseApiPresenter<T>() {

    fun signInWithFirebase(deviceId: String,sysId: String,uid:String, notify: ResultCallback<T, UserInfo>) {
        // With no Firebase user signed in, the method returns at once and notify is never called.
        val auth = FirebaseAuth.getInstance().currentUser ?: return
        // Passing true forces a token refresh rather than reusing a cached token. The backend call
        // is made inside the completion listener, so it always runs after the refresh has
        // finished.
        auth.getIdToken(true)?.addOnCompleteListener {
            if (it.isSuccessful) {
                // Pass the token to the backend sign-in
                val idToken = it.result.token
                val map = ApiRequest.factory.create("App.SignIn.Firebase")
                    .add("deviceId", deviceId)
                    .add("sysId", sysId)
                    .add("uid", uid.toString())
                    .add("token", idToken.toString())
                    .build()
                val api = createService(ApiService::class.java)
                request(api.signIn(map), notify)
            } else {
                // A failed token fetch signs the user out of Firebase and does not call notify, so
                // a caller waiting on the callback gets nothing.
                FirebaseAuth.getInstance().signOut()
            }
        }
    }

    fun fetchReplies(notify: ResultCallback<T, MsgInfo>) {
        val map = ApiRequest.factory.create("App.Person.Replies").build()
        val api = createService(ApiService::class.java)
        request(api.getReplies(map), notify)
    }

    fun fetchAccountInfo(notify: ResultCallback<T, UserInfo>) {
        val map = ApiRequest.factory.create("App.Person.QueryInfo").build()
        val service = createService(ApiService::class.java)
        request(service.queryUserInfo(map), notify)
    }

    fun fetchPastMovies(page: Int, notify: ResultCallback<T, BaseListInfo<VideoInfo>>) {
        // Pages are fixed at ten items, and page is sent exactly as the caller passes it.
        val map = ApiRequest.factory.create("App.Movie.Past")
            .add("page", page.toString())
            .add("limit", "10")
            .build()
        val api = createService(ApiService::class.java)
        request(api.listPastVideos(map), notify)
    }

    fun reportNewUserLogin(notify: ResultCallback<T, SimpleReturn>) {
        val map = ApiRequest.factory.create("App.PersonTask.newUserLogin").build()
        val api = createService(ApiService::class.java)
        request(api.reportNewUserLogin(map), notify)
    }

    /**
     * positionType defaults to 1 because it comes before notify, so fetchHomeBanners(notify = cb)
     * sends position_type=1.
     */
    fun fetchHomeBanners(positionType: Int = 1, notify: ResultCallback<T, BaseListInfo<VideoHomeBannerInfo>>) {
        val map = ApiRequest.factory.create("App.MovieHome.Position")
            .add("position_type", positionType.toString())
            .build()
        val api = createService(ApiService::class.java)
        request(api.listHomePositionBanners(map), notify)
    }

    fun fetchEmailInfo(notify: ResultCallback<T, EmailInfo>) {
        val map = ApiRequest.factory.create("App.MovieHome.Email").build()
        val api = createService(ApiService::class.java)
        request(api.getEmailInfo(map), notify)
    }
}
