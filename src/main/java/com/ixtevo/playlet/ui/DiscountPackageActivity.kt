/*
 * Runs a purchase screen that sells goods through three payment channels: a Google Pay list, a
 * PayPal list and a list paid by transfer through ZhuanzhangActivity. Payment info from the
 * presenter picks which channels appear and which is selected first. The goods list is fetched on
 * every resume and split into three adapters, and a click in one list moves the selection at the
 * same index in the other two. The pay button leads to onCommodityChosen, which creates an order
 * for the selected channel. The PayPal path keeps orderNo between launching PayPalActivity and
 * handling its result, then verifies the payment and sends purchase events to several analytics
 * SDKs.
 */
package com.ixtevo.playlet.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.adapter.DiscountPackageAdapter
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
import app.api.PaymentPresenter
import app.api.UploadPurchaseViewModel
import com.android.baselib.network.protocol.BaseListInfo
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.facebook.appevents.AppEventsLogger
import com.ixtevo.playlet.AppConfigHelper
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityDiscountPackageBinding
import com.ixtevo.playlet.entity.CommodityInfo
import com.ixtevo.playlet.entity.EmailInfo
import com.ixtevo.playlet.entity.GoogsInfo
import com.ixtevo.playlet.entity.OrderInfo
import com.ixtevo.playlet.entity.PayTxt
import com.ixtevo.playlet.entity.PaymentInfo
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.ui.webview.PayPalActivity
import decoration.SpaceItemDecoration
import dialog.PayConfirmDialog
import event.EventMessage
import androidx.activity.result.ActivityResult
import json.JsonHelper
import androidx.activity.result.contract.ActivityResultContracts
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.contents.TTContentsEventConstants
import com.tiktok.appevents.contents.TTPurchaseEvent
import org.greenrobot.eventbus.EventBus
import payment.PayBaseActivity
import prefs.AppPreferences
import statusbar.StatusBarUtils
import app.user.UserInfoManager
import util.DensityUtils
import utils.ViewUtils
import java.math.BigDecimal
import java.util.Currency

class DiscountPackageActivity : PayBaseActivity<PaymentPresenter<DiscountPackageActivity>, ActivityDiscountPackageBinding>(R.layout.activity_discount_package) {
    companion object {
        /**
         * Builds the launch intent from the given ids and vipType and does nothing when context is
         * null; initView reads the same extras back with matching defaults.
         */
        fun start(context: Context?, videoId: Int = 0, chapterId: Int = 0, contentType: Int = 0, vipType: Int = 1) {
            context?.let {
                val intent = Intent(context, DiscountPackageActivity::class.java).apply {
                    putExtra("video_id", videoId)
                    putExtra("chapter_id", chapterId)
                    putExtra("content_type", contentType)
                    putExtra("vip_type", vipType)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * videoId and chapterId come from the launch intent and go into every generateOrder call.
     */
    var videoId: Int = 0
    var chapterId: Int = 0
    var contentType: Int = 0
    /**
     * Created in initView from this activity's ViewModelProvider; it is only used after a verified
     * PayPal payment, to upload the purchase.
     */
    private lateinit var newApiViewModel: UploadPurchaseViewModel
    /**
     * Set when a PayPal order is created and read again by the payLauncher callback and
     * onPaypalVerified, so it must stay unchanged while PayPalActivity is open.
     */
    private var orderNo = ""
    private var paypalAccount = ""

    /**
     * Each channel has an item adapter and an option adapter; the item adapters are bound to the
     * three RecyclerViews in initView.
     */
    private val primaryAdapter = DiscountPackageAdapter(this)
    private val primaryOptionAdapter = DiscountPackageAdapter(this)
    private val secondaryAdapter = DiscountPackageAdapter(this)
    private val secondaryOptionAdapter = DiscountPackageAdapter(this)
    private val tertiaryAdapter = DiscountPackageAdapter(this)
    private val tertiaryOptionAdapter = DiscountPackageAdapter(this)
    /**
     * Filled only by populateGoods, where each CommodityInfo's position is set to its index in its
     * own list; the click listeners rely on that when they compare commodity.position with the
     * clicked index.
     */
    private var primaryItems: MutableList<CommodityInfo> = ArrayList()
    private var primaryOptions: MutableList<CommodityInfo> = ArrayList()
    private var secondaryItems: MutableList<CommodityInfo> = ArrayList()
    private var secondaryOptions: MutableList<CommodityInfo> = ArrayList()
    private var tertiaryItems: MutableList<CommodityInfo> = ArrayList()
    private var tertiaryOptions: MutableList<CommodityInfo> = ArrayList()
    /**
     * Taken from the vip_type extra (default 1) and passed on to populateGoods.
     */
    var vipType = 1

    //转账
    private fun onTransferOrderResult(commodityInfo: CommodityInfo, info: OrderInfo?) {
        // Called with the result of a type 4 generateOrder; it reports add-to-cart and opens
        // ZhuanzhangActivity with the whole order serialized to JSON under order_info.
        if (isDestroyed) return
        info?.let {
            // A null order or an empty order number skips the transfer screen and shows the
            // order-failed toast instead.
            if (info.order_no.length != 0) {
                getPresenter().reportAddToCart(
                    info.order_no,
                    commodityInfo.googsInfo.google_product_id,
                    commodityInfo.googsInfo.price
                )
                dismissProgressDialog()
                val intent = Intent(this, ZhuanzhangActivity::class.java)
                intent.putExtra("order_info", JsonHelper.toJson(info))
                startActivity(intent)
                return
            }
        }
        showToast(R.string.create_order_failed)
    }

    /**
     * Each channel value is turned into an Int: 0 shows the Google Pay row, 1 the PayPal row, 2
     * the transfer row, and other values are ignored. This only makes rows visible and never hides
     * one.
     */
    private fun onPaymentInfoLoaded(data: PaymentInfo) {
        if (isDestroyed) return
        // Update UI
        paypalAccount = data.paypal_account
        for (channel in data.channel) {
            when (channel.toInt()) {
                0 -> getBinding().vipGooglePayLayout.visibility = View.VISIBLE
                1 -> getBinding().vipPaypalLayout.visibility = View.VISIBLE
                2 -> getBinding().vipZhuanzhangLayout.visibility = View.VISIBLE
            }
        }
        // The default value picks the first selected channel and sets the three flags so that
        // exactly one is true. Any value other than 0, 1 or 2 leaves the images and flags as they
        // were.
        when (data.default) {
            0 -> {
                getBinding().imgSelPay.setImageResource(R.mipmap.img_sel_pay)
                getBinding().imgPaypalSelPay.setImageResource(R.mipmap.img_unsel)
                getBinding().imgZhuanzhangSelPay.setImageResource(R.mipmap.img_unsel)
                primarySelected = true
                secondarySelected = false
                paymentReady = false
            }

            1 -> {
                getBinding().imgSelPay.setImageResource(R.mipmap.img_unsel)
                getBinding().imgPaypalSelPay.setImageResource(R.mipmap.img_sel_pay)
                getBinding().imgZhuanzhangSelPay.setImageResource(R.mipmap.img_unsel)
                secondarySelected = true
                primarySelected = false
                paymentReady = false
            }

            2 -> {
                getBinding().imgSelPay.setImageResource(R.mipmap.img_unsel)
                getBinding().imgPaypalSelPay.setImageResource(R.mipmap.img_unsel)
                getBinding().imgZhuanzhangSelPay.setImageResource(R.mipmap.img_sel_pay)
                secondarySelected = false
                primarySelected = false
                paymentReady = true
            }
        }

    }

    /**
     * Runs after the goods query returns; once a user is no longer on first recharge, items
     * flagged isFirst are dropped before the lists are built.
     */
    private fun onGoodsListLoaded(userInfo: UserInfo, data: BaseListInfo<GoogsInfo>) {
        if (isDestroyed) return
        // The matches are collected first and removed in a second loop because removing from
        // data.items while iterating over it would throw ConcurrentModificationException.
        if (!userInfo.isFirstRecharge) {
            val firsts = ArrayList<GoogsInfo>()
            for (info in data.items) {
                if (info.isFirst) {
                    firsts.add(info)
                }
            }
            for (info in firsts) {
                data.items.remove(info)
            }
        }
        populateGoods(data, vipType)
    }

    /**
     * Ignores the result if the activity has already been destroyed.
     */
    private fun onPayTxtLoaded(data: PayTxt) {
        if (isDestroyed) return
        // Turns each literal two-character backslash-n sequence from the server text into a real
        // line break.
        val text = data.paytxt.replace("\\n", "\n")
        getBinding().dingyueDes.text = text
    }

    private fun onEmailClick(view: View) {
        // Asks the presenter for the support address and opens a mail app with it when the answer
        // arrives.
        getPresenter().queryEmail { _, emailInfo ->
            openEmail(emailInfo)
        }
    }

    /**
     * Ignores the reply once the activity has been destroyed, because it is delivered
     * asynchronously.
     */
    private fun openEmail(emailInfo: EmailInfo) {
        if (isDestroyed) return
        // ACTION_SENDTO with a mailto URI only matches mail apps; if none is installed
        // startActivity throws, and the catch turns that into a toast.
        try {
            startActivity(Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:${emailInfo.email}")))
        } catch (e: Exception) {
            showToast(getString(R.string.have_no_email_app))
        }
    }

    /**
     * Bound to the pay button in initView; startPurchase is inherited.
     */
    private fun onRestoreClick(view: View) {
        startPurchase()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity is started. It handles the result of PayPalActivity
     * launched in onPaypalOrderCreated.
     */
    private val payLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Cancelled results and results without data do nothing, and no progress dialog is
            // shown for them.
            val data: Intent? = result.data
            if (data != null) {
                showProgressDialog()
                // The paymentId returned by PayPalActivity and the orderNo kept in this activity
                // go to the server to check the PayPal order.
                val paymentId = data.getStringExtra("paymentId").toString()
                getPresenter().checkPaypalOrder(orderNo, paymentId) { data ->
                    onPaypalVerified(data)
                }
            }
        }
    }

    /**
     * Only a status of exactly "success" records the purchase; any other status just closes the
     * progress dialog.
     */
    private fun onPaypalVerified(data: SimpleReturn) {
        if (isDestroyed) return
        dismissProgressDialog()
        if (data.status == "success") {
            // This per-user flag is read back in onUserInfo on the next resume, where it shows
            // PayConfirmDialog once and is reset to false.
            AppPreferences.getInstance().encode(UserInfoManager.getUserId() + "paypal_pay_success", true)
            MyApplication.getInstance().getAppViewModel().paypalOrderRepository.orderEnd(orderNo)
            MyApplication.getOrderState().clearOrder()
            MyApplication.getOrderState().setCompletedOrder(orderNo)
            AppPreferences.getInstance().encode(
                UserInfoManager.getUserId().toString() + "google_pay_coins",
                data.coins
            )
            // The price was saved under the user id plus order number when the order was created,
            // and "0" is the default when nothing is found. The same string feeds every analytics
            // call below.
            val orderPrice =
                AppPreferences.getInstance()
                    ?.getString(UserInfoManager.getUserId().toString() + orderNo, "0")
            // The purchase amount is sent in USD to the Facebook SDK, the upload view model, the
            // app analytics, AppsFlyer as af_purchase with af_revenue, and TikTok.
            val logger = AppEventsLogger.newLogger(this.application)
            logger.logPurchase(
                BigDecimal(orderPrice),
                Currency.getInstance("USD")
            )
            newApiViewModel.uploadPurchaseToFb(orderPrice.toString(), orderNo)
            MyApplication.analytics().logPurchase(orderPrice)
            //af上报
            val eventValue = HashMap<String, Any>()
            eventValue.put("af_revenue", orderPrice!!)
            AppsFlyerLib.getInstance()
                .logEvent(this.application, "af_purchase", eventValue,
                    AppsFlyerLogListener(this)
                )
            // orderPrice is parsed into a Double for TikTok, so a price string that is not numeric
            // throws here.
            val params = TTPurchaseEvent.newBuilder().setCurrency(TTContentsEventConstants.Currency.USD).setValue(orderPrice.toDouble()).build()
            TikTokBusinessSdk.trackTTEvent(params)
        }
    }

    /**
     * Receives the AppsFlyer af_purchase callback and only logs it; both outcomes are written at
     * error level under the activity's log tag.
     */
    class AppsFlyerLogListener(private val activity: DiscountPackageActivity) :
        AppsFlyerRequestListener {
        override fun onError(errorCode: Int, errorDesc: String) {
            Log.e(activity.getLogTag(), "onError: $errorCode $errorDesc")
        }

        override fun onSuccess() {
            Log.e(activity.getLogTag(), "onSuccess: ")
        }
    }

    /**
     * Each update of the app-wide user info goes through onUserInfo, which reloads the goods list.
     */
    private fun onUserInfoChanged(data: UserInfo) {
        onUserInfo(data)
    }

    /**
     * Only a true value closes the progress dialog; false leaves the dialog as it is.
     */
    private fun onNetworkError(data: Boolean) {
        if (data) {
            dismissProgressDialog()
        }
    }

    /**
     * Follows the app-wide showProgressDialog LiveData, which initObserver ties to this activity's
     * lifecycle.
     */
    private fun onProgressChanged(data: Boolean) {
        if (data) {
            showProgressDialog()
        } else {
            dismissProgressDialog()
        }
    }

    /**
     * Selects the Google Pay channel by switching the three radio images and setting
     * primarySelected as the only flag. It shows only the Google Pay list, and only if that list
     * has items and pay_ui_switch is not 2.
     */
    private fun onFirstChannelClick(view: View) {
        getBinding().imgSelPay.setImageResource(R.mipmap.img_sel_pay)
        getBinding().imgPaypalSelPay.setImageResource(R.mipmap.img_unsel)
        getBinding().imgZhuanzhangSelPay.setImageResource(R.mipmap.img_unsel)
        primarySelected = true
        secondarySelected = false
        paymentReady = false
        if (primaryItems.isNotEmpty() && AppConfigHelper.getConfig()
                .pay_ui_switch != 2
        ) {
            getBinding().llVip.visibility = View.VISIBLE
        } else {
            getBinding().llVip.visibility = View.GONE
        }
        getBinding().llVipPaypal.visibility = View.GONE
        getBinding().llVipZhuanzhang.visibility = View.GONE


        // The button text is the title, a space, then symbol and price with nothing between them;
        // for symbol "$" and price "4.99" it ends in " $4.99".
        val title = getString(R.string.pay_confirm_btn_title)
        val symbol = primaryCommodity?.googsInfo?.symbol
        val price = primaryCommodity?.googsInfo?.price

        getBinding().tvPay.text = "$title $symbol$price"
    }

    /**
     * Selects the PayPal channel: only secondarySelected is true, and only the PayPal list can be
     * visible, under the same rule of having items and pay_ui_switch not being 2.
     */
    private fun onSecondChannelClick(view: View) {
        getBinding().imgSelPay.setImageResource(R.mipmap.img_unsel)
        getBinding().imgPaypalSelPay.setImageResource(R.mipmap.img_sel_pay)
        getBinding().imgZhuanzhangSelPay.setImageResource(R.mipmap.img_unsel)
        primarySelected = false
        secondarySelected = true
        paymentReady = false
        getBinding().llVip.visibility = View.GONE
        if (secondaryItems.isNotEmpty() && AppConfigHelper.getConfig()
                .pay_ui_switch != 2
        ) {
            getBinding().llVipPaypal.visibility = View.VISIBLE
        } else {
            getBinding().llVipPaypal.visibility = View.GONE
        }
        getBinding().llVipZhuanzhang.visibility = View.GONE

        val title = getString(R.string.pay_confirm_btn_title)
        val symbol = secondaryCommodity?.googsInfo?.symbol
        val price = secondaryCommodity?.googsInfo?.price

        getBinding().tvPay.text = "$title $symbol$price"
    }

    /**
     * Selects the transfer channel, which is marked by paymentReady instead of a selected flag;
     * only the transfer list can be shown.
     */
    private fun onThirdChannelClick(v: View) {
        getBinding().imgSelPay.setImageResource(R.mipmap.img_unsel)
        getBinding().imgPaypalSelPay.setImageResource(R.mipmap.img_unsel)
        getBinding().imgZhuanzhangSelPay.setImageResource(R.mipmap.img_sel_pay)
        primarySelected = false
        secondarySelected = false
        paymentReady = true
        getBinding().llVip.visibility = View.GONE
        getBinding().llVipPaypal.visibility = View.GONE
        if (tertiaryItems.isNotEmpty() && AppConfigHelper.getConfig()
                .pay_ui_switch != 2
        ) {
            getBinding().llVipZhuanzhang.visibility = View.VISIBLE
        } else {
            getBinding().llVipZhuanzhang.visibility = View.GONE
        }

        val title = getString(R.string.pay_confirm_btn_title)
        val symbol = tertiaryCommodity?.googsInfo?.symbol
        val price = tertiaryCommodity?.googsInfo?.price

        getBinding().tvPay.text = "$title $symbol$price"
    }

    /**
     * Runs when PayConfirmDialog is confirmed and posts event 1002 for the PayPal channel or 1001
     * for the Google Pay channel; nothing is posted while the transfer channel is selected.
     */
    private fun onPayDialogConfirm() {
        if (secondarySelected) {
            EventBus.getDefault().post(EventMessage<Any>(1002))
        } else if (primarySelected) {
            EventBus.getDefault().post(EventMessage<Any>(1001))
        }
    }

    /**
     * Every LiveData observer here is bound to this activity, so it stops delivering once the
     * activity is destroyed. The three channel rows call the channel-click handlers, and each item
     * adapter gets a listener that keeps all three lists on the same index.
     */
    override fun initObserver() {
        val myApplication = MyApplication.getInstance()
        // The value is asserted non-null, so the user info LiveData has to hold a UserInfo before
        // it emits.
        myApplication.getAppViewModel().userInfo.observe(this, Observer { data: UserInfo? ->
            this.onUserInfoChanged(data!!)
        })
        myApplication.getAppViewModel().networkError.observe(this, Observer { data: Boolean ->
            this.onNetworkError(data)
        })
        myApplication.getAppViewModel().showProgressDialog.observe(this, Observer { data: Boolean ->
            this.onProgressChanged(data)
        })
        // Each payment row switches the channel; the list clicks below only change which commodity
        // is selected.
        getBinding().vipGooglePayLayout.setOnClickListener { view ->
            this.onFirstChannelClick(view)
        }
        getBinding().vipPaypalLayout.setOnClickListener { view ->
            this.onSecondChannelClick(view)
        }
        getBinding().vipZhuanzhangLayout.setOnClickListener { view ->
            this.onThirdChannelClick(view)
        }

        // A click in the Google Pay list selects the same index in the PayPal and transfer lists,
        // or index 0 when that list is shorter. Example: clicking position 2 with 2 PayPal items
        // and 5 transfer items selects PayPal item 0 and transfer item 2.
        primaryAdapter.setOnItemClickListener(object: OnItemClickListener {
            override fun onItemClick(adp: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // getItem reads from the adapter's own data, which populateGoods set to
                // primaryItems.
                val commodityInfo = primaryAdapter.getItem(position)
                // The other list is rebuilt with setList instead of per-item notifications because
                // every isSelect value in it may change.
                if (secondaryItems.size > position) {
                    for (commodity in secondaryItems) {
                        commodity.isSelect = commodity.position == position
                    }
                    for (commodity in secondaryOptions) {
                        commodity.isSelect = false
                    }
                    secondaryOptionAdapter.setList(secondaryOptions)
                    secondaryAdapter.setList(secondaryItems)
                    secondaryCommodity = secondaryItems.get(position)
                } else if (secondaryItems.size > 0) {
                    for (commodity in secondaryItems) {
                        commodity.isSelect = commodity.position == 0
                    }
                    for (commodity in secondaryOptions) {
                        commodity.isSelect = false
                    }
                    secondaryOptionAdapter.setList(secondaryOptions)
                    secondaryAdapter.setList(secondaryItems)
                    secondaryCommodity = secondaryItems.get(0)
                }

                // The transfer list is synced with the same index rule as the PayPal list above.
                if (tertiaryItems.size > position) {
                    for (commodity in tertiaryItems) {
                        commodity.isSelect = commodity.position == position
                    }
                    for (commodity in tertiaryOptions) {
                        commodity.isSelect = false
                    }
                    tertiaryOptionAdapter.setList(tertiaryOptions)
                    tertiaryAdapter.setList(tertiaryItems)
                    tertiaryCommodity = tertiaryItems.get(position)
                } else if (tertiaryItems.size > 0) {
                    for (commodity in tertiaryItems) {
                        commodity.isSelect = commodity.position == 0
                    }
                    for (commodity in tertiaryOptions) {
                        commodity.isSelect = false
                    }
                    tertiaryOptionAdapter.setList(tertiaryOptions)
                    tertiaryAdapter.setList(tertiaryItems)
                    tertiaryCommodity = tertiaryItems.get(0)
                }
                // The old selection is cleared and both adapters are told about its position
                // before the new item is marked, so only one row looks selected.
                primaryCommodity?.let {
                    it.isSelect = false
                    primaryAdapter.notifyItemChanged(it.position)
                    primaryOptionAdapter.notifyItemChanged(it.position)
                }
                // The primary list always rewrites the pay button text, whichever channel is
                // currently selected.
                commodityInfo.isSelect = true
                primaryAdapter.notifyItemChanged(commodityInfo.position)
                primaryCommodity = commodityInfo
                val title = getString(R.string.pay_confirm_btn_title)
                val symbol = commodityInfo.googsInfo.symbol
                val price = commodityInfo.googsInfo.price

                getBinding().tvPay.text = "$title $symbol$price"
            }
        })

        // The same sync as the primary listener, applied from the PayPal list to the Google Pay
        // and transfer lists.
        secondaryAdapter.setOnItemClickListener(object: OnItemClickListener {
            override fun onItemClick(adp: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val commodityInfo = secondaryAdapter.getItem(position)
                if (primaryItems.size > position) {
                    for (commodity in primaryItems) {
                        commodity.isSelect = commodity.position == position
                    }
                    for (commodity in primaryOptions) {
                        commodity.isSelect = false
                    }
                    primaryOptionAdapter.setList(primaryOptions)
                    primaryAdapter.setList(primaryItems)
                    primaryCommodity = primaryItems.get(position)
                } else if (primaryItems.size > 0) {
                    for (commodity in primaryItems) {
                        commodity.isSelect = commodity.position == 0
                    }
                    for (commodity in primaryOptions) {
                        commodity.isSelect = false
                    }
                    primaryOptionAdapter.setList(primaryOptions)
                    primaryAdapter.setList(primaryItems)
                    primaryCommodity = primaryItems.get(0)
                }

                if (tertiaryItems.size > position) {
                    for (commodity in tertiaryItems) {
                        commodity.isSelect = commodity.position == position
                    }
                    for (commodity in tertiaryOptions) {
                        commodity.isSelect = false
                    }
                    tertiaryOptionAdapter.setList(tertiaryOptions)
                    tertiaryAdapter.setList(tertiaryItems)
                    tertiaryCommodity = tertiaryItems.get(position)
                } else if (tertiaryItems.size > 0) {
                    for (commodity in tertiaryItems) {
                        commodity.isSelect = commodity.position == 0
                    }
                    for (commodity in tertiaryOptions) {
                        commodity.isSelect = false
                    }
                    tertiaryOptionAdapter.setList(tertiaryOptions)
                    tertiaryAdapter.setList(tertiaryItems)
                    tertiaryCommodity = tertiaryItems.get(0)
                }

                secondaryCommodity?.let {
                    it.isSelect = false
                    secondaryAdapter.notifyItemChanged(it.position)
                    secondaryOptionAdapter.notifyItemChanged(it.position)
                }
                commodityInfo.isSelect = true
                secondaryAdapter.notifyItemChanged(commodityInfo.position)
                secondaryCommodity = commodityInfo
                // The button text changes only while the PayPal channel is selected, so choosing a
                // PayPal item while another channel is active leaves the shown price alone.
                if (secondarySelected) {
                    val title = getString(R.string.pay_confirm_btn_title)
                    val symbol = commodityInfo.googsInfo.symbol
                    val price = commodityInfo.googsInfo.price

                    getBinding().tvPay.text = "$title $symbol$price"
                }
            }
        })

        // The same sync again, applied from the transfer list to the other two lists.
        tertiaryAdapter.setOnItemClickListener(object: OnItemClickListener {
            override fun onItemClick(adp: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val commodityInfo = tertiaryAdapter.getItem(position)
                if (primaryItems.size > position) {
                    for (commodity in primaryItems) {
                        commodity.isSelect = commodity.position == position
                    }
                    for (commodity in primaryOptions) {
                        commodity.isSelect = false
                    }
                    primaryOptionAdapter.setList(primaryOptions)
                    primaryAdapter.setList(primaryItems)
                    primaryCommodity = primaryItems.get(position)
                } else if (primaryItems.size > 0) {
                    for (commodity in primaryItems) {
                        commodity.isSelect = commodity.position == 0
                    }
                    for (commodity in primaryOptions) {
                        commodity.isSelect = false
                    }
                    primaryOptionAdapter.setList(primaryOptions)
                    primaryAdapter.setList(primaryItems)
                    primaryCommodity = primaryItems.get(0)
                }

                if (secondaryItems.size > position) {
                    for (commodity in secondaryItems) {
                        commodity.isSelect = commodity.position == position
                    }
                    for (commodity in secondaryOptions) {
                        commodity.isSelect = false
                    }
                    secondaryOptionAdapter.setList(secondaryOptions)
                    secondaryAdapter.setList(secondaryItems)
                    secondaryCommodity = secondaryItems.get(position)
                } else if (secondaryItems.size > 0) {
                    for (commodity in secondaryItems) {
                        commodity.isSelect = commodity.position == 0
                    }
                    for (commodity in secondaryOptions) {
                        commodity.isSelect = false
                    }
                    secondaryOptionAdapter.setList(secondaryOptions)
                    secondaryAdapter.setList(secondaryItems)
                    secondaryCommodity = secondaryItems.get(0)
                }
                tertiaryCommodity?.let {
                    it.isSelect = false
                    tertiaryAdapter.notifyItemChanged(it.position)
                    tertiaryOptionAdapter.notifyItemChanged(it.position)
                }
                commodityInfo.isSelect = true
                tertiaryAdapter.notifyItemChanged(commodityInfo.position)
                tertiaryCommodity = commodityInfo
                // As with PayPal, the button follows this list only while the transfer channel is
                // selected.
                if (paymentReady) {
                    val title = getString(R.string.pay_confirm_btn_title)
                    val symbol = commodityInfo.googsInfo.symbol
                    val price = commodityInfo.googsInfo.price

                    getBinding().tvPay.text = "$title $symbol$price"
                }
            }
        })


    }


    /**
     * A null commodity does nothing. The selected flags decide the order type passed to
     * generateOrder (1, 3 or 4), checked in the order Google Pay, PayPal, transfer, and no order
     * is made if no flag is set.
     */
    override fun onCommodityChosen(selectedCommodity: CommodityInfo?) {
        selectedCommodity?.let {
            // sysId is read as an Int with default 0 and sent as a string.
            if (primarySelected) {
                getPresenter().generateOrder(
                    AppPreferences.getInstance().decodeInt("sysId", 0).toString(),
                    selectedCommodity.googsInfo.id,
                    videoId,
                    chapterId,
                    1,
                    selectedCommodity.googsInfo.goods_type
                ) { _, info ->
                    onGoogleOrderCreated(selectedCommodity, info)
                }
            } else if (secondarySelected) {
                // Type 3 orders continue in onPaypalOrderCreated, which opens PayPalActivity.
                getPresenter().generateOrder(
                    AppPreferences.getInstance().decodeInt("sysId", 0).toString(),
                    selectedCommodity.googsInfo.id,
                    videoId,
                    chapterId,
                    3,
                    selectedCommodity.googsInfo.goods_type
                ) { _, info ->
                    onPaypalOrderCreated(selectedCommodity, info)
                }
            } else if (paymentReady) {
                // The transfer branch takes the id and goods type from tertiaryCommodity and
                // asserts it non-null; the selected commodity is only used for reporting in
                // onTransferOrderResult.
                getPresenter().generateOrder(
                    AppPreferences.getInstance().decodeInt("sysId", 0).toString(),
                    tertiaryCommodity!!.googsInfo.id,
                    videoId,
                    chapterId,
                    4,
                    tertiaryCommodity!!.googsInfo.goods_type
                ) { _, info ->
                    onTransferOrderResult(selectedCommodity, info)
                }
            }
        }
    }

    /**
     * Handles a type 1 order: it reports add-to-cart, saves order data per user, then either
     * launches Google Pay or reports error 101 when the commodity has no data.
     */
    private fun onGoogleOrderCreated(selectedCommodity: CommodityInfo, info: OrderInfo?) {
        if (isDestroyed) return
        info?.let {
            // A null order or an empty order number falls through to the order-failed toast without
            // launching payment.
            if (info.order_no.length != 0) {
                getPresenter().reportAddToCart(
                    info.order_no,
                    selectedCommodity.googsInfo.google_product_id,
                    selectedCommodity.googsInfo.price
                )
                // The order number and product id are saved under user-scoped keys.
                // primaryCommodity!! throws if no primary commodity is set.
                getMmkv()?.encode(
                    UserInfoManager.getUserId().toString() + "google_order_num",
                    info.order_no
                )
                getMmkv()?.encode(
                    UserInfoManager
                        .getUserId().toString() + "google_product_id", primaryCommodity!!.googsInfo.id
                )
                // populateGoods creates every CommodityInfo with data = null, so payment only
                // starts once data has been set; otherwise the order is reported as not invoked
                // and the progress dialog closes.
                if (selectedCommodity.data == null) {
                    dismissProgressDialog()
                    val orderNo = info.order_no
                    getPresenter()?.reportPayError(
                        orderNo,
                        101,
                        getString(R.string.no_invoke_pay_exception_msg)
                    )
                    return
                }
                launchPayment(info, selectedCommodity, "googlePay")
                return
            }
        }
        showToast(R.string.create_order_failed)
    }

    /**
     * Handles a type 3 order: it keeps the order number and price, marks the order as started, and
     * opens PayPalActivity.
     */
    private fun onPaypalOrderCreated(selectedCommodity: CommodityInfo, info: OrderInfo?) {
        if (isDestroyed) return
        info?.let {
            // A null order or an empty order number falls through to the order-failed toast without
            // opening PayPal.
            if (info.order_no.length != 0) {
                getPresenter().reportAddToCart(
                    info.order_no,
                    selectedCommodity.googsInfo.google_product_id,
                    selectedCommodity.googsInfo.price
                )
                // The price is saved under the user id plus the order number; onPaypalVerified
                // later reads that key to get the purchase amount.
                var payUrl = info.pay_url
                orderNo = info.order_no
                getMmkv()?.putString(
                    UserInfoManager
                        .getUserId().toString() + orderNo,
                    selectedCommodity.googsInfo.price
                )
                // The order number is also stored per user and in the app-wide order state, so it
                // is recorded outside this activity as well.
                AppPreferences.getInstance()
                    ?.encode(UserInfoManager.getUserId().toString() + "paypal_order_num", orderNo)
                MyApplication.getOrderState().setOrderNo(orderNo)
                // The order is given the status "payed_not_completed" before the PayPal screen
                // opens; onPaypalVerified calls orderEnd on the same repository after success.
                MyApplication.getInstance().getAppViewModel().paypalOrderRepository.paypalPayOrder(orderNo, "payed_not_completed", "")
                val intent = Intent(this, PayPalActivity::class.java)
                intent.putExtra("orderNum", info.order_no)
                intent.putExtra("pay_url", payUrl)
                // Launching through payLauncher sends the PayPal result back to the callback
                // registered above.
                payLauncher.launch(intent)
                return
            }
        }
        showToast(R.string.create_order_failed)
    }


    /**
     * Called once from initView; the result sets which channel rows are shown and which channel is
     * selected at first.
     */
    fun loadPaymentInfo() {
        getPresenter().queryStationHome { _, data ->
            onPaymentInfoLoaded(data)
        }
    }

    /**
     * Called from onUserInfo on every resume and every user info change, so the goods lists are
     * rebuilt each time.
     */
    fun loadGoodsList(userInfo: UserInfo) {
        getPresenter().queryHomeGoodsType5 { _, data ->
            onGoodsListLoaded(userInfo, data)
        }
    }

    /**
     * Rebuilds the three lists from one server list by pay_type: 1 goes to PayPal, 2 to transfer,
     * anything else to Google Pay. Example: pay_types [0,1,0,2,1] give Google Pay positions 0 and
     * 1, PayPal 0 and 1, and transfer 0.
     */
    fun populateGoods(data: BaseListInfo<GoogsInfo>, vipType: Int = 1) {
        // Lists and adapters are emptied first, so repeated loads on resume do not pile up
        // duplicates.
        primaryItems.clear()
        primaryAdapter.setList(null)

        secondaryItems.clear()
        secondaryAdapter.setList(null)

        tertiaryItems.clear()
        tertiaryAdapter.setList(null)

        // Each flag starts true only when pay_ui_switch is not 2 and becomes false after the first
        // item of its type, so only the first item of each list is passed true and made that
        // list's selected commodity.
        var defaultPrimaryGooglePay = AppConfigHelper.getConfig()
            .pay_ui_switch != 2
        var defaultSecondaryPaypal = defaultPrimaryGooglePay
        var defaultTertiaryPaypal = defaultPrimaryGooglePay
        var indexPrimary = 0
        var indexSecondary = 0
        var indexTertiary = 0
        for (info in data.items) {
            if (info.pay_type == 1) {
                // The second constructor argument receives that first-item flag, and the index
                // counter gives each item its position in its own list.
                val commodity = CommodityInfo(data = null, defaultSecondaryPaypal, indexSecondary++, info)
                if (defaultSecondaryPaypal) {
                    secondaryCommodity = commodity
                    if (secondarySelected) {
                        val title = getString(R.string.pay_confirm_btn_title)
                        val symbol = commodity.googsInfo.symbol
                        val price = commodity.googsInfo.price

                        getBinding().tvPay.text = "$title $symbol$price"
                    }
                }
                defaultSecondaryPaypal = false

                secondaryItems.add(commodity)
            } else if (info.pay_type == 2) {//转账
                val commodity = CommodityInfo(data = null,defaultTertiaryPaypal, indexTertiary++, info)
                if (defaultTertiaryPaypal) {
                    tertiaryCommodity = commodity
                    if (paymentReady) {
                        val title = getString(R.string.pay_confirm_btn_title)
                        val symbol = commodity.googsInfo.symbol
                        val price = commodity.googsInfo.price

                        getBinding().tvPay.text = "$title $symbol$price"
                    }
                }
                defaultTertiaryPaypal = false

                tertiaryItems.add(commodity)
            } else {
                val commodity = CommodityInfo(data = null, defaultPrimaryGooglePay, indexPrimary++, info)
                if (defaultPrimaryGooglePay) {
                    primaryCommodity = commodity
                    if (primarySelected) {
                        val title = getString(R.string.pay_confirm_btn_title)
                        val symbol = commodity.googsInfo.symbol
                        val price = commodity.googsInfo.price

                        getBinding().tvPay.text = "$title $symbol$price"
                    }
                }
                defaultPrimaryGooglePay = false

                primaryItems.add(commodity)
            }
        }

        // Shows only the section of the selected channel, with Google Pay as the fallback when
        // neither PayPal nor transfer is selected; the checks below can still hide it.
        if (secondarySelected) {
            getBinding().llVip.visibility = View.GONE
            getBinding().llVipZhuanzhang.visibility = View.GONE
            getBinding().llVipPaypal.visibility = View.VISIBLE
        } else if (paymentReady) {
            getBinding().llVip.visibility = View.GONE
            getBinding().llVipZhuanzhang.visibility = View.VISIBLE
            getBinding().llVipPaypal.visibility = View.GONE
        } else {
            getBinding().llVip.visibility = View.VISIBLE
            getBinding().llVipZhuanzhang.visibility = View.GONE
            getBinding().llVipPaypal.visibility = View.GONE
        }

        // The adapters get their lists back before product details are queried for each list.
        this.secondaryAdapter.setList(secondaryItems)
        this.primaryAdapter.setList(primaryItems)
        this.tertiaryAdapter.setList(tertiaryItems)
        queryProductDetails(this.primaryItems)
        queryProductDetails(this.secondaryItems)
        queryProductDetails(this.tertiaryItems)

        // An empty list or pay_ui_switch 2 hides a section even if it was just made visible above.
        if (primaryItems.isEmpty() || AppConfigHelper.getConfig()
                .pay_ui_switch == 2
        ) {
            getBinding().llVip.visibility = View.GONE
        }

        if (secondaryItems.isEmpty() || AppConfigHelper.getConfig()
                .pay_ui_switch == 2
        ) {
            getBinding().llVipPaypal.visibility = View.GONE
        }

        if (tertiaryItems.isEmpty() || AppConfigHelper.getConfig()
                .pay_ui_switch == 2
        ) {
            getBinding().llVipZhuanzhang.visibility = View.GONE
        }
    }


    /**
     * Runs on every resume and on user info changes; besides reloading goods it shows the
     * confirmation dialog after a successful Google Pay or PayPal payment.
     */
    override fun onUserInfo(userInfo: UserInfo) {
        loadGoodsList(userInfo)
        // Either stored success flag is enough to show the dialog.
        if (AppPreferences.getInstance().decodeBool(
                UserInfoManager.getUserId()
                    .toString() + "google_pay_success",
                false
            )
            || AppPreferences.getInstance().decodeBool(
                UserInfoManager.getUserId()
                    .toString() + "paypal_pay_success",
                false
            )
        ) {
            // Both flags are cleared before the dialog is shown, so the dialog appears only once
            // for each recorded success.
            AppPreferences.getInstance().encode(
                UserInfoManager.getUserId()
                    .toString() + "google_pay_success",
                false
            )
            AppPreferences.getInstance().encode(
                UserInfoManager.getUserId()
                    .toString() + "paypal_pay_success",
                false,
            )
            // Confirming the dialog posts the channel event from onPayDialogConfirm.
            PayConfirmDialog(this) {
                onPayDialogConfirm()
            }.show()
        }
    }

    /**
     * Fetches the payment description text asynchronously; onPayTxtLoaded puts it in dingyueDes.
     */
    override fun loadPayText() {
        getPresenter().queryPayText { info ->
            onPayTxtLoaded(info)
        }
    }

    override fun onRestoreState(bundle: Bundle?) {
    }

    /**
     * Reloads the goods with the current user every time the screen comes back, for example after
     * returning from a payment screen.
     */
    override fun onResume() {
        super.onResume()
        onUserInfo(UserInfoManager.getUserInfo())
    }

    /**
     * Sets up the status bar spacer, the click handlers, the first section visibility from
     * pay_ui_switch and the three lists, then reads the intent extras and starts the payment info
     * query.
     */
    override fun initView() {
        StatusBarUtils.setColor(this, Color.parseColor("#F2F9FF"))
        // Looks up the system status_bar_height dimension by name; getIdentifier returns 0 when it
        // is missing, and 39dp is used instead.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            DensityUtils.dp2px(39f)
        }
        ViewUtils.setHeight(getBinding().viewImmersion, statusBarHeight)

        getBinding().imgBack.setOnClickListener { view ->
            this.onBackClick(view)
        }
        getBinding().imgCustomer.setOnClickListener { view ->
            this.onEmailClick(view)
        }

        // Values 0 and 1 show all three sections and 2 and 3 hide them all; any other value keeps
        // the layout defaults until later data changes them.
        when (AppConfigHelper.getConfig().pay_ui_switch) {
            0 -> {
                getBinding().llVip.visibility = View.VISIBLE
                getBinding().llVipPaypal.visibility = View.VISIBLE
                getBinding().llVipZhuanzhang.visibility = View.VISIBLE
            }

            1 -> {
                getBinding().llVip.visibility = View.VISIBLE
                getBinding().llVipPaypal.visibility = View.VISIBLE
                getBinding().llVipZhuanzhang.visibility = View.VISIBLE
            }

            2 -> {
                getBinding().llVip.visibility = View.GONE
                getBinding().llVipPaypal.visibility = View.GONE
                getBinding().llVipZhuanzhang.visibility = View.GONE
            }

            3 -> {
                getBinding().llVip.visibility = View.GONE
                getBinding().llVipPaypal.visibility = View.GONE
                getBinding().llVipZhuanzhang.visibility = View.GONE
            }
        }

        // The view model must exist before any PayPal verification result arrives, because
        // onPaypalVerified uses it.
        newApiViewModel = ViewModelProvider(this).get(UploadPurchaseViewModel::class.java)
        // The defaults here match the parameter defaults of start.
        videoId = intent.getIntExtra("video_id", 0)
        chapterId = intent.getIntExtra("chapter_id", 0)
        contentType = intent.getIntExtra("content_type", 0)
        vipType = intent.getIntExtra("vip_type", 1)

        MyApplication.analytics().logEvent("vip页面曝光量")
        // Starts the payment info query; the goods list is loaded separately through onResume.
        loadPaymentInfo()

        // Each channel's RecyclerView gets a vertical layout, a 10dp space decoration without edge
        // spacing, and its item adapter.
        getBinding().recyclerView.setLayoutManager(LinearLayoutManager(this))
        val exposeSpacingDecoration50 = SpaceItemDecoration(DensityUtils.dp2px(10f))
        exposeSpacingDecoration50.setIncludeEdge(false)
        getBinding().recyclerView.addItemDecoration(exposeSpacingDecoration50)
        getBinding().recyclerView.setAdapter(primaryAdapter)

        getBinding().recyclerViewPaypal.setLayoutManager(LinearLayoutManager(this))
        val paypalSpacingDecoration50 = SpaceItemDecoration(DensityUtils.dp2px(10f))
        paypalSpacingDecoration50.setIncludeEdge(false)
        getBinding().recyclerViewPaypal.addItemDecoration(paypalSpacingDecoration50)
        getBinding().recyclerViewPaypal.setAdapter(secondaryAdapter)

        getBinding().recyclerViewZhuanzhang.setLayoutManager(LinearLayoutManager(this))
        val zhuanzhangSpacingDecoration50 = SpaceItemDecoration(DensityUtils.dp2px(10f))
        zhuanzhangSpacingDecoration50.setIncludeEdge(false)
        getBinding().recyclerViewZhuanzhang.addItemDecoration(zhuanzhangSpacingDecoration50)
        getBinding().recyclerViewZhuanzhang.setAdapter(tertiaryAdapter)

        // The pay button goes through onRestoreClick to the inherited startPurchase.
        getBinding().tvPay.setOnClickListener { view ->
            this.onRestoreClick(view)
        }
    }
}
