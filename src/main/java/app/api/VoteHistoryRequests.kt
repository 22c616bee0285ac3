/*
 * Fetches one page of past weekly vote rankings for a screen of any type T, sending page and limit
 * as strings and passing the service call and callback to the inherited request helper.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.HistoryVoteRankData

class VoteHistoryRequests<T> : BaseApiPresenter<T>() {

    fun loadWeekHistoryVotes(page: Int,limit: Int, notify: ResultCallback<T, BaseListInfo<HistoryVoteRankData>>)
    {
        val request = ApiRequest.factory.create("App.Movie.VoteWeekHistoryList")
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()

        request(createService(ApiService::class.java).listVoteHistory(request), notify)
    }
}
