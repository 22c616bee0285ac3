/*
 * Fetches one page of the weekly vote list for a chosen week, passing week through unchanged with
 * page and limit as strings, and hands the service call and callback to the inherited request
 * helper.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.WeekRankActivity

/*周榜*/
class WeekRankRequests : BaseApiPresenter<WeekRankActivity>() {

    fun loadWeekVotes(page: Int, limit: Int, week: String, notify: ResultCallback<WeekRankActivity, BaseListInfo<VideoInfo>>) {
        val request = ApiRequest.factory.create("App.Movie.VoteWeekList")
                .add("page", page.toString())
                .add("limit", limit.toString())
                .add("week", week)
                .build()

        request(createService(ApiService::class.java).listWeeklyVoteVideos(request), notify)
    }
}
