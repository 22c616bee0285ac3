/*
 * Reports a purchase amount and order number to a purchase API on a coroutine tied to the view
 * model's lifetime. The source url and user agent come from a stored referral string when that
 * string holds JSON containing sysId; otherwise fixed defaults are used.
 */
package app.api

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.entity.ShopData
import com.ixtevo.playlet.entity.UtmContent
import purchase.ApiFactory
import kotlinx.coroutines.launch
import java.math.BigDecimal
import json.JsonHelper
import prefs.AppPreferences

class UploadPurchaseViewModel : ViewModel() {

    fun uploadPurchaseToFb(money: String, orderNo: String) {

        val googleDeep = AppPreferences.getInstance().getString("google_deep", "")
        // substringAfter returns the whole string when utm_content= is missing, so such a value is
        // checked as is; the empty default stays empty and keeps the defaults.
        val data = googleDeep?.substringAfter("utm_content=")
        Log.d("test", "data1=$data")
        // BigDecimal throws on non-numeric text before any coroutine starts, so money must be a
        // plain decimal such as 9.99.
        var paramsBody = ShopData(
            BigDecimal(money),
            orderNo,
            MyApplication.getInstance().packageName,
            "www.videoapp.example",
            "")
        if(data!=null && data.contains("sysId")) {
            //utm_content 含 sysId 时，改用其中来源的 url 和 userAgent
            try{
                val utmContent = JsonHelper.fromJson(data, UtmContent::class.java)
                val utmSource = utmContent.source
                paramsBody = ShopData(
                    BigDecimal(money),
                    orderNo,
                    MyApplication.getInstance().packageName,
                    utmSource.url,
                    utmSource.userAgent)
            }catch (e: java.lang.Exception) {
                // If parsing fails, the default body built above is sent.
                e.printStackTrace()
            }
        }



        // Errors from the submit call are only logged, and the caller receives no result.
        viewModelScope.launch {
            try {
                val result = ApiFactory.purchaseApi().submit(paramsBody)
                Log.d("test", "result=${result}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
