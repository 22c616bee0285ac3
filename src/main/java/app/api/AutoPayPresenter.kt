/*
 * Sends the auto-buy requests for the auto-pay management screen. Each method names a server
 * service through ApiRequest.factory, adds its parameters as strings, builds the request, takes
 * the matching call from an ApiService made by createService, and hands it to the inherited
 * request or requestSimple. The list query reports through a ResultCallback bound to
 * AutoPayManagerActivity, and the two setters report through a SimpleCallback of SimpleReturn. No
 * state is kept between calls.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import app.callback.SimpleCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.autopay.AutoPayManagerActivity

/**
 * 自动购买接口
 */
class AutoPayPresenter : BaseApiPresenter<AutoPayManagerActivity>(){

    /**
     * 获取自动购买的剧列表
     */
    fun queryAutoBuyList(page :Int,notify: ResultCallback<AutoPayManagerActivity, BaseListInfo<VideoInfo>>){
        // Page size is fixed at 20 and callers cannot change it, so page 3 sends page "3" with
        // limit "20".
        val ar = ApiRequest.factory.create("App.Person.AutoBuyListMovie")
            .add("page",page.toString())
            .add("limit","20")
            .build()
        val call = createService(ApiService::class.java).listAutoBuyMovies(ar)
        request(call, notify)
    }

    /**
     * 设置自动购买
     */
    fun autoBuy(videoId :Int, type :Int, notify: SimpleCallback<SimpleReturn>){
        val ar = ApiRequest.factory.create("App.Person.AutoBuy")
            .add("video_id",videoId.toString())
            .add("type",type.toString())
            .build()
        val call = createService(ApiService::class.java).setAutoBuy(ar)
        requestSimple(call, notify)
    }

    /**
     * 设置剧集自动购买
     */
    fun autoBuyMovie(videoId: Int,type: Int,notify: SimpleCallback<SimpleReturn>){
        val ar = ApiRequest.factory.create("App.Person.AutoBuyMovie")
            .add("video_id",videoId.toString())
            .add("type",type.toString())
            .build()
        val call = createService(ApiService::class.java).autoBuyMovie(ar)
        requestSimple(call, notify)
    }

}
