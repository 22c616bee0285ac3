/*
 * Requests one page of task reward records for a given year and delivers the list to a callback
 * bound to the reward list fragment.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.TaskRecordInfo
import com.ixtevo.playlet.fragment.open_record.RewardListFragment
import app.callback.ResultCallback

class TaskRecordRequest: BaseApiPresenter<RewardListFragment>() {

    fun loadTaskRecords(year: String, page: Int, limit: Int, notify: ResultCallback<RewardListFragment, BaseListInfo<TaskRecordInfo>>) {
        // Same body shape as the top-up record query, differing only in the service name.
        var body = ApiRequest.factory.create("App.PersonTask.Record")
            .add("year", year)
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()
        request(createService(ApiService::class.java).listTaskRecords(body), notify)
    }
}
