/*
 * Requests one page of a year's spending records, with year, page and limit all sent as strings,
 * and passes the list reply to the fragment's callback.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.VideoConsumeRecordInfo
import com.ixtevo.playlet.fragment.open_record.VideoConsumeListFragment

/* 金币消耗明细 */
class VideoConsumeViewModel : BaseApiPresenter<VideoConsumeListFragment>() {

    fun loadConsumeRecords(year: String, page: Int, limit: Int, notify: ResultCallback<VideoConsumeListFragment, BaseListInfo<VideoConsumeRecordInfo>>) {
        val body = ApiRequest.factory.create("App.Person.ExpenseMovie")
            .add("year", year)
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()
        // With no error callback a failure sets the app-wide network-error flag; a reply arriving
        // after the presenter is destroyed is dropped.
        request(createService(ApiService::class.java).listExpenseMovies(body), notify)
    }
}
