/*
 * Runs the paywall dialog shown over VideoPlayerActivity for a locked episode, offering coin
 * purchase, an auto-buy toggle, ad-based unlocking, coupon redemption and Google Play purchases of
 * server-listed goods. onViewCreated restores the auto-buy state from preferences and the local
 * database, wires three goods lists and the click handlers, then loads goods and pay text through
 * the activity's presenter. onResume refreshes the balance and settles a pending external-browser
 * ad visit. Most presenter callbacks first check that the fragment still has a context and is not
 * detached. Most successful unlocks end the same way: clear pending billing, call payListener,
 * tell the activity the paid position, and dismiss.
 */
package com.ixtevo.playlet.util.dialogfragment

import ad.AdJumpTimeHelper
import app.adapter.ActivityGoodsAdapter
import app.adapter.CoinGoodsAdapter
import app.adapter.VipGoodsAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import com.android.baselib.network.protocol.BaseListInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.ixtevo.playlet.AppConfigHelper
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.databinding.FragmentVideoPayBinding
import com.ixtevo.playlet.db.entity.VideoChapter
import com.ixtevo.playlet.entity.AutoPayVideoChapter
import com.ixtevo.playlet.entity.CommodityInfo
import com.ixtevo.playlet.entity.FirstRechargeStatusEntity
import com.ixtevo.playlet.entity.GoogsInfo
import com.ixtevo.playlet.entity.InsideGoodsEntity
import com.ixtevo.playlet.entity.OrderInfo
import com.ixtevo.playlet.entity.PayTxt
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.entity.VideoHomeBannerInfo
import listener.MealForPoolListener
import com.ixtevo.playlet.listener.DefaultWatchAdsListener
import com.ixtevo.playlet.listener.OnVideoPayListener
import com.ixtevo.playlet.ui.AdWebActivity
import com.ixtevo.playlet.ui.DiscountPackageActivity
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.RechargeActivity
import com.ixtevo.playlet.ui.VIPActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.util.dialogfragment.adsH5Task.DefaultAdsH5TaskDialogFragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import decoration.SpaceItemDecoration
import app.dialog.BannerDialog
import app.dialog.ChapterDiscountDialog
import dialog.PayConfirmDialog
import event.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemClickListener
import tools.LogUtils
import errors.ApiError
import prefs.AppPreferences
import app.user.UserInfoManager
import util.DensityUtils
import utils.ValueUtils
import utils.ViewUtils

/**
 * Implements DefaultWatchAdsListener through onWatchAds and onAdsClosed, and MealForPoolListener
 * through onMealPoolDismiss. The host activity must be a VideoPlayerActivity, because nearly every
 * handler casts requireActivity() to it and calls its presenter or progress dialog.
 */
class VideoPayDialogFragment : DialogFragment(), DefaultWatchAdsListener, MealForPoolListener {
    /**
     * Read lazily from the arguments that newInstance sets. It is null only if those arguments are
     * missing. In that case onViewCreated and onResume return early, while the other chapter!!
     * uses assume it is present.
     */
    private val chapter: VideoChapter? by lazy { arguments?.getParcelable("video") }
    /**
     * orZero turns the nullable getInt result into an Int. The value is passed back to
     * parent.onPaySuccess on the success paths.
     */
    private val position: Int by lazy { ValueUtils.orZero(arguments?.getInt("position")) }
    /**
     * When true, notifyPayListener dismisses this dialog itself instead of calling
     * payListener.onPayClosed.
     */
    private val fromBottomSheet: Boolean by lazy { ValueUtils.safeBoolean(arguments?.getBoolean("fromBottomSheet")) }

    /**
     * Bound to discountPackageList in onViewCreated, and filled with goods_type 5 entries by
     * onGoodsLoaded.
     */
    private val vipAdapter: VipGoodsAdapter by lazy { VipGoodsAdapter() }

    /**
     * Bound to vipList, and filled with goods_type 2 entries by onGoodsLoaded.
     */
    private val packageAdapter: ActivityGoodsAdapter by lazy { ActivityGoodsAdapter() }

    /**
     * Bound to the two-column coinList grid, and filled with goods_type 1 entries by
     * onGoodsLoaded.
     */
    private val coinAdapter: CoinGoodsAdapter by lazy { CoinGoodsAdapter() }

    /** 1 = 自动购买, 2 = 手动购买. */
    private var autoPayMode = 2

    /**
     * Kept so that onFirstRechargeStatus can avoid showing a second copy, and so that
     * checkPaySuccess and onDestroyView can dismiss it.
     */
    private var mealForPoolFragment: MealForPoolDialogFragment? = null

    /**
     * Set in onAttach only when the parent fragment implements OnVideoPayListener, and cleared in
     * onDetach. It stays null when an activity hosts the dialog directly, which is why every call
     * on it is null-safe.
     */
    private var payListener: OnVideoPayListener? = null

    /**
     * The countdown coroutine started by onGoodsLoaded. onDestroyView cancels it and sets it to
     * null, so it stops writing into the binding of a view that is gone.
     */
    internal var coroutineJob: Job? = null

    /**
     * Holds the H5 ad task dialog that onAdsTaskResult opens when a rewarded ad ends without a
     * reward.
     */
    private var adsH5TaskFragment: DefaultAdsH5TaskDialogFragment? = null

    /** 点击支付按钮的时间. */
    private var lastPayClickTime: Long = 0

    /**
     * Assigned in onCreateView, so any binding access is valid only from then on. Callbacks guard
     * against a missing context rather than a missing view.
     */
    internal lateinit var binding: FragmentVideoPayBinding

    /**
     * Read from UserInfoManager in onViewCreated and again in each onResume. onGoodsLoaded,
     * onBuyWithCoinsClick and onCouponClick read coins or coupon from it, so they depend on
     * onViewCreated having run first.
     */
    private lateinit var userInfo: UserInfo

    /**
     * Built on first use with the current chapter. onCouponClick shows it only when the user has
     * no coupons left.
     */
    private val purchaseConfirmDialog: ChapterDiscountDialog by lazy {
        ChapterDiscountDialog(requireContext(), chapter!!)
    }

    /**
     * Tag on every log line that showRewardedAd writes.
     */
    internal val logTag = "==Google广告==>付费视频...激励广告=="

    /**
     * Purchasable entries that onGoodsLoaded rebuilds: an optional buyout item made from the
     * chapter, then the server goods. The billing callbacks attach ProductDetails to these same
     * objects in place. onOrderCreated then looks up the entry whose details match the chosen
     * product id.
     */
    private val commodities: MutableList<CommodityInfo> = ArrayList()

    companion object {
        // Stores the chapter, list position and bottom-sheet flag under the keys that the lazy
        // properties read. Create the fragment through this method rather than the constructor, so
        // that arguments exist.
        fun newInstance(video: VideoChapter, position: Int, fromBottomSheet: Boolean): VideoPayDialogFragment {
            val fragment = VideoPayDialogFragment()
            val args = Bundle()
            args.putParcelable("video", video)
            args.putInt("position", position)
            args.putBoolean("fromBottomSheet", fromBottomSheet)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Handles the result of the unlock that onWatchAds requests. Only a status of exactly
     * "success" unlocks; any other status leaves the dialog open.
     */
    private fun onCoinPayResult(
        parent: VideoPlayerActivity,
        requests: VideoPlayerActivity,
        result: SimpleReturn
    ) {
        if (context != null && !isDetached) {
            if (result.status == "success") {
                // Turns activity ads back on. onAdsTaskResult switches them off while the H5 task
                // is open.
                parent.canShowAd = true
                parent.dismissProgressDialog()

                MyApplication.getBillingManager().clearPending()

                payListener?.onVideoPaid()
                parent.onPaySuccess(position)
                // dismissAllowingStateLoss lets this late network result close the dialog even
                // after the host has saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    // ----------------------------------------------------
    // 自动购买
    // ----------------------------------------------------

    private fun onAutoPayToggle(view: View) {
        // The tag on autoImage holds the toggle state: 1 means auto-buy is on, and anything else
        // means off. onViewCreated, onAutoPaySuccess and recordAutoPayOff keep it in step with the
        // icon. The server is sent 2 to turn auto-buy off and 1 to turn it on.
        if (binding.autoImage.tag == 1) {
            // 当前是自动购买，请求服务器成功后关闭本地自动购买
            (requireActivity() as VideoPlayerActivity).presenter.autoBuyMovie(chapter!!.video_id, 2) {
                // The local record, mode and icon change only after the server reply arrives,
                // inside recordAutoPayOff.
                recordAutoPayOff(it)
            }
        } else {
            // The analytics event is logged only on the turn-on path, before the server answers.
            MyApplication.analytics().logEvent("自动购买勾选量")
            (requireActivity() as VideoPlayerActivity).presenter.autoBuyMovie(chapter!!.video_id, 1) {
                onAutoPaySuccess(it)
            }
        }
    }

    // ----------------------------------------------------
    // 金币支付
    // ----------------------------------------------------

    private fun onBuyWithCoinsClick(view: View) {
        // A user who is not logged in is sent to login instead of buying.
        if (UserInfoManager.isLogin2()) {
            // Compares the episode price with the balance string parsed as an Int. Example: a
            // price of 30 against a balance of "25" shows the toast, while a balance of "30"
            // proceeds, because only a strictly higher price blocks the purchase.
            if (chapter!!.coins > userInfo.coins.toInt()) {
                Toast.makeText(requireContext(), 2131952068, Toast.LENGTH_LONG).show()
            } else {
                val parent = requireActivity() as VideoPlayerActivity
                // The progress dialog stays up until onPaySuccess hides it through
                // appViewModel.showProgressDialog.
                parent.showProgressDialog()
                // This call passes 0 as the second argument. onWatchAds and the rewarded-ad path
                // pass 1, and both ad-return paths pass 2.
                parent.presenter
                    .buyChapterSeparately(chapter!!.id, 0) { activity, result ->
                        onPaySuccess(parent, activity, result)
                    }
            }
        } else {
            LoginActivity.start(requireContext(), false)
        }
    }

    /**
     * Stores isAuto 1 for this series after onPaySuccess has re-sent auto-buy to the server.
     * Unlike onAutoPaySuccess, it leaves the mode, tag and icon as they are.
     */
    private fun recordAutoPayOn(it: SimpleReturn) {
        if (context != null && !isDetached) {
            MyApplication.db.autoPayVideoChapterDao.insert(
                AutoPayVideoChapter(
                    chapter!!.video_id,
                    1
                )
            )
        }
    }

    /**
     * Saves auto-buy as on, then sets autoPayMode to 1. The next successful coin purchase in
     * onPaySuccess then sends auto-buy to the server again.
     */
    private fun onAutoPaySuccess(item: SimpleReturn) {
        if (context != null && !isDetached) {
            MyApplication.db.autoPayVideoChapterDao
                .insert(AutoPayVideoChapter(chapter!!.video_id, 1))
            autoPayMode = 1
            binding.autoImage.tag = 1
            binding.autoImage.setImageResource(2131755133)
        }
    }

    /**
     * Mirror of onAutoPaySuccess. It stores isAuto 0 and resets the mode to 2 and the tag to 0.
     * The stored 0 later makes onViewCreated ignore the global open_all_auto_pay default for this
     * series.
     */
    private fun recordAutoPayOff(it: SimpleReturn) {
        if (context != null && !isDetached) {
            MyApplication.db.autoPayVideoChapterDao.insert(
                AutoPayVideoChapter(
                    chapter!!.video_id,
                    0
                )
            )
            autoPayMode = 2
            binding.autoImage.tag = 0
            binding.autoImage.setImageResource(2131755134)
        }
    }

    /**
     * Opens VIPActivity with the series id, chapter id, a literal 1 and the chapter's get_is_vip
     * value. RechargeActivity, DiscountPackageActivity and generateOrder receive the same literal
     * 1.
     */
    private fun onVipClick(view: View) {
        VIPActivity.start(
            requireContext(),
            chapter!!.video_id,
            chapter!!.id, 1, chapter!!.get_is_vip()
        )
    }

    private fun onRechargeClick(v: View?) {
        RechargeActivity.launch(requireContext(), chapter!!.video_id, chapter!!.id,
            1
        )
    }

    private fun onDiscountClick(view: View) {
        DiscountPackageActivity.start(requireContext(), chapter!!.video_id, chapter!!.id, 1)
    }

    /**
     * Entry point for the watch-ads button. When watch_ads is 1, a Google rewarded ad is loaded,
     * using url_ads as its unit id. Any other value uses the configured other_ads. Depending on
     * its jump flag, that either opens url_ads in an external browser and times the visit, or
     * opens AdWebActivity for a result.
     */
    fun watchAdsToUnlock() {
        // This method is public and can run after detachment, so it returns before requireContext
        // could throw.
        if (context == null || isDetached) {
            return
        }

        if (!UserInfoManager.isLogin2()) {
            LoginActivity.start(requireContext(), false)
            return
        }
        if (chapter!!.watch_ads == 1) {
            // 显示Google激励广告
            val parent = (requireActivity() as VideoPlayerActivity)
            parent.showProgressDialog()
            // The outcome goes to onAdsTaskResult: true unlocks the episode, and false opens the
            // H5 ad task.
            showRewardedAd {
                onAdsTaskResult(parent, it)
            }
        } else {
            val otherAds = AppConfigHelper.getConfig().other_ads
            // When the config has no other_ads, nothing happens: no toast and no navigation.
            if (otherAds != null) {
                // getString formats chapter.times into the message before the user leaves for the
                // ad.
                Toast.makeText(
                    requireContext(),
                    getString(2131952514, chapter!!.times.toString()),
                    Toast.LENGTH_LONG
                ).show()
                // orZero treats a missing jump flag as 0, so only an explicit 1 goes to the
                // external browser.
                if (ValueUtils.orZero(otherAds.jump) == 1) {
                    // 跳转外部浏览器看广告，记录跳转来源和时间
                    try {
                        // The source and start time are stored before leaving. handlePendingAd
                        // reads them in onResume to decide whether the visit lasted long enough.
                        AdJumpTimeHelper.instance().setJumpFrom("pay")
                        AdJumpTimeHelper.instance().setJumpTime(System.currentTimeMillis())
                        val url = Uri.parse(ValueUtils.orEmpty(chapter!!.url_ads))
                        val intent = Intent(Intent.ACTION_VIEW, url)
                        requireContext().startActivity(intent)
                    } catch (e: Exception) {
                        // If the browser intent cannot start, the stored jump is cleared so that
                        // onResume does not treat it as a pending visit.
                        AdJumpTimeHelper.instance().clear()
                        e.printStackTrace()
                    }
                } else {
                    val url = ValueUtils.orEmpty(chapter!!.url_ads)
                    // Started for a result on this fragment, so onActivityResult receives request
                    // code 1001 when AdWebActivity finishes.
                    AdWebActivity.start(this@VideoPayDialogFragment, 1001, "pay", url, chapter!!.times, null)
                }
            }
        }
    }

    /**
     * The close button does not dismiss the dialog. The first time for each user, it calls
     * saveLastMerchandise, and only success marks is_showed_evaluate and moves on. Later taps go
     * straight to showEvaluate, which queries the first-recharge status.
     */
    private fun onEvaluateClick(view: View) {
        // The key is the user id joined to a fixed suffix, so each user has a separate flag.
        if (AppPreferences.getInstance().decodeBool(UserInfoManager.getUserId() + "is_showed_evaluate", false)) {
            showEvaluate()
        } else {
            (requireActivity() as VideoPlayerActivity).presenter.saveLastMerchandise({ parent, result ->
                onEvaluateResult(parent, result)
            }) { activity, it ->
                onEvaluateFailed(activity, it)
            }
        }
    }

    /**
     * Sets the flag only after saveLastMerchandise succeeds, so a failed call is tried again on
     * the next close tap.
     */
    private fun onEvaluateResult(activity: VideoPlayerActivity, result: SimpleReturn) {
        if (context == null || isDetached) {
            return
        }
        AppPreferences.getInstance().encode(UserInfoManager.getUserId() + "is_showed_evaluate", true)
        showEvaluate()
    }

    /**
     * On failure, the dialog closes through notifyPayListener without the flag being set.
     */
    private fun onEvaluateFailed(activity: VideoPlayerActivity, it: ApiError) {
        if (context == null || isDetached) {
            return
        }
        notifyPayListener(null)
    }

    /**
     * 谷歌支付订单创建
     */
    private fun createOrder(purchaseInfo: GoogsInfo) {
        // sysId comes from preferences, with 0 when it is absent, and is sent to the server as a
        // string.
        val uid = AppPreferences.getInstance().decodeInt("sysId", 0)
        (requireActivity() as VideoPlayerActivity).presenter.generateOrder(
            uid.toString(),
            ValueUtils.orZero(purchaseInfo.id), chapter!!.video_id, chapter!!.id,
            1,
            purchaseInfo.goods_type)
        { activity, result ->
            onOrderCreated(purchaseInfo, activity, result)
        }
    }

    private fun onOrderCreated(
        purchaseInfo: GoogsInfo,
        activity: VideoPlayerActivity,
        result: OrderInfo?
    ) {
        if (context == null || isDetached) {
            return
        }
        // An empty order number counts as a failure, just like null: the progress dialog is
        // hidden, a toast is shown, and nothing is stored.
        if (result == null || result.order_no.isEmpty()) {
            (requireActivity() as VideoPlayerActivity).dismissProgressDialog()
            Toast.makeText(requireContext(), 2131951787, Toast.LENGTH_LONG).show()
            return
        }

        (requireActivity() as VideoPlayerActivity).presenter.reportTiktokAddToCart(
            result.order_no,
            ValueUtils.orEmpty(purchaseInfo.google_product_id), ValueUtils.orEmpty(purchaseInfo.price)
        )

        // 把订单号存起来
        AppPreferences.getInstance()?.encode(UserInfoManager.getUserId() + "google_order_num", result.order_no)
        // Both values are keyed by user id, so each new order overwrites the previous order's
        // values.
        AppPreferences.getInstance()?.encode(UserInfoManager.getUserId() + "google_product_id", ValueUtils.orZero(purchaseInfo.id))

        // Matches the chosen goods' google_product_id against the productId of the fetched
        // ProductDetails. Entries whose details query has not returned yet have null data and
        // cannot match. Example: a tap right after the dialog opens, before
        // queryProductDetailsAsync answers, falls into the else branch.
        val detailsHolder = commodities.firstOrNull {
            purchaseInfo.google_product_id == ValueUtils.orEmpty(it.data?.productId)
        }
        if (commodities.isNotEmpty() && detailsHolder != null) {
            launchGooglePurchase(purchaseInfo, result, detailsHolder, "googlePay")
        } else {
            (requireActivity() as VideoPlayerActivity).dismissProgressDialog()

            // 谷歌商店中找不到商品
            val errorCode = 101
            val errorMessage = getString(2131952207)
            (requireActivity() as VideoPlayerActivity)
                .presenter
                ?.reportPayError(result.order_no, errorCode, errorMessage)
        }
    }

    /**
     * 发起谷歌支付
     */
    private fun startGooglePay(purchaseItemList: GoogsInfo) {
        // All three list adapters and the buyout button share this one entry point into order
        // creation and billing.
        if (UserInfoManager.isLogin2()) {
            // 2秒内重复点击支付则忽略
            val now = System.currentTimeMillis()
            // A tap within 2000 ms of the last accepted tap returns without effect. Example: if
            // the last accepted tap was at 10000, a tap at 11500 gives 12000 >= 11500 and is
            // ignored, while a tap at 12001 goes through. Only accepted taps update
            // lastPayClickTime.
            if (lastPayClickTime + 2000 >= now) {
                return
            }
            lastPayClickTime = now

            (requireActivity() as VideoPlayerActivity).showProgressDialog()

            // 创建订单
            createOrder(purchaseItemList)
        } else {
            LoginActivity.start(requireContext(), false)
        }
    }

    /**
     * 查询首充活动状态
     */
    fun showEvaluate() {
        (requireActivity() as VideoPlayerActivity).presenter.queryLastRechargeStatus({ activity, entity ->
            onFirstRechargeStatus(activity, entity)
        }) { activity, it ->
            onFirstRechargeFailed(activity, it)
        }
    }

    /**
     * Like the other failure handlers, it closes through notifyPayListener.
     */
    private fun onFirstRechargeFailed(activity: VideoPlayerActivity, it: ApiError) {
        if (context == null || isDetached) {
            return
        }
        notifyPayListener(null)
    }

    /**
     * Rebuilds commodities, starts the ProductDetails lookups, fills the three adapters by
     * goods_type, and then sets up the ad entry and the offer countdown.
     */
    private fun onGoodsLoaded(parent: VideoPlayerActivity, result: InsideGoodsEntity) {
        if (context == null || isDetached) {
            return
        }
        // Clearing first keeps repeated loads from stacking duplicate entries. Details fetched for
        // the old entries are dropped along with them.
        commodities.clear()

        // 添加先写死的购买单章
        if (chapter!!.is_buyout() == 1) {
            // Built from the chapter's price, symbol and product id in the same way as in
            // onGooglePayClick. This lets a buyout tap find its ProductDetails in commodities.
            val buyoutGoodsInfo = GoogsInfo(
                ValueUtils.orZero(chapter!!.video_id), "", ValueUtils.orEmpty(chapter!!.price),
                ValueUtils.orEmpty(chapter!!.google_product_id), "", 0,
                ValueUtils.orEmpty(chapter!!.symbol), 0, 0, 0,
                0, "", "", 0,
                0, 0, 0L, 4, 0
            )
            // The ProductDetails slot starts null, and the billing callbacks fill it in later.
            commodities.add(CommodityInfo(null, false, 0, buyoutGoodsInfo))
        }

        // 服务器给的商品信息
        result.goods_list?.forEachIndexed { index, it ->
            commodities.add(CommodityInfo(null, false, index, it))
        }

        // The lookups run asynchronously, so the lists below can be tapped before any details have
        // arrived.
        queryProductDetails(commodities)

        /////////////////////////////////////////////////////
        /// 商品分类
        /////////////////////////////////////////////////////
        result.goods_list?.groupBy {
            // goods_type 1 goes to coinAdapter, 2 to packageAdapter and 5 to vipAdapter. Any other
            // type appears in no list. A type absent from this response leaves that adapter's
            // previous content untouched.
            it.goods_type
        }?.forEach { (type, list) ->
            when (type) {
                1 -> {
                    coinAdapter.setList(list.toMutableList())
                }
                2 -> {
                    packageAdapter.setList(list.toMutableList())
                }
                5 -> {
                    vipAdapter.setList(list.toMutableList())
                }
            }
        }

        //////////////////////////////////////////
        // 优惠时间
        //////////////////////////////////////////
        if (result.time > 0) {
            //<editor-fold>显示倒计时布局
            if (AppPreferences.getInstance().decodeBool(UserInfoManager.getUserId() + "new_user_is_watched_ads", false) &&
                chapter!!.is_ads() && ValueUtils.orDefault(userInfo.coins, "0").toInt() < chapter!!.coins) {
                // 已经看过新手券广告，显示广告布局
                binding.adsWatchCountText.text = "（${chapter!!.ads_current}/${chapter!!.ads_count}）"
                // While an offer runs, the ads entry appears only if the per-user
                // new_user_is_watched_ads flag is set, the chapter allows ads, and the balance is
                // below the price. Without an offer, only the last two conditions are needed.
                ViewUtils.visible(binding.adsLayout)
            } else {
                // 隐藏广告布局
                ViewUtils.gone(binding.adsLayout)
            }

            // result.time is in seconds. Example: 3725 gives hour 1, minute 2 and seconds 5. Hours
            // are not wrapped at 24.
            val hour =
                result.time / 60 / 60
            val minute =
                result.time / 60 % 60
            val seconds =
                result.time % 60
            binding.hourText.text = ValueUtils.twoDigits(hour)
            binding.minuteText.text = ValueUtils.twoDigits(minute)
            binding.secondsText.text = ValueUtils.twoDigits(seconds)
            ViewUtils.visible(binding.cutDownLayout)
            // Runs on lifecycleScope on the main thread. onDestroyView still cancels it
            // explicitly, so the loop stops as soon as the view goes.
            coroutineJob = lifecycleScope.launch(Dispatchers.Main) {
                // 每秒刷新倒计时
                var remaining = result.time
                // Decrements once per second and redraws. Example: starting from 2, it shows 1
                // after one second, then 0 after two seconds, and then the loop ends.
                while (remaining > 0) {
                    delay(1000)
                    remaining--
                    binding.hourText.text = ValueUtils.twoDigits(remaining / 60 / 60)
                    binding.minuteText.text = ValueUtils.twoDigits(remaining / 60 % 60)
                    binding.secondsText.text = ValueUtils.twoDigits(remaining % 60)
                }
            }
            //</editor-fold>
        } else {
            // 需要观看广告解锁
            if (chapter!!.is_ads() && ValueUtils.orDefault(userInfo.coins, "0").toInt() < chapter!!.coins) {
                // 显示广告布局
                binding.adsWatchCountText.text = "（${chapter!!.ads_current}/${chapter!!.ads_count}）"
                ViewUtils.visible(binding.adsLayout)
            } else {
                // 隐藏广告布局
                ViewUtils.gone(binding.adsLayout)
            }

            // 隐藏优惠倒计时布局
            ViewUtils.gone(binding.cutDownLayout)

        }
    }

    private fun launchGooglePurchase(
        item: GoogsInfo,
        orderInfo: OrderInfo,
        purchaseInfo: CommodityInfo,
        from: String
    ) {
        if (!UserInfoManager.isLogin2()) {
            LoginActivity.start(requireContext(), false)
            return
        }
        // 按用户和订单号缓存商品价格
        AppPreferences.getInstance()?.putString("${UserInfoManager.getUserId()}${orderInfo.order_no}", item.price)
        // Only the "googlePay" source launches billing. With any other source, or when the details
        // are null, the method goes straight to trackOrder.
        if (from == "googlePay") {
            purchaseInfo.data?.let {
                try {
                    Log.d("test", "skuDetails=${it}")
                    // An is_sub of 0 means a one-time product, which needs only ProductDetails.
                    // Any other value is treated as a subscription, which also needs an offer
                    // token, taken here from the first offer.
                    val detailsParams = if (purchaseInfo.googsInfo.is_sub == 0) {// 内购
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(it)
                                .build()
                        )
                    } else { // 订阅
                        listOf(it.subscriptionOfferDetails?.get(0)?.let { offer ->
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(it)
                                .setOfferToken(offer.offerToken)
                                .build()
                        })
                    }
                    val params = BillingFlowParams.newBuilder()
                        .setObfuscatedAccountId(orderInfo.user_id)
                        .setObfuscatedProfileId(orderInfo.order_no)
                        .setProductDetailsParamsList(detailsParams)
                        .build()

                    // 记录是否为内购商品
                    if (purchaseInfo.googsInfo.is_sub == 0) {
                        // in_app is stored without a user prefix and records whether the latest
                        // launch was a one-time product.
                        AppPreferences.getInstance()?.putBoolean("in_app", true)
                    } else {
                        AppPreferences.getInstance()?.putBoolean("in_app", false)
                    }

                    // 启动GooglePlay支付
                    MyApplication.getBillingManager().billingClient.launchBillingFlow(
                        requireActivity(),
                        params
                    )
                } catch (e: Exception) {
                    // Any exception while building the params or launching hides the progress
                    // dialog, shows a toast, and returns before trackOrder.
                    e.printStackTrace()
                    (requireActivity() as VideoPlayerActivity).dismissProgressDialog()
                    Toast.makeText(requireContext(), 2131951787, Toast.LENGTH_LONG).show()
                    return
                }
            }
        }

        // Reached after a launch, and also when no launch happened because the details were null.
        MyApplication.getBillingManager().trackOrder(orderInfo.order_no)
    }

    /**
     * DefaultWatchAdsListener callback that lets the activity show ads again.
     */
    override fun onAdsClosed() {
        (requireActivity() as VideoPlayerActivity).canShowAd = true
    }

    /**
     * DefaultWatchAdsListener callback. It unlocks through buyChapterSeparately with 1 and reports
     * the result through onCoinPayResult.
     */
    override fun onWatchAds() {
        val parent = requireActivity() as VideoPlayerActivity
        parent.showProgressDialog()
        (requireActivity() as VideoPlayerActivity).presenter
            .buyChapterSeparately(chapter!!.id, 1) { activity, result ->
                onCoinPayResult(parent, activity, result)
            }
    }

    /**
     * 获取支付文本
     */
    fun loadPayText() {
        (requireActivity() as VideoPlayerActivity).presenter.queryPayText { item ->
            showPayText(item)
        }
    }

    private fun showPayText(item: PayTxt) {
        if (context == null || isDetached) {
            return
        }
        // The server text contains literal backslash-n pairs, which become real line breaks.
        // Example: a\nb is shown on two lines.
        val payText = item.paytxt.replace("\\n", "\n")
        binding.dingyueDescription.text = payText
    }

    /**
     * Called once from onViewCreated, after the adapters exist, so onGoodsLoaded has lists to
     * fill.
     */
    fun loadGoods() {
        (requireActivity() as VideoPlayerActivity).presenter.queryInsideGoods { activity, item ->
            onGoodsLoaded(activity, item)
        }
    }

    /////////////////////////////////////////////////////
    // 谷歌支付
    /////////////////////////////////////////////////////

    /**
     * 查询商品详情
     */
    private fun queryProductDetails(googsInfoList: MutableList<CommodityInfo>) {
        // Splits the goods by is_sub into one INAPP query and one SUBS query, because a single
        // QueryProductDetailsParams request carries one product type. The two queries run
        // independently and write into the same CommodityInfo objects.
        val sourceList = googsInfoList.map { it.googsInfo }
        val products = mutableListOf<QueryProductDetailsParams.Product>()
        val subscribe = mutableListOf<QueryProductDetailsParams.Product>()
        sourceList.forEach {
            if (it.is_sub == 0) {
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.google_product_id)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            } else {
                subscribe.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.google_product_id)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            }
        }

        // A group with no products sends no query at all.
        if (products.isNotEmpty()) {
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()
            // googsInfoList is the commodities field itself, so the matches land directly in the
            // entries that onOrderCreated searches.
            MyApplication.getBillingManager().billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                onCoinProductDetails(googsInfoList, billingResult, productDetailsList)
            }
        }

        if (subscribe.isNotEmpty()) {
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(subscribe)
                .build()
            MyApplication.getBillingManager().billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                onVipProductDetails(googsInfoList, billingResult, productDetailsList)
            }
        }

    }

    /**
     * 订阅商品详情
     */
    private fun onVipProductDetails(
        googsInfoList: MutableList<CommodityInfo>,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // Sets data on every entry whose google_product_id equals the returned productId, so two
        // entries sharing an id both receive the details. An empty list leaves every entry as it
        // was.
        if (productDetailsList.isNotEmpty()) {
            productDetailsList.forEach { productDetails ->
                googsInfoList.forEach { info ->
                    if (info.googsInfo.google_product_id == productDetails.productId) {
                        info.data = productDetails
                    }
                }
            }
        }
    }

    /**
     * 内购商品详情
     */
    private fun onCoinProductDetails(
        googsInfoList: MutableList<CommodityInfo>,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // Uses the same matching as onVipProductDetails, applied to the results of the INAPP
        // query.
        if (productDetailsList.isNotEmpty()) {
            productDetailsList.forEach { productDetails ->
                googsInfoList.forEach { info ->
                    if (info.googsInfo.google_product_id == productDetails.productId) {
                        info.data = productDetails
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 with result code 2002 unlocks the episode. Any other result from
        // AdWebActivity does nothing here.
        if (requestCode == 1001 && resultCode == 2002) {
            // 广告页面看完广告后解锁本集
            val parent = requireActivity() as VideoPlayerActivity
            parent.showProgressDialog()

            // Passes 2, the same argument that handlePendingAd uses after a timed browser visit.
            parent.presenter
                .buyChapterSeparately(chapter!!.id, 2) { activity, result ->
                    onAdRewardResult(parent, activity, result)
                }
        }
    }

    /**
     * 加载并展示激励广告
     */
    private fun showRewardedAd(callback: ((Boolean) -> Unit)? = null) {
        // Loads a rewarded ad using url_ads as its unit id and shows it as soon as it loads. A
        // load failure reports false, but only while the fragment is still attached.
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(requireContext(), chapter!!.url_ads, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // If the fragment left while the ad was loading, the callback is skipped entirely.
                if (context == null || isDetached) {
                    return
                }
                LogUtils.d(logTag, adError.toString())
                callback?.invoke(false)
            }

            override fun onAdLoaded(ad: RewardedAd) {
                val adapterClassName = ad.responseInfo.mediationAdapterClassName
                LogUtils.d(logTag, "RewardedAd adapter class name:${adapterClassName}")
                LogUtils.d(logTag, "RewardedAd adapter loadedAdapterResponseInfo:${ad.responseInfo.loadedAdapterResponseInfo}")

                LogUtils.d(logTag, "Ad was loaded.")
                // Shared between the reward listener and the dismiss callback, so earning the
                // reward keeps the later dismiss from also reporting false. Example: reward earned
                // and then closed gives true once; closed early gives false once.
                var rewarded = false
                // Set before show() so that a failure during showing still reaches the callback.
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        LogUtils.d(logTag, adError.toString())
                        if (context == null || isDetached) {
                            return
                        }
                        callback?.invoke(false)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        if (rewarded || context == null || isDetached) {
                            return
                        }
                        callback?.invoke(false)
                    }
                }

                // The callback gets true only when the reward is earned. A failure to show, or
                // closing the ad without the reward, invokes it with false.
                ad.show(requireActivity()) { rewardItem ->
                    LogUtils.d(logTag, "User earned the reward.")
                    rewarded = true

                    callback?.invoke(true)
                }
            }
        })
    }

    ///////////////////////////////////////////////////
    /// 结果回调
    ///////////////////////////////////////////////////

    /**
     * 广告页面看完广告后的解锁回调
     */
    private fun onAdRewardResult(
        parent: VideoPlayerActivity,
        activity: VideoPlayerActivity,
        result: SimpleReturn
    ) {
        if (context == null || isDetached) {
            return
        }
        if (result.status == "success") {
            // Hides the progress dialog through the app-wide LiveData, which the observer in
            // onViewCreated turns into dismissProgressDialog.
            MyApplication.getInstance().appViewModel.showProgressDialog.value = false

            MyApplication.getBillingManager().clearPending()

            payListener?.onVideoPaid()
            parent.onPaySuccess(position)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 外部浏览器看完广告后的解锁回调
     */
    private fun onJumpAdResult(
        parent: VideoPlayerActivity,
        activity: VideoPlayerActivity,
        result: SimpleReturn
    ) {
        if (context == null || isDetached) {
            return
        }
        // Same steps as onAdRewardResult, applied to the unlock that handlePendingAd requests.
        if (result.status == "success") {
            MyApplication.getInstance().appViewModel.showProgressDialog.value = false

            MyApplication.getBillingManager().clearPending()

            payListener?.onVideoPaid()
            parent.onPaySuccess(position)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 金币购买本集成功回调
     */
    private fun onPaySuccess(
        parent: VideoPlayerActivity,
        requests: VideoPlayerActivity,
        it: SimpleReturn
    ) {
        if (context == null || isDetached) {
            return
        }
        if (it.status == "success") {
            // Hides the progress dialog that onBuyWithCoinsClick showed, through the observed
            // LiveData.
            MyApplication.getInstance().appViewModel.showProgressDialog.value = false

            MyApplication.getBillingManager().clearPending()

            // 自动购买模式下同步服务器
            if (autoPayMode == 1) {
                // When auto-buy is on, it is sent to the server again after the purchase. On
                // reply, recordAutoPayOn stores it locally.
                parent.presenter
                    .autoBuyMovie(chapter!!.video_id, autoPayMode) {
                        recordAutoPayOn(it)
                    }
            }

            payListener?.onVideoPaid()
            parent.onPaySuccess(position)
            dismissAllowingStateLoss()
        }
    }

    /**
     * MealForPoolListener callback that passes the meal dialog's value on to notifyPayListener.
     */
    override fun onMealPoolDismiss(data: Long?) {
        notifyPayListener(data)
    }

    /** 通知上层刷新，来自底部弹框时直接关闭 */
    fun notifyPayListener(data: Long?) {
        if (fromBottomSheet) {
            dismissAllowingStateLoss()
        } else {
            // Every caller in this class passes null, except onMealPoolDismiss. This branch does
            // not dismiss the dialog itself.
            payListener?.onPayClosed(chapter!!, data)
        }
    }

    ///////////////////////////////////////////////////
    /// 从外部浏览器看广告回来
    ///////////////////////////////////////////////////

    private fun handlePendingAd() {
        val otherAds = AppConfigHelper.getConfig().other_ads
        val jumpFrom = AdJumpTimeHelper.instance().getJumpFrom()
        val jumpTime = AdJumpTimeHelper.instance().getJumpTime()
        // Needs other_ads with jump 1, a stored source and a positive start time. otherAds.time is
        // in seconds. Example: with a time of 15, a return 16000 ms after the jump unlocks the
        // episode, while a return after 9000 ms shows the toast.
        if (otherAds != null && otherAds.jump == 1 && jumpFrom != null && jumpTime > 0) {
            // 停留时间足够才算看完广告
            if (System.currentTimeMillis() - jumpTime >= otherAds.time * 1000) {
                if (jumpFrom == "pay") {
                    val parent = requireActivity() as VideoPlayerActivity
                    parent.showProgressDialog()
                    parent.presenter
                        .buyChapterSeparately(chapter!!.id, 2) { activity, result ->
                            onJumpAdResult(parent, activity, result)
                        }
                }
            } else {
                Toast.makeText(requireContext(), 2131952235, Toast.LENGTH_LONG).show()
            }
        }
        // Cleared on every path, so each visit is judged only once, and returning again later does
        // not trigger it again.
        AdJumpTimeHelper.instance().clear()
    }

    /**
     * 激励广告结果：看完则解锁本集，否则打开H5广告任务
     */
    private fun onAdsTaskResult(parent: VideoPlayerActivity, needRecordFlag: Boolean) {
        // The value is the rewarded-ad outcome from showRewardedAd. On the true path, the progress
        // dialog from watchAdsToUnlock stays up until onSubscribeResult hides it. On the false
        // path, it is hidden here.
        if (needRecordFlag) {
            (requireActivity() as VideoPlayerActivity).presenter.buyChapterSeparately(chapter!!.id, 1) { activity, result ->
                onSubscribeResult(parent, activity, result)
            }
        } else {
            parent.dismissProgressDialog()
            // Ads are blocked in the activity while the H5 task is open. onAdsClosed or a success
            // path turns them back on.
            parent.canShowAd = false
            adsH5TaskFragment = DefaultAdsH5TaskDialogFragment.newInstance("pay")
            adsH5TaskFragment?.let {
                if (!it.isAdded) {
                    it.show(childFragmentManager, "AdsH5TaskDialogFragment")
                }
            }
        }
    }

    private fun onSubscribeResult(
        parent: VideoPlayerActivity,
        requests: VideoPlayerActivity,
        result: SimpleReturn
    ) {
        if (context == null || isDetached) {
            return
        }
        // Same success steps as onCoinPayResult, applied to the rewarded-ad unlock.
        if (result.status == "success") {
            parent.dismissProgressDialog()

            MyApplication.getBillingManager().clearPending()

            payListener?.onVideoPaid()
            parent.onPaySuccess(position)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 首充活动状态回调
     */
    private fun onFirstRechargeStatus(parent: VideoPlayerActivity, entity: FirstRechargeStatusEntity) {
        if (context == null || isDetached) {
            return
        }
        // 展示首冲活动
        if (entity.is_activity && entity.time > 0) {
            // Skips when the previous instance is still added or visible, so repeated close taps
            // do not stack copies.
            if (mealForPoolFragment?.isVisible == true || mealForPoolFragment?.isAdded == true) {
                return
            }
            // Otherwise, with no active offer, banner position 6 is requested. Every dead end of
            // this chain closes through notifyPayListener.
            mealForPoolFragment = MealForPoolDialogFragment.newInstance(
                chapter!!.video_id,
                chapter!!.id,
            )
            mealForPoolFragment?.show(childFragmentManager, "MealForPoolDialogFragment")
        } else {
            (requireActivity() as VideoPlayerActivity).presenter.queryHomeBannerPositionWithError(6, { activity, it ->
                onMealListLoaded(activity, it)
            }) { activity, it ->
                onGooglePayFailed(activity, it)
            }
        }
    }

    private fun onMealListLoaded(parent: VideoPlayerActivity, p1: BaseListInfo<VideoHomeBannerInfo>) {
        if (context == null || isDetached) {
            return
        }
        // With no banners there is nothing more to show, so the dialog closes. Otherwise the
        // BannerDialog's cancel action closes it through onMealCancel.
        if (p1.items.isNullOrEmpty()) {
            notifyPayListener(null)
        } else {
            BannerDialog(
                requireContext(),
                p1.items,
                { this@VideoPayDialogFragment.onMealCancel() }
            ).show()
        }
    }

    /**
     * 谷歌支付或PayPal支付成功后提示
     */
    private fun checkPaySuccess(p1: UserInfo) {
        // Runs on every userInfo emission. Both per-user flags are reset before the dialog shows,
        // so one successful payment produces one PayConfirmDialog.
        if (AppPreferences.getInstance().decodeBool(UserInfoManager.getUserId() + "google_pay_success", false) ||
            AppPreferences.getInstance().decodeBool(UserInfoManager.getUserId() + "paypal_pay_success", false)) {
            AppPreferences.getInstance().encode(UserInfoManager.getUserId() + "google_pay_success", false)
            AppPreferences.getInstance().encode(UserInfoManager.getUserId() + "paypal_pay_success", false)
            PayConfirmDialog(requireContext()) {
                if (context == null || isDetached) {
                    return@PayConfirmDialog
                }
                mealForPoolFragment?.dismissAllowingStateLoss()
                // Posts EventMessage 1001, the same event that a successful coupon redemption
                // posts.
                EventBus.getDefault().post(EventMessage<Any>(1001))
            }.show()
        }
    }

    /**
     * Failure of the banner lookup in onFirstRechargeStatus, which closes like the other failures.
     */
    private fun onGooglePayFailed(parent: VideoPlayerActivity, p1: ApiError) {
        if (context == null || isDetached) {
            return
        }
        notifyPayListener(null)
    }

    private fun onMealCancel() {
        notifyPayListener(null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment that implements OnVideoPayListener is used. The host activity is
        // never taken as the listener.
        if (parentFragment != null && parentFragment is OnVideoPayListener) {
            payListener = parentFragment as OnVideoPayListener
        }
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentVideoPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dismisses the meal dialog, stops the countdown and clears any stored ad jump before the
        // view goes, so a later onResume cannot act on a visit started from this dialog.
        mealForPoolFragment?.dismissAllowingStateLoss()
        coroutineJob?.cancel()
        coroutineJob = null
        AdJumpTimeHelper.instance().clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        payListener = null
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Returns before touching binding when there is no chapter, matching the guard in
        // onViewCreated.
        if (chapter == null) {
            return
        }
        // Read again on each resume, so the balance and coupon count reflect purchases made on
        // other screens.
        userInfo = UserInfoManager.getUserInfo()
        binding.episodeCostText.text = "${chapter!!.coins}"
        binding.balanceText.text = "${userInfo.coins}"
        binding.couponText.text = "${getString(2131951794)}${userInfo.coupon}"

        // Returning from the external browser lands here, and this is where the timed visit is
        // judged.
        if (AdJumpTimeHelper.instance().getJumpFrom() == "pay") {
            handlePendingAd()
        }
    }


    override fun onStart() {
        super.onStart()
        // 设置Dialog占满屏幕
        dialog?.apply {
            // Back presses and outside touches do nothing. The dialog closes only through dismiss
            // calls in this class or in the listener.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.apply {
                // The transparent background and zero decor padding let the layout fill the whole
                // window.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                decorView.setPadding(0, 0, 0, 0)

                val layoutParams = attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

                // 设置动画样式
                layoutParams.windowAnimations = 2132018496
                layoutParams.gravity = Gravity.BOTTOM
                attributes = layoutParams
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (chapter == null) {
            return
        }
        // 默认购买方式：开启了全部自动购买则为自动
        autoPayMode = if (AppPreferences.getInstance().decodeBool(UserInfoManager.getUserId() + "open_all_auto_pay", false)) 1 else 2

        // 本地记录的本剧自动购买状态
        val autoPayVideoChapter = MyApplication.db.autoPayVideoChapterDao.findId(
            chapter!!.video_id
        )
        (autoPayVideoChapter?.isAuto ?: null)?.let {
            // A stored record for this series overrides the global open_all_auto_pay default. A
            // value of 1 turns auto-buy on and hides the coin button, and any other value forces
            // manual mode. Example: global on but stored 0 gives manual mode.
            if (it == 1) {
                binding.autoImage.tag = 1
                binding.autoImage.setImageResource(2131755133)
                ViewUtils.gone(binding.coinBuyLayout)
            } else {
                autoPayMode = 2
                binding.autoImage.tag = 0
                binding.autoImage.setImageResource(2131755134)
                // 根据用户的vip状态来隐藏布局
                if (chapter!!.get_is_vip() == 3) {
                    ViewUtils.gone(binding.coinBuyLayout)
                } else {
                    ViewUtils.visible(binding.coinBuyLayout)
                }
            }
        } ?: run {
            // With no stored record, the mode falls back to the global default read above.
            if (autoPayMode == 1) {
                binding.autoImage.tag = 1
                binding.autoImage.setImageResource(2131755133)
                ViewUtils.gone(binding.coinBuyLayout)
            } else {
                binding.autoImage.tag = 0
                binding.autoImage.setImageResource(2131755134)

                // 根据用户的vip状态来隐藏布局
                if (chapter!!.get_is_vip() == 3) {
                    ViewUtils.gone(binding.coinBuyLayout)
                } else {
                    ViewUtils.visible(binding.coinBuyLayout)
                }
            }
        }
        // vip 相关布局调整
        userInfo = UserInfoManager.getUserInfo()
        // A get_is_vip value of 3 hides the normal purchase area and the auto-buy row and shows
        // the VIP text. Any other value does the reverse.
        if (chapter!!.get_is_vip() == 3) {
            ViewUtils.gone(binding.normalLayout)
            ViewUtils.visible(binding.vipText)
            ViewUtils.gone(binding.autoLayout)
        } else {
            ViewUtils.visible(binding.normalLayout)
            ViewUtils.gone(binding.vipText)
            ViewUtils.visible(binding.autoLayout)
        }

        binding.discountPackageList.layoutManager = LinearLayoutManager(requireContext())
        // Each list gets its own decoration instance, with 10 dp spacing and no edge spacing.
        val decoration = SpaceItemDecoration(DensityUtils.dp2px(10f))
        decoration.setIncludeEdge(false)
        binding.discountPackageList.addItemDecoration(decoration)
        binding.discountPackageList.adapter = vipAdapter
        // Every adapter's item tap passes its GoogsInfo straight to startGooglePay, so goods from
        // any list share the same order and billing path.
        vipAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val info = vipAdapter.getItem(position)
                startGooglePay(info)
            }
        })

        binding.vipList.layoutManager = LinearLayoutManager(requireContext())
        val decoration1 = SpaceItemDecoration(DensityUtils.dp2px(10f))
        decoration1.setIncludeEdge(false)
        binding.vipList.addItemDecoration(decoration1)
        binding.vipList.adapter = packageAdapter
        packageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val info = packageAdapter.getItem(position)
                startGooglePay(info)
            }
        })

        binding.coinList.layoutManager = GridLayoutManager(requireContext(), 2)
        val decoration2 = SpaceItemDecoration(DensityUtils.dp2px(10f))
        decoration2.setIncludeEdge(false)
        binding.coinList.addItemDecoration(decoration2)
        binding.coinList.adapter = coinAdapter
        coinAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val info = coinAdapter.getItem(position)
                startGooglePay(info)
            }
        })

        if (chapter!!.is_buyout() == 1) {
            // Shown only for buyout chapters. The text joins a string resource with the chapter's
            // currency symbol and price.
            binding.buyoutPriceText.text =
                "${getString(2131952253)}${ValueUtils.orEmpty(chapter!!.symbol)}${ValueUtils.orEmpty(chapter!!.price)}"
            ViewUtils.visible(binding.buyOutLayout)
        } else {
            ViewUtils.gone(binding.buyOutLayout)
        }

        // Goods and pay text load only after the adapters and listeners are in place, so their
        // results have somewhere to go.
        loadGoods()
        loadPayText()

        ////////////////////////////////////////////////////
        // 各种点击监听
        ////////////////////////////////////////////////////

        binding.apply {
            // The close icon starts the evaluate and first-recharge chain described in
            // onEvaluateClick instead of dismissing.
            closeImage.setOnClickListener { onEvaluateClick(it) }
            vipMoreText.setOnClickListener { onVipClick(it) }
            coinMoreText.setOnClickListener { onRechargeClick(it) }
            autoImage.setOnClickListener { onAutoPayToggle(it) } // 自动购买图标
            coinBuyLayout.setOnClickListener { onBuyWithCoinsClick(it) } // 金币购买
            adsLayout.setOnClickListener { onWatchAdsClick(it) } // 观看广告来解锁
            buyoutPriceLayout.setOnClickListener { onGooglePayClick(it) } // 买断本集
            applyCouponText.setOnClickListener { onCouponClick(it) } // 使用优惠券
            discountPackageMoreText.setOnClickListener { onDiscountClick(it) }
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        MyApplication.getInstance().appViewModel.userInfo
            .observe(viewLifecycleOwner) {
                onUserInfoChanged(it)
            }
        MyApplication.getInstance().appViewModel.networkError
            .observe(viewLifecycleOwner) {
                onNetworkErrorChanged(it)
            }
        MyApplication.getInstance().appViewModel.showProgressDialog
            .observe(viewLifecycleOwner) {
                onProgressDialogChanged(it)
            }

        (requireActivity() as VideoPlayerActivity).pauseAllPlayers()
        // Discards any jump stored before this dialog opened, so only visits started from here
        // count.
        AdJumpTimeHelper.instance().clear()
    }

    private fun onUserInfoChanged(p1: UserInfo?) {
        // checkPaySuccess ignores the value and reads the preference flags instead.
        checkPaySuccess(p1!!)
    }

    private fun onNetworkErrorChanged(p1: Boolean) {
        // A network error only hides the progress dialog. No message is shown here.
        if (p1) {
            (requireActivity() as VideoPlayerActivity).dismissProgressDialog()
        }
    }

    /**
     * Bridges the app-wide showProgressDialog LiveData to the activity's own dialog. The success
     * paths set it to false to hide the dialog.
     */
    private fun onProgressDialogChanged(p1: Boolean) {
        if (p1) {
            (requireActivity() as VideoPlayerActivity).showProgressDialog()
        } else {
            (requireActivity() as VideoPlayerActivity).dismissProgressDialog()
        }
    }

    /** 有优惠券则使用，否则弹出优惠弹框. */
    private fun onCouponClick(view: View) {
        // With coupons, buyVideo is called with the series video_id. The dialog stays open, and
        // only EventMessage 1001 is posted on success.
        if (userInfo.coupon > 0) {
            (requireActivity() as VideoPlayerActivity).presenter.buyVideo(chapter!!.video_id) {
                parent, result -> onCouponPayRedeem(parent, result)
            }
        } else {
            purchaseConfirmDialog.show()
        }
    }

    private fun onCouponPayRedeem(activity: VideoPlayerActivity, result: SimpleReturn) {
        if (context == null || isDetached) {
            return
        }
        if (result.status == "success") {
            EventBus.getDefault().post(EventMessage<Any>(1001))
        }
    }

    /** 点击买断本集. */
    private fun onGooglePayClick(view: View) {
        // Builds the buyout item from the chapter in the same way as onGoodsLoaded, so its
        // google_product_id matches the commodity whose details were fetched.
        startGooglePay(GoogsInfo(
            ValueUtils.orZero(chapter!!.video_id), "", ValueUtils.orEmpty(chapter!!.price),
            ValueUtils.orEmpty(chapter!!.google_product_id), "", 0,
            ValueUtils.orEmpty(chapter!!.symbol), 0, 0, 0,
            0, "", "", 0,
            0, 0, 0L, 4, 0
        ))
    }

    /**
     * 观看广告解锁按钮
     */
    private fun onWatchAdsClick(view: View) {
        // Shares watchAdsToUnlock with outside callers, so the button and external triggers run
        // the same checks.
        watchAdsToUnlock()
    }

}
