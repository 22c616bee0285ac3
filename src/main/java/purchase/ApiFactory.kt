package purchase

import app.api.BaseApiPresenter
import com.ixtevo.playlet.entity.ShopData
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The purchase report for ad attribution (UploadPurchaseViewModel): the purchase as JSON, posted to
 * the app's server (the base URL of its other requests).
 */
object ApiFactory {

    interface PurchaseApi {
        @POST("App.Purchase.Upload")
        suspend fun submit(@Body data: ShopData): ResponseBody
    }

    fun purchaseApi(): PurchaseApi = Retrofit.Builder()
        .baseUrl(System.getProperty(BaseApiPresenter.URL_PROPERTY).orEmpty())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PurchaseApi::class.java)
}
