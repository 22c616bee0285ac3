/*
 * Shows a timed discount page with a countdown and a list of goods, and lets the user buy them
 * through Google Play Billing. initData loads the page data, and applyWeekDiscountData then fills
 * commodityList with one CommodityInfo per goods item. queryProductDetails fills in the Play
 * product details for those entries asynchronously, and the one-second countdown starts. When the
 * user clicks an item, onGoodsPurchaseRequested checks login and a click debounce, startPurchase
 * creates a server order, and launchBillingFlow2 matches the item against commodityList and opens
 * the Play purchase sheet. Observers on the shared app view model drive the progress dialog and
 * show a success dialog after a payment flag is set.
 */
package com.ixtevo.playlet.ui

import app.adapter.GoodsAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.WeekDiscountRequests
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityWeekDiscountBinding
import com.ixtevo.playlet.entity.CommodityInfo
import com.ixtevo.playlet.entity.GoogsInfo
import com.ixtevo.playlet.entity.OrderInfo
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.entity.WeekDiscountInfoEntity
import decoration.SpaceItemDecoration
import dialog.PayConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import listener.GoodsClickListener
import prefs.AppPreferences
import statusbar.StatusBarUtils
import app.user.UserInfoManager
import util.DensityUtils
import utils.ValueUtils
import utils.hide
import utils.orZero
import utils.setHeight
import utils.show
import java.util.concurrent.TimeUnit

class WeekDiscountActivity : VideoBaseActivity<WeekDiscountRequests, ActivityWeekDiscountBinding>(R.layout.activity_week_discount) {
    companion object {

        /**
         * 页面跳转
         *
         * @param context 当前Act
         * @param videoId 视频ID
         */
        fun start(context: Context, videoId: Int, chapterId: Int) {
            // Both ids are read back lazily through the chapterId and videoId properties; if an
            // extra is missing, it defaults to 0.
            val intent = Intent(context, WeekDiscountActivity::class.java)
            intent.putExtra("videoId", videoId)
            intent.putExtra("chapterId", chapterId)
            context.startActivity(intent)
        }
    }

    /**
     * Time of the last accepted purchase click, used for a 2-second debounce; because it starts at
     * 0, the first click always passes.
     */
    private var lastClickTime = 0L
    /**
     * Cancelled when the countdown reaches zero and again in onDestroy.
     */
    private var countdownJob: Job? = null // 倒计时任务
    /**
     * Rebuilt on each applyWeekDiscountData call; the Play query callbacks fill in each entry's
     * data later, and startPurchase searches this list for the item being bought.
     */
    private val commodityList = mutableListOf<CommodityInfo>() // 商品列表

    private val chapterId: Int by lazy {
        intent.getIntExtra("chapterId", 0)
    }

    private val videoId: Int by lazy {
        intent.getIntExtra("videoId", 0)
    }

    /**
     * All three click kinds go to the same purchase handler, so a goods type matters only later,
     * when startPurchase passes goods_type to the order.
     */
    val adapter by lazy {
        GoodsAdapter(object : GoodsClickListener {
            override fun onCoinsClick(item: GoogsInfo, position: Int) {
                onGoodsPurchaseRequested(item)
            }

            override fun onVipClick(item: GoogsInfo, position: Int) {
                onGoodsPurchaseRequested(item)
            }

            override fun onCombinedClick(item: GoogsInfo, position: Int) {
                onGoodsPurchaseRequested(item)
            }
        })
    }

    /**
     * 初始化观察器
     */
    override fun initObserver() {
        MyApplication.getInstance().getAppViewModel().userInfo.observe(
            this,
            Observer {
                // A null user info posted to this LiveData throws here.
                handleUserInfo(it!!)
            },
        )

        // On a network error the progress dialog is only dismissed; nothing is retried.
        MyApplication.getInstance().getAppViewModel().networkError.observe(
            this,
            Observer { error ->
                if (error) {
                    dismissProgressDialog()
                }
            },
        )
        MyApplication.getInstance().getAppViewModel().showProgressDialog.observe(
            this,
            Observer { show ->
                if (show) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            },
        )
    }

    /**
     * 商品购买回调
     */
    fun onGoodsPurchaseRequested(item: GoogsInfo) {
        // A logged-out click opens login and returns before lastClickTime is updated, so it does
        // not count toward the debounce.
        if (!UserInfoManager.isLogin2()) {
            LoginActivity.start(this, false)
            return
        }
        val currentTime = System.currentTimeMillis()
        // If a click is accepted at 10000 ms, a click at 11500 is dropped because 12000 >= 11500;
        // a click at 12000 is also dropped, and one at 12001 goes through.
        if (lastClickTime + 2000 >= currentTime) {
            return
        }
        lastClickTime = currentTime
        // Each failure branch that follows dismisses this dialog.
        showProgressDialog()
        // 发起购买流程
        startPurchase(item)
    }

    /**
     * 发起购买流程
     */
    fun startPurchase(item: GoogsInfo) {
        // The server user id comes from preferences key "sysId" and falls back to 0.
        val userId = AppPreferences.getInstance().decodeInt("sysId", 0)
        // Fails with a toast when no order comes back or its order_no is empty; otherwise the
        // order continues to the Play step.
        presenter.generateOrder(userId.toString(), item.id.orZero(), videoId, chapterId, 1, item.goods_type) { _, info ->
            if (info == null || info.order_no.isEmpty()) {
                dismissProgressDialog()
                showToast(R.string.purchase_fail)
                return@generateOrder
            }
            // 上报商品下单
            presenter.reportAddToCart(info.order_no, item.google_product_id.orEmpty(), item.price.orEmpty())
            // The order number and goods id are stored under keys prefixed with the current user
            // id.
            getMmkv()?.encode(UserInfoManager.getUserId().plus("google_order_num"), info.order_no)
            getMmkv()?.encode(UserInfoManager.getUserId().plus("google_product_id"), item.id.orZero())

            // 获取GooglePlay商品信息
            val commodityInfo = commodityList.firstOrNull {
                item.google_product_id == it.data?.productId.orEmpty()
            }
            if (commodityList.isNotEmpty() && commodityInfo != null) {
                launchBillingFlow2(item, info, commodityInfo, "googlePay")
            } else {
                dismissProgressDialog()
                presenter.reportPayError(info.order_no, 101, getString(R.string.commodity_not_exist))
            }
        }
    }

    /**
     * 发起GooglePlay支付流程
     */
    fun launchBillingFlow2(
        item: GoogsInfo,
        orderInfo: OrderInfo,
        commodityInfo: CommodityInfo,
        payMethod: String,
    ) {
        // This returns early, before the price is stored and before trackOrder runs.
        if (!isLoggedIn()) {
            openLogin()
            return
        }

        // The item price is stored under the user id plus the order number.
        getMmkv()?.putString(UserInfoManager.getUserId().plus(orderInfo.order_no), item.price)

        // Only "googlePay" opens the billing sheet; trackOrder below still runs for other methods,
        // when data is null and after a caught exception.
        if (payMethod == "googlePay") {
            val skuDetails = commodityInfo.data
            if (skuDetails != null) {
                try {
                    Log.d("test", "skuDetails=$skuDetails")
                    val productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams?>
                    // In-app products need only the product details, while subscriptions also need
                    // an offer token; the first offer in the list is used.
                    if (commodityInfo.googsInfo.is_sub == 0) {
                        productDetailsParamsList = listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(skuDetails!!) // 非订阅商品
                                .build(),
                        )
                    } else {
                        val offerDetailsList = skuDetails?.subscriptionOfferDetails
                        // An empty offer list makes get(0) throw, which the catch below handles by
                        // dismissing the dialog.
                        val offerDetails: ProductDetails.SubscriptionOfferDetails? = offerDetailsList?.get(0)
                        productDetailsParamsList = listOf(offerDetails?.let {
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(skuDetails) // 订阅商品的详细信息
                                .setOfferToken(it.offerToken) // 设置订阅 Offer Token
                                .build()
                        })
                    }

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setObfuscatedAccountId(orderInfo.user_id) // 用户 ID
                        .setObfuscatedProfileId(orderInfo.order_no) // 订单号
                        .setProductDetailsParamsList(productDetailsParamsList) // 设置商品列表
                        .build()

                    // Records whether the purchase just launched was in-app (true) or a
                    // subscription (false).
                    if (commodityInfo.googsInfo.is_sub == 0) {
                        getMmkv()?.putBoolean("in_app", true)
                    } else {
                        getMmkv()?.putBoolean("in_app", false)
                    }

                    MyApplication.getBillingManager().getBillingClient()
                        .launchBillingFlow(getHostActivity(), billingFlowParams)
                } catch (e: Exception) {
                    dismissProgressDialog()
                    e.printStackTrace()
                }
            }
        }

        // Registers the order number with the billing manager.
        MyApplication.getBillingManager().trackOrder(orderInfo.order_no)
    }

    /**
     * 初始化
     */
    override fun initParams() {
    }

    /**
     * 初始化、设置View
     */
    override fun initView() {
        // 设置状态栏
        StatusBarUtils.setColor(this, Color.parseColor("#FA2765"))

        // 动态获取状态栏高度
        val statusBarHeightResId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Uses the system status_bar_height dimension when it exists, otherwise 39dp.
        val statusBarHeight = if (statusBarHeightResId > 0) {
            resources.getDimensionPixelSize(statusBarHeightResId)
        } else {
            DensityUtils.dp2px(39.0f) // 默认高度 DP
        }

        // 设置状态栏占位View
        getBinding().viewImmersion.setHeight(statusBarHeight)

        // 关闭按钮
        getBinding().ivClose.setOnClickListener { finish() }

        // 设置RecyclerView
        getBinding().recyclerView.layoutManager = LinearLayoutManager(this)
        // Adds 16dp of spacing between the goods rows.
        getBinding().recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(16.0f)))
        getBinding().recyclerView.adapter = adapter
    }

    /**
     * 查询商品信息
     */
    private fun queryProductDetails(data: MutableList<CommodityInfo>) {
        // 创建商品详情请求
        val skuDetailsList: MutableList<GoogsInfo> = mutableListOf()
        (0 until data.size).forEach {
            val commodityInfo = data[it]
            skuDetailsList.add(commodityInfo.googsInfo)
        }

        // 创建商品详情请求
        val productDetailsList: MutableList<QueryProductDetailsParams.Product> = mutableListOf()
        // Products are split by type because one Play product-details query may only contain a
        // single product type.
        val productDetailsSubsList: MutableList<QueryProductDetailsParams.Product> = mutableListOf()
        skuDetailsList.forEach {
            if (it.is_sub == 0) {
                productDetailsList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.google_product_id)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                )
            } else {
                productDetailsSubsList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.google_product_id)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                )
            }
        }
        // A query is sent only when there is at least one product of that type.
        if (productDetailsList.isNotEmpty()) {
            val skuDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productDetailsList).build()
            // The callback sets data on every entry whose google_product_id equals a returned
            // productId; it runs later than this method returns, so purchases clicked before then
            // find no match.
            MyApplication.getBillingManager().getBillingClient().queryProductDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
                skuDetailsList.forEach { skuDetails ->
                    for (index in 0 until data.size) {
                        val commodityInfo = data[index]
                        if (commodityInfo.googsInfo.google_product_id == skuDetails.productId) {
                            commodityInfo.data = skuDetails
                        }
                    }
                }
            }
        }
        if (productDetailsSubsList.isNotEmpty()) {
            val skuSubsDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(productDetailsSubsList).build()

            // This does the same matching for subscription products.
            MyApplication.getBillingManager().getBillingClient().queryProductDetailsAsync(skuSubsDetailsParams) { billingResult, skuDetailsList ->
                skuDetailsList.forEach { skuDetails ->
                    for (index in 0 until data.size) {
                        val commodityInfo = data[index]
                        if (commodityInfo.googsInfo.google_product_id == skuDetails.productId) {
                            commodityInfo.data = skuDetails
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理用户登录信息
     */
    fun handleUserInfo(userInfo: UserInfo) {
        // If either payment-success flag is set for the current user, both are cleared before the
        // dialog opens, so a single success shows the dialog once.
        if (AppPreferences.getInstance()
                .decodeBool(UserInfoManager.getUserId().plus("google_pay_success"), false) ||
            AppPreferences.getInstance()
                .decodeBool(UserInfoManager.getUserId().plus("paypal_pay_success"), false)
        ) {
            AppPreferences.getInstance()
                .encode(UserInfoManager.getUserId().plus("google_pay_success"), false)
            AppPreferences.getInstance()
                .encode(UserInfoManager.getUserId().plus("paypal_pay_success"), false)
            PayConfirmDialog(this) {
                onSuccessDialogDismissed()
            }.show()
        }
    }

    private fun onSuccessDialogDismissed() {
    }

    /**
     * 请求页面数据
     */
    fun observeWeekDiscountData() {
        // The loaded entity is applied as is.
        presenter.loadWeekDiscount { _, info ->
            applyWeekDiscountData(info)
        }
    }

    /**
     * 应用限时折扣数据
     */
    private fun applyWeekDiscountData(data: WeekDiscountInfoEntity) {
        // 设置标题
        if (data.title.isNotEmpty()) {
            // An empty title falls back to the hot_week_discount string.
            getBinding().tvTitle.text = data.title
        } else {
            getBinding().tvTitle.text = getString(R.string.hot_week_discount)
        }

        // 设置商品列表
        commodityList.clear()
        // Each entry keeps its list index; a null goods_list leaves commodityList empty.
        data.goods_list?.forEachIndexed { index, googsInfo ->
            val commodityInfo = CommodityInfo(null, false, index, googsInfo)
            commodityList.add(commodityInfo)
        }
        // The adapter gets the plain goods list, while the CommodityInfo wrappers stay in
        // commodityList for matching at purchase time.
        queryProductDetails(commodityList)
        adapter.setList(data.goods_list?.toMutableList())

        // 倒计时
        val hour = TimeUnit.SECONDS.toHours(data.time.toLong())
        val minute = TimeUnit.SECONDS.toMinutes(data.time.toLong()) % 60
        val second = data.time.toLong() % 60
        getBinding().tvHour.text = ValueUtils.twoDigits(hour)
        getBinding().tvMinute.text = ValueUtils.twoDigits(minute)
        getBinding().tvSecond.text = ValueUtils.twoDigits(second)

        // 倒计时为0或没有商品时，显示空布局
        if (data.time == 0L || data.goods_list.isNullOrEmpty()) {
            getBinding().recyclerView.hide()
            getBinding().emptyLayout.show()
        }

        // The ticker runs on Default and is collected on Main, so the view updates happen on the
        // main thread.
        countdownJob = lifecycleScope.launch(Dispatchers.Main) {
            flow<Any> {
                while (true) {
                    // The first emission comes at once, so the display drops by one second as soon
                    // as the job starts, then once every 1000 ms.
                    emit(Any())
                    delay(1000)
                }
            }.flowOn(Dispatchers.Default)
                .collect {
                    if (data.time > 0) {
                        // This decrements the entity's time field in place; the loaded data object
                        // itself is the countdown state.
                        data.time--
                        val hour = TimeUnit.SECONDS.toHours(data.time.toLong())
                        val minute = TimeUnit.SECONDS.toMinutes(data.time.toLong()) % 60
                        val second = data.time.toLong() % 60
                        getBinding().tvHour.text = ValueUtils.twoDigits(hour)
                        getBinding().tvMinute.text = ValueUtils.twoDigits(minute)
                        getBinding().tvSecond.text = ValueUtils.twoDigits(second)
                        // At zero the job cancels itself and swaps the list for the empty layout,
                        // the same as when the data arrives already expired.
                        if (data.time == 0L) {
                            countdownJob?.cancel()
                            countdownJob = null
                            getBinding().recyclerView.hide()
                            getBinding().emptyLayout.show()
                        }
                    }
                }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Loading the page data here starts the data, billing query and countdown chain.
        observeWeekDiscountData()
    }

    override fun onDestroy() {
        // Stops the countdown before the activity is torn down.
        countdownJob?.cancel()
        countdownJob = null
        super.onDestroy()
    }
}
