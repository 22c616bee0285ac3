/*
 * Shows the VIP goods screen, splits the goods into three payment groups (Google, PayPal and
 * Zhuanzhang) by pay_type, and turns the chosen item into an order for the chosen payment method.
 * onResume calls onUserInfo, which fetches the goods and hands them to showGoods;
 * queryStationHome, in parallel, decides which method layouts appear and which method starts
 * selected. The flags primarySelected, secondarySelected and paymentReady work as a one-of-three
 * method choice, and primaryCommodity, secondaryCommodity and tertiaryCommodity hold the current
 * pick in each group. Item clicks keep the three picks aligned by index. PayPal orders return
 * through paymentLauncher to onPaymentResult, which verifies the payment and reports the revenue.
 */
package com.ixtevo.playlet.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import prefs.AppPreferences
import org.greenrobot.eventbus.EventBus
import event.EventMessage
import util.DensityUtils
import utils.ViewUtils
import decoration.SpaceItemDecoration
import app.api.PaymentPresenter
import app.api.UploadPurchaseViewModel
import app.adapter.VipAdapter
import dialog.PayConfirmDialog
import app.user.UserInfoManager
import payment.PayBaseActivity
import statusbar.StatusBarUtils
import json.JsonHelper
import app.callback.ResultCallback
import app.callback.SimpleCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.contents.TTContentsEventConstants
import com.tiktok.appevents.contents.TTPurchaseEvent
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.baselib.network.protocol.BaseListInfo
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.facebook.appevents.AppEventsLogger
import com.ixtevo.playlet.AppConfigHelper
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityVipBinding
import com.ixtevo.playlet.entity.CommodityInfo
import com.ixtevo.playlet.entity.EmailInfo
import com.ixtevo.playlet.entity.GoogsInfo
import com.ixtevo.playlet.entity.OrderInfo
import com.ixtevo.playlet.entity.PayTxt
import com.ixtevo.playlet.entity.PaymentInfo
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.ui.webview.PayPalActivity
import java.math.BigDecimal
import java.util.Currency

class VIPActivity :
    PayBaseActivity<PaymentPresenter<VIPActivity>, ActivityVipBinding>(R.layout.activity_vip) {

    /**
     * Read from the launching intent in initView; videoId and chapterId go into every
     * generateOrder call. The defaults of 0 and 1 match those in Launcher.start.
     */
    var videoId: Int = 0
    var chapterId: Int = 0
    var contentType: Int = 0
    var vipType: Int = 1
    /**
     * Assigned in initView, so onPaymentResult relies on initView having run before any PayPal
     * result arrives.
     */
    private lateinit var newApiViewModel: UploadPurchaseViewModel
    /**
     * Empty until a PayPal order is created. onPaymentResult reads it to verify that order and to
     * find the price stored under user id plus this value.
     */
    private var orderNo: String = ""
    /**
     * Filled from the station home response.
     */
    private var paypalAccount: String = ""
    /**
     * The three non-Alt adapters are the ones attached to the Google, PayPal and Zhuanzhang
     * recycler views in initView. Each Alt adapter is refreshed alongside its partner in the click
     * handlers.
     */
    private val productAdapter: VipAdapter = VipAdapter(this)
    private val productAdapterAlt: VipAdapter = VipAdapter(this)
    private val secondProductAdapter: VipAdapter = VipAdapter(this)
    private val secondProductAdapterAlt: VipAdapter = VipAdapter(this)
    private val thirdProductAdapter: VipAdapter = VipAdapter(this)
    private val thirdProductAdapterAlt: VipAdapter = VipAdapter(this)
    /**
     * Each list holds one payment group. showGoods sets each commodity's position to its index
     * within its own list, and the click handlers depend on that when they compare
     * commodity.position with a clicked adapter position.
     */
    private val productList: MutableList<CommodityInfo> = mutableListOf()
    private val productListAlt: MutableList<CommodityInfo> = mutableListOf()
    private val secondProductList: MutableList<CommodityInfo> = mutableListOf()
    private val secondProductListAlt: MutableList<CommodityInfo> = mutableListOf()
    private val thirdProductList: MutableList<CommodityInfo> = mutableListOf()
    private val thirdProductListAlt: MutableList<CommodityInfo> = mutableListOf()
    /**
     * registerForActivityResult has to run before the activity reaches STARTED, which is why it is
     * a property initializer. Only the PayPal branch of onCommodityChosen launches through it.
     */
    private val paymentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPaymentResult(result)
        }

    override fun initView() {
        StatusBarUtils.setColor(this, Color.parseColor("#222429"))
        // getIdentifier returns 0 when the system has no such dimension, so the else branch falls
        // back to a fixed 39dp.
        val resourceId: Int = getResources().getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight: Int
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId)
        } else {
            statusBarHeight = DensityUtils.dp2px(39f)
        }
        // The spacer view is sized to the status bar height so the content starts below the bar.
        ViewUtils.setHeight(getBinding().viewStatusBar, statusBarHeight)
        getBinding().imgBack.setOnClickListener { view: View? ->
            finish()
        }
        
        // 显示客服邮箱
        getBinding().imgCustomer.setOnClickListener { view: View? ->
            presenter.queryEmail(ResultCallback { _: VIPActivity, data: EmailInfo ->
                if (isDestroyed()) return@ResultCallback
                try {
                    // If no app on the device handles mailto, startActivity throws
                    // ActivityNotFoundException, which the catch turns into a toast. The
                    // isDestroyed guard above drops responses that arrive after the screen is
                    // gone.
                    val intent = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:${data.email}"))
                    startActivity(intent)
                } catch (e: Exception) {
                    showToast(getString(R.string.app_email_tip))
                }
            })
        }
        
        // Values 0 and 1 show all three goods panels, while 2 and 3 hide them; any other value
        // leaves the layout's own visibility. Later code forces the panels hidden only for 2, so
        // with 3 showGoods can make a panel visible again once goods load.
        when (AppConfigHelper.getConfig().pay_ui_switch) {
            0 -> {
                getBinding().llVip.setVisibility(View.VISIBLE)
                getBinding().llVipPaypal.setVisibility(View.VISIBLE)
                getBinding().llVipZhuanzhang.setVisibility(View.VISIBLE)
            }

            1 -> {
                getBinding().llVip.setVisibility(View.VISIBLE)
                getBinding().llVipPaypal.setVisibility(View.VISIBLE)
                getBinding().llVipZhuanzhang.setVisibility(View.VISIBLE)
            }

            2 -> {
                getBinding().llVip.setVisibility(View.GONE)
                getBinding().llVipPaypal.setVisibility(View.GONE)
                getBinding().llVipZhuanzhang.setVisibility(View.GONE)
            }

            3 -> {
                getBinding().llVip.setVisibility(View.GONE)
                getBinding().llVipPaypal.setVisibility(View.GONE)
                getBinding().llVipZhuanzhang.setVisibility(View.GONE)
            }
        }
        // 获取传递的参数
        newApiViewModel = ViewModelProvider(this).get(UploadPurchaseViewModel::class.java)
        videoId = getIntent().getIntExtra("video_id", 0)
        chapterId = getIntent().getIntExtra("chapter_id", 0)
        contentType = getIntent().getIntExtra("content_type", 0)
        vipType = getIntent().getIntExtra("vip_type", 1)
        MyApplication.analytics().logEvent("vip页面曝光量")
        // 查询支付方式
        presenter.queryStationHome(ResultCallback { _: VIPActivity, data: PaymentInfo ->
            if (isDestroyed()) return@ResultCallback
            paypalAccount = data.paypal_account
            // 根据接口的支持渲染页面
            data.channel.forEach { channel ->
                when (channel) {
                    0 -> {
                        getBinding().vipGooglePayLayout.setVisibility(View.VISIBLE)
                    }

                    1 -> {
                        getBinding().vipPaypalLayout.setVisibility(View.VISIBLE)
                    }

                    2 -> {
                        getBinding().vipZhuanzhangLayout.setVisibility(View.VISIBLE)
                    }
                }
            }
            // The default channel highlights one layout and sets exactly one of the three method
            // flags. Any other value leaves the highlight and the flags as they were.
            when (data.default) {
                0 -> {
                    getBinding().vipGooglePayLayout.setBackgroundColor(Color.parseColor("#3B3C4C"))
                    getBinding().vipGooglePayLayout.setStrokeColor(Color.parseColor("#B8BAFF"))
                    getBinding().vipPaypalLayout.setBackgroundColor(Color.parseColor("#2C2E35"))
                    getBinding().vipPaypalLayout.setStrokeColor(Color.parseColor("#2C2E35"))
                    getBinding().vipZhuanzhangLayout.setBackgroundColor(Color.parseColor("#2C2E35"))
                    getBinding().vipZhuanzhangLayout.setStrokeColor(Color.parseColor("#2C2E35"))
                    getBinding().imgSelPay.setImageResource(R.mipmap.ic_vip_sel)
                    getBinding().imgPaypalSelPay.setImageResource(R.mipmap.ic_vip_nosel)
                    getBinding().imgZhuanzhangSelPay.setImageResource(R.mipmap.ic_vip_nosel)
                    primarySelected = true
                    secondarySelected = false
                    paymentReady = false
                }

                1 -> {
                    getBinding().vipGooglePayLayout.setBackgroundColor(Color.parseColor("#2C2E35"))
                    getBinding().vipGooglePayLayout.setStrokeColor(Color.parseColor("#2C2E35"))
                    getBinding().vipPaypalLayout.setBackgroundColor(Color.parseColor("#3B3C4C"))
                    getBinding().vipPaypalLayout.setStrokeColor(Color.parseColor("#B8BAFF"))
                    getBinding().vipZhuanzhangLayout.setBackgroundColor(Color.parseColor("#2C2E35"))
                    getBinding().vipZhuanzhangLayout.setStrokeColor(Color.parseColor("#2C2E35"))
                    getBinding().imgSelPay.setImageResource(R.mipmap.ic_vip_nosel)
                    getBinding().imgPaypalSelPay.setImageResource(R.mipmap.ic_vip_sel)
                    getBinding().imgZhuanzhangSelPay.setImageResource(R.mipmap.ic_vip_nosel)
                    secondarySelected = true
                    primarySelected = false
                    paymentReady = false
                }

                2 -> {
                    getBinding().vipGooglePayLayout.setBackgroundColor(Color.parseColor("#2C2E35"))
                    getBinding().vipGooglePayLayout.setStrokeColor(Color.parseColor("#2C2E35"))
                    getBinding().vipPaypalLayout.setBackgroundColor(Color.parseColor("#2C2E35"))
                    getBinding().vipPaypalLayout.setStrokeColor(Color.parseColor("#2C2E35"))
                    getBinding().vipZhuanzhangLayout.setBackgroundColor(Color.parseColor("#3B3C4C"))
                    getBinding().vipZhuanzhangLayout.setStrokeColor(Color.parseColor("#B8BAFF"))
                    getBinding().imgSelPay.setImageResource(R.mipmap.ic_vip_nosel)
                    getBinding().imgPaypalSelPay.setImageResource(R.mipmap.ic_vip_nosel)
                    getBinding().imgZhuanzhangSelPay.setImageResource(R.mipmap.ic_vip_sel)
                    secondarySelected = false
                    primarySelected = false
                    paymentReady = true
                }
            }
        })
        getBinding().tvRecord.setOnClickListener { view: View? ->
            MyApplication.analytics().logEvent("开通记录点击量")
            // The open record screen needs a logged-in user, so a guest is sent to login instead.
            if (!isLoggedIn()) {
                openLogin()
            } else {
                startActivity(Intent(this@VIPActivity, VipOpenRecordActivity::class.java))
            }
        }
        // All three lists use the same setup: a vertical linear layout with 10dp gaps between
        // items. setIncludeEdge(false) leaves out the outer edges.
        getBinding().recyclerView.setLayoutManager(LinearLayoutManager((this as Context)))
        val decoration = SpaceItemDecoration(DensityUtils.dp2px(10f))
        decoration.setIncludeEdge(false)
        getBinding().recyclerView.addItemDecoration(decoration)
        getBinding().recyclerView.setAdapter(productAdapter)
        getBinding().recyclerViewPaypal.setLayoutManager(LinearLayoutManager((this as Context)))
        val secondDecoration = SpaceItemDecoration(DensityUtils.dp2px(10f))
        secondDecoration.setIncludeEdge(false)
        getBinding().recyclerViewPaypal.addItemDecoration(secondDecoration)
        getBinding().recyclerViewPaypal.setAdapter(secondProductAdapter)
        getBinding().recyclerViewZhuanzhang.setLayoutManager(LinearLayoutManager((this as Context)))
        val thirdDecoration = SpaceItemDecoration(DensityUtils.dp2px(10f))
        thirdDecoration.setIncludeEdge(false)
        getBinding().recyclerViewZhuanzhang.addItemDecoration(thirdDecoration)
        getBinding().recyclerViewZhuanzhang.setAdapter(thirdProductAdapter)
        // The pay button only calls startPurchase; the order branch it reaches is chosen in
        // onCommodityChosen from the method flags.
        getBinding().tvPay.setOnClickListener { view: View? -> 
            startPurchase() 
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        // Each observer uses this activity as its lifecycle owner, so it only fires while the
        // screen is active. New user info reruns onUserInfo, which reloads the goods.
        MyApplication.getInstance().getAppViewModel()
            .getUserInfo().observe(this, Observer<UserInfo> { userInfo ->
                onUserInfo(userInfo)
            })
        // A network error closes any progress dialog left open by a request in flight.
        MyApplication.getInstance().getAppViewModel()
            .getNetworkError().observe(this, Observer<Boolean> { isError ->
                if (isError) {
                    dismissProgressDialog()
                }
            })
        MyApplication.getInstance().getAppViewModel()
            .getShowProgressDialog()
            .observe(this, Observer<Boolean> { isShow ->
                if (isShow) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            })
        // Selecting Google highlights its layout, sets the flags so that only primarySelected is
        // true, and shows only the Google goods panel. That panel stays hidden when the list is
        // empty or pay_ui_switch is 2.
        getBinding().vipGooglePayLayout.setOnClickListener { view ->
            getBinding().vipGooglePayLayout.setBackgroundColor(Color.parseColor("#3B3C4C"))
            getBinding().vipGooglePayLayout.setStrokeColor(Color.parseColor("#B8BAFF"))
            getBinding().vipPaypalLayout.setBackgroundColor(Color.parseColor("#2C2E35"))
            getBinding().vipPaypalLayout.setStrokeColor(Color.parseColor("#2C2E35"))
            getBinding().vipZhuanzhangLayout.setBackgroundColor(Color.parseColor("#2C2E35"))
            getBinding().vipZhuanzhangLayout.setStrokeColor(Color.parseColor("#2C2E35"))
            getBinding().imgSelPay.setImageResource(R.mipmap.ic_vip_sel)
            getBinding().imgPaypalSelPay.setImageResource(R.mipmap.ic_vip_nosel)
            getBinding().imgZhuanzhangSelPay.setImageResource(R.mipmap.ic_vip_nosel)
            primarySelected = true
            secondarySelected = false
            paymentReady = false
            if(productList.isEmpty() || AppConfigHelper.getConfig().pay_ui_switch == 2) {
                getBinding().llVip.visibility = View.GONE
            }else{
                getBinding().llVip.setVisibility(View.VISIBLE)
            }
            getBinding().llVipPaypal.setVisibility(View.GONE)
            getBinding().llVipZhuanzhang.setVisibility(View.GONE)

            // When primaryCommodity is null, the safe calls produce null, and string concatenation
            // renders that as the text null.
            getBinding().tvPay.setText(getString(R.string.vip_pay) + " " + primaryCommodity?.googsInfo?.symbol + primaryCommodity?.googsInfo?.price)
        }

        // Same pattern for PayPal: only secondarySelected becomes true, and only the PayPal panel
        // can be visible.
        getBinding().vipPaypalLayout.setOnClickListener { view ->
            getBinding().vipGooglePayLayout.setBackgroundColor(Color.parseColor("#2C2E35"))
            getBinding().vipGooglePayLayout.setStrokeColor(Color.parseColor("#2C2E35"))
            getBinding().vipPaypalLayout.setBackgroundColor(Color.parseColor("#3B3C4C"))
            getBinding().vipPaypalLayout.setStrokeColor(Color.parseColor("#B8BAFF"))
            getBinding().vipZhuanzhangLayout.setBackgroundColor(Color.parseColor("#2C2E35"))
            getBinding().vipZhuanzhangLayout.setStrokeColor(Color.parseColor("#2C2E35"))
            getBinding().imgSelPay.setImageResource(R.mipmap.ic_vip_nosel)
            getBinding().imgPaypalSelPay.setImageResource(R.mipmap.ic_vip_sel)
            getBinding().imgZhuanzhangSelPay.setImageResource(R.mipmap.ic_vip_nosel)
            primarySelected = false
            secondarySelected = true
            paymentReady = false
            getBinding().llVip.visibility = View.GONE
            if(secondProductList.isEmpty() || AppConfigHelper.getConfig().pay_ui_switch == 2) {
                getBinding().llVipPaypal.visibility = View.GONE
            }else{
                getBinding().llVipPaypal.setVisibility(View.VISIBLE)
            }
            getBinding().llVipZhuanzhang.setVisibility(View.GONE)

            getBinding().tvPay.setText(getString(R.string.vip_pay) + " " + secondaryCommodity?.googsInfo?.symbol + secondaryCommodity?.googsInfo?.price)
        }

        // Same pattern for Zhuanzhang: paymentReady is the flag set for this method, and only its
        // panel can be visible.
        getBinding().vipZhuanzhangLayout.setOnClickListener { view ->
            getBinding().vipGooglePayLayout.setBackgroundColor(Color.parseColor("#2C2E35"))
            getBinding().vipGooglePayLayout.setStrokeColor(Color.parseColor("#2C2E35"))
            getBinding().vipPaypalLayout.setBackgroundColor(Color.parseColor("#2C2E35"))
            getBinding().vipPaypalLayout.setStrokeColor(Color.parseColor("#2C2E35"))
            getBinding().vipZhuanzhangLayout.setBackgroundColor(Color.parseColor("#3B3C4C"))
            getBinding().vipZhuanzhangLayout.setStrokeColor(Color.parseColor("#B8BAFF"))
            getBinding().imgSelPay.setImageResource(R.mipmap.ic_vip_nosel)
            getBinding().imgPaypalSelPay.setImageResource(R.mipmap.ic_vip_nosel)
            getBinding().imgZhuanzhangSelPay.setImageResource(R.mipmap.ic_vip_sel)
            primarySelected = false
            secondarySelected = false
            paymentReady = true
            getBinding().llVip.visibility = View.GONE
            getBinding().llVipPaypal.visibility = View.GONE
            if(thirdProductList.isEmpty() || AppConfigHelper.getConfig().pay_ui_switch == 2) {
                getBinding().llVipZhuanzhang.visibility = View.GONE
            }else{
                getBinding().llVipZhuanzhang.setVisibility(View.VISIBLE)
            }
            getBinding().tvPay.setText(getString(R.string.vip_pay) + " " + tertiaryCommodity?.googsInfo?.symbol + tertiaryCommodity?.googsInfo?.price)
        }

        // A tap in the Google list moves the other two groups to the same index when they have
        // one, and to index 0 otherwise; an empty group is left alone. For example, tapping
        // position 2 with two PayPal items and four Zhuanzhang items selects PayPal item 0 and
        // Zhuanzhang item 2.
        productAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adp: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val tmpCommodity = productAdapter.getItem(position)
                if(secondProductList.size > position) {
                    secondProductList.forEach { commodity ->
                        commodity.isSelect = position == commodity.position
                    }
                    secondProductListAlt.forEach { commodity ->
                        commodity.isSelect = false
                    }
                    secondProductAdapterAlt.setList(secondProductListAlt)
                    secondProductAdapter.setList(secondProductList)
                    // The index lookup is safe here because the size check above guarantees that
                    // position is inside the list.
                    secondaryCommodity = secondProductList[position]
                }else if (secondProductList.size >0){
                    secondProductList.forEach { commodity ->
                        commodity.isSelect =  commodity.position == 0
                    }
                    secondProductListAlt.forEach { commodity ->
                        commodity.isSelect = false
                    }
                    secondProductAdapterAlt.setList(secondProductListAlt)
                    secondProductAdapter.setList(secondProductList)
                    secondaryCommodity = secondProductList[0]
                }
                if(thirdProductList.size > position) {
                    thirdProductList.forEach { commodity ->
                        commodity.isSelect = position == commodity.position
                    }
                    thirdProductListAlt.forEach { commodity ->
                        commodity.isSelect = false
                    }
                    thirdProductAdapterAlt.setList(thirdProductListAlt)
                    thirdProductAdapter.setList(thirdProductList)
                    tertiaryCommodity = thirdProductList[position]
                }else if (thirdProductList.size > 0){
                    thirdProductList.forEach { commodity ->
                        commodity.isSelect =  commodity.position == 0
                    }
                    thirdProductListAlt.forEach { commodity ->
                        commodity.isSelect = false
                    }
                    thirdProductAdapterAlt.setList(thirdProductListAlt)
                    thirdProductAdapter.setList(thirdProductList)
                    tertiaryCommodity = thirdProductList[0]
                }
                // The old pick is cleared before the new one is set, so tapping the same item
                // again clears it and then selects it again. notifyItemChanged uses the stored
                // position as the adapter index, which matches because positions are list indexes.
                val lastPrimary = primaryCommodity
                lastPrimary?.let {
                    it.isSelect = false
                    productAdapter.notifyItemChanged(it.position)
                    productAdapterAlt.notifyItemChanged(it.position)
                }
                tmpCommodity.isSelect = true
                productAdapter.notifyItemChanged(tmpCommodity.position)
                primaryCommodity = tmpCommodity
                // Unlike the other two handlers, this one updates the pay text whatever method is
                // currently selected.
                getBinding().tvPay.setText(getString(R.string.vip_pay) + " " + tmpCommodity.googsInfo.symbol + tmpCommodity.googsInfo.price)
            }
        })
        // Mirrors the Google handler. A PayPal tap aligns the Google and Zhuanzhang groups to this
        // index, or to index 0 when they are shorter, then moves the PayPal pick.
        secondProductAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adp: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val tmpCommodity = secondProductAdapter.getItem(position)
                if(productList.size > position) {
                    productList.forEach { commodity ->
                        commodity.isSelect = position == commodity.position
                    }
                    productListAlt.forEach { commodity ->
                        commodity.isSelect = false
                    }
                    productAdapterAlt.setList(productListAlt)
                    productAdapter.setList(productList)
                    primaryCommodity = productList[position]

                }else if(productList.size > 0) {
                    productList.forEach { commodity ->
                        commodity.isSelect =  commodity.position == 0
                    }
                    productListAlt.forEach { commodity ->
                        commodity.isSelect = false
                    }
                    productAdapterAlt.setList(productListAlt)
                    productAdapter.setList(productList)
                    primaryCommodity = productList[0]
                }

                if(thirdProductList.size > position) {
                    thirdProductList.forEach { commodity ->
                        commodity.isSelect = position == commodity.position
                    }
                    thirdProductListAlt.forEach { commodity ->
                        commodity.isSelect = false
                    }
                    thirdProductAdapterAlt.setList(thirdProductListAlt)
                    thirdProductAdapter.setList(thirdProductList)
                    tertiaryCommodity = thirdProductList[position]
                }else if (thirdProductList.size > 0){
                    thirdProductList.forEach { commodity ->
                        commodity.isSelect =  commodity.position == 0
                    }
                    thirdProductListAlt.forEach { commodity ->
                        commodity.isSelect = false
                    }
                    thirdProductAdapterAlt.setList(thirdProductListAlt)
                    thirdProductAdapter.setList(thirdProductList)
                    tertiaryCommodity = thirdProductList[0]
                }

                val lastSecondary = secondaryCommodity
                lastSecondary?.let {
                    it.isSelect = false
                    secondProductAdapter.notifyItemChanged(it.position)
                    secondProductAdapterAlt.notifyItemChanged(it.position)
                }
                tmpCommodity.isSelect = true
                secondProductAdapter.notifyItemChanged(tmpCommodity.position)
                secondaryCommodity = tmpCommodity
                // The price text only follows the PayPal list while PayPal is the selected method.
                if (secondarySelected) {
                    getBinding().tvPay.setText(getString(R.string.vip_pay) + " " + tmpCommodity.googsInfo.symbol + tmpCommodity.googsInfo.price)
                }
            }
        })
        // Mirrors the other handlers. A Zhuanzhang tap aligns the Google and PayPal groups to this
        // index, or to index 0, then moves the Zhuanzhang pick.
        thirdProductAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adp: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val tmpCommodity = thirdProductAdapter.getItem(position)
                if(productList.size > position) {
                    productList.forEach { commodity ->
                        commodity.isSelect = position == commodity.position
                    }
                    productListAlt.forEach { commodity ->
                        commodity.isSelect = false
                    }
                    productAdapterAlt.setList(productListAlt)
                    productAdapter.setList(productList)
                    primaryCommodity = productList[position]

                }else if(productList.size > 0) {
                    productList.forEach { commodity ->
                        commodity.isSelect =  commodity.position == 0
                    }
                    productListAlt.forEach { commodity ->
                        commodity.isSelect = false
                    }
                    productAdapterAlt.setList(productListAlt)
                    productAdapter.setList(productList)
                    primaryCommodity = productList[0]
                }

                if(secondProductList.size > position) {
                    secondProductList.forEach { commodity ->
                        commodity.isSelect = position == commodity.position
                    }
                    secondProductListAlt.forEach { commodity ->
                        commodity.isSelect = false
                    }
                    secondProductAdapterAlt.setList(secondProductListAlt)
                    secondProductAdapter.setList(secondProductList)
                    secondaryCommodity = secondProductList[position]
                }else if (secondProductList.size >0){
                    secondProductList.forEach { commodity ->
                        commodity.isSelect =  commodity.position == 0
                    }
                    secondProductListAlt.forEach { commodity ->
                        commodity.isSelect = false
                    }
                    secondProductAdapterAlt.setList(secondProductListAlt)
                    secondProductAdapter.setList(secondProductList)
                    secondaryCommodity = secondProductList[0]
                }

                val lastTertiary = tertiaryCommodity
                lastTertiary?.let {
                    it.isSelect = false
                    thirdProductAdapter.notifyItemChanged(it.position)
                    thirdProductAdapterAlt.notifyItemChanged(it.position)
                }
                tmpCommodity.isSelect = true
                thirdProductAdapter.notifyItemChanged(tmpCommodity.position)
                tertiaryCommodity = tmpCommodity
                // paymentReady is the flag the Zhuanzhang layout click sets to true, so the
                // text follows the third list only while that method is active.
                if (paymentReady) {
                    getBinding().tvPay.setText(getString(R.string.vip_pay) + " " + tmpCommodity.googsInfo.symbol + tmpCommodity.googsInfo.price)
                }
            }
        })
    }

    /**
     * Rebuilds all three groups from the server goods. Each group is emptied first, so repeated
     * calls from onResume and the user info observer do not pile up duplicates.
     */
    fun showGoods(data: BaseListInfo<GoogsInfo>, vipType: Int = 1) {
        productList.clear()
        productAdapter.setList(null)
        secondProductList.clear()
        secondProductAdapter.setList(null)
        thirdProductList.clear()
        thirdProductAdapter.setList(null)
        // When pay_ui_switch is 2, every first flag starts false. In that case no item is
        // preselected, and the current commodity fields keep whatever values they had before.
        var firstPrimary = AppConfigHelper.getConfig().pay_ui_switch != 2
        var firstSecondary = firstPrimary
        var firstTertiary = firstSecondary
        var secondaryIndex = 0
        var primaryIndex = 0
        var tertiaryIndex = 0
        // pay_type 1 为PayPal商品，2 为转账商品，其余为谷歌支付商品
        for (goods in data.getItems()) {
            if (goods.pay_type == 1) {
                val commodity = CommodityInfo(null, firstSecondary, secondaryIndex, goods)
                if (firstSecondary) {
                    secondaryCommodity = commodity
                    // The pay text is set only when this group's method is the one selected, so it
                    // shows the preselected price of the active method.
                    if (secondarySelected) {
                        getBinding().tvPay.setText(getString(R.string.vip_pay) + " " + commodity.googsInfo.symbol + commodity.googsInfo.price)
                    }
                }
                secondProductList.add(commodity)
                firstSecondary = false
                secondaryIndex++
                continue
            }
            if (goods.pay_type == 2) {
                val commodity = CommodityInfo(null, firstTertiary, tertiaryIndex, goods)
                if (firstTertiary) {
                    tertiaryCommodity = commodity
                    if (paymentReady) {
                        getBinding().tvPay.setText(getString(R.string.vip_pay) + " " + commodity.googsInfo.symbol + commodity.googsInfo.price)
                    }
                }
                thirdProductList.add(commodity)
                firstTertiary = false
                tertiaryIndex++
                continue
            }
            val commodity = CommodityInfo(null, firstPrimary, primaryIndex, goods)
            if (firstPrimary) {
                primaryCommodity = commodity
                if (primarySelected) {
                    getBinding().tvPay.setText(getString(R.string.vip_pay) + " " + commodity.googsInfo.symbol + commodity.googsInfo.price)
                }
            }
            productList.add(commodity)
            firstPrimary = false
            primaryIndex++
        }
        // The panel for the selected method is shown first. Google is the fallback when no flag is
        // set.
        if (secondarySelected) {
            getBinding().llVip.setVisibility(View.GONE)
            getBinding().llVipZhuanzhang.setVisibility(View.GONE)
            getBinding().llVipPaypal.setVisibility(View.VISIBLE)
        } else if (paymentReady) {
            getBinding().llVip.setVisibility(View.GONE)
            getBinding().llVipZhuanzhang.setVisibility(View.VISIBLE)
            getBinding().llVipPaypal.setVisibility(View.GONE)
        } else {
            getBinding().llVip.setVisibility(View.VISIBLE)
            getBinding().llVipZhuanzhang.setVisibility(View.GONE)
            getBinding().llVipPaypal.setVisibility(View.GONE)
        }
        // The adapters receive the filled lists only after the loop, so each RecyclerView is
        // populated once per load.
        secondProductAdapter.setList(secondProductList)
        productAdapter.setList(productList)
        thirdProductAdapter.setList(thirdProductList)
        queryProductDetails(productList)
        queryProductDetails(secondProductList)
        queryProductDetails(thirdProductList)
        // These checks run last so that they override the flag-based visibility above: an empty
        // group, or pay_ui_switch 2, always ends up hidden.
        if (productList.isEmpty() || AppConfigHelper.getConfig().pay_ui_switch == 2) {
            getBinding().llVip.setVisibility(View.GONE)
        }
        if (secondProductList.isEmpty() || AppConfigHelper.getConfig().pay_ui_switch == 2) {
            getBinding().llVipPaypal.setVisibility(View.GONE)
        }
        if (thirdProductList.isEmpty() || AppConfigHelper.getConfig().pay_ui_switch == 2) {
            getBinding().llVipZhuanzhang.setVisibility(View.GONE)
        }
    }

    /**
     * Runs on every resume and on every user info update. It refreshes the VIP text, reloads the
     * goods and checks whether a payment success dialog is owed.
     */
    override fun onUserInfo(userInfo: UserInfo) {
        var infoStr = getString(R.string.none_vip)
        if (userInfo.isVip) {
            infoStr = getString(R.string.vip_time, userInfo.vipTime)
        }
        getBinding().tvVipTime.setText(infoStr)
        // 查询商品列表
        presenter.queryHomeGoodsType2(
            ResultCallback { _: VIPActivity, goodsInfo: BaseListInfo<GoogsInfo> ->
                if (isDestroyed()) return@ResultCallback

                // Users whose isFirstRecharge is false do not get goods marked isFirst. The items
                // are collected first and removed afterwards, because removing inside forEach
                // would throw ConcurrentModificationException.
                if (!userInfo.isFirstRecharge) {
                    val toRemove = mutableListOf<GoogsInfo>()

                    goodsInfo.getItems().forEach { item ->
                        if (item.isFirst) {
                            toRemove.add(item)
                        }
                    }

                    toRemove.forEach {
                        goodsInfo.getItems().remove(it)
                    }
                }
                showGoods(goodsInfo, vipType)
            })
        // The success flags are keyed by user id plus a suffix, so they belong to the current
        // user.
        val isGooglePaySuccess = AppPreferences.getInstance().decodeBool(UserInfoManager.getUserId()+"google_pay_success", false)
        val isPaypalPaySuccess = AppPreferences.getInstance().decodeBool(UserInfoManager.getUserId()+"paypal_pay_success", false)
        // 谷歌或paypal支付确认对话框
        if(isGooglePaySuccess || isPaypalPaySuccess){
            // Both flags are cleared before the dialog is built. A second call, for example from
            // the observer right after onResume, then reads false and does not show the dialog
            // twice.
            AppPreferences.getInstance().encode(UserInfoManager.getUserId()+"google_pay_success", false)
            AppPreferences.getInstance().encode(UserInfoManager.getUserId()+"paypal_pay_success", false)
            // The lambda given to the dialog posts a single EventBus message whose code depends on
            // which flag was set.
            PayConfirmDialog(this) {
                // The event posted depends on which stored success flag was set when the dialog
                // was built, not on the method selected later.
                if (isPaypalPaySuccess) {
                    EventBus.getDefault().post(EventMessage<Any>(1002))
                } else if (isGooglePaySuccess) {
                    EventBus.getDefault().post(EventMessage<Any>(1001))
                }

            }.show()
        }
    }

    override fun loadPayText() {
        presenter.queryPayText(SimpleCallback { payTxt: PayTxt ->
            if (isDestroyed()) return@SimpleCallback
            // The server text carries the two characters backslash and n; these become real line
            // breaks. For example, a backslash-n b becomes a, a newline, then b.
            val privacyPolicyText = payTxt.paytxt.replace("\\n", "\n")
            getBinding().dingyueDescription.text = privacyPolicyText
        })
    }


    /**
     * Creates an order for the method that is currently flagged and sends the user on to that
     * method's payment. If no flag is set, nothing happens.
     */
    override fun onCommodityChosen(commodityInfo: CommodityInfo?) {
        if (commodityInfo == null) {
            return
        }
        // The sysId preference is sent as the first order argument and defaults to 0 when it has
        // never been stored.
        val playlet_id = AppPreferences.getInstance().decodeInt("sysId", 0)
        if (primarySelected) {
            // The fifth argument differs by branch: 1 for Google, 3 for PayPal and 4 for
            // Zhuanzhang.
            presenter.generateOrder(
                playlet_id.toString(),
                commodityInfo.googsInfo.id,
                videoId,
                chapterId,
                1,
                commodityInfo.googsInfo.goods_type,
                ResultCallback { _: VIPActivity, orderInfo: OrderInfo ->
                    if (isDestroyed()) return@ResultCallback

                    // A missing or empty order number stops the flow with a toast before anything
                    // is stored or launched.
                    if (orderInfo == null || orderInfo.order_no.isEmpty()) {
                        showToast(R.string.vip_create_order_failed)
                        return@ResultCallback
                    }
                    presenter.reportAddToCart(
                        orderInfo.order_no,
                        commodityInfo.googsInfo.google_product_id,
                        commodityInfo.googsInfo.price
                    )
                    // The order number and product id are saved under user id keys. The id comes
                    // from primaryCommodity, not from commodityInfo, and the !! operator throws if
                    // primaryCommodity is null.
                    getMmkv()?.encode(UserInfoManager.getUserId() + "google_order_num", orderInfo.order_no)
                    getMmkv()?.encode(UserInfoManager.getUserId() + "google_product_id", primaryCommodity!!.googsInfo.id)
                    // 传递data给google支付页面
                    if (commodityInfo.data == null) {
                        // Without product data the payment cannot launch, so the progress dialog
                        // is closed and error code 101 is reported against the new order instead.
                        dismissProgressDialog()
                        presenter?.reportPayError(
                            orderInfo.order_no,
                            101,
                            getString(R.string.vip_pay_failed)
                        )
                    } else {
                        launchPayment(orderInfo, commodityInfo, "googlePay")
                    }
                })
        } else if (secondarySelected) {
            presenter.generateOrder(
                playlet_id.toString(),
                commodityInfo.googsInfo.id,
                videoId,
                chapterId,
                3,
                commodityInfo.googsInfo.goods_type,
                ResultCallback { _: VIPActivity, orderInfo: OrderInfo ->
                    if (isDestroyed()) return@ResultCallback

                    if (orderInfo == null || orderInfo.order_no.isEmpty()) {
                        showToast(R.string.vip_create_order_failed)
                        return@ResultCallback
                    }
                    presenter.reportAddToCart(
                        orderInfo.order_no,
                        commodityInfo.googsInfo.google_product_id,
                        commodityInfo.googsInfo.price
                    )

                    // 跳转PayPal支付
                    val intent = Intent(this, PayPalActivity::class.java).apply {
                        putExtra("orderNum", orderInfo.order_no)
                        putExtra("pay_url", orderInfo.pay_url)
                    }
                    // Before launching, the order number is kept in orderNo, and the price is
                    // stored under user id plus order number so onPaymentResult can read it back.
                    // The order is also recorded in the app's order state and marked
                    // payed_not_completed.
                    orderNo = orderInfo.order_no
                    getMmkv()?.putString(UserInfoManager.getUserId()+orderNo, commodityInfo.googsInfo.price)
                    AppPreferences.getInstance()?.encode(UserInfoManager.getUserId()+"paypal_order_num", orderNo)
                    MyApplication.getOrderState().setOrderNo(orderNo)
                    MyApplication.getInstance().getAppViewModel().getPaypalOrderRepository().paypalPayOrder(orderNo,"payed_not_completed","")
                    // Launching through paymentLauncher brings the PayPal activity's result back
                    // to onPaymentResult.
                    paymentLauncher.launch(intent)
                })
        } else if (paymentReady) {
            // The order id and goods type come from tertiaryCommodity, and the !! operator
            // throws if none has been set.
            presenter.generateOrder(
                playlet_id.toString(),
                tertiaryCommodity!!.googsInfo.id,
                videoId,
                chapterId,
                4,
                tertiaryCommodity!!.googsInfo.goods_type,
                ResultCallback { _: VIPActivity, orderInfo: OrderInfo ->
                    if (isDestroyed()) return@ResultCallback

                    if (orderInfo == null || orderInfo.order_no.isEmpty()) {
                        showToast(R.string.vip_create_order_failed)
                        return@ResultCallback
                    }
                    // Add-to-cart is reported from commodityInfo even though the order itself was
                    // built from tertiaryCommodity.
                    presenter.reportAddToCart(
                        orderInfo.order_no,
                        commodityInfo.googsInfo.google_product_id,
                        commodityInfo.googsInfo.price
                    )

                    // 跳转转账页面
                    dismissProgressDialog()


                    // The order travels to ZhuanzhangActivity as JSON through startActivity, so no
                    // result comes back to this screen.
                    val intent = Intent(this, ZhuanzhangActivity::class.java).apply {
                        putExtra("order_info", JsonHelper.toJson(orderInfo))
                    }
                    startActivity(intent)
                })
        }
    }

    /**
     * Handles the PayPal screen's result. Anything other than RESULT_OK, or a result with no data,
     * is dropped without a server check.
     */
    private fun onPaymentResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data
        if (data != null) {
            showProgressDialog()
            // getStringExtra returns null when the extra is missing, and Kotlin's toString on a
            // null receiver gives the string null, which is what gets sent as the payment id.
            val paymentId = data.getStringExtra("paymentId").toString()
            presenter.checkPaypalOrder(
                orderNo,
                paymentId,
                SimpleCallback { sr: SimpleReturn ->
                    if (isDestroyed()) return@SimpleCallback
                    dismissProgressDialog()
                    // Only the exact status success triggers the bookkeeping below; any other
                    // status just closes the progress dialog.
                    if (sr.status == "success") {
                        // Setting this flag makes the next onUserInfo call, such as the one on
                        // resume, show the confirmation dialog once.
                        AppPreferences.getInstance().encode(UserInfoManager.getUserId() + "paypal_pay_success", true)
                        // 告诉后台Paypal支付成功
                        MyApplication.getInstance().getAppViewModel().getPaypalOrderRepository().orderEnd(orderNo)
                        MyApplication.getOrderState().clearOrder();MyApplication.getOrderState().setCompletedOrder(orderNo)
                        AppPreferences.getInstance().encode(UserInfoManager.getUserId()+"google_pay_coins",sr.coins)
                        // Reads the price under the same user id plus orderNo key that was written
                        // when the PayPal order was created, with 0 as the fallback.
                        val paypal_pay_price = AppPreferences.getInstance()?.getString(UserInfoManager.getUserId()+orderNo,"0")
                        AppEventsLogger.newLogger(application)
                            .logPurchase(BigDecimal(paypal_pay_price), Currency.getInstance("USD"))
                        // 网络请求
                        newApiViewModel.uploadPurchaseToFb(paypal_pay_price.toString(),orderNo)
                        // 计算收益
                        MyApplication.analytics().logPurchase(paypal_pay_price)
                        // Appsflyer收益统计
                        val eventValues = HashMap<String, Any>()
                        eventValues["af_revenue"] = paypal_pay_price!!  // 收益金额
                        AppsFlyerLib.getInstance().logEvent(
                            application, "af_purchase", eventValues,
                            PurchaseLogListener(this@VIPActivity)
                        )

                        TikTokBusinessSdk.trackTTEvent(TTPurchaseEvent.newBuilder().setCurrency(TTContentsEventConstants.Currency.USD).setValue(paypal_pay_price.toDouble()).build())
                    }
                })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }


    /**
     * Calling onUserInfo on every resume reloads the goods and picks up any success flag set while
     * a payment screen was in front.
     */
    override fun onResume() {
        super.onResume()
        onUserInfo(UserInfoManager.getUserInfo())
    }

    /**
     * A null context starts nothing. The extra keys match the ones initView reads.
     */
    companion object Launcher {
        fun start(
            context: Context?,
            videoId: Int = 0,
            chapterId: Int = 0,
            contentType: Int = 0,
            vipType: Int = 1
        ) {
            context?.let {
                val intent = Intent(it, VIPActivity::class.java).apply {
                    putExtra("video_id", videoId)
                    putExtra("chapter_id", chapterId)
                    putExtra("content_type", contentType)
                    putExtra("vip_type", vipType)
                }
                it.startActivity(intent)
            }
        }
    }

    /**
     * Holds the activity only to get its log tag, and logs both AppsFlyer outcomes at error level.
     */
    class PurchaseLogListener(private val activity: VIPActivity) : AppsFlyerRequestListener {
        override fun onSuccess() {
            Log.e(activity.getLogTag(), "onSuccess: ")
        }

        override fun onError(errorCode: Int, errorMessage: String) {
            Log.e(activity.getLogTag(), "onError: $errorCode $errorMessage")
        }
    }


}
