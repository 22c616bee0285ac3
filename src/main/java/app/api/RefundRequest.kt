/*
 * Wraps the refund calls: submitting an application, paging refund orders and refund results,
 * fetching one refund's detail, listing refund categories and uploading a feedback image. Each
 * method picks the matching service method and hands it to the inherited request helper with a
 * callback typed by the caller's view type T. Only submitRefund assembles its body from a
 * context-derived signature plus device, language and user fields. The list and detail calls use
 * the shared request factory, and the upload builds no body at all.
 */
package app.api

import android.content.Context
import android.os.Build
import android.util.Log
import app.api2.ApiRequest
import app.api2.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.network.protocol.RequestArgs
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.ImageUrlInfo
import com.ixtevo.playlet.entity.RefundDetail
import com.ixtevo.playlet.entity.RefundOrder
import com.ixtevo.playlet.entity.RefundResult
import com.ixtevo.playlet.entity.RefundType
import com.ixtevo.playlet.entity.StatusInfo
import app.user.UserInfoManager
import utils.AppUtils
import app.callback.ResultCallback
import okhttp3.MultipartBody

class RefundRequest<T> : BaseApiPresenter<T>() {
    /**
     * 提交退款申請。
     */
    fun submitRefund(sysId: String, context: Context, orderNo: String, opinion: String, type: String, images: String,
                         notify: ResultCallback<T, StatusInfo>) {

        Log.d("test", "提交：${type}/${orderNo}")
        // The signature and app version both come from the passed context. Language, user id,
        // device brand, model, OS release and channel are added before the refund fields, and
        // images arrives as one preformatted string.
        var body = RequestArgs.getOsType("App.Refund.SubmitRefund",
            AppUtils.getSignature(context))
            .add("lang_type", MyApplication.getInstance().getAppContext().getString(R.string.apiLang))
            .add("sysId", sysId)
            .add("user_id", UserInfoManager.getUserInfo().id)
            .add("brand", Build.BRAND)
            .add("model", Build.MODEL)
            .add("sys", Build.VERSION.RELEASE)
            .add("channel", "google")
            .add("version", AppUtils.getVersionName(context))

            .add("order_no", orderNo)
            .add("opinion", opinion)
            .add("type", type)
            .add("images", images)
            .build()
        request(createService(ApiService::class.java).submitRefund(body), notify)

    }

    /**
     * 退款订单列表。
     */
    fun loadRefundOrders(page: Int, limit: Int, notify: ResultCallback<T, BaseListInfo<RefundOrder>>) {
        var body = ApiRequest.factory.create("App.Refund.OrderList")
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()
        request(createService(ApiService::class.java).listRefundOrders(body), notify)
    }

    /**
     * Looks up a single refund by its id string and hands the detail object to the callback.
     */
    fun loadRefundDetail(id: String, notify: ResultCallback<T, RefundDetail>) {
        var body = ApiRequest.factory.create("App.Refund.Details")
            .add("id", id)
            .build()
        request(createService(ApiService::class.java).getRefundDetail(body), notify)
    }

    /**
     * Takes the same page and limit as loadRefundOrders but calls a different service and yields
     * refund result entries instead of orders.
     */
    fun loadRefundList(page: Int, limit: Int, notify: ResultCallback<T, BaseListInfo<RefundResult>>) {
        var body = ApiRequest.factory.create("App.Refund.RefundList")
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()
        request(createService(ApiService::class.java).listRefundResults(body), notify)
    }

    /**
     * 退款分类列表。
     */
    fun loadRefundTypes(notify: ResultCallback<T, BaseListInfo<RefundType>>) {
        val body = ApiRequest.factory.create("App.Refund.Categorization").build()
        request(createService(ApiService::class.java).listRefundTypes(body), notify)
    }

    /**
     * 上传图片。
     */
    fun uploadFeedbackImage(service: String, langType: String, field: MultipartBody.Part, sign: String, osType: String, versionCode: String, notify: ResultCallback<T, ImageUrlInfo>) {
        // The caller supplies the service name, language, signature, OS type and version code,
        // while the upload category is fixed to feedback.
        request(createService(ApiService::class.java).uploadFile(service, langType, field, "feedback", sign, osType, versionCode), notify)
    }
}
