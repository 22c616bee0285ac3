/*
 * Shows a coin recharge screen with three payment channels, Google, PayPal and zhuanzhang, and for
 * each channel a first-recharge list and a regular list of goods. On start two server requests
 * run: queryStationHome decides which channel rows are visible and which channel is active, and
 * queryHomeGoodsType1, sent again on every user-info update, sorts goods by pay_type into the six
 * adapters and makes the first item of each channel its current commodity. The three channel flags
 * and the three current commodities are shared state that tab clicks, item clicks and the list
 * loader all read and overwrite, so the pay text shows whichever of them ran last.
 * onCommodityChosen creates a server order for the active channel, then hands off to Google
 * billing, a PayPal web screen awaited through payLauncher, or ZhuanzhangActivity. A confirmed
 * PayPal payment is stored in preferences, reported to several analytics SDKs and shown as a coin
 * dialog on the next user-info update.
 */
package com.ixtevo.playlet.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RechargeAdapter
import app.api.PaymentPresenter
import app.api.UploadPurchaseViewModel
import app.dialog.CoinLoadingDialog
import app.user.UserInfoManager
import com.android.baselib.network.protocol.BaseListInfo
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.facebook.appevents.AppEventsLogger
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityRechargeBinding
import com.ixtevo.playlet.entity.CommodityInfo
import com.ixtevo.playlet.entity.GoogsInfo
import com.ixtevo.playlet.entity.OrderInfo
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.ui.webview.PayPalActivity
import java.math.BigDecimal
import java.util.Currency
import payment.PayBaseActivity
import org.greenrobot.eventbus.EventBus
import json.JsonHelper
import prefs.AppPreferences
import util.DensityUtils
import utils.hide
import utils.orZero
import utils.show
import decoration.SpaceItemDecoration
import event.EventMessage
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.contents.TTContentsEventConstants
import com.tiktok.appevents.contents.TTPurchaseEvent

/**
 * The channel flags, the three current commodities, mmkv, the presenter and calls such as
 * launchPayment, queryProductDetails and startPurchase are not declared here and come through
 * PayBaseActivity; this class fills and reads them.
 */
class RechargeActivity : PayBaseActivity<PaymentPresenter<RechargeActivity>, ActivityRechargeBinding>(R.layout.activity_recharge) {

    //剧id
    private var videoId: Int = 0
    
    //章节id
    private var chapterId: Int = 0
    
    //内容类型
    private var contentType: Int = 0

    /**
     * Assigned at the start of initView. The PayPal success path in payLauncher uses it, so
     * initView must have run before any PayPal result arrives.
     */
    lateinit var newApiViewModel: UploadPurchaseViewModel

    private var payInProgress: Boolean = false

    /**
     * Each channel has two adapters, first-recharge and regular. They are created with the
     * activity at construction, attached to their RecyclerViews in initView, filled by
     * loadGoodsList and read by position in updateSelection.
     */
    private var googleFirstAdapter = RechargeAdapter(this)
    private var googlePayAdapter = RechargeAdapter(this)

    private var paypalFirstAdapter = RechargeAdapter(this)
    private var paypalPayAdapter = RechargeAdapter(this)

    private var zhuanzhangFirstAdapter = RechargeAdapter(this)
    private var zhuanzhangPayAdapter = RechargeAdapter(this)

    /**
     * Links onPaypalOrder to the payLauncher result: it is set before the PayPal screen opens and
     * the callback uses it to verify the order and to read back the price stored under userId +
     * orderNum.
     */
    private var orderNum = ""

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Only RESULT_OK with a data intent is handled; a
     * cancelled or empty result leaves the order unverified and sends nothing to the server.
     */
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == RESULT_OK) {
            // 从返回的 Intent 中获取数据，并强制转换为 String 类型
            result.data?.let { data ->

                showProgressDialog()

                // toString on the nullable extra turns a missing value into the text null instead
                // of a Kotlin null, so checkPaypalOrder always receives a String.
                val paymentId = data.getStringExtra("paymentId").toString()

                // The server checks the order number against the payment id; the lambda runs when
                // its answer comes back, possibly after the screen has closed.
                presenter.checkPaypalOrder(orderNum, paymentId) {
                    
                    // A late answer must not touch the dialog or views of a destroyed activity, so
                    // nothing in the success path runs then, including the stored flags.
                    if (isDestroyed) return@checkPaypalOrder
                    
                    dismissProgressDialog()
                    // Only the exact status success counts; any other status just closes the
                    // progress dialog and records nothing.
                    if (it.status == "success") {

                        payInProgress = false
                        // The per-user flag is read and reset in onUserInfo, which then shows
                        // CoinLoadingDialog once with the coins saved below.
                        AppPreferences.getInstance().encode(UserInfoManager.getUserId() + "paypal_pay_success",
                            true
                        )
                        // orderEnd closes the record that paypalPayOrder opened with status
                        // payed_not_completed in onPaypalOrder, so both calls must use the same
                        // orderNum.
                        MyApplication.getInstance().getAppViewModel().paypalOrderRepository.orderEnd(orderNum)
                        MyApplication.getOrderState().clearOrder()
                        MyApplication.getOrderState().setCompletedOrder(orderNum)
                        // The coins are saved under the google_pay_coins key even for PayPal,
                        // because onUserInfo reads only that key for both channels.
                        AppPreferences.getInstance().encode(UserInfoManager.getUserId() + "google_pay_coins",it.coins)

                        // Uses the same userId + orderNum key that onPaypalOrder wrote the price
                        // under through mmkv, falling back to the text 0.
                        val price = AppPreferences.getInstance()?.getString(UserInfoManager.getUserId() + orderNum, "0")
                        
                        // The purchase is logged in USD whatever symbol the goods show. BigDecimal
                        // parses the stored text, so a value that is not a plain decimal throws
                        // NumberFormatException here.
                        val eventsLogger: AppEventsLogger =
                            AppEventsLogger.newLogger(application)
                        eventsLogger.logPurchase(
                            BigDecimal(price),
                            Currency.getInstance("USD")
                        )

                        // Sends the price and order number through the view model as well, in
                        // addition to the SDK call above.
                        newApiViewModel.uploadPurchaseToFb(price.toString(), orderNum)

                        MyApplication.analytics().logPurchase(price)

                        val countMap: MutableMap<String, Any> = HashMap()
                        // af_revenue is the AppsFlyer revenue key for the purchase event. The !!
                        // throws if the preference lookup returned null.
                        countMap["af_revenue"] = price!!

// 记录自定义事件
                        AppsFlyerLib.getInstance().logEvent(application, AFInAppEventType.PURCHASE, countMap, object : AppsFlyerRequestListener {
                            // The listener only logs the outcome; a failed AppsFlyer upload is not
                            // retried.
                            override fun onSuccess() {
                                Log.e(logTag, "onSuccess: ");
                            }

                            override fun onError(errorCode: Int, errorDesc: String) {
                                Log.e(logTag, "onError: $errorCode $errorDesc");
                            }
                        })

                        // The TikTok event gets the same price as a Double, so it also depends on
                        // the stored text being numeric.
                        TikTokBusinessSdk.trackTTEvent(
                            TTPurchaseEvent.newBuilder()
                                .setCurrency(TTContentsEventConstants.Currency.USD)
                                .setValue(price.toDouble())
                                .build());
                    }
                }


            }
        }
    }

    /**
     * Order matters here: the view model is created first, the extras are read before any order
     * can be made, the channel request is sent, the lists get their adapters, and onUserInfo comes
     * last and sends the goods request. The two requests answer in no fixed order.
     */
    override fun initView() {

        newApiViewModel = ViewModelProvider(this)[UploadPurchaseViewModel::class.java]

        // The three ids are later sent with every generateOrder call.
        videoId = intent.getIntExtra("video_id", 0)
        chapterId = intent.getIntExtra("chapter_id", 0)
        contentType = intent.getIntExtra("content_type", 0)

        // Tab clicks are wired before the channel request so a tap on a row that is already
        // visible in the layout still switches the channel.
        initPayChannelClicks()

        requestPaymentChannels()

        // Logs an analytics event with a fixed name each time initView runs.
        MyApplication.analytics().logEvent("K币充值页面曝光")

        setTitleText(getString(R.string.recharge_title))

        setTopRightText(getString(R.string.small_detail))

        // The top-right detail button opens the purchase record screen, but only for a logged-in
        // user.
        setToRightIconClickListener {
            onDetailClick(it)
        }

        // rvGoogleFirst, rvPaypalFirst and rvZhuanzhangFirst hold the first-recharge lists for Google, PayPal and
        // zhuanzhang. rvGoogle, rvPaypal and rvZhuanzhang hold the regular lists in the same order.
        binding.rvGoogleFirst.layoutManager = LinearLayoutManager(this)
        // Each list gets its own decoration instance with a 10dp gap, converted to pixels for the
        // screen density.
        binding.rvGoogleFirst.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(10f)).apply {
            setIncludeEdge(false)
        })
        binding.rvGoogleFirst.adapter = googleFirstAdapter

        binding.rvGoogle.layoutManager = LinearLayoutManager(this)
        binding.rvGoogle.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(10f)).apply {
            setIncludeEdge(false)
        })
        binding.rvGoogle.adapter = googlePayAdapter

        binding.rvPaypalFirst.layoutManager = LinearLayoutManager(this)
        binding.rvPaypalFirst.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(10f)).apply {
            setIncludeEdge(false)
        })
        binding.rvPaypalFirst.adapter = paypalFirstAdapter

        binding.rvPaypal.layoutManager = LinearLayoutManager(this)
        binding.rvPaypal.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(10f)).apply {
            setIncludeEdge(false)
        })
        binding.rvPaypal.adapter = paypalPayAdapter

        binding.rvZhuanzhangFirst.layoutManager = LinearLayoutManager(this)
        binding.rvZhuanzhangFirst.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(10f)).apply {
            setIncludeEdge(false)
        })
        binding.rvZhuanzhangFirst.adapter = zhuanzhangFirstAdapter

        binding.rvZhuanzhang.layoutManager = LinearLayoutManager(this)
        binding.rvZhuanzhang.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(10f)).apply {
            setIncludeEdge(false)
        })
        binding.rvZhuanzhang.adapter = zhuanzhangPayAdapter

        // The pay button starts the purchase for the active channel; onRefreshClick only forwards
        // to startPurchase.
        binding.tvPay.setOnClickListener { onRefreshClick(it) }

        // Draws the balance and requests goods from the cached user info right away, without
        // waiting for the userInfo observer to emit.
        onUserInfo(UserInfoManager.getUserInfo())
    }

    /**
     * Each row switches the active channel; the view argument is not used by the handlers.
     */
    private fun initPayChannelClicks() {
        binding.llGooglePay.setOnClickListener { onGoogleTabClick(it) }
        binding.llPaypal.setOnClickListener { onPaypalTabClick(it) }
        binding.llZhuanzhang.setOnClickListener { onZhuanzhangTabClick(it) }
    }

    /**
     * Channel codes 0, 1 and 2 match the pay_type codes used in loadGoodsList. Rows for codes not
     * in data.channel keep their layout visibility, and unknown codes are ignored. A default
     * outside 0 to 2 leaves the flags and icons unchanged.
     */
    private fun requestPaymentChannels() {
        presenter.queryStationHome{ _, data ->

            if (isDestroyed) return@queryStationHome

            for (channel in data.channel) {
                when (channel) {
                    0 -> binding.llGooglePay.visibility = View.VISIBLE
                    1 -> binding.llPaypal.visibility = View.VISIBLE
                    2 -> binding.llZhuanzhang.visibility = View.VISIBLE
                }
            }

            // This sets the icons and flags and refreshes the lists and pay text for the default
            // channel, since the goods list may have come first: the two requests run in no fixed
            // order.
            when (data.default) {
                // Same steps as onGoogleTabClick: icon yxz goes on the chosen channel and wxz on
                // the other two, exactly one flag is set, and the views are redrawn from the
                // current commodity.
                0 -> {

                    binding.imgSelGoogle.setImageResource(R.mipmap.yxz)
                    binding.imgSelPaypal.setImageResource(R.mipmap.wxz)
                    binding.imgSelZhuanzhang.setImageResource(R.mipmap.wxz)
                    primarySelected = true
                    secondarySelected = false
                    paymentReady = false
                    updateGooglePriceView()
                }
                1 -> {
                    binding.imgSelGoogle.setImageResource(R.mipmap.wxz)
                    binding.imgSelPaypal.setImageResource(R.mipmap.yxz)
                    binding.imgSelZhuanzhang.setImageResource(R.mipmap.wxz)
                    primarySelected = false
                    secondarySelected = true
                    paymentReady = false
                    updatePaypalPriceView()
                }
                2 -> {
                    binding.imgSelGoogle.setImageResource(R.mipmap.wxz)
                    binding.imgSelPaypal.setImageResource(R.mipmap.wxz)
                    binding.imgSelZhuanzhang.setImageResource(R.mipmap.yxz)
                    primarySelected = false
                    secondarySelected = false
                    paymentReady = true
                    updateZhuanzhangPriceView()
                }
            }
        }
    }

    /**
     * Every user-info emission rebuilds the goods lists through onUserInfo. The !! throws if the
     * LiveData ever emits null.
     */
    override fun initObserver() {
        MyApplication.getInstance().getAppViewModel().userInfo.observe(this) { userInfo: UserInfo? ->
            onUserInfo(userInfo!!)
        }

        // A network error closes the progress dialog so it does not stay up after a failed
        // request.
        MyApplication.getInstance().getAppViewModel().networkError.observe(this) { isError ->
            if (isError) dismissProgressDialog()
        }

        // The shared LiveData drives this screen's dialog; onUserInfo sets it to false after a
        // completed payment.
        MyApplication.getInstance().getAppViewModel().showProgressDialog.observe(this) { isShow ->
            if (isShow) showProgressDialog() else dismissProgressDialog()
        }
    }

    override fun onEmptyHook() {
    }

    /**
     * Type 1 marks a tap in a first-recharge list and type 2 a tap in a regular list;
     * updateSelection uses the position in all three lists of that kind.
     */
    override fun initListeners() {

        googleFirstAdapter.setOnItemClickListener { adapter, view, position ->
            onItemSelected(position, 1)
        }

        googlePayAdapter.setOnItemClickListener { adapter, view, position ->
            onItemSelected(position, 2)
        }

        paypalFirstAdapter.setOnItemClickListener { adapter, view, position ->
            onItemSelected(position, 1)
        }

        paypalPayAdapter.setOnItemClickListener { adapter, view, position ->
            onItemSelected(position, 2)
        }

        zhuanzhangFirstAdapter.setOnItemClickListener { adapter, view, position ->
            onItemSelected(position, 1)
        }

        zhuanzhangPayAdapter.setOnItemClickListener { adapter, view, position ->
            onItemSelected(position, 2)
        }
    }

    /**
     * A logged-out user is sent to login and the detail screen is not opened.
     */
    private fun onDetailClick(view: View) {
        if (!isLoggedIn()) {
            openLogin()
            return
        }
        MyApplication.analytics().logEvent("明细点击量")
        startActivity(Intent(this, GoldOpenRecordActivity::class.java))
    }

    private fun onRefreshClick(view: View) {
        startPurchase()
    }

    private fun onItemSelected(position: Int, type: Int) {
        updateSelection(position, type)
    }

    /**
     * Called from initView and from the userInfo observer. Each call sets the balance, resends the
     * goods request and checks for a payment that finished earlier.
     */
    override fun onUserInfo(userInfo: UserInfo) {
        binding.tvBalance.setText(userInfo.coins)
        // The goods request rebuilds all six lists, which resets each channel's current commodity
        // to its first item and drops any earlier tap.
        requestGoodsList(userInfo)

        // Either per-user success flag, Google or PayPal, triggers the dialog. Both flags are
        // cleared before it is shown, so a single payment shows it once. An empty coins value
        // shows nothing.
        if (AppPreferences.getInstance().decodeBool(UserInfoManager.getUserId() +
                "google_pay_success",false) || AppPreferences.getInstance().decodeBool(
                UserInfoManager.getUserId() +
                    "paypal_pay_success",false)) {
            MyApplication.getInstance().getAppViewModel().showProgressDialog.value = false
            AppPreferences.getInstance().encode(UserInfoManager.getUserId() +  "google_pay_success", false)
            AppPreferences.getInstance().encode(UserInfoManager.getUserId() +  "paypal_pay_success", false)
            val coins = AppPreferences.getInstance().getString(UserInfoManager.getUserId() + "google_pay_coins", "")
            if (coins != null) {
                if (coins.isNotEmpty()) {
                    // When the dialog calls back, postRechargeEvent posts an event for the active
                    // channel.
                    val coinLoadingDialog =  CoinLoadingDialog(this,coins) {
                        postRechargeEvent()
                    }
                    coinLoadingDialog.show()
                }
            }


        }
    }

    private fun requestGoodsList(userInfo: UserInfo) {
        // The first lambda parameter is ignored; the answer is handled by loadGoodsList with the
        // user info captured at request time.
        presenter.queryHomeGoodsType1 { _, info ->
            loadGoodsList(userInfo, info)
        }
    }

    /**
     * Builds all six lists from one server answer. Example: pay_type values 0, 1, 0, 2 give two
     * Google items with index 0 and 1, one PayPal item with index 0 and one zhuanzhang item with
     * index 0. Items with any other pay_type are dropped.
     */
    private fun loadGoodsList(userInfo: UserInfo, info: BaseListInfo<GoogsInfo>) {
        // The answer can arrive after the screen has closed; the binding must not be touched then.
        if (isDestroyed) return

        val googleRaw = ArrayList<CommodityInfo>()
        val paypalRaw = ArrayList<CommodityInfo>()
        val zhuanzhangRaw = ArrayList<CommodityInfo>()
        val allRaw = ArrayList<CommodityInfo>()

        var googleIndex = 0
        var paypalIndex = 0
        var zhuanzhangIndex = 0
        info.items.forEach {
            when (it.pay_type) {
                1 -> {
                    paypalRaw.add(CommodityInfo(null, false, paypalIndex, it))
                    paypalIndex++
                }

                0 -> {
                    googleRaw.add(CommodityInfo(null, false, googleIndex, it))
                    googleIndex++
                }
                2 -> {
                    zhuanzhangRaw.add(CommodityInfo(null, false, zhuanzhangIndex, it))
                    zhuanzhangIndex++
                }
            }
        }
        // Product details are looked up for all channels at once, in the order Google, PayPal,
        // zhuanzhang.
        allRaw.addAll(googleRaw)
        allRaw.addAll(paypalRaw)
        allRaw.addAll(zhuanzhangRaw)

        queryProductDetails(allRaw)

        val googleFirstList = ArrayList<CommodityInfo>()
        val googlePayList = ArrayList<CommodityInfo>()
        val paypalFirstList = ArrayList<CommodityInfo>()
        val paypalPayList = ArrayList<CommodityInfo>()
        val zhuanzhangFirstList = ArrayList<CommodityInfo>()
        val zhuanzhangPayList = ArrayList<CommodityInfo>()

        // A logged-out user is treated like a first-time buyer: goods are split into
        // first-recharge and regular lists. A logged-in user who has recharged before gets every
        // item in the regular list.
        if (!isLoggedIn()) {
            splitGoogleGoods(googleFirstList, googlePayList, googleRaw)
        }else {
            if (userInfo.isFirstRecharge) {
                splitGoogleGoods(googleFirstList, googlePayList, googleRaw)
            } else {
                fillGoogleGoods(googlePayList, googleRaw)
            }
        }

        if (!isLoggedIn()) {
            splitPaypalGoods(paypalFirstList, paypalPayList, paypalRaw)
        }else{
            if (userInfo.isFirstRecharge) {
                splitPaypalGoods(paypalFirstList, paypalPayList, paypalRaw)
            } else {
                fillPaypalGoods(paypalPayList, paypalRaw)
            }
        }

        if (!isLoggedIn()) {
            splitZhuanzhangGoods(zhuanzhangFirstList, zhuanzhangPayList, zhuanzhangRaw)
        }else{
            if (userInfo.isFirstRecharge) {
                splitZhuanzhangGoods(zhuanzhangFirstList, zhuanzhangPayList, zhuanzhangRaw)
            } else {
                fillZhuanzhangGoods(zhuanzhangPayList, zhuanzhangRaw)
            }
        }

        // Shows the first-recharge list of the active channel only. If none of the three flags is
        // set yet, for example because the channel request has not answered, visibility stays as
        // it was.
        if (!isLoggedIn()) {
            if (secondarySelected) {
                binding.rvPaypalFirst.visibility = View.VISIBLE
                binding.rvGoogleFirst.visibility = View.GONE
                binding.rvZhuanzhangFirst.visibility = View.GONE
            } else if (primarySelected) {
                binding.rvGoogleFirst.visibility = View.VISIBLE
                binding.rvPaypalFirst.visibility = View.GONE
                binding.rvZhuanzhangFirst.visibility = View.GONE
            } else if (paymentReady) {
                binding.rvZhuanzhangFirst.visibility = View.VISIBLE
                binding.rvGoogleFirst.visibility = View.GONE
                binding.rvPaypalFirst.visibility = View.GONE
            }

            // The first-recharge adapters get new data only in the branches that split the goods;
            // otherwise they keep their old data and are hidden.
            googleFirstAdapter.setList(googleFirstList)
            paypalFirstAdapter.setList(paypalFirstList)
            zhuanzhangFirstAdapter.setList(zhuanzhangFirstList)
        } else {
            if (userInfo.isFirstRecharge) {
                if (secondarySelected) {
                    binding.rvPaypalFirst.visibility = View.VISIBLE
                    binding.rvGoogleFirst.visibility = View.GONE
                    binding.rvZhuanzhangFirst.visibility = View.GONE
                } else if (primarySelected) {
                    binding.rvGoogleFirst.visibility = View.VISIBLE
                    binding.rvPaypalFirst.visibility = View.GONE
                    binding.rvZhuanzhangFirst.visibility = View.GONE
                } else if (paymentReady) {
                    binding.rvGoogleFirst.visibility = View.GONE
                    binding.rvPaypalFirst.visibility = View.GONE
                    binding.rvZhuanzhangFirst.visibility = View.VISIBLE
                }

                googleFirstAdapter.setList(googleFirstList)
                paypalFirstAdapter.setList(paypalFirstList)
                zhuanzhangFirstAdapter.setList(zhuanzhangFirstList)
            } else {
                binding.rvGoogleFirst.visibility = View.GONE
                binding.rvPaypalFirst.visibility = View.GONE
                binding.rvZhuanzhangFirst.visibility = View.GONE
            }
        }

        // The regular list follows the same flag order, PayPal checked first, then Google, then
        // zhuanzhang.
        if (secondarySelected) {
            binding.rvPaypal.visibility = View.VISIBLE
            binding.rvGoogle.visibility = View.GONE
            binding.rvZhuanzhang.visibility = View.GONE
        } else if (primarySelected) {
            binding.rvGoogle.visibility = View.VISIBLE
            binding.rvPaypal.visibility = View.GONE
            binding.rvZhuanzhang.visibility = View.GONE
        } else if (paymentReady) {
            binding.rvGoogle.visibility = View.GONE
            binding.rvPaypal.visibility = View.GONE
            binding.rvZhuanzhang.visibility = View.VISIBLE
        }
        googlePayAdapter.setList(googlePayList)
        paypalPayAdapter.setList(paypalPayList)
        zhuanzhangPayAdapter.setList(zhuanzhangPayList)

        // The pay text joins the pay_free string, a space, the symbol and the price; for example
        // symbol $ and price 4.99 give the string followed by " $4.99". With no flag set the
        // Google commodity is shown.
        if (secondarySelected) {
            updateCoinsText(secondaryCommodity?.googsInfo?.coins, secondaryCommodity?.googsInfo?.give_coins)
            binding.tvPay.text = getString(R.string.pay_free) + " " + secondaryCommodity?.googsInfo?.symbol + secondaryCommodity?.googsInfo?.price.toString()
        } else if (paymentReady) {
            updateCoinsText(tertiaryCommodity?.googsInfo?.coins, tertiaryCommodity?.googsInfo?.give_coins)
            binding.tvPay.text = getString(R.string.pay_free) + " " + tertiaryCommodity?.googsInfo?.symbol + tertiaryCommodity?.googsInfo?.price.toString()
        } else {
            updateCoinsText(primaryCommodity?.googsInfo?.coins, primaryCommodity?.googsInfo?.give_coins)
            binding.tvPay.text = getString(R.string.pay_free) + " " + primaryCommodity?.googsInfo?.symbol + primaryCommodity?.googsInfo?.price.toString()
        }
    }

    /**
     * If any item has is_first equal to 1, those items go to the first-recharge list and the rest
     * to the regular list; groupBy keeps their order. Example: is_first 0, 1, 1 gives first list
     * [2nd, 3rd] with the 2nd selected and primaryCommodity, and regular list [1st]. Otherwise
     * every item goes to the regular list with the first one selected. An empty list leaves
     * primaryCommodity as it was.
     */
    @SuppressLint("SetTextI18n")
    private fun splitGoogleGoods(firstPayList: MutableList<CommodityInfo>, payList: MutableList<CommodityInfo>, raw: List<CommodityInfo>) {
        val hasFirst = raw.any { it.googsInfo.is_first == 1 }
        if (hasFirst) {
            val grouped = raw.groupBy { it.googsInfo.is_first }
            grouped.forEach { (isFirst, list) ->
                if (isFirst == 1) {
                    list.forEachIndexed { index, commodity ->
                        if (index == 0) {
                            commodity.isSelect = true
                            primaryCommodity = commodity
                        } else {
                            commodity.isSelect = false
                        }
                        firstPayList.add(commodity)
                    }
                } else {
                    // Regular items in this branch keep the isSelect value they were created with,
                    // so only the first-recharge item is marked.
                    list.forEach { commodity ->
                        payList.add(commodity)
                    }
                }
            }
        }else{
            raw.forEachIndexed { index, commodity ->
                if (index == 0) {
                    commodity.isSelect = true
                    primaryCommodity = commodity
                } else {
                    commodity.isSelect = false
                }
                payList.add(commodity)
            }
        }
    }

    /**
     * Same split as splitGoogleGoods, but the selected first item becomes secondaryCommodity.
     */
    @SuppressLint("SetTextI18n")
    private fun splitPaypalGoods(firstPayList: MutableList<CommodityInfo>, payList: MutableList<CommodityInfo>, raw: ArrayList<CommodityInfo>) {
        val hasFirst = raw.any { it.googsInfo.is_first == 1 }
        if (hasFirst) {
            val grouped = raw.groupBy { it.googsInfo.is_first }
            grouped.forEach { (isFirst, list) ->
                if (isFirst == 1) {
                    list.forEachIndexed { index, commodity ->
                        if (index == 0) {
                            commodity.isSelect = true
                            secondaryCommodity = commodity
                        } else {
                            commodity.isSelect = false
                        }
                        firstPayList.add(commodity)
                    }
                } else {
                    list.forEach { commodity ->
                        payList.add(commodity)
                    }
                }
            }

        }else{
            raw.forEachIndexed { index, commodity ->
                if (index == 0) {
                    commodity.isSelect = true
                    secondaryCommodity = commodity
                } else {
                    commodity.isSelect = false
                }
                payList.add(commodity)
            }
        }
    }

    /**
     * Same split as splitGoogleGoods, but the selected first item becomes tertiaryCommodity.
     */
    @SuppressLint("SetTextI18n")
    private fun splitZhuanzhangGoods(firstPayList: MutableList<CommodityInfo>, payList: MutableList<CommodityInfo>, raw: ArrayList<CommodityInfo>) {
        val hasFirst = raw.any { it.googsInfo.is_first == 1 }
        if (hasFirst) {
            val grouped = raw.groupBy { it.googsInfo.is_first }
            grouped.forEach { (isFirst, list) ->
                if (isFirst == 1) {
                    list.forEachIndexed { index, commodity ->
                        if (index == 0) {
                            commodity.isSelect = true
                            tertiaryCommodity = commodity
                        } else {
                            commodity.isSelect = false
                        }
                        firstPayList.add(commodity)
                    }
                } else {
                    list.forEach { commodity ->
                        payList.add(commodity)
                    }
                }
            }
        }else{
            raw.forEachIndexed { index, commodity ->
                if (index == 0) {
                    commodity.isSelect = true
                    tertiaryCommodity = commodity
                } else {
                    commodity.isSelect = false
                }
                payList.add(commodity)
            }
        }
    }

    /**
     * Puts every item in the regular list and makes the first one selected and primaryCommodity;
     * an empty list leaves primaryCommodity unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun fillGoogleGoods(payList: MutableList<CommodityInfo>, raw: List<CommodityInfo>) {
        raw.forEachIndexed { index, commodity ->
            if (index == 0) {
                commodity.isSelect = true
                primaryCommodity = commodity
            } else {
                commodity.isSelect = false
            }
            payList.add(commodity)
        }
    }

    /**
     * Same as fillGoogleGoods, but sets secondaryCommodity.
     */
    @SuppressLint("SetTextI18n")
    private fun fillPaypalGoods(payList: MutableList<CommodityInfo>, raw: ArrayList<CommodityInfo>) {
        raw.forEachIndexed { index, commodity ->
            if (index == 0) {
                commodity.isSelect = true
                secondaryCommodity = commodity
            } else {
                commodity.isSelect = false
            }
            payList.add(commodity)
        }
    }

    /**
     * Same as fillGoogleGoods, but sets tertiaryCommodity.
     */
    @SuppressLint("SetTextI18n")
    private fun fillZhuanzhangGoods(payList: MutableList<CommodityInfo>, raw: ArrayList<CommodityInfo>) {
        raw.forEachIndexed { index, commodity ->
            if (index == 0) {
                commodity.isSelect = true
                tertiaryCommodity = commodity
            } else {
                commodity.isSelect = false
            }
            payList.add(commodity)
        }
    }

    /**
     * Nothing happens for a null info or when no channel flag is set. The order is built from the
     * channel's current commodity, not from info, and !! throws if that commodity is null. The
     * sysId preference defaults to 0.
     */
    override fun onCommodityChosen(info: CommodityInfo?) {

        info?.let {
            if (primarySelected) {
                // Channel codes 1, 3 and 4 are sent for the Google, PayPal and zhuanzhang branches
                // respectively; the goods type comes from the same commodity.
                presenter.generateOrder(
                    AppPreferences.getInstance().decodeInt("sysId", 0).toString(),
                    primaryCommodity!!.googsInfo.id,
                    videoId,
                    chapterId,
                    1,
                    primaryCommodity!!.googsInfo.goods_type
                ) { _, info2 ->
                    onGooglePayOrder(it, info2)
                }
            } else if (secondarySelected) {
                presenter.generateOrder(
                    AppPreferences.getInstance().decodeInt("sysId", 0).toString(),
                    secondaryCommodity!!.googsInfo.id,
                    videoId,
                    chapterId,
                    3,
                    secondaryCommodity!!.googsInfo.goods_type
                ) { _, info2 ->
                    onPaypalOrder(info2)
                }
            } else if (paymentReady) {
                presenter.generateOrder(
                    AppPreferences.getInstance().decodeInt("sysId", 0).toString(),
                    tertiaryCommodity!!.googsInfo.id,
                    videoId,
                    chapterId,
                    4,
                    tertiaryCommodity!!.googsInfo.goods_type
                ) { _, info2 ->
                    onZhuanzhangOrder(info2)
                }
            }
        }
    }

    /**
     * info is the commodity passed to onCommodityChosen, used only for its data check; the order
     * data reported and stored comes from primaryCommodity. A null or empty order number only
     * shows a toast.
     */
    private fun onGooglePayOrder(
        info: CommodityInfo,
        info2: OrderInfo?
    ) {
        if (isDestroyed) return

        if (info2?.order_no?.isNotEmpty() == true) {
            presenter.reportAddToCart(
                info2.order_no,
                primaryCommodity!!.googsInfo.google_product_id,
                primaryCommodity!!.googsInfo.price
            )
            // The order number and goods id are saved per user before billing starts, so they can
            // be read again after the billing flow returns.
            mmkv
                ?.encode(UserInfoManager.getUserId() + "google_order_num", info2.order_no)
            mmkv
                ?.encode(
                    UserInfoManager.getUserId() + "google_product_id",
                    primaryCommodity!!.googsInfo.id
                )

            // Without data on info the billing flow cannot start: the dialog is closed and error
            // 101 is reported for this order instead.
            if (info.data == null) {
                dismissProgressDialog()
                presenter?.reportPayError(
                    info2.order_no,
                    101,
                    getString(R.string.goods_load_error)
                )
            } else {
                launchPayment(info2, info, "googlePay")
            }
        } else {
            showToast(R.string.pay_order_error)
        }
    }

    /**
     * A null or empty order number only shows a toast. Otherwise the PayPal screen opens with the
     * order's pay_url, and the result comes back through payLauncher.
     */
    private fun onPaypalOrder(info2: OrderInfo?) {
        if (isDestroyed) return

        if (info2?.order_no?.isNotEmpty() == true) {
            presenter.reportAddToCart(
                info2.order_no,
                secondaryCommodity!!.googsInfo.google_product_id,
                secondaryCommodity!!.googsInfo.price
            )

            val paymentId = info2.pay_url

            // Must be set before payLauncher.launch, because the result callback verifies and
            // closes the order by this field.
            orderNum = info2.order_no

            // The price is saved under userId + orderNum so the success path can report the same
            // amount to the analytics SDKs.
            mmkv?.putString(
                UserInfoManager.getUserId() + orderNum,
                secondaryCommodity?.googsInfo?.price
            )

            AppPreferences.getInstance()
                ?.encode(UserInfoManager.getUserId() + "paypal_order_num", orderNum)

            // The order is registered as started before the PayPal screen opens. The success path
            // ends it with setCompletedOrder.
            MyApplication.getOrderState().setOrderNo(orderNum)

            // Marks the order as payed_not_completed before the PayPal screen opens; orderEnd in
            // the success path closes the same record.
            MyApplication.getInstance().getAppViewModel().paypalOrderRepository.paypalPayOrder(orderNum, "payed_not_completed", "")

            val intent = Intent(this, PayPalActivity::class.java)
            intent.putExtra("orderNum", info2.order_no)
            intent.putExtra("pay_url", paymentId)
            payLauncher.launch(intent)

        } else {
            showToast(R.string.pay_order_error)
        }
    }

    /**
     * No result is awaited here, so the progress dialog is closed before ZhuanzhangActivity opens
     * with the whole order as JSON.
     */
    private fun onZhuanzhangOrder(info2: OrderInfo?) {
        if (isDestroyed) return

        if (info2?.order_no?.isNotEmpty() == true) {
            presenter.reportAddToCart(
                info2.order_no,
                tertiaryCommodity!!.googsInfo.google_product_id,
                tertiaryCommodity!!.googsInfo.price
            )

            dismissProgressDialog()

            val intent = Intent(this, ZhuanzhangActivity::class.java)
            intent.putExtra("order_info", JsonHelper.toJson(info2))
            startActivity(intent)

        } else {
            showToast(R.string.pay_order_error)
        }
    }

    /**
     * Each tab handler sets exactly one of the three flags. The views are redrawn from the
     * channel's current commodity; the goods lists are not reloaded.
     */
    private fun onGoogleTabClick(view: View?) {
        binding.imgSelGoogle.setImageResource(R.mipmap.yxz)
        binding.imgSelPaypal.setImageResource(R.mipmap.wxz)
        binding.imgSelZhuanzhang.setImageResource(R.mipmap.wxz)
        primarySelected = true
        secondarySelected = false
        paymentReady = false
        updateGooglePriceView()
    }

    private fun onPaypalTabClick(view: View?) {
        binding.imgSelGoogle.setImageResource(R.mipmap.wxz)
        binding.imgSelPaypal.setImageResource(R.mipmap.yxz)
        binding.imgSelZhuanzhang.setImageResource(R.mipmap.wxz)
        primarySelected = false
        secondarySelected = true
        paymentReady = false
        updatePaypalPriceView()
    }

    private fun onZhuanzhangTabClick(view: View?) {
        binding.imgSelGoogle.setImageResource(R.mipmap.wxz)
        binding.imgSelPaypal.setImageResource(R.mipmap.wxz)
        binding.imgSelZhuanzhang.setImageResource(R.mipmap.yxz)
        primarySelected = false
        secondarySelected = false
        paymentReady = true
        updateZhuanzhangPriceView()
    }

    /**
     * The first-recharge list is shown for a logged-out user or a first-time buyer, and hidden for
     * everyone else. The recharge state comes from UserInfoManager at call time, not from the user
     * info loadGoodsList received.
     */
    @SuppressLint("SetTextI18n")
    private fun updateGooglePriceView() {
        
        if (!isLoggedIn()) {
            binding.rvGoogleFirst.visibility = View.VISIBLE
            binding.rvPaypalFirst.visibility = View.GONE
            binding.rvZhuanzhangFirst.visibility = View.GONE
        }else{
            if (UserInfoManager.getUserInfo().isFirstRecharge) {
                binding.rvGoogleFirst.visibility = View.VISIBLE
                binding.rvPaypalFirst.visibility = View.GONE
                binding.rvZhuanzhangFirst.visibility = View.GONE
            } else {
                binding.rvGoogleFirst.visibility = View.GONE
                binding.rvPaypalFirst.visibility = View.GONE
                binding.rvZhuanzhangFirst.visibility = View.GONE
            }
        }
        binding.rvGoogle.visibility = View.VISIBLE
        binding.rvPaypal.visibility = View.GONE
        binding.rvZhuanzhang.visibility = View.GONE
        updateCoinsText(primaryCommodity?.googsInfo?.coins, primaryCommodity?.googsInfo?.give_coins)
        binding.tvPay.text = getString(R.string.pay_free) + " " + primaryCommodity?.googsInfo?.symbol + primaryCommodity?.googsInfo?.price.toString()
    }

    /**
     * Same as updateGooglePriceView for the PayPal lists and secondaryCommodity.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePaypalPriceView() {
        
        if (!isLoggedIn()){
            binding.rvPaypalFirst.visibility = View.VISIBLE
            binding.rvGoogleFirst.visibility = View.GONE
            binding.rvZhuanzhangFirst.visibility = View.GONE
        }else{
            if (UserInfoManager.getUserInfo().isFirstRecharge) {
                binding.rvPaypalFirst.visibility = View.VISIBLE
                binding.rvGoogleFirst.visibility = View.GONE
                binding.rvZhuanzhangFirst.visibility = View.GONE
            } else {
                binding.rvGoogleFirst.visibility = View.GONE
                binding.rvPaypalFirst.visibility = View.GONE
                binding.rvZhuanzhangFirst.visibility = View.GONE
            }
        }
        binding.rvPaypal.visibility = View.VISIBLE
        binding.rvGoogle.visibility = View.GONE
        binding.rvZhuanzhang.visibility = View.GONE

        updateCoinsText(secondaryCommodity?.googsInfo?.coins, secondaryCommodity?.googsInfo?.give_coins)
        binding.tvPay.text = getString(R.string.pay_free) + " " + secondaryCommodity?.googsInfo?.symbol + secondaryCommodity?.googsInfo?.price.toString()
    }

    /**
     * Same as updateGooglePriceView for the zhuanzhang lists and tertiaryCommodity.
     */
    @SuppressLint("SetTextI18n")
    private fun updateZhuanzhangPriceView() {
        
        if (!isLoggedIn()) {
            binding.rvZhuanzhangFirst.visibility = View.VISIBLE
            binding.rvPaypalFirst.visibility = View.GONE
            binding.rvGoogleFirst.visibility = View.GONE
        }else{
            if (UserInfoManager.getUserInfo().isFirstRecharge) {
                binding.rvZhuanzhangFirst.visibility = View.VISIBLE
                binding.rvPaypalFirst.visibility = View.GONE
                binding.rvGoogleFirst.visibility = View.GONE
            } else {
                binding.rvZhuanzhangFirst.visibility = View.GONE
                binding.rvGoogleFirst.visibility = View.GONE
                binding.rvPaypalFirst.visibility = View.GONE
            }
        }
        binding.rvZhuanzhang.visibility = View.VISIBLE
        binding.rvPaypal.visibility = View.GONE
        binding.rvGoogle.visibility = View.GONE
        updateCoinsText(tertiaryCommodity?.googsInfo?.coins, tertiaryCommodity?.googsInfo?.give_coins)
        binding.tvPay.text = getString(R.string.pay_free) + " " + tertiaryCommodity?.googsInfo?.symbol + tertiaryCommodity?.googsInfo?.price.toString()
    }

    /**
     * The total is coins plus bonus, with null counted as 0. For example, 100 and 20 give 120. Row
     * llGiveCoins is shown only when the bonus is above 0.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCoinsText(coins: Int?, giveCoins: Int?) {
        // orZero maps null to 0 before adding, so a missing commodity shows 0 in all three fields.
        binding.tvTotalCoins.text = (coins.orZero() + giveCoins.orZero()).toString()
        binding.tvCoins.text = coins.orZero().toString()
        binding.tvGiveCoins.text = giveCoins.orZero().toString()
        
        if (giveCoins.orZero() > 0) {
            binding.llGiveCoins.show()
        } else {
            binding.llGiveCoins.hide()
        }
    }

    /**
     * The tapped position is applied to the lists of the same kind in all three channels. If a
     * list is shorter, getOrNull falls back to its first item; for example position 3 in a PayPal
     * list of 2 items picks item 0. An empty list gives null.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSelection(position: Int, type: Int) {
        val selectedGooglePrice: CommodityInfo?
        val selectedPaypalPrice: CommodityInfo?
        val selectedZhuanzhangPrice: CommodityInfo?

        if (type == 1) {

            val dataGoogle = googleFirstAdapter.data
            val dataPaypal = paypalFirstAdapter.data
            val dataZhuanzhang = zhuanzhangFirstAdapter.data

            selectedGooglePrice = dataGoogle.getOrNull(position) ?: dataGoogle.firstOrNull()
            selectedPaypalPrice = dataPaypal.getOrNull(position) ?: dataPaypal.firstOrNull()
            selectedZhuanzhangPrice = dataZhuanzhang.getOrNull(position) ?: dataZhuanzhang.firstOrNull()

        } else {

            val dataGoogle = googlePayAdapter.data
            val dataPaypal = paypalPayAdapter.data
            val dataZhuanzhang = zhuanzhangPayAdapter.data

            selectedGooglePrice = dataGoogle.getOrNull(position) ?: dataGoogle.firstOrNull()
            selectedPaypalPrice = dataPaypal.getOrNull(position) ?: dataPaypal.firstOrNull()
            selectedZhuanzhangPrice = dataZhuanzhang.getOrNull(position) ?: dataZhuanzhang.firstOrNull()
        }

        // The coin and pay text always update for the active channel, even when the checks below
        // return early.
        if (secondarySelected) {
            updateCoinsText(selectedPaypalPrice?.googsInfo?.coins, selectedPaypalPrice?.googsInfo?.give_coins)
            binding.tvPay.text = getString(R.string.pay_free) + " " + selectedPaypalPrice?.googsInfo?.symbol + selectedPaypalPrice?.googsInfo?.price.toString()
        } else if (paymentReady) {
            updateCoinsText(selectedZhuanzhangPrice?.googsInfo?.coins, selectedZhuanzhangPrice?.googsInfo?.give_coins)
            binding.tvPay.text = getString(R.string.pay_free) + " " + selectedZhuanzhangPrice?.googsInfo?.symbol + selectedZhuanzhangPrice?.googsInfo?.price.toString()
        } else {
            updateCoinsText(selectedGooglePrice?.googsInfo?.coins, selectedGooglePrice?.googsInfo?.give_coins)
            binding.tvPay.text = getString(R.string.pay_free) + " " + selectedGooglePrice?.googsInfo?.symbol + selectedGooglePrice?.googsInfo?.price.toString()
        }

        // Tapping the item that is already current for the active channel stops here, so the
        // adapters are not redrawn. The comparison uses CommodityInfo equals.
        if (primarySelected && primaryCommodity != null && primaryCommodity == selectedGooglePrice) {
            return
        }

        if (secondarySelected && secondaryCommodity != null && secondaryCommodity == selectedPaypalPrice) {
            return
        }

        if (paymentReady && tertiaryCommodity != null && tertiaryCommodity == selectedZhuanzhangPrice) {
            return
        }

        // All three commodities are replaced, including those of inactive channels, so a later tab
        // switch shows the item at the same position.
        primaryCommodity = selectedGooglePrice
        secondaryCommodity = selectedPaypalPrice
        tertiaryCommodity = selectedZhuanzhangPrice

        // Both adapters of a channel are marked, so an item with the same id in the first-recharge
        // and regular list is selected in both.
        markPrimarySelected(googleFirstAdapter)
        markPrimarySelected(googlePayAdapter)

        markSecondarySelected(paypalFirstAdapter)
        markSecondarySelected(paypalPayAdapter)

        markTertiarySelected(zhuanzhangFirstAdapter)
        markTertiarySelected(zhuanzhangPayAdapter)
    }

    /**
     * Items are matched by googsInfo.id. A match is set and redrawn even if it was already
     * selected; a previously selected item that no longer matches is cleared. A null
     * primaryCommodity clears every item.
     */
    private fun markPrimarySelected(adapter: RechargeAdapter) {
        val data = adapter.data
        data.forEachIndexed { index, commodity ->
            val targetId = primaryCommodity?.googsInfo?.id
            val mismatch = commodity.googsInfo.id != targetId

            if (targetId != null && !mismatch) {
                commodity.isSelect = true
                adapter.notifyItemChanged(index)
            } else if (commodity.isSelect) {
                commodity.isSelect = false
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Same marking as markPrimarySelected, using secondaryCommodity.
     */
    private fun markSecondarySelected(adapter: RechargeAdapter) {
        val data = adapter.data
        data.forEachIndexed { index, commodity ->
            val targetId = secondaryCommodity?.googsInfo?.id
            val mismatch = commodity.googsInfo.id != targetId

            if (targetId != null && !mismatch) {
                commodity.isSelect = true
                adapter.notifyItemChanged(index)
            } else if (commodity.isSelect) {
                commodity.isSelect = false
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Same marking as markPrimarySelected, using tertiaryCommodity.
     */
    private fun markTertiarySelected(adapter: RechargeAdapter) {
        val data = adapter.data
        data.forEachIndexed { index, commodity ->
            val targetId = tertiaryCommodity?.googsInfo?.id
            val mismatch = commodity.googsInfo.id != targetId

            if (targetId != null && !mismatch) {
                commodity.isSelect = true
                adapter.notifyItemChanged(index)
            } else if (commodity.isSelect) {
                commodity.isSelect = false
                adapter.notifyItemChanged(index)
            }
        }
    }

    companion object {
        /**
         * A null context is ignored. The defaults of 0 match the fallbacks read in initView.
         */
        fun launch(context: Context?, videoId: Int = 0, chapterId: Int = 0, contentType: Int = 0) {
            context?.let {
                val intent = Intent(it, RechargeActivity::class.java)
                intent.putExtra("video_id", videoId)
                intent.putExtra("chapter_id", chapterId)
                intent.putExtra("content_type", contentType)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Posts code 1002 when PayPal is active and 1001 when Google is active; zhuanzhang or no
     * active channel posts nothing.
     */
    private fun postRechargeEvent() {
        if (secondarySelected) {
            EventBus.getDefault().post(EventMessage<Any>(1002))
        } else if (primarySelected) {
            EventBus.getDefault().post(EventMessage<Any>(1001))
        }
    }
}
