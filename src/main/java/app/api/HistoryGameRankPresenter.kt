/*
 * Requests one page of past weekly vote rankings, passing the caller's page and limit as strings.
 * The list of HistoryVoteRankData goes to HistoryGameRankActivity through a ResultCallback.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.HistoryVoteRankData
import com.ixtevo.playlet.ui.HistoryGameRankActivity

/**
 * 历史游戏榜单
 */
class HistoryGameRankPresenter : BaseApiPresenter<HistoryGameRankActivity>() {

    fun queryVoteWeekHistory(page:Int,limit:Int,notify: ResultCallback<HistoryGameRankActivity, BaseListInfo<HistoryVoteRankData>>){
        val ar = ApiRequest.factory.create("App.Movie.VoteWeekHistoryList")
            .add("page",page.toString())
            .add("limit",limit.toString())
            .build()
        val call = createService(ApiService::class.java).listVoteHistory(ar)
        request(call, notify)
    }


}
