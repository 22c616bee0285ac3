/*
 * Wraps the payment and goods endpoints for any view type T. Each method names a service, adds
 * string parameters, builds the request, takes the matching call from an ApiService made by
 * createService, and passes it either to request with a ResultCallback or to requestSimple with a
 * SimpleCallback or a lambda. The three goods-list queries share one service and differ only in
 * goods_type. There are no fields, so calls can come in any order.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import app.callback.SimpleCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.EmailInfo
import com.ixtevo.playlet.entity.GoogsInfo
import com.ixtevo.playlet.entity.OrderInfo
import com.ixtevo.playlet.entity.PayTxt
import com.ixtevo.playlet.entity.PaymentInfo
import com.ixtevo.playlet.entity.SimpleReturn

class PaymentPresenter<T> : BaseApiPresenter<T>() {

    /**
     * Uses the same service and listHomeGoods call as queryHomeGoodsType1 and queryHomeGoodsType2;
     * only goods_type "5" is different.
     */
    fun queryHomeGoodsType5(notify: ResultCallback<T, BaseListInfo<GoogsInfo>>) {
        val ar = ApiRequest.factory.create("App.Merchandise.HomeV2")
            .add("goods_type", "5")
            .build()
        val call = createService(ApiService::class.java).listHomeGoods(ar)
        request(call, notify)
    }

    fun queryEmail(notify: ResultCallback<T, EmailInfo>) {
        val ar = ApiRequest.factory.create("App.MovieHome.Email").build()
        val call = createService(ApiService::class.java).getEmailInfo(ar)
        request(call, notify)
    }

    fun queryPayText(notify: SimpleCallback<PayTxt>) {
        val ar = ApiRequest.factory.create("App.Commence.Paytxt").build()
        val call = createService(ApiService::class.java).getPayText(ar)
        requestSimple(call, notify)
    }

    /**
     * The caller passes no callback here; the reply goes to onPayErrorSent in the companion
     * object. resCode is sent as its decimal string, so 7 becomes "7".
     */
    fun reportPayError(orderNo: String, resCode: Int, debugMessage: String) {
        val ar = ApiRequest.factory.create("App.Payment.PayError")
            .add("order_no", orderNo)
            .add("res_code", resCode.toString())
            .add("res_msg", debugMessage)
            .build()
        val call = createService(ApiService::class.java).reportPayError(ar)
        requestSimple(call) { sr -> onPayErrorSent(sr) }
    }

    /**
     * Asks the server to check an order against an outside purchase id. The channel parameter is a
     * fixed literal, not an argument.
     */
    fun checkPaypalOrder(order_no: String, paypal_purchase_id: String, notify: SimpleCallback<SimpleReturn>) {
        val ar = ApiRequest.factory.create("App.Payment.CheckOrderByPaypal")
            .add("order_no", order_no)
            .add("paypal_purchase_id", paypal_purchase_id)
            .add("channel", "paypal")
            .build()
        val call = createService(ApiService::class.java).checkPaypalOrder(ar)
        requestSimple(call, notify)
    }


    /**
     * Like reportPayError, this takes no callback from the caller and routes the reply to
     * onAddToCartSent. All three values are sent exactly as given.
     */
    fun reportAddToCart(orderNo: String, goodsId: String, value: String) {
        val ar = ApiRequest.factory.create("App.Event.TiktokAddToCart")
            .add("order_no", orderNo)
            .add("goods_id", goodsId)
            .add("value", value)
            .build()
        val call = createService(ApiService::class.java).reportTiktokAddToCart(ar)
        requestSimple(call) { sr -> onAddToCartSent(sr) }
    }

    fun queryStationHome(notify: ResultCallback<T, PaymentInfo>) {
        val ar = ApiRequest.factory.create("App.Station.Home").build()
        val call = createService(ApiService::class.java).getStationPayment(ar)
        request(call, notify)
    }

    fun queryHomeGoodsType1(notify: ResultCallback<T, BaseListInfo<GoogsInfo>>) {
        val ar = ApiRequest.factory.create("App.Merchandise.HomeV2")
            .add("goods_type", "1")
            .build()
        val call = createService(ApiService::class.java).listHomeGoods(ar)
        request(call, notify)
    }

    fun generateOrder(
        sysId: String,
        goods_id: Int,
        video_id: Int,
        chapter_id: Int,
        pay_type: Int,
        type: Int,
        notify: ResultCallback<T, OrderInfo>
    ) {
        // Parameters are added to the builder in place rather than chained, so optional ones can
        // be skipped. video_id and chapter_id are sent only when above zero: generateOrder(sysId,
        // 3, 0, 12, 1, 2, cb) sends goods_id "3" and chapter_id "12" but no video_id. The type
        // argument goes out as goods_type, while the request's own type field is the literal "1".
        val builder = ApiRequest.factory.create("App.Payment.GenerateOrder")
            .add("goods_id", goods_id.toString())
        if (video_id > 0) {
            builder.add("video_id", video_id.toString())
        }
        if (chapter_id > 0) {
            builder.add("chapter_id", chapter_id.toString())
        }
        builder.add("pay_type", pay_type.toString())
        builder.add("type", "1")
        builder.add("sysId", sysId)
        builder.add("goods_type", type.toString())
        val call = createService(ApiService::class.java).generateOrder(builder.build())
        request(call, notify)
    }

    fun queryHomeGoodsType2(notify: ResultCallback<T, BaseListInfo<GoogsInfo>>) {
        val ar = ApiRequest.factory.create("App.Merchandise.HomeV2")
            .add("goods_type", "2")
            .build()
        val call = createService(ApiService::class.java).listHomeGoods(ar)
        request(call, notify)
    }

    companion object {
        private fun onPayErrorSent(sr: SimpleReturn) {}
        private fun onAddToCartSent(sr: SimpleReturn) {}
    }
}
