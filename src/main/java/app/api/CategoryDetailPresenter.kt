/*
 * Fetches one page of videos for a category. The category id, page and limit are sent as strings
 * with channel_type fixed to "0", and the page of VideoInfo comes back through a ResultCallback
 * bound to CategoryDetailActivity.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.CategoryDetailActivity

/**
 * 分类的接口调用
 */
class CategoryDetailPresenter : BaseApiPresenter<CategoryDetailActivity>() {

    /**
     * 获取分类剧集列表
     */
    fun queryScreeningMovies(cid :Int, page :Int,limit :Int,notify: ResultCallback<CategoryDetailActivity, BaseListInfo<VideoInfo>>){
        val ar = ApiRequest.factory.create("App.MovieTag.Screening")
            .add("channel_type","0")
            .add("category_id",cid.toString())
            .add("page",page.toString())
            .add("limit",limit.toString())
            .build()
        val call = createService(ApiService::class.java).listScreeningVideoPage(ar)
        request(call, notify)
    }

}
