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
import utils.DensityUtils
import utils.hide
import utils.orZero
import utils.show
import decoration.SpaceItemDecoration
import event.EventMessage
import revenue.Money
import revenue.Revenue
import tracking.Tracker

class RechargeActivity : PayBaseActivity<PaymentPresenter<RechargeActivity>, ActivityRechargeBinding>(R.layout.activity_recharge) {

    //剧id
    private var videoId: Int = 0
    
    //章节id
    private var chapterId: Int = 0
    
    //内容类型
    private var contentType: Int = 0

    lateinit var newApiViewModel: UploadPurchaseViewModel

    /**
     * Cleared after a confirmed PayPal success.
     */
    private var payInProgress: Boolean = false

    private var googleFirstAdapter = RechargeAdapter(this)
    private var googlePayAdapter = RechargeAdapter(this)

    private var paypalFirstAdapter = RechargeAdapter(this)
    private var paypalPayAdapter = RechargeAdapter(this)

    private var zhuanzhangFirstAdapter = RechargeAdapter(this)
    private var zhuanzhangPayAdapter = RechargeAdapter(this)

    /**
     * Holds the last PayPal order number and stays empty until onPaypalOrder sets it.
     */
    private var orderNum = ""

    /**
     * Handles the result from PayPalActivity. Only RESULT_OK with a non-null Intent goes on to
     * check the order. A missing "paymentId" extra becomes the text "null" through toString(), not
     * a Kotlin null.
     */
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == RESULT_OK) {
            // 从返回的 Intent 中获取数据，并强制转换为 String 类型
            result.data?.let { data ->

                showProgressDialog()

                val paymentId = data.getStringExtra("paymentId").toString()

                presenter.checkPaypalOrder(orderNum, paymentId) {
                    
                    // The check call is asynchronous, and the activity may be gone when it
                    // returns. Returning early avoids touching the dialog and views of a destroyed
                    // activity.
                    if (isDestroyed) return@checkPaypalOrder
                    
                    dismissProgressDialog()
                    // Only status "success" ends the order and records revenue. Any other status
                    // just closes the progress dialog.
                    if (it.status == "success") {

                        payInProgress = false
                        // This flag is per user because the key is the user id plus a suffix.
                        // onUserInfo consumes it once to show the coin dialog.
                        AppPreferences.getMmkv().encode(UserInfoManager.getUserId() + "paypal_pay_success",
                            true
                        )
                        MyApplication().dataHub.paypalOrderRepository.orderEnd(orderNum)
                        MyApplication.payManager.clearPayState()
                        MyApplication.payManager.endOrder(orderNum)
                        // Coins from a PayPal success are also stored under "google_pay_coins".
                        // onUserInfo reads only this key for either channel.
                        AppPreferences.getMmkv().encode(UserInfoManager.getUserId() + "google_pay_coins",it.coins)

                        // The price was written under userId + orderNum by onPaypalOrder before
                        // the PayPal screen opened, so both sides must build the key the same way.
                        // If the key is absent, the result is "0".
                        val price = AppPreferences.getMmkv()?.getString(UserInfoManager.getUserId() + orderNum, "0")
                        
                        // The purchase is always logged in USD, whatever symbol the goods list
                        // shows.
                        val eventsLogger: AppEventsLogger =
                            AppEventsLogger.newLogger(application)
                        eventsLogger.logPurchase(
                            BigDecimal(price),
                            Currency.getInstance("USD")
                        )

                        newApiViewModel.uploadPurchaseToFb(price.toString(), orderNum)

                        MyApplication.analytics.logPurchase(price)

                        val countMap: MutableMap<String, Any> = HashMap()
                        countMap["af_revenue"] = price!!

// 记录自定义事件
                        AppsFlyerLib.getInstance().logEvent(application, AFInAppEventType.PURCHASE, countMap, object : AppsFlyerRequestListener {
                            override fun onSuccess() {
                                Log.e(logTag, "onSuccess: ");
                            }

                            override fun onError(errorCode: Int, errorDesc: String) {
                                Log.e(logTag, "onError: $errorCode $errorDesc");
                            }
                        })

                        Tracker.track(
                            Revenue.builder()
                                .currency(Money.CurrencyCode.USD)
                                .amount(price.toDouble())
                                .build());
                    }
                }


            }
        }
    }

    /**
     * The view model is created before any callback can use it. A missing extra reads as 0.
     */
    override fun onInitViews() {

        newApiViewModel = ViewModelProvider(this)[UploadPurchaseViewModel::class.java]

        videoId = intent.getIntExtra("video_id", 0)
        chapterId = intent.getIntExtra("chapter_id", 0)
        contentType = intent.getIntExtra("content_type", 0)

        initPayChannelClicks()

        requestPaymentChannels()

        MyApplication.analytics.logEvent("K币充值页面曝光")

        setTitleText(getString(R.string.recharge_title))

        setTopRightText(getString(R.string.small_detail))

        setTopRightClickListener {
            onDetailClick(it)
        }

        // l, m and n hold the first-recharge lists for Google, PayPal and zhuanzhang. k, o and p
        // hold the regular lists in the same order.
        binding.l.layoutManager = LinearLayoutManager(this)
        binding.l.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(10f)).apply {
            setIncludeEdge(false)
        })
        binding.l.adapter = googleFirstAdapter

        binding.k.layoutManager = LinearLayoutManager(this)
        binding.k.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(10f)).apply {
            setIncludeEdge(false)
        })
        binding.k.adapter = googlePayAdapter

        binding.m.layoutManager = LinearLayoutManager(this)
        binding.m.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(10f)).apply {
            setIncludeEdge(false)
        })
        binding.m.adapter = paypalFirstAdapter

        binding.o.layoutManager = LinearLayoutManager(this)
        binding.o.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(10f)).apply {
            setIncludeEdge(false)
        })
        binding.o.adapter = paypalPayAdapter

        binding.n.layoutManager = LinearLayoutManager(this)
        binding.n.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(10f)).apply {
            setIncludeEdge(false)
        })
        binding.n.adapter = zhuanzhangFirstAdapter

        binding.p.layoutManager = LinearLayoutManager(this)
        binding.p.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(10f)).apply {
            setIncludeEdge(false)
        })
        binding.p.adapter = zhuanzhangPayAdapter

        binding.s.setOnClickListener { onRefreshClick(it) }

        // The cached user info renders immediately. The userInfo observer refreshes it later.
        onUserInfo(UserInfoManager.getUserInfo())
    }

    private fun initPayChannelClicks() {
        binding.c.setOnClickListener { onGoogleTabClick(it) }
        binding.i.setOnClickListener { onPaypalTabClick(it) }
        binding.w.setOnClickListener { onZhuanzhangTabClick(it) }
    }

    /**
     * Channel codes: 0 shows the Google tab, 1 the PayPal tab and 2 the zhuanzhang tab. Unknown
     * codes are ignored.
     */
    private fun requestPaymentChannels() {
        presenter.queryStationHome{ _, data ->

            if (isDestroyed) return@queryStationHome

            for (channel in data.channel) {
                when (channel) {
                    0 -> binding.c.visibility = View.VISIBLE
                    1 -> binding.i.visibility = View.VISIBLE
                    2 -> binding.w.visibility = View.VISIBLE
                }
            }

            // This sets only the icons and flags. The lists follow the new flags the next time
            // loadGoodsList or a tab click runs. Since both requests are asynchronous, their order
            // is not fixed.
            when (data.default) {
                0 -> {

                    binding.d.setImageResource(R.mipmap.yxz)
                    binding.h.setImageResource(R.mipmap.wxz)
                    binding.v.setImageResource(R.mipmap.wxz)
                    primarySelected = true
                    secondarySelected = false
                    paymentReady = false
                }
                1 -> {
                    binding.d.setImageResource(R.mipmap.wxz)
                    binding.h.setImageResource(R.mipmap.yxz)
                    binding.v.setImageResource(R.mipmap.wxz)
                    primarySelected = false
                    secondarySelected = true
                    paymentReady = false
                }
                2 -> {
                    binding.d.setImageResource(R.mipmap.wxz)
                    binding.h.setImageResource(R.mipmap.wxz)
                    binding.v.setImageResource(R.mipmap.yxz)
                    primarySelected = false
                    secondarySelected = false
                    paymentReady = true
                }
            }
        }
    }

    override fun observeViewModel() {
        // The observer asserts the user info is non-null. A null value throws.
        MyApplication.instance.dataHub.userInfo.observe(this) { userInfo: UserInfo? ->
            onUserInfo(userInfo!!)
        }

        MyApplication.instance.dataHub.networkError.observe(this) { isError ->
            if (isError) dismissProgressDialog()
        }

        MyApplication.instance.dataHub.showProgressDialog.observe(this) { isShow ->
            if (isShow) showProgressDialog() else dismissProgressDialog()
        }
    }

    override fun onEmptyHook() {
    }

    /**
     * Type 1 marks a first-recharge list and type 2 a regular list. updateSelection uses the type
     * to pick which adapters to read.
     */
    override fun bindAdapterListeners(savedInstanceState: Bundle?) {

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

    private fun onDetailClick(view: View) {
        if (!isLoggedIn()) {
            openLogin()
            return
        }
        MyApplication.analytics.logEvent("明细点击量")
        startActivity(Intent(this, GoldOpenRecordActivity::class.java))
    }

    private fun onRefreshClick(view: View) {
        startPay()
    }

    private fun onItemSelected(position: Int, type: Int) {
        updateSelection(position, type)
    }

    /**
     * Each user-info update refreshes coins and reloads goods. The success flags are cleared
     * before the dialog is shown, so one success shows the coin dialog only once. An empty coins
     * value shows no dialog.
     */
    override fun onUserInfo(userInfo: UserInfo) {
        binding.a.setText(userInfo.coins)
        requestGoodsList(userInfo)

        if (AppPreferences.getMmkv().decodeBool(UserInfoManager.getUserId() +
                "google_pay_success",false) || AppPreferences.getMmkv().decodeBool(
                UserInfoManager.getUserId() +
                    "paypal_pay_success",false)) {
            MyApplication.instance.dataHub.showProgressDialog.value = false
            AppPreferences.getMmkv().encode(UserInfoManager.getUserId() +  "google_pay_success", false)
            AppPreferences.getMmkv().encode(UserInfoManager.getUserId() +  "paypal_pay_success", false)
            val coins = AppPreferences.getMmkv().getString(UserInfoManager.getUserId() + "google_pay_coins", "")
            if (coins != null) {
                if (coins.isNotEmpty()) {
                    val coinLoadingDialog =  CoinLoadingDialog(this,coins) {
                        postRechargeEvent()
                    }
                    coinLoadingDialog.show()
                }
            }


        }
    }

    private fun requestGoodsList(userInfo: UserInfo) {
        presenter.queryHomeGoodsType1 { _, info ->
            loadGoodsList(userInfo, info)
        }
    }

    /**
     * Goods are split by pay_type: 0 goes to Google, 1 to PayPal and 2 to zhuanzhang. Any other
     * value is dropped. Each channel numbers its items from 0. For example, types [0,1,0,2] give
     * Google indices 0 and 1, PayPal 0 and zhuanzhang 0.
     */
    private fun loadGoodsList(userInfo: UserInfo, info: BaseListInfo<GoogsInfo>) {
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
        allRaw.addAll(googleRaw)
        allRaw.addAll(paypalRaw)
        allRaw.addAll(zhuanzhangRaw)

        // allRaw is ordered Google, then PayPal, then zhuanzhang, and is sent to
        // queryProductDetails before the lists are split.
        queryProductDetails(allRaw)

        val googleFirstList = ArrayList<CommodityInfo>()
        val googlePayList = ArrayList<CommodityInfo>()
        val paypalFirstList = ArrayList<CommodityInfo>()
        val paypalPayList = ArrayList<CommodityInfo>()
        val zhuanzhangFirstList = ArrayList<CommodityInfo>()
        val zhuanzhangPayList = ArrayList<CommodityInfo>()

        // Logged-out users and first-recharge users get a first-recharge list and a regular list.
        // Returning users get only the regular list.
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

        // Only the first-recharge container for the selected channel is shown. For a logged-in
        // user who is not on a first recharge, all three stay hidden.
        if (!isLoggedIn()) {
            if (secondarySelected) {
                binding.m.visibility = View.VISIBLE
                binding.l.visibility = View.GONE
                binding.n.visibility = View.GONE
            } else if (primarySelected) {
                binding.l.visibility = View.VISIBLE
                binding.m.visibility = View.GONE
                binding.n.visibility = View.GONE
            } else if (paymentReady) {
                binding.n.visibility = View.VISIBLE
                binding.l.visibility = View.GONE
                binding.m.visibility = View.GONE
            }

            googleFirstAdapter.setNewData(googleFirstList)
            paypalFirstAdapter.setNewData(paypalFirstList)
            zhuanzhangFirstAdapter.setNewData(zhuanzhangFirstList)
        } else {
            if (userInfo.isFirstRecharge) {
                if (secondarySelected) {
                    binding.m.visibility = View.VISIBLE
                    binding.l.visibility = View.GONE
                    binding.n.visibility = View.GONE
                } else if (primarySelected) {
                    binding.l.visibility = View.VISIBLE
                    binding.m.visibility = View.GONE
                    binding.n.visibility = View.GONE
                } else if (paymentReady) {
                    binding.l.visibility = View.GONE
                    binding.m.visibility = View.GONE
                    binding.n.visibility = View.VISIBLE
                }

                googleFirstAdapter.setNewData(googleFirstList)
                paypalFirstAdapter.setNewData(paypalFirstList)
                zhuanzhangFirstAdapter.setNewData(zhuanzhangFirstList)
            } else {
                binding.l.visibility = View.GONE
                binding.m.visibility = View.GONE
                binding.n.visibility = View.GONE
            }
        }

        if (secondarySelected) {
            binding.o.visibility = View.VISIBLE
            binding.k.visibility = View.GONE
            binding.p.visibility = View.GONE
        } else if (primarySelected) {
            binding.k.visibility = View.VISIBLE
            binding.o.visibility = View.GONE
            binding.p.visibility = View.GONE
        } else if (paymentReady) {
            binding.k.visibility = View.GONE
            binding.o.visibility = View.GONE
            binding.p.visibility = View.VISIBLE
        }
        googlePayAdapter.setNewData(googlePayList)
        paypalPayAdapter.setNewData(paypalPayList)
        zhuanzhangPayAdapter.setNewData(zhuanzhangPayList)

        // The pay button reads pay_free, a space, then symbol + price. For example, symbol "$" and
        // price 4.99 give "<pay_free> $4.99". A null commodity renders "null".
        if (secondarySelected) {
            updateCoinsText(secondaryCommodity?.googsInfo?.coins, secondaryCommodity?.googsInfo?.give_coins)
            binding.s.text = getString(R.string.pay_free) + " " + secondaryCommodity?.googsInfo?.symbol + secondaryCommodity?.googsInfo?.price.toString()
        } else if (paymentReady) {
            updateCoinsText(tertiaryCommodity?.googsInfo?.coins, tertiaryCommodity?.googsInfo?.give_coins)
            binding.s.text = getString(R.string.pay_free) + " " + tertiaryCommodity?.googsInfo?.symbol + tertiaryCommodity?.googsInfo?.price.toString()
        } else {
            updateCoinsText(primaryCommodity?.googsInfo?.coins, primaryCommodity?.googsInfo?.give_coins)
            binding.s.text = getString(R.string.pay_free) + " " + primaryCommodity?.googsInfo?.symbol + primaryCommodity?.googsInfo?.price.toString()
        }
    }

    /**
     * Items with is_first == 1 go to the first-recharge list, and the first of them becomes the
     * preselected primaryCommodity. Other items go to the regular list with isSelect left as is.
     * With no is_first item, the whole list is regular and item 0 is preselected. An empty list
     * leaves primaryCommodity unchanged.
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
     * Same split as splitGoogleGoods, but the preselected item becomes secondaryCommodity.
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
     * Same split as splitGoogleGoods, but the preselected item becomes tertiaryCommodity.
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
     * Everything goes to the regular list and item 0 is preselected as primaryCommodity. An empty
     * list leaves primaryCommodity unchanged.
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
     * Same as fillGoogleGoods, but the preselected item becomes secondaryCommodity.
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
     * Same as fillGoogleGoods, but the preselected item becomes tertiaryCommodity.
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
     * The channel codes sent to generateOrder are 1 for the primary tab, 3 for the secondary tab
     * and 4 for the payment-ready tab. A null info does nothing. The `!!` reads throw if no
     * commodity was selected for the channel. sysId defaults to 0 when unset.
     */
    override fun onCommodityChosen(info: CommodityInfo?) {

        info?.let {
            if (primarySelected) {
                presenter.generateOrder(
                    AppPreferences.getMmkv().decodeInt("sysId", 0).toString(),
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
                    AppPreferences.getMmkv().decodeInt("sysId", 0).toString(),
                    primaryCommodity!!.googsInfo.id,
                    videoId,
                    chapterId,
                    3,
                    primaryCommodity!!.googsInfo.goods_type
                ) { _, info2 ->
                    onPaypalOrder(info2)
                }
            } else if (paymentReady) {
                presenter.generateOrder(
                    AppPreferences.getMmkv().decodeInt("sysId", 0).toString(),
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
     * An order with a null or empty order_no only shows a toast. The order number and goods id are
     * saved per user before payment starts.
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
            mmkv
                ?.encode(UserInfoManager.getUserId() + "google_order_num", info2.order_no)
            mmkv
                ?.encode(
                    UserInfoManager.getUserId() + "google_product_id",
                    primaryCommodity!!.googsInfo.id
                )

            // A null data on the chosen commodity stops the payment. Code 101 and goods_load_error
            // are reported for the order instead.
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
     * orderNum is kept in a field because payLauncher's callback needs it after PayPalActivity
     * returns. The price is stored under userId + orderNum before launch for the same reason.
     */
    private fun onPaypalOrder(info2: OrderInfo?) {
        if (isDestroyed) return

        if (info2?.order_no?.isNotEmpty() == true) {
            presenter.reportAddToCart(
                info2.order_no,
                primaryCommodity!!.googsInfo.google_product_id,
                primaryCommodity!!.googsInfo.price
            )

            val paymentId = info2.pay_url

            orderNum = info2.order_no

            mmkv?.putString(
                UserInfoManager.getUserId() + orderNum,
                primaryCommodity?.googsInfo?.price
            )

            AppPreferences.getMmkv()
                ?.encode(UserInfoManager.getUserId() + "paypal_order_num", orderNum)

            // The order is registered as started before the PayPal screen opens. The success path
            // ends it with endOrder.
            MyApplication.payManager.startOrder(orderNum)

            MyApplication().dataHub.paypalOrderRepository.paypalPayOrder(orderNum, "payed_not_completed", "")

            val intent = Intent(this, PayPalActivity::class.java)
            intent.putExtra("orderNum", info2.order_no)
            intent.putExtra("pay_url", paymentId)
            payLauncher.launch(intent)

        } else {
            showToast(R.string.pay_order_error)
        }
    }

    /**
     * No result is awaited from ZhuanzhangActivity, so the progress dialog is closed here. The
     * order is passed to it as JSON.
     */
    private fun onZhuanzhangOrder(info2: OrderInfo?) {
        if (isDestroyed) return

        if (info2?.order_no?.isNotEmpty() == true) {
            presenter.reportAddToCart(
                info2.order_no,
                primaryCommodity!!.googsInfo.google_product_id,
                primaryCommodity!!.googsInfo.price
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
     * The selected tab gets the yxz icon and the others get wxz. Exactly one of the three flags is
     * true after any tab click.
     */
    private fun onGoogleTabClick(view: View?) {
        binding.d.setImageResource(R.mipmap.yxz)
        binding.h.setImageResource(R.mipmap.wxz)
        binding.v.setImageResource(R.mipmap.wxz)
        primarySelected = true
        secondarySelected = false
        paymentReady = false
        updateGooglePriceView()
    }

    private fun onPaypalTabClick(view: View?) {
        binding.d.setImageResource(R.mipmap.wxz)
        binding.h.setImageResource(R.mipmap.yxz)
        binding.v.setImageResource(R.mipmap.wxz)
        primarySelected = false
        secondarySelected = true
        paymentReady = false
        updatePaypalPriceView()
    }

    private fun onZhuanzhangTabClick(view: View?) {
        binding.d.setImageResource(R.mipmap.wxz)
        binding.h.setImageResource(R.mipmap.wxz)
        binding.v.setImageResource(R.mipmap.yxz)
        primarySelected = false
        secondarySelected = false
        paymentReady = true
        updateZhuanzhangPriceView()
    }

    /**
     * The first-recharge list is shown only when the user is logged out or on a first recharge.
     * The regular list is always shown.
     */
    @SuppressLint("SetTextI18n")
    private fun updateGooglePriceView() {
        
        if (!isLoggedIn()) {
            binding.l.visibility = View.VISIBLE
            binding.m.visibility = View.GONE
            binding.n.visibility = View.GONE
        }else{
            if (UserInfoManager.getUserInfo().isFirstRecharge) {
                binding.l.visibility = View.VISIBLE
                binding.m.visibility = View.GONE
                binding.n.visibility = View.GONE
            } else {
                binding.l.visibility = View.GONE
                binding.m.visibility = View.GONE
                binding.n.visibility = View.GONE
            }
        }
        binding.k.visibility = View.VISIBLE
        binding.o.visibility = View.GONE
        binding.p.visibility = View.GONE
        updateCoinsText(primaryCommodity?.googsInfo?.coins, primaryCommodity?.googsInfo?.give_coins)
        binding.s.text = getString(R.string.pay_free) + " " + primaryCommodity?.googsInfo?.symbol + primaryCommodity?.googsInfo?.price.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePaypalPriceView() {
        
        if (!isLoggedIn()){
            binding.m.visibility = View.VISIBLE
            binding.l.visibility = View.GONE
            binding.n.visibility = View.GONE
        }else{
            if (UserInfoManager.getUserInfo().isFirstRecharge) {
                binding.m.visibility = View.VISIBLE
                binding.l.visibility = View.GONE
                binding.n.visibility = View.GONE
            } else {
                binding.l.visibility = View.GONE
                binding.m.visibility = View.GONE
                binding.n.visibility = View.GONE
            }
        }
        binding.o.visibility = View.VISIBLE
        binding.k.visibility = View.GONE
        binding.p.visibility = View.GONE

        updateCoinsText(secondaryCommodity?.googsInfo?.coins, secondaryCommodity?.googsInfo?.give_coins)
        binding.s.text = getString(R.string.pay_free) + " " + secondaryCommodity?.googsInfo?.symbol + secondaryCommodity?.googsInfo?.price.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun updateZhuanzhangPriceView() {
        
        if (!isLoggedIn()) {
            binding.n.visibility = View.VISIBLE
            binding.m.visibility = View.GONE
            binding.l.visibility = View.GONE
        }else{
            if (UserInfoManager.getUserInfo().isFirstRecharge) {
                binding.n.visibility = View.VISIBLE
                binding.m.visibility = View.GONE
                binding.l.visibility = View.GONE
            } else {
                binding.n.visibility = View.GONE
                binding.l.visibility = View.GONE
                binding.m.visibility = View.GONE
            }
        }
        binding.p.visibility = View.VISIBLE
        binding.o.visibility = View.GONE
        binding.k.visibility = View.GONE
        updateCoinsText(tertiaryCommodity?.googsInfo?.coins, tertiaryCommodity?.googsInfo?.give_coins)
        binding.s.text = getString(R.string.pay_free) + " " + tertiaryCommodity?.googsInfo?.symbol + tertiaryCommodity?.googsInfo?.price.toString()
    }

    /**
     * The total is coins plus bonus, with null counted as 0. For example, 100 and 20 give 120. Row
     * f is shown only when the bonus is above 0.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCoinsText(coins: Int?, giveCoins: Int?) {
        binding.t.text = (coins.orZero() + giveCoins.orZero()).toString()
        binding.q.text = coins.orZero().toString()
        binding.r.text = giveCoins.orZero().toString()
        
        if (giveCoins.orZero() > 0) {
            binding.f.show()
        } else {
            binding.f.hide()
        }
    }

    /**
     * position indexes all three lists of the same type (1 = first-recharge, 2 = regular). An
     * out-of-range position falls back to the first item, and an empty list gives null. The coin
     * and price text is refreshed before the early returns, so it updates even when the selection
     * stays the same.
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

        if (secondarySelected) {
            updateCoinsText(selectedPaypalPrice?.googsInfo?.coins, selectedPaypalPrice?.googsInfo?.give_coins)
            binding.s.text = getString(R.string.pay_free) + " " + selectedPaypalPrice?.googsInfo?.symbol + selectedPaypalPrice?.googsInfo?.price.toString()
        } else if (paymentReady) {
            updateCoinsText(selectedZhuanzhangPrice?.googsInfo?.coins, selectedZhuanzhangPrice?.googsInfo?.give_coins)
            binding.s.text = getString(R.string.pay_free) + " " + selectedZhuanzhangPrice?.googsInfo?.symbol + selectedZhuanzhangPrice?.googsInfo?.price.toString()
        } else {
            updateCoinsText(selectedGooglePrice?.googsInfo?.coins, selectedGooglePrice?.googsInfo?.give_coins)
            binding.s.text = getString(R.string.pay_free) + " " + selectedGooglePrice?.googsInfo?.symbol + selectedGooglePrice?.googsInfo?.price.toString()
        }

        // The early returns compare against the commodity of the active channel only. A tap that
        // matches it leaves the other channels' selections unchanged.
        if (primarySelected && primaryCommodity != null && primaryCommodity == selectedGooglePrice) {
            return
        }

        if (secondarySelected && secondaryCommodity != null && secondaryCommodity == selectedPaypalPrice) {
            return
        }

        if (paymentReady && tertiaryCommodity != null && tertiaryCommodity == selectedZhuanzhangPrice) {
            return
        }

        // All three channel selections move together to the same position, so switching tabs later
        // shows the item at that position.
        primaryCommodity = selectedGooglePrice
        secondaryCommodity = selectedPaypalPrice
        tertiaryCommodity = selectedZhuanzhangPrice

        markPrimarySelected(googleFirstAdapter)
        markPrimarySelected(googlePayAdapter)

        markSecondarySelected(paypalFirstAdapter)
        markSecondarySelected(paypalPayAdapter)

        markTertiarySelected(zhuanzhangFirstAdapter)
        markTertiarySelected(zhuanzhangPayAdapter)
    }

    /**
     * Matching is by googsInfo id, so the same goods appearing in both the first and regular lists
     * are marked together. A matching item is notified on every call. A non-matching item is
     * notified only if it was selected. A null target clears all items.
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
         * A null context is ignored. The defaults of 0 match the fallbacks read in onInitViews.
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
     * 1002 is posted for the secondary tab and 1001 for the primary tab. The payment-ready tab
     * posts nothing.
     */
    private fun postRechargeEvent() {
        if (secondarySelected) {
            EventBus.getDefault().post(EventMessage<Any>(1002))
        } else if (primarySelected) {
            EventBus.getDefault().post(EventMessage<Any>(1001))
        }
    }
}
