/*
 * Wraps the remittance record endpoints for a view type T. The status and image edits report
 * through a SimpleCallback of StatusInfo, while the list and single-record queries report
 * ZhuanzhangRecord data through a ResultCallback. sendFeedback uploads a multipart part instead of
 * building an ApiRequest. No state is shared between calls.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import app.callback.SimpleCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.ImageUrlInfo
import com.ixtevo.playlet.entity.StatusInfo
import com.ixtevo.playlet.entity.ZhuanzhangRecord
import okhttp3.MultipartBody

class RemitPresenter<T> : BaseApiPresenter<T>() {
    fun editRemitStatus(id: String, notify: SimpleCallback<StatusInfo>) {
        val ar = ApiRequest.factory.create("App.Remit.EditRemitStatus")
            .add("id", id)
            .build()
        val call = createService(ApiService::class.java).editRemitStatus(ar)
        requestSimple(call, notify)
    }

    /**
     * img is sent as a plain string parameter, not as file data.
     */
    fun editRemitImg(id: String, img: String, notify: SimpleCallback<StatusInfo>) {
        val ar = ApiRequest.factory.create("App.Remit.EditRemitImg")
            .add("id", id)
            .add("img", img)
            .build()
        val call = createService(ApiService::class.java).editRemitImage(ar)
        requestSimple(call, notify)
    }

    fun queryRemitList(page: Int, limit: Int, notify: ResultCallback<T, BaseListInfo<ZhuanzhangRecord>>) {
        val ar = ApiRequest.factory.create("App.Remit.GetRemitList")
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()
        val call = createService(ApiService::class.java).listRemitRecords(ar)
        request(call, notify)
    }

    fun queryRemitById(id: String, notify: ResultCallback<T, ZhuanzhangRecord>) {
        val ar = ApiRequest.factory.create("App.Remit.GetRemitById")
            .add("id", id)
            .build()
        val call = createService(ApiService::class.java).getRemitById(ar)
        request(call, notify)
    }

    //发送反馈
    fun sendFeedback(
        service: String,
        lang_type: String,
        field: MultipartBody.Part,
        sign: String,
        os_type: String,
        version_code: String,
        notify: ResultCallback<T, ImageUrlInfo>
    ) {
        // Unlike the other methods, the service name, language, signature, OS type and version all
        // come from the caller and go straight to uploadFile together with the part. The fourth
        // argument is fixed to "feedback". The reply is parsed as ImageUrlInfo, which is named
        // explicitly as request's type argument.
        val call = createService(ApiService::class.java).uploadFile(
            service,
            lang_type,
            field,
            "feedback",
            sign,
            os_type,
            version_code
        )
        request<ImageUrlInfo>(call, notify)
    }
}
