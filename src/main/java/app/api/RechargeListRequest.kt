/*
 * Requests one page of top-up records for a given year and passes the list result to a callback
 * bound to the recharge list fragment.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.RechargeRecordInfo
import com.ixtevo.playlet.fragment.open_record.RechargeListFragment
import app.callback.ResultCallback

class RechargeListRequest: BaseApiPresenter<RechargeListFragment>() {

    fun loadRechargeRecords(year: String, page: Int, limit: Int, notify: ResultCallback<RechargeListFragment, BaseListInfo<RechargeRecordInfo>>) {
        // The year string is forwarded as given; page and limit are sent as text.
        var body = ApiRequest.factory.create("App.Person.TopUpLog")
            .add("year", year)
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()
        request(createService(ApiService::class.java).listTopUpRecords(body), notify)
    }
}
