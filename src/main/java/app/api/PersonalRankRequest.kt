/*
 * Builds paged vote-ranking queries for one video and sends them through the inherited request
 * helper, which passes the list of rank entries to a callback typed to the personal rank screen.
 * The two methods differ only in the service name and in whether a week key is sent.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.PersonalRankEntity
import com.ixtevo.playlet.ui.PersonalRankActivity
import app.callback.ResultCallback

class PersonalRankRequest: BaseApiPresenter<PersonalRankActivity>() {

    /**
     * 当前周投票記錄
     */
    fun loadCurrentWeekVotes(videoId: Int, page: Int, limit: Int, notify: ResultCallback<PersonalRankActivity, BaseListInfo<PersonalRankEntity>>) {
        // Page and limit are converted to strings with no range check, so zero or negative values
        // reach the server unchanged.
        var body = ApiRequest.factory.create("App.Movie.VoteCurrentWeekUser")
            .add("video_id", videoId.toString())
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()

        request(createService(ApiService::class.java).listCurrentWeekVoteUsers(body), notify)
    }

    /**
     * 歷史(每期)投票人數排名。
     */
    fun loadWeekVotes(videoId: Int, week: String, page: Int, limit: Int, notify: ResultCallback<PersonalRankActivity, BaseListInfo<PersonalRankEntity>>) {
        var body = ApiRequest.factory.create("App.Movie.VoteWeekUser")
            .add("video_id", videoId.toString())
            .add("week", week)
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()
        request(createService(ApiService::class.java).listWeeklyVoteUserRank(body), notify)
    }


}
