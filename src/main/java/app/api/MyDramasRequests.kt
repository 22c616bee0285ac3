/*
 * Loads the drama lists shown by MyDramasActivity. fetchDefaultMyDramas requests a parameterless
 * default list, while fetchMyDramas fetches the full list one page of ten at a time. Both hand the
 * ApiService call and callback to the inherited request.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.videoshelf.MyDramasActivity
import app.callback.ResultCallback

/**
 * 我的剧
 */
class MyDramasRequests : BaseApiPresenter<MyDramasActivity>() {

    fun fetchDefaultMyDramas(notify: ResultCallback<MyDramasActivity, BaseListInfo<VideoInfo>>) {
        val map = ApiRequest.factory.create("App.Movie.DefaultMovieMine").build()
        val service = createService(ApiService::class.java)
        request(service.listDefaultMyVideos(map), notify)
    }

    fun fetchMyDramas(page: Int, notify: ResultCallback<MyDramasActivity,BaseListInfo<VideoInfo>>) {
        // limit stays "10" whatever the page, so callers page by incrementing page alone.
        val map = ApiRequest.factory.create("App.Movie.MovieMineList")
            .add("page", page.toString())
            .add("limit", "10")
            .build()
        val service = createService(ApiService::class.java)
        request(service.listMyVideos(map), notify)
    }

}
