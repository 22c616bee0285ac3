/*
 * Handles the weekly card discount screen by loading the discount offer, creating a payment order,
 * and reporting payment errors and add-to-cart events. The offer and order results reach the
 * caller's callback. The two report methods take no callback and pass their results through
 * requestSimple to private handlers with empty bodies.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.ixtevo.playlet.entity.OrderInfo
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.WeekDiscountInfoEntity
import com.ixtevo.playlet.ui.WeekDiscountActivity

/*周卡折扣*/
class WeekDiscountRequests: BaseApiPresenter<WeekDiscountActivity>(){

    fun loadWeekDiscount(notify: ResultCallback<WeekDiscountActivity,WeekDiscountInfoEntity>){
        val request = ApiRequest.factory.create("App.Merchandise.Week")
                .build()

        request(createService(ApiService::class.java).getWeekDiscount(request), notify)
    }


    fun generateOrder(sysId: String,goodsId: Int,videoId: Int,chapterId: Int,payType: Int,goodsType:Int, notify: ResultCallback<WeekDiscountActivity, OrderInfo>){
        // Parameters go in a fixed order: goods_id first, then video_id and chapter_id only when
        // positive, then pay_type, a fixed type of "1", sysId and goods_type. For example, videoId
        // 0 and chapterId 7 send chapter_id=7 but no video_id.
        val args = ApiRequest.factory.create("App.Payment.GenerateOrder")
            .add("goods_id", goodsId.toString())

        if (videoId>0){
            // The return value of add is dropped here, so this branch relies on args itself
            // holding the pair when build is called.
            args.add("video_id", videoId.toString())
        }

        if (chapterId>0){
            args.add("chapter_id", chapterId.toString())
        }

        args.add("pay_type", payType.toString())
            .add("type", "1")
            .add("sysId", sysId)
            .add("goods_type",goodsType.toString())
        val request = args.build()

        request(createService(ApiService::class.java).generateOrder(request), notify)
    }
    /**
     * Nothing is handed back to the caller. The result goes through requestSimple to a handler that
     * ignores it.
     */
    fun reportPayError(orderNo: String, resCode: Int, debugMessage: String) {
        val request = ApiRequest.factory.create("App.Payment.PayError")
            .add("order_no", orderNo)
            .add("res_code", resCode.toString())
            .add("res_msg", debugMessage)
            .build()

        requestSimple(createService(ApiService::class.java).reportPayError(request), ::onPayErrorReported)
    }

    private fun onPayErrorReported(sr: SimpleReturn) {
        // 不专门处理
    }

    fun reportAddToCart(orderNo: String, goodsId: String, value: String) {
        // All three values are sent as the caller's strings, with no checks.
        val request = ApiRequest.factory.create("App.Event.TiktokAddToCart")
            .add("order_no", orderNo)
            .add("goods_id", goodsId)
            .add("value", value)
            .build()

        requestSimple(createService(ApiService::class.java).reportTiktokAddToCart(request), ::onCartEventReported)
    }

    private fun onCartEventReported(sr: SimpleReturn) {
        // 不专门处理
    }


}
