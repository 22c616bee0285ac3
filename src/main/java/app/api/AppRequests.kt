/*
 * Wraps the app's remaining backend actions: payment checks and reports, profile edits, daily
 * sign-in, feedback, app ratings and visitor registration. Each method names an API action, adds
 * form fields through the ApiRequest builder and passes the ApiService call to one of three
 * inherited dispatchers. request takes a ResultCallback typed by T, and requestWithError adds a
 * separate ApiError callback. requestSimple takes a SimpleCallback or a function reference.
 * Report-only methods pass private handlers that ignore or just log the reply. registerVisitor and
 * the companion's saveUserUid share the "userUid" MMKV key.
 */
package app.api

import android.util.Log
import app.api2.ApiRequest
import app.api2.ApiService
import app.user.UserInfoManager
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.DefaultReturn
import com.ixtevo.playlet.entity.EvaluateEntity
import com.ixtevo.playlet.entity.ImageUrlInfo
import com.ixtevo.playlet.entity.MealForPoolEntity
import com.ixtevo.playlet.entity.OrderInfo
import com.ixtevo.playlet.entity.ServiceConfig
import com.ixtevo.playlet.entity.SignListInfo
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.StatusInfo
import com.ixtevo.playlet.entity.UidReturn
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.entity.VideoDetailInfo
import com.ixtevo.playlet.entity.VideoHomeBannerInfo
import com.tencent.mmkv.MMKV
import app.callback.ResultCallback
import app.callback.SimpleCallback
import okhttp3.MultipartBody
import prefs.AppPreferences
import errors.ApiError

/**
 * 应用程序请求
 */
class AppRequests<T> : BaseApiPresenter<T>() {

    /**
     * This and saveGoogleOrder both call ApiService.checkOrder with the same three fields. Only
     * the action name given to the factory tells them apart, here "App.Pay.GoogleOrderSave".
     */
    fun checkGoogleOrder(order_no: String, google_product_id: String, google_purchase_token: String, notify: SimpleCallback<SimpleReturn>) {
        val map = ApiRequest.factory.create("App.Pay.GoogleOrderSave")
            .add("order_no", order_no)
            .add("google_product_id", google_product_id)
            .add("google_purchase_token", google_purchase_token)
            .build()
        val api = createService(ApiService::class.java)
        requestSimple(api.checkOrder(map), notify)
    }

    fun saveGoogleOrder(order_no: String, google_product_id: String, google_purchase_token: String, notify: SimpleCallback<SimpleReturn>) {
        val map = ApiRequest.factory.create("App.Payment.CheckOrder")
            .add("order_no", order_no)
            .add("google_product_id", google_product_id)
            .add("google_purchase_token", google_purchase_token)
            .build()
        val api = createService(ApiService::class.java)
        requestSimple(api.checkOrder(map), notify)
    }

    /**
     * field names the profile attribute to change and value is sent as text; the updated UserInfo
     * comes back through notify.
     */
    fun updatePersonField(field: String,value: String,notify: ResultCallback<T, UserInfo>) {
        val map = ApiRequest.factory.create("App.Person.UpdateBySysId")
            .add("field", field)
            .add("value", value)
            .build()
        val api = createService(ApiService::class.java)
        request(api.updateUserBySysId(map), notify)
    }

    fun deleteMovieMine(sysId: String, ids: String, notify: SimpleCallback<SimpleReturn>) {
        val map = ApiRequest.factory.create("App.Movie.DelMovieMine")
            .add("sysId", sysId)
            .add("video_ids", "$ids")
            .build()
        val api = createService(ApiService::class.java)
        requestSimple(api.deleteMyVideo(map), notify)
    }

    fun generateOrder(
        sysId: String,
        goodsId: Int,
        videoId: Int,
        chapterId: Int,
        payType: Int,
        goodsType: Int,
        notify: ResultCallback<T, OrderInfo>
    ) {
        // The builder is kept in a variable because video_id and chapter_id are added only in some
        // cases before build() is called.
        val builder = ApiRequest.factory.create("App.Payment.GenerateOrder")
            .add("goods_id", "$goodsId")
        // Ids of zero or below are left out rather than sent. For example, videoId=0 with
        // chapterId=5 sends chapter_id=5 and no video_id field.
        if (videoId > 0) {
            builder.add("video_id", "$videoId")
        }
        if (chapterId > 0) {
            builder.add("chapter_id", "$chapterId")
        }
        builder.add("pay_type", "$payType")
        // type is always "1" whatever the arguments; only goods_type varies with the caller.
        builder.add("type", "1")
        builder.add("sysId", sysId)
        builder.add("goods_type", "$goodsType")
        val api = createService(ApiService::class.java)
        request(api.generateOrder(builder.build()), notify)
    }

    fun fetchServiceConfig(notify: SimpleCallback<ServiceConfig>) {
        val map = ApiRequest.factory.create("App.Commence.Configuration").build()
        requestSimple(createService(ApiService::class.java)
            .getServiceConfig(map), notify)
    }

    /**
     * Unlike the AccountRequests method of the same name, positionType has no default, and
     * failures are delivered to onError as an ApiError through requestWithError.
     */
    fun fetchHomeBanners(
        positionType: Int,
        notify: ResultCallback<T, BaseListInfo<VideoHomeBannerInfo>>,
        onError: ResultCallback<T, ApiError>
    ) {
        val map = ApiRequest.factory.create("App.MovieHome.Position")
            .add("position_type", positionType.toString())
            .build()
        val api = createService(ApiService::class.java)
        requestWithError(api.listHomePositionBanners(map), notify, onError)
    }

    /**
     * Sends the parameterless "App.PersonSign.SignIn" action through signIn2, which is separate
     * from the Firebase sign-in in AccountRequests.
     */
    fun signIn(notify: ResultCallback<T, BaseListInfo<SimpleReturn>>) {
        val map = ApiRequest.factory.create("App.PersonSign.SignIn").build()
        val service = createService(ApiService::class.java)
            .signIn2(map)
        request(service, notify)
    }

    fun fetchSignList(
        notify: ResultCallback<T, BaseListInfo<SignListInfo>>,
        onError: ResultCallback<T, ApiError>
    ) {
        val map = ApiRequest.factory.create("App.PersonSign.QueryList")
            .build()
        val service = createService(ApiService::class.java)
            .listSignRecords(map)
        requestWithError(service, notify, onError)
    }

    fun fetchUserInfo(notify: SimpleCallback<UserInfo>) {
        val map = ApiRequest.factory.create("App.Person.QueryInfo").build()
        val service = createService(ApiService::class.java)
            .queryUserInfo(map)
        requestSimple(service, notify)
    }

    fun fetchMovieDetail(id: Int, notify: ResultCallback<T, VideoDetailInfo>) {
        val map = ApiRequest.factory.create("App.Movie.Info")
            .add("id", id.toString())
            .build()
        val api = createService(ApiService::class.java)
        request(api.getVideoDetail(map), notify)
    }

    /**
     * Registers a visitor at most until a uid is stored. It returns at once when
     * UserInfoManager.isLogin2() is true, and it sends the request only while MMKV holds no
     * "userUid" string.
     */
    fun registerVisitor(sysId: String) {
        if (UserInfoManager.isLogin2()) {
            return
        }
        val mmkv = MMKV.defaultMMKV()
        val uid = mmkv.getString("userUid", null)
        if (uid == null) {
            val map = ApiRequest.factory.create("App.MovieHome.Visitor")
                .add("sysId", sysId)
                .build()
            val service = createService(ApiService::class.java)
            // The reply goes to the companion's saveUserUid, which stores the uid so later calls
            // skip the request; no caller callback is involved.
            requestSimple(service.getVisitorUid(map), ::saveUserUid)
        }
    }

    fun fetchAppStarInfo(
        notify: ResultCallback<T, EvaluateEntity>,
        onError: ResultCallback<T, ApiError>
    ) {
        val map = ApiRequest.factory.create("App.PersonTask.QueryAppStar")
            .build()
        requestWithError(createService(ApiService::class.java)
            .queryAppStar(map), notify, onError)
    }

    /**
     * goodsType is sent as its decimal text under "goods_type".
     */
    fun fetchLastMeal(goodsType: Int, notify: ResultCallback<T, MealForPoolEntity>) {
        val map = ApiRequest.factory.create("App.Merchandise.last")
            .add("goods_type", goodsType.toString())
            .build()
        val service = createService(ApiService::class.java)
        request(service.getLastMeal(map), notify)
    }

    /**
     * 上报支付错误
     * @param orderNo 订单号
     * @param resCode 错误码
     * @param debugMessage 错误消息
     */
    fun reportPayError(orderNo: String, resCode: Int, debugMessage: String) {
        // resCode is converted to decimal text, and debugMessage is sent under "res_msg".
        val map = ApiRequest.factory.create("App.Payment.PayError")
            .add("order_no", orderNo)
            .add("res_code", resCode.toString())
            .add("res_msg", debugMessage)
            .build()
        val service = createService(ApiService::class.java)
        // The reply is passed to onPayErrorReported, whose body is empty, so the outcome of the
        // report is not used.
        requestSimple(service.reportPayError(map), ::onPayErrorReported)
    }

    /**
     * Empty on purpose as a target for requestSimple; the reply is dropped.
     */
    private fun onPayErrorReported(sr: SimpleReturn) {

    }

    companion object {
        /**
         * Lives in the companion, yet instance methods can still pass it as ::saveUserUid. It
         * writes r.uid to the default MMKV instance under the key registerVisitor checks.
         */
        private fun saveUserUid(r: UidReturn) {
            val mmkv = MMKV.defaultMMKV()
            mmkv.putString("userUid", r.uid)
        }
    }

    fun checkPaypalOrder(order_no: String, paypal_purchase_id: String, notify: SimpleCallback<SimpleReturn>) {
        // channel is always "paypal"; order_no and paypal_purchase_id are passed through
        // unchanged.
        val map = ApiRequest.factory.create("App.Payment.CheckOrderByPaypal")
            .add("order_no", order_no)
            .add("paypal_purchase_id", paypal_purchase_id)
            .add("channel", "paypal")
            .build()
        val api = createService(ApiService::class.java)
        requestSimple(api.checkPaypalOrder(map), notify)
    }

    fun saveAppStar(number: Int, notify: SimpleCallback<DefaultReturn>) {
        // number is sent as its decimal text, for example 5 becomes "5".
        val map = ApiRequest.factory.create("App.PersonTask.SaveAppStar")
            .add("number", number.toString())
            .build()
        val api = createService(ApiService::class.java)
        requestSimple(api.saveAppStar(map), notify)
    }

    fun reportAddToCart(orderNo: String, goodsId: String, value: String) {
        // Sends the add-to-cart event with all three values as strings exactly as given. The reply
        // goes to the empty onAddToCartReported, so callers get no result.
        val map = ApiRequest.factory.create("App.Event.TiktokAddToCart")
            .add("order_no", orderNo)
            .add("goods_id", goodsId)
            .add("value", value)
            .build()
        val api = createService(ApiService::class.java)
        requestSimple(api.reportTiktokAddToCart(map), ::onAddToCartReported)
    }

    private fun onAddToCartReported(sr: SimpleReturn) {

    }

    fun reportCompletePayment(orderNo: String, goodsId: String, value: String) {
        // Same pattern as reportAddToCart, but sent to the payment-complete event action, with the
        // reply dropped by onPaymentReported.
        val map = ApiRequest.factory.create("App.Event.TiktokCompletePayment")
            .add("order_no", orderNo)
            .add("goods_id", goodsId)
            .add("value", value)
            .build()
        val api = createService(ApiService::class.java)
        requestSimple(api.reportTiktokPayment(map), ::onPaymentReported)
    }

    private fun onPaymentReported(sr: SimpleReturn) {

    }

    fun reportDeepLink(deviceId: String, deepUrl: String) {
        // Reads the stored "google_deep" preference and falls back to the default when nothing is
        // stored; it is sent next to the deepUrl the caller passes.
        val googleDeep = AppPreferences.getInstance().getString("google_deep", "")
        val map = ApiRequest.factory.create("App.MovieHome.Depth")
            .add("deviceId", deviceId)
            .add("deepUrl", deepUrl)
            .add("googleDeep", googleDeep)
            .build()
        val api = createService(ApiService::class.java)
        // The StatusInfo reply is only written to the debug log under the tag "test" by
        // logStatusInfo.
        requestSimple(api.getHomeDepth(map), ::logStatusInfo)
    }

    private fun logStatusInfo(statusInfo: StatusInfo) {
        Log.d("test", "statusInfo=$statusInfo")
    }

    fun uploadFeedback(
        service: String,
        lang_type: String,
        field: MultipartBody.Part,
        sign: String,
        os_type: String,
        version_code: String,
        notify: ResultCallback<T, ImageUrlInfo>
    ) {
        // The ApiRequest builder is not used here: the caller's values go straight to
        // ApiService.uploadFile, with the fourth argument fixed to "feedback".
        request(createService(ApiService::class.java).uploadFile(
            service, lang_type, field, "feedback", sign, os_type, version_code
        ), notify)
    }

    /**
     * 问题反馈提交: the feedback text with its type, contact and the uploaded images' urls (joined
     * by ",").
     */
    fun submitFeedback(type: String, content: String, contact: String, images: String, notify: ResultCallback<T, StatusInfo>) {
        // All four fields are sent as the caller gives them; images is expected already joined, as
        // the doc comment above describes.
        val map = ApiRequest.factory.create("App.Feedback_All.Add")
            .add("type", type)
            .add("content", content)
            .add("contact", contact)
            .add("images", images)
            .build()
        request(createService(ApiService::class.java).submitFeedback(map), notify)
    }

    /**
     * chapterId defaults to 0 and, unlike in generateOrder, is always sent, so a call without it
     * posts chapter_id=0.
     */
    fun addMovieMine(
        sysId: String,
        videoId: Int,
        chapterId: Int = 0,
        notify: ResultCallback<T, SimpleReturn>
    ) {
        val map = ApiRequest.factory.create("App.Movie.AddMovieMine")
            .add("sysId", sysId)
            .add("video_id", videoId.toString())
            .add("chapter_id", chapterId.toString())
            .build()
        val api = createService(ApiService::class.java)
        request(api.addMyVideo(map), notify)
    }

}
