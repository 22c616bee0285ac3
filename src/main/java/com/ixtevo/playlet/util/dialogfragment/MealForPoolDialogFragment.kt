/*
 * Shows a time-limited offer as a full-screen dialog, with its benefits, prices and a countdown,
 * and lets the user buy its first goods item through Google Play Billing. onViewCreated asks the
 * host activity's presenter for the latest offer, and bindData stores it, fills the commodity
 * list, starts async product-details queries and starts a per-second countdown. A buy click
 * creates a server order through launchPurchase, then handleOrder caches the order and passes it
 * to launchGooglePay once a matching ProductDetails has arrived. Payment success is noticed later
 * through the userInfo LiveData and per-user preference flags. Purchases only work after the
 * detail queries have filled the commodities.
 */
package com.ixtevo.playlet.util.dialogfragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.ixtevo.playlet.MainActivity
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.DialogFragmentMealForPoolBinding
import com.ixtevo.playlet.entity.CommodityInfo
import com.ixtevo.playlet.entity.GoogsInfo
import com.ixtevo.playlet.entity.MealForPoolEntity
import com.ixtevo.playlet.entity.OrderInfo
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.VideoBaseActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import dialog.PayConfirmDialog
import event.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import listener.MealForPoolListener
import org.greenrobot.eventbus.EventBus
import app.api.AppRequests
import app.api.VideoPlayerRequests
import prefs.AppPreferences
import app.user.UserInfoManager
import utils.ValueUtils
import utils.orEmpty
import utils.orZero
import java.util.concurrent.TimeUnit

class MealForPoolDialogFragment : DialogFragment() {

    private lateinit var binding: DialogFragmentMealForPoolBinding

    /**
     * The offer currently bound. The close button reports its remaining time, and the buy button
     * purchases its first goods entry. CountdownCollector decrements the same object's time field,
     * so this value stays current.
     */
    private var mealData: MealForPoolEntity? = null
    /**
     * The countdown coroutine started by bindData. It is cancelled in onDestroyView.
     */
    private var job: Job? = null

    /**
     * Resolved in onAttach from the parent fragment or the host context, and cleared in onDetach.
     * It stays null when neither implements MealForPoolListener, and then the close button's
     * callback does nothing.
     */
    private var listener: MealForPoolListener? = null

    /**
     * One CommodityInfo per goods item, with its position as index. The data field starts null and
     * is filled later by the billing detail callbacks, which receive this same list.
     */
    private val commodities = mutableListOf<CommodityInfo>()
    /**
     * Time of the last accepted buy click, used for the 2000 ms debounce. It starts at 0, so the
     * first click always passes.
     */
    private var lastClickTime: Long = 0

    /**
     * Read from the bundle written by newInstance. orZero covers missing arguments.
     */
    private val videoId by lazy { arguments?.getInt("videoId").orZero() }
    private val chapterId by lazy { arguments?.getInt("chapterId").orZero() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the seconds still left on the countdown to the listener before closing.
        binding.close.setOnClickListener {
            listener?.onMealPoolDismiss(mealData?.time)
            dismissAllowingStateLoss()

        }
        // Assigning flags replaces all paint flags with strike-through, which marks the original
        // price shown in vipOriPrice.
        binding.vipOriPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        // Only VideoPlayerActivity and MainActivity hosts fetch an offer; under any other host the
        // dialog stays unbound. Each callback checks context and isDetached because the reply can
        // arrive after the fragment has left its host.
        val activity = requireActivity()
        if (activity is VideoPlayerActivity) {
            val request = activity.presenter as VideoPlayerRequests
            request.queryLastMeal(5) { _, data ->
                if (context != null && !isDetached) {
                    // bindData indexes goods_list[0], so an offer with no goods is never bound.
                    if (!data.goods_list.isNullOrEmpty()) {
                        bindData(data!!)
                    }
                }
            }

        } else if (activity is MainActivity) {
            val request = activity.presenter as AppRequests<MainActivity>
            request.fetchLastMeal(5) { _, data ->
                if (context != null && !isDetached) {
                    if (!data.goods_list.isNullOrEmpty()) {
                        bindData(data!!)
                    }
                }
            }
        }

        // LiveData also delivers the current value when observation starts, so a pending success
        // flag can be handled as soon as the dialog opens.
        MyApplication.getInstance().appViewModel.userInfo.observe(viewLifecycleOwner, Observer {
            checkPaySuccess(it!!)
        })


        // The casts in these observers assume the host extends VideoBaseActivity.
        MyApplication.getInstance().appViewModel.networkError.observe(viewLifecycleOwner, Observer {
            if (it) {
                (activity as VideoBaseActivity<*, *>).dismissProgressDialog()
            }
        })

        MyApplication.getInstance().appViewModel.showProgressDialog.observe(viewLifecycleOwner, Observer {
            if (it) {
                (activity as VideoBaseActivity<*, *>).showProgressDialog()
            } else {
                (activity as VideoBaseActivity<*, *>).dismissProgressDialog()
            }
        })

        // The steps are login, then a non-empty offer, then the debounce. Example: with
        // lastClickTime 10000, a click at 11500 fails 12000 < 11500 and is ignored, while a click
        // at 12500 is accepted and becomes the new lastClickTime.
        binding.buy.setOnClickListener {
            if (!UserInfoManager.isLogin2()) {
                LoginActivity.start(
                    requireContext(),
                    false
                )
                return@setOnClickListener
            }

            if (mealData?.goods_list.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val currentTime = System.currentTimeMillis()
            if (lastClickTime + 2000 < currentTime) {
                lastClickTime = currentTime
                (activity as VideoBaseActivity<*, *>).showProgressDialog()

                // Only the first goods item is ever bought; the others just feed the
                // product-details queries.
                launchPurchase(mealData!!.goods_list!![0])
            }
        }
    }

    /**
     * Success flags are stored per user under the user id prefix. If either the Google or the
     * PayPal flag is set, both are cleared before the confirm dialog shows, so one success
     * produces one dialog. Confirming it posts the refresh event.
     */
    private fun checkPaySuccess(it: UserInfo) {
        if (AppPreferences.getInstance().decodeBool("${UserInfoManager.getUserId()}google_pay_success", false)
            || AppPreferences.getInstance().decodeBool("${UserInfoManager.getUserId()}paypal_pay_success", false)
        ) {
            AppPreferences.getInstance().encode("${UserInfoManager.getUserId()}google_pay_success", false)
            AppPreferences.getInstance().encode("${UserInfoManager.getUserId()}paypal_pay_success", false)
            // 刷新界面
            PayConfirmDialog(requireContext()) {
                notifyRefresh()
            }.show()
        }
    }

    /**
     * Called only from the confirm dialog callback in checkPaySuccess. Code 1001 goes to whatever
     * EventBus subscribers handle it.
     */
    private fun notifyRefresh() {
        EventBus.getDefault().post(EventMessage<Any>(1001))
    }

    /**
     * Rebinding clears and rebuilds the commodities before the detail queries start, so stale
     * ProductDetails from an earlier offer are dropped. The text is then rendered from
     * goods_list[0], and a new countdown starts from data.time.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(data: MealForPoolEntity) {
        mealData = data
        //检查google pay
        commodities.clear()
        // The index stored in each CommodityInfo is the item's position in goods_list.
        val goodsList = data.goods_list
        goodsList?.forEachIndexed { index, googsInfo ->
            commodities.add(CommodityInfo(null, false, index, googsInfo))
        }
        queryProductDetails(commodities)
        // Callers only pass offers whose goods_list is non-empty, so this index is in range.
        val entity = data.goods_list!![0]

        // bind dialog info
        val getImg = Html.ImageGetter { source ->
            try {
                val resourceId = resources.getIdentifier(
                    source,
                    "mipmap",
                    requireContext().packageName
                )
                val drawable = ContextCompat.getDrawable(requireContext(), resourceId)
                var size = binding.vipTitle.getTextSize().toInt()
                drawable?.setBounds(0, 0, size, size)
                drawable
            } catch (e: Exception) {
                null
            }
        }
        // The first matching branch wins, so the order of the conditions decides the layout.
        // Example: vip_day=7, coins=0, coupon=5 skips the first two branches and takes vip plus
        // discount. When all three are 0, the goods title is shown instead. On API 24 and later,
        // the four-argument Html.fromHtml with mode 0 (legacy) renders inline icons and a br line
        // break. Older devices get the same strings as plain text, with a newline and no icons.
        if (entity.vip_day > 0 && entity.coins > 0 && entity.coupon > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val priceText =
                    "<img src='icon_small_vip'/>${context?.getString(R.string.dialog_pool_price_tip_vip, entity.vip_day.toString())}" +
                            " + " +
                            "<img src='icon_small_coin'/>${
                                context?.getString(
                                    R.string.dialog_pool_price_tip_coin,
                                    entity.coins.toString()
                                )
                            }" +
                            "<br>" +
                            "+ <img src='icon_small_discount'/>${
                                context?.getString(
                                    R.string.dialog_pool_price_tip_discount,
                                    entity.coupon.toString()
                                )
                            }"
                // Html.fromHtml with an ImageGetter and flags exists only from API 24, which is
                // why this sits behind the version check.
                binding.vipTitle.text = Html.fromHtml(priceText, 0, getImg, null)
            } else {
                val priceText =
                    "${context?.getString(R.string.dialog_pool_price_tip_vip, entity.vip_day.toString())}" +
                            " + " +
                            "${
                                context?.getString(
                                    R.string.dialog_pool_price_tip_coin,
                                    entity.coins.toString()
                                )
                            }" +
                            "\n" +
                            "+ ${
                                context?.getString(
                                    R.string.dialog_pool_price_tip_discount,
                                    entity.coupon.toString()
                                )
                            }"
                binding.vipTitle.text = priceText.orEmpty()
            }

        } else if (entity.vip_day > 0 && entity.coins > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val priceText =
                    "<img src='icon_small_vip'/>${context?.getString(R.string.dialog_pool_price_tip_vip, entity.vip_day.toString())}" +
                            " + " +
                            "<img src='icon_small_coin'/>${
                                context?.getString(
                                    R.string.dialog_pool_price_tip_coin,
                                    entity.coins.toString()
                                )
                            }"
                binding.vipTitle.text = Html.fromHtml(priceText, 0, getImg, null)
            } else {
                val priceText =
                    "${context?.getString(R.string.dialog_pool_price_tip_vip, entity.vip_day.toString())}" +
                            " + " +
                            "${
                                context?.getString(
                                    R.string.dialog_pool_price_tip_coin,
                                    entity.coins.toString()
                                )
                            }"
                binding.vipTitle.text = priceText.orEmpty()
            }
        } else if (entity.vip_day > 0 && entity.coupon > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val priceText =
                    "<img src='icon_small_vip'/>${context?.getString(R.string.dialog_pool_price_tip_vip, entity.vip_day.toString())}" +
                            " + " +
                            "<img src='icon_small_discount'/>${
                                context?.getString(
                                    R.string.dialog_pool_price_tip_discount,
                                    entity.coupon.toString()
                                )
                            }"
                binding.vipTitle.text = Html.fromHtml(priceText, 0, getImg, null)
            } else {
                val priceText =
                    "${context?.getString(R.string.dialog_pool_price_tip_vip, entity.vip_day.toString())}" +
                            " + " +
                            "${
                                context?.getString(
                                    R.string.dialog_pool_price_tip_discount,
                                    entity.coupon.toString()
                                )
                            }"
                binding.vipTitle.text = priceText.orEmpty()
            }
        } else if (entity.coins > 0 && entity.coupon > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val priceText =
                    "<img src='icon_small_coin'/>${
                        context?.getString(
                            R.string.dialog_pool_price_tip_coin,
                            entity.coins.toString()
                        )
                    }" +
                            " + " +
                            "<img src='icon_small_discount'/>${
                                context?.getString(
                                    R.string.dialog_pool_price_tip_discount,
                                    entity.coupon.toString()
                                )
                            }"
                binding.vipTitle.text = Html.fromHtml(priceText, 0, getImg, null)
            } else {
                val priceText =
                    "${
                        context?.getString(
                            R.string.dialog_pool_price_tip_coin,
                            entity.coins.toString()
                        )
                    }" +
                            " + " +
                            "${
                                context?.getString(
                                    R.string.dialog_pool_price_tip_discount,
                                    entity.coupon.toString()
                                )
                            }"
                binding.vipTitle.text = priceText.orEmpty()
            }
        } else if (entity.vip_day > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val priceText =
                    "<img src='icon_small_vip'/>${
                        context?.getString(
                            R.string.dialog_pool_price_tip_vip,
                            entity.vip_day.toString()
                        )
                    }"
                binding.vipTitle.text = Html.fromHtml(priceText, 0, getImg, null)
            } else {
                val priceText =
                    context?.getString(
                        R.string.dialog_pool_price_tip_vip,
                        entity.vip_day.toString()
                    )
                binding.vipTitle.text = priceText.orEmpty()
            }
        } else if (entity.coins > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val priceText =
                    "<img src='icon_small_coin'/>${
                        context?.getString(
                            R.string.dialog_pool_price_tip_coin,
                            entity.coins.toString()
                        )
                    }"
                binding.vipTitle.text = Html.fromHtml(priceText, 0, getImg, null)
            } else {
                val priceText =
                    context?.getString(
                        R.string.dialog_pool_price_tip_coin,
                        entity.coins.toString()
                    )
                binding.vipTitle.text = priceText.orEmpty()
            }
        } else if (entity.coupon > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val priceText =
                    "<img src='icon_small_discount'/>${
                        context?.getString(
                            R.string.dialog_pool_price_tip_discount,
                            entity.coupon.toString()
                        )
                    }"
                binding.vipTitle.text = Html.fromHtml(priceText, 0, getImg, null)
            } else {
                val priceText =
                    context?.getString(
                        R.string.dialog_pool_price_tip_discount,
                        entity.coupon.toString()
                    )
                binding.vipTitle.text = priceText.orEmpty()
            }
        } else {
            binding.vipTitle.text = entity.title.orEmpty()
        }
        // Both currency symbol views show the same symbol, next to the original and the current
        // price.
        binding.symbol1.text = entity.symbol
        binding.symbol2.text = entity.symbol
        binding.vipOriPrice.text = entity.vip_ori_price.toString()
        binding.vipPrice.text = entity.price.toString()

        val percentPrice =
            (entity.price.orEmpty("0").toDouble() / entity.vip_ori_price.orEmpty("0")
                .toDouble() * 100).toInt()
        // A result of 0, for example from a very small price, is shown as "0.1%" rather than "0%".
        if (percentPrice > 0) {
            binding.percent.text = "${percentPrice}%"
        } else {
            binding.percent.text = "0.1%"
        }

        // Splits the remaining seconds for display. Example: 3725 s gives 1 hour, 62 % 60 = 2
        // minutes and 5 seconds. Hours are not wrapped, so 90000 s shows 25 hours.
        var hours = TimeUnit.SECONDS.toHours(data.time)
        var minute = TimeUnit.SECONDS.toMinutes(data.time) % 60
        var second = data.time % 60
        binding.hour.text = ValueUtils.twoDigits(hours)
        binding.minute.text = ValueUtils.twoDigits(minute)
        binding.seconds.text = ValueUtils.twoDigits(second)

        // ticks once per second until the countdown reaches zero
        job = lifecycleScope.launch(Dispatchers.Main) {
            flow {
                while (true) {
                    val tick: Any = Any()
                    emit(tick)
                    delay(1000)
                }
            }.flowOn(Dispatchers.IO).collect(CountdownCollector(data, this@MealForPoolDialogFragment))
        }
    }

    /**
     * Asks the server for an order for the chosen goods item, using the user id stored under
     * "sysId" (0 if missing) plus this dialog's video and chapter ids. The reply goes to
     * handleOrder only while the fragment is still attached. Under any other host no order is
     * requested, and the progress dialog shown by the buy click stays up.
     */
    private fun launchPurchase(item: GoogsInfo) {
        val userId = AppPreferences.getInstance().decodeInt(
            "sysId",
            0
        )
        val activity = requireActivity()
        if (activity is VideoPlayerActivity) {
            val request = activity.presenter as VideoPlayerRequests
            request.generateOrder(
                userId.toString(),
                item.id.orZero(),
                videoId,
                chapterId,
                1,
                item.goods_type
            ) { _, data ->
                if (context != null && !isDetached) {
                    handleOrder(data, item)
                }
            }

        } else if (activity is MainActivity) {
            val request = activity.presenter as AppRequests<MainActivity>
            request.generateOrder(
                userId.toString(),
                item.id.orZero(),
                videoId,
                chapterId,
                1,
                item.goods_type
            ) { _, data ->
                if (context != null && !isDetached) {
                    handleOrder(data, item)
                }
            }
        }
    }

    /**
     * A missing order or an empty order number ends the flow with a toast and hides the progress
     * dialog. Otherwise the add-to-cart is reported to the host's presenter, and the order number
     * and goods id are cached per user. The flow then needs the ProductDetails already loaded for
     * this product. If the detail queries have not answered yet, or found nothing, error 101 is
     * reported against the order and no payment UI appears.
     */
    fun handleOrder(orderInfo: OrderInfo?, item: GoogsInfo) {
        if (orderInfo == null || orderInfo.order_no.isEmpty()) {
            (activity as VideoBaseActivity<*, *>).dismissProgressDialog()
            Toast.makeText(
                requireContext(),
                R.string.str_reserve_order_default,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val activity = requireActivity()
        if (activity is VideoPlayerActivity) {
            val request = (activity as VideoPlayerActivity).presenter as VideoPlayerRequests
            request.reportTiktokAddToCart(
                orderInfo.order_no,
                item.google_product_id.orEmpty(),
                item.price.orEmpty()
            )

        } else if (activity is MainActivity) {
            val request = activity.presenter as AppRequests<MainActivity>
            request.reportAddToCart(
                orderInfo.order_no,
                item.google_product_id.orEmpty(),
                item.price.orEmpty()
            )
        }

        // 缓存支付订单信息
        AppPreferences.getInstance()
            ?.encode("${UserInfoManager.getUserId()}google_order_num", orderInfo.order_no)
        // What gets stored here is the goods item's own id, not its Google product id.
        AppPreferences.getInstance()
            ?.encode("${UserInfoManager.getUserId()}google_product_id", item.id.orZero())

        // The match uses the ProductDetails productId, so an entry whose details never loaded can
        // never match.
        var commodity = commodities.find { item.google_product_id == it.data?.productId.orEmpty() }

        // 确认支付方式后展示支付界面
        when {
            commodities.isNotEmpty() && commodity != null -> {
                launchGooglePay(item, orderInfo, commodity, "googlePay")
            }

            else -> {
                (activity as VideoBaseActivity<*, *>).dismissProgressDialog()
                // 上报支付异常
                if (activity is VideoPlayerActivity) {
                    val request = (activity as VideoPlayerActivity).presenter as VideoPlayerRequests
                    request.reportPayError(
                        orderInfo.order_no,
                        101,
                        getString(R.string.unknow_error)
                    )


                } else if (activity is MainActivity) {
                    val request = activity.presenter as AppRequests<MainActivity>
                    request.reportPayError(
                        orderInfo.order_no,
                        101,
                        getString(R.string.unknow_error)
                    )

                }
            }
        }
    }

    private fun launchGooglePay(
        item: GoogsInfo,
        orderInfo: OrderInfo,
        commodityInfo: CommodityInfo,
        payMethod: String
    ) {
        if (!UserInfoManager.isLogin2()) {
            LoginActivity.start(
                requireContext(),
                false
            )
            return
        }
        AppPreferences.getInstance()
            ?.putString("${UserInfoManager.getUserId()}${orderInfo.order_no}", item.price)

        when (payMethod) {
            "googlePay" -> {
                try {
                    // If the details are null, no billing flow starts, but the order is still
                    // tracked below.
                    commodityInfo.data?.also { skuDetails ->
                        Log.d("test", "skuDetails=$skuDetails")
                        val productDetailsParamsList = if (commodityInfo.googsInfo.is_sub == 0) {
                            listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(skuDetails)
                                    .build()
                            )
                        } else {
                            // An empty subscriptionOfferDetails list makes get(0) throw, which the
                            // catch below handles by hiding the progress dialog.
                            listOf(
                                skuDetails.subscriptionOfferDetails?.get(0)?.let { details ->
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(skuDetails)
                                        .setOfferToken(details.offerToken)
                                        .build()
                                }
                            )
                        }

                        val billingFlowBuilder = BillingFlowParams.newBuilder()
                            .setObfuscatedAccountId(orderInfo.user_id)
                            .setObfuscatedProfileId(orderInfo.order_no)
                            .setProductDetailsParamsList(productDetailsParamsList)
                        billingFlowBuilder.build().also { flowParams ->
                            if (commodityInfo.googsInfo.is_sub == 0) {
                                // Records whether the launched purchase is a one-time product
                                // (true) or a subscription (false).
                                AppPreferences.getInstance()?.putBoolean("in_app", true)
                            } else {
                                AppPreferences.getInstance()?.putBoolean("in_app", false)
                            }
                            MyApplication.getBillingManager().billingClient
                                .launchBillingFlow(requireActivity(), flowParams)
                        }
                    }

                } catch (t: Exception) {
                    (activity as VideoBaseActivity<*, *>).dismissProgressDialog()
                    t.printStackTrace()
                }
            }
        }

        // Runs whenever the method gets past the login check, whether or not the billing flow was
        // launched.
        MyApplication.getBillingManager().trackOrder(orderInfo.order_no)
    }

    /**
     * Splits the goods by is_sub into one-time and subscription product lists, because one query
     * carries products of a single type. This gives at most two async queries, and none for an
     * empty list. Each callback writes into the CommodityInfo objects of the list it received.
     */
    private fun queryProductDetails(list: MutableList<CommodityInfo>) {
        val datas = list.map { it.googsInfo }
        val in_app = arrayListOf<QueryProductDetailsParams.Product>()// 单次购买商品列表
        val subs = arrayListOf<QueryProductDetailsParams.Product>()// 订阅商品列表
        datas.forEach {
            if (it.is_sub == 0) {//单次购买
                in_app.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.google_product_id)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            } else {//订阅
                subs.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.google_product_id)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            }
        }
        if (in_app.isNotEmpty()) {//单次购买商品查询
            val queryProductParams = QueryProductDetailsParams.newBuilder()
                .setProductList(in_app)
                .build()
            MyApplication.getBillingManager().billingClient
                .queryProductDetailsAsync(queryProductParams) { billingResult, productDetailsList ->
                    onInAppDetailsLoaded(list, billingResult, productDetailsList)
                }
        }
        if (subs.isNotEmpty()) {//订阅商品查询
            val queryProductParams = QueryProductDetailsParams.newBuilder().setProductList(subs)
                .build()
            MyApplication.getBillingManager().billingClient
                .queryProductDetailsAsync(queryProductParams) { billingResult, productDetailsList ->
                    onSubsDetailsLoaded(list, billingResult, productDetailsList)
                }
        }
    }

    /**
     * Consumes the countdown ticks. entity is the same object as mealData, so its time field is
     * shared with the close button. Each tick decrements it and refreshes the three time views;
     * reaching 0 dismisses the dialog. Example: time 1 becomes 0, the views show the zero time,
     * and the dialog closes. Once time is 0, later ticks do nothing, and an offer that starts at 0
     * is never dismissed here.
     */
    class CountdownCollector(
        private val entity: MealForPoolEntity,
        private val fragment: MealForPoolDialogFragment,
    ) : FlowCollector<Any> {
        /**
         * Reads the fragment's lateinit binding on every tick, so it needs onCreateView to have
         * run first.
         */
        private fun getBinding(): DialogFragmentMealForPoolBinding {
            return fragment.binding
        }

        override suspend fun emit(value: Any) {
            /*倒数计时具体功能*/
            if (entity.time > 0) {
                entity.time--
                var hours = TimeUnit.SECONDS.toHours(entity.time);
                var minute = TimeUnit.SECONDS.toMinutes(entity.time) % 60
                var second = entity.time % 60
                getBinding().hour.text = ValueUtils.twoDigits(hours)
                getBinding().minute.text = ValueUtils.twoDigits(minute)
                getBinding().seconds.text = ValueUtils.twoDigits(second)
                if (entity.time == 0L) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here, before onViewCreated and any countdown tick touch it.
        binding = DialogFragmentMealForPoolBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelled before super so no tick writes to views that are being torn down.
        job?.cancel()
        job = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listening parent fragment takes priority over the host context. If neither implements
        // MealForPoolListener, the error is only logged and the dialog still works without it.
        if (parentFragment != null && parentFragment is MealForPoolListener) {
            listener = (parentFragment as MealForPoolListener)
        } else if (context is MealForPoolListener) {
            listener = context
        } else {
            Log.e(
                "harmonia",
                "Host " + context.javaClass.name + " or parentFragment must implement MealForPoolListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()

        // The window exists only once the dialog is shown, so the styling is applied here. A
        // transparent background, zero decor padding and MATCH_PARENT on both axes let the layout
        // fill the screen and draw its own backdrop.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            it.attributes = layoutParams
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones read by the videoId and chapterId lazies.
         */
        fun newInstance(videoId: Int, chapterId: Int): MealForPoolDialogFragment {
            val fragment = MealForPoolDialogFragment()
            val bundle = Bundle()
            bundle.putInt("videoId", videoId)
            bundle.putInt("chapterId", chapterId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Copies each returned ProductDetails onto every entry whose google_product_id equals its
         * productId, so duplicate ids all get the same details. billingResult is not inspected; an
         * empty result list leaves every data field null, which later makes handleOrder report
         * error 101.
         */
        private fun onInAppDetailsLoaded(
            list: MutableList<CommodityInfo>,
            billingResult: BillingResult,
            productDetailsList: List<ProductDetails>
        ) {
            if (productDetailsList.isNotEmpty()) {
                for (sku in productDetailsList) {
                    for (index in list.indices) {
                        if (list[index].googsInfo.google_product_id == sku.productId) {
                            list[index].data = sku
                        }
                    }
                }
            }
        }

        /**
         * Same matching as onInAppDetailsLoaded, applied to the subscription query's results.
         */
        private fun onSubsDetailsLoaded(
            list: MutableList<CommodityInfo>,
            billingResult: BillingResult,
            productDetailsList: List<ProductDetails>
        ) {
            if (productDetailsList.isNotEmpty()) {
                for (sku in productDetailsList) {
                    for (index in list.indices) {
                        if (list[index].googsInfo.google_product_id == sku.productId) {
                            list[index].data = sku
                        }
                    }
                }
            }
        }

    }
}
