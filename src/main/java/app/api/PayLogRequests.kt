/*
 * Requests one page of payment records for a screen of any type T, sending page and limit as
 * decimal strings and handing the paged list to the caller's callback.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.VipOpenRecordInfo

/*交易记录*/
class PayLogRequests<T>: BaseApiPresenter<T>() {

    fun loadPayLog(page: Int, limit:Int,notify: ResultCallback<T, BaseListInfo<VipOpenRecordInfo>>) {
        val request = ApiRequest.factory.create("App.Payment.PayLog")
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()

        request(createService(ApiService::class.java).listVipOpenRecords(request), notify)
    }

}
