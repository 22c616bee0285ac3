/*
 * Base activity for paid content: it picks one of three commodities and hands it to a subclass to
 * create an order, then starts a Google Play billing flow for that order. queryProductDetails
 * first fetches Play product details for a commodity list and stores them in each matching
 * commodity's data field. launchPayment can build a flow only for commodities whose data was
 * filled this way. The click time and selection flags are shared state that startPurchase reads,
 * and subclasses supply onCommodityChosen and onUserInfo.
 */
package payment

import android.util.Log
import app.api.BaseApiPresenter
import androidx.databinding.ViewDataBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.entity.CommodityInfo
import com.ixtevo.playlet.entity.GoogsInfo
import com.ixtevo.playlet.entity.OrderInfo
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.ui.VIPActivity
import com.ixtevo.playlet.ui.VideoBaseActivity
import app.user.UserInfoManager

abstract class PayBaseActivity<P : BaseApiPresenter<*>, T : ViewDataBinding>(layoutId: Int) :
    VideoBaseActivity<P, T>(layoutId) {
    /**
     * Three candidate commodities; startPurchase picks one of them from primarySelected and
     * secondarySelected.
     */
    var primaryCommodity: CommodityInfo? = null
    var secondaryCommodity: CommodityInfo? = null
    var tertiaryCommodity: CommodityInfo? = null
    /**
     * Read only when primarySelected is false: true then picks secondaryCommodity, and false picks
     * tertiaryCommodity.
     */
    var secondarySelected = false

    var paymentReady = false
    /**
     * Epoch millis of the last accepted purchase click; starting at 0 lets the first click
     * through.
     */
    var lastClickTime = 0L
    /**
     * Starts as true, so primaryCommodity is bought unless a subclass clears this flag.
     */
    var primarySelected = true

    /**
     * Called by startPurchase with a progress dialog already showing; the commodity is null if the
     * selected slot was never set.
     */
    abstract fun onCommodityChosen(commodityInfo: CommodityInfo?)
    abstract fun onUserInfo(userInfo: UserInfo)


    /**
     * Handles the buy action: it logs an analytics event when this is a VIPActivity, sends
     * signed-out users to login, and after the debounce passes the selected commodity to
     * onCommodityChosen.
     */
    fun startPurchase() {
        if (this is VIPActivity) {
         MyApplication.analytics().logEvent("立即开通点击量")
        }
        if (!isLoggedIn()) {
            openLogin()
            return
        }


        // Primary wins whenever it is selected; otherwise secondarySelected chooses between the
        // secondary and tertiary commodity.
        val info = if (primarySelected) primaryCommodity else { if (secondarySelected) secondaryCommodity else tertiaryCommodity }
        val nowTime = System.currentTimeMillis()
        // ignore repeated clicks within two seconds
        if (lastClickTime + 2_000 < nowTime) {
            // Only accepted clicks move the time forward, so the window counts from the last
            // accepted click. For example, after a click accepted at 10_000, a tap at 12_000 is
            // still dropped (strict <) and one at 12_001 passes.
            lastClickTime = nowTime
            // The dialog opens before the hand-off, so later steps must dismiss it;
            // launchPayment's catch does so on failure.
            showProgressDialog()
            onCommodityChosen(info)
        }


    }


    /**
     * Takes the order created for a commodity and, for payMethod "googlePay", starts the Play
     * billing flow with the ProductDetails cached in commodityInfo.data. The order is passed to
     * trackOrder afterwards whatever the pay method.
     */
    fun launchPayment(orderInfo: OrderInfo, commodityInfo: CommodityInfo, payMethod: String) {

        if (!isLoggedIn()) {
            openLogin()
            return
        }

        //用价格
        getMmkv()?.putString(
            UserInfoManager.getUserId() + orderInfo.order_no,
            primaryCommodity?.googsInfo?.price
        )
        Log.e("test", "pay commodityInfo : ${commodityInfo}")
        Log.e("test", "pay        select :  ${primaryCommodity}")
        if (payMethod == "googlePay") {

                // Only applyInAppDetails or applySubsDetails set data; if Play returned no
                // matching product it is null and no flow is launched.
                commodityInfo.data?.let {

                    //设置参数
                    try {
                        val skuDetails: ProductDetails = it
                        Log.d("test", "skuDetails=$skuDetails")
                        //设置参数
                        val productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams?>

                        // An is_sub of 0 means a one-time product, which needs no offer token; any
                        // other value is handled as a subscription.
                        if (commodityInfo.googsInfo.is_sub == 0) {
                            productDetailsParamsList = listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(skuDetails)
                                    .build()
                            )

                        } else {
                            // Only the first subscription offer is used, and its offerToken goes
                            // into the flow parameters.
                            val offerDetails = skuDetails.subscriptionOfferDetails?.get(0)
                            productDetailsParamsList = listOf(
                                offerDetails?.let { details ->
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(skuDetails)
                                        .setOfferToken(details.offerToken)
                                        .build()
                                }
                            )

                        }

                        // The account id carries the order's user id and the profile id carries
                        // the order number, so both go with the purchase to Play.
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setObfuscatedAccountId(orderInfo.user_id)
                            .setObfuscatedProfileId(orderInfo.order_no)
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build()


                        // One key records whether the pending purchase is one-time (true) or a
                        // subscription (false), so only the latest launch is remembered.
                        if (commodityInfo.googsInfo.is_sub == 0) {
                            getMmkv()?.putBoolean("in_app", true)
                        } else {
                            getMmkv()?.putBoolean("in_app", false)
                        }

                        // launchBillingFlow returns at once; the purchase result arrives later
                        // through the billing client's listener, not here.
                        MyApplication.getBillingManager().getBillingClient()
                            .launchBillingFlow(getHostActivity(), billingFlowParams)


                    } catch (e: Exception) {
                        // An exception while building or launching the flow closes the dialog that
                        // startPurchase opened.
                        dismissProgressDialog()
                        e.printStackTrace()
                    }
                }
        }
        // Reached whenever the user is logged in, even when data was null or the launch threw.
        MyApplication.getBillingManager().trackOrder(orderInfo.order_no)
    }


    /**
     * Splits the commodities into one-time and subscription products and sends at most two async
     * queries. Each callback writes the returned ProductDetails into the matching entries of this
     * same list, so data fields fill in only after the replies arrive.
     */
    fun queryProductDetails(data: List<CommodityInfo>) {

        val goods: ArrayList<GoogsInfo> = ArrayList<GoogsInfo>()
        data.forEach {
            goods.add(it.googsInfo)
        }

        val consumableQueryProductDetailsParams = mutableListOf<QueryProductDetailsParams.Product>()
        val subsQueryProductDetailsParams = mutableListOf<QueryProductDetailsParams.Product>()

        goods.forEach {
            // Uses the same is_sub rule as launchPayment: 0 is queried as INAPP and anything else
            // as SUBS.
            if (it.is_sub == 0) {
                consumableQueryProductDetailsParams.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.google_product_id)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            } else {
                subsQueryProductDetailsParams.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.google_product_id)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            }
        }

        // Each query is sent only when its list has entries, so an all-subscription list sends one
        // query and an empty input sends none.
        if (consumableQueryProductDetailsParams.isNotEmpty()) {
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(consumableQueryProductDetailsParams)
                    .build()
            MyApplication.getBillingManager().getBillingClient()
                .queryProductDetailsAsync(
                    queryProductDetailsParams,
                ) { billingResult, productDetailsList ->
                    applyInAppDetails(data, billingResult, productDetailsList)
                }
        }

        if (subsQueryProductDetailsParams.isNotEmpty()) {
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(subsQueryProductDetailsParams)
                    .build()
            MyApplication.getBillingManager().getBillingClient()
                .queryProductDetailsAsync(
                    queryProductDetailsParams,
                ) { billingResult, productDetailsList ->
                    applySubsDetails(data, billingResult, productDetailsList)
                }
        }
    }

    companion object {
        /**
         * Matches each returned product to commodities by google_product_id and stores the details
         * in their data field; an empty result list changes nothing.
         */
        private fun applySubsDetails(
            data: List<CommodityInfo>,
            billingResult: BillingResult,
            productDetailsList: List<ProductDetails>
        ) {
            if (!productDetailsList.isEmpty()) {


                productDetailsList.forEach { productDetails ->

                    data.forEach body@{

                        if (it.googsInfo.google_product_id == productDetails.productId) {
                            it.data =
                                productDetails
                            // return@body ends only the lambda for the current commodity, like
                            // continue, so every commodity sharing the product id gets the
                            // details.
                            return@body
                        }
                    }

                }

            }
        }


        /**
         * Same matching as applySubsDetails, applied to the results of the one-time product query.
         */
        private fun applyInAppDetails(
            data: List<CommodityInfo>,
            billingResult: BillingResult,
            productDetailsList: List<ProductDetails>
        ) {
            if (!productDetailsList.isEmpty()) {

                productDetailsList.forEach { productDetails ->

                    data.forEach body@{

                        if (it.googsInfo.google_product_id == productDetails.productId) {
                            it.data =
                                productDetails
                            return@body
                        }
                    }

                }

            }
        }
    }
}
