/*
 * MainActivity hosts five tab fragments, drives a chain of startup dialogs, and records a channel
 * sysId from install and deep-link data. In onCreate it first reads the stored "google_deep"
 * string, then the deferred app link, and registers for EventBus. initData fetches the service
 * config, which sets up tracking and starts the popup chain: checkAppUpdate, showHomePopups,
 * showEventPopups, loadPopups and checkEvaluate. Each step only appends to dialogQueue and then
 * calls the next step, whether its request succeeded or failed. The last step hands the queue to
 * showDialog, which shows one dialog at a time. Tab switching hides and shows fragments in place,
 * and currentFragment tracks the visible one.
 */
package com.ixtevo.playlet

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import com.android.baselib.ui.base.BaseFragment
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.ixtevo.playlet.databinding.ActivityMainBinding
import com.ixtevo.playlet.entity.ServiceConfig
import com.ixtevo.playlet.entity.SignListInfo
import com.ixtevo.playlet.entity.UtmContent
import com.ixtevo.playlet.fragment.VideoHomeFragment
import com.ixtevo.playlet.fragment.home.MineFragment
import com.ixtevo.playlet.fragment.home.RecommendFragment
import com.ixtevo.playlet.fragment.home.VideoFreeFragment
import com.ixtevo.playlet.fragment.home.WelfareFragment
import com.ixtevo.playlet.ui.VideoBaseActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.tiktok.TikTokBusinessSdk
import app.api.AppRequests
import app.api.UploadPurchaseViewModel
import app.dialog.BannerDialog
import app.dialog.RatingDialog
import app.dialog.RemarkBannerDialog
import app.dialog.SignInDialog
import app.dialog.StoreRateDialog
import app.dialog.TextDialog
import event.EventMessage
import util.DateUtils2
import json.JsonHelper
import listener.ChapterPayListener
import prefs.AppPreferences
import app.user.UserInfoManager
import utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedList

/**
 * A static reference to the running instance is kept in the companion. initView sets it, and
 * getInstance reads it.
 */
class MainActivity : VideoBaseActivity<AppRequests<MainActivity>, ActivityMainBinding>(R.layout.activity_main) {
    lateinit var videoHomeFragment: VideoHomeFragment
    lateinit var recommendFragment : RecommendFragment
    lateinit var videoFreeFragment: VideoFreeFragment
    lateinit var welfareFragment: WelfareFragment
    lateinit var mineFragment: MineFragment
    /**
     * The setter is private, so other code changes tabs through selectTab. Only selectedIndex
     * writes this value, and it does so before checking whether the index maps to a fragment.
     */
    var currentTab = 0 //当前tab
        private set

    /**
     * Stays null until the first switchTab. It is compared by identity to skip a transaction when
     * the same tab is selected again.
     */
    var currentFragment: BaseFragment<*>? = null // 当前 Fragment
    /**
     * FIFO queue filled by the startup popup chain. showDialog polls it one dialog at a time, and
     * each dismissal polls the next.
     */
    val dialogQueue = LinkedList<Dialog>()
    /**
     * Keyed by Int. In this class the map is only read by pauseAllPlayers, which pauses every
     * entry.
     */
    var exoPlayers: HashMap<Int, ExoPlayer> = HashMap()
    /**
     * Listeners are added and removed by reference. The list is cleared in onDestroy.
     */
    var eventListeners: MutableList<ChapterPayListener> = ArrayList()

    override fun initPresenter() {


        //初始化VM
        val u = ViewModelProvider(this)[UploadPurchaseViewModel::class.java]
        // The billing manager is shared through MyApplication. It is handed this activity's
        // presenter and a ViewModel scoped to this activity, so they live only as long as this
        // screen.
        MyApplication.getBillingManager().setPresenter(presenter)
        MyApplication.getBillingManager().setViewModel(u)


        // Runs the daily reset of the ad-free watch counter on a background dispatcher.
        launchAdsCacheInit()
    }

    /**
     * Creates all five fragments up front. The lateinit fields must be set before getTabFragment
     * runs, or accessing them throws UninitializedPropertyAccessException. initView therefore
     * calls this before any selectTab.
     */
    private fun initTabs() {
        // 创建 Fragment 实例
        videoHomeFragment = VideoHomeFragment()
        recommendFragment = RecommendFragment()
        videoFreeFragment = VideoFreeFragment()
        welfareFragment = WelfareFragment()
        mineFragment = MineFragment()

        //绑定tab点击事件
        binding.tabBar.setOnTabSelectedListener { i: Int ->
            selectedIndex(
                i
            )
        }
    }

    //tab点击事件回调
    private fun selectedIndex(position: Int) {
       // The index is stored even when it is out of range. In that case switchTab returns early
       // because getTabFragment gives null, and no event is logged.
       currentTab = position
        switchTab(position)
        //统计tab点击量
        var pointName: String
        // Every tab except index 1 pauses all players, so video can keep playing only while the
        // recommend tab is shown. For example, position 2 switches to videoFreeFragment, pauses
        // the players and logs the square-click event.
        when (position) {
            0 -> {
                pointName = "首页点击量"
                pauseAllPlayers()
            }
            1 -> {
                pointName = "推荐点击量"
            }
            2 -> {
                pointName = "广场点击量"
                pauseAllPlayers()
            }
            3 -> {
                pointName = "福利点击量"
                pauseAllPlayers()
            }
            4 -> {
                pointName = "我的点击量"
                pauseAllPlayers()
            }
            else -> pointName = ""
        }
        // The name is empty only for indexes outside 0..4, and that skips logging.
        if (pointName.isNotEmpty()){
            MyApplication.analytics().logEvent(pointName)
        }


    }

    override fun initView() {
        // The instance is set first, so static callers can reach this activity before the tabs and
        // the start tab are ready.
        setCurrentInstance(this)

        MyApplication.getInstance().setMainActivity(this)
        initTabs()

        val adsVisitPage = AppConfigHelper.getConfig().app_vist_page
        // The config value picks the start tab only if it lies in 0..4. Any other value leaves the
        // tab bar untouched here.
        if (adsVisitPage in 0..4) {
            // Goes through the tab bar instead of calling switchTab directly, so the bar's
            // selection drives the change.
            selectTab(adsVisitPage)
        }

    }

    /**
     * Uses the fragment's simple class name as its tag. For example, going from 0 to 4 hides
     * VideoHomeFragment and adds MineFragment under the tag "MineFragment". Going back to 0 hides
     * MineFragment, finds "VideoHomeFragment" by tag and shows it without re-adding it.
     */
    fun switchTab(tabIndex: Int) {
        // 切换 Tab 的方法
        val newFragment = getTabFragment(tabIndex) ?: return // 获取对应的 Fragment

        // The identity check avoids an empty transaction and a second add of the same fragment.
        if (currentFragment == newFragment) return // 避免重复切换

        // 获取类名作为 Tag
        val tag = newFragment.javaClass.simpleName

        val transaction = supportFragmentManager.beginTransaction()

        // 隐藏当前 Fragment（如果未隐藏）
        currentFragment?.let { fragment ->
            if (!fragment.isHidden) {
                transaction.hide(fragment)
            }
        }

        // 查找是否已经存在目标 Fragment
        val existingFragment = supportFragmentManager.findFragmentByTag(tag)

        // When the tag is found, the instance the FragmentManager holds is the one shown.
        if (existingFragment == null) {
            // 如果没有，添加到容器
            if (!newFragment.isAdded) {
                transaction.add(binding.fragmentContainer.id, newFragment, tag)
            }
        } else {
            // 如果已存在，显示它
            transaction.show(existingFragment)
        }

        // commit schedules the transaction to run asynchronously. currentFragment is updated right
        // away, so a quick second switch compares against the new target.
        transaction.commit()
        currentFragment = newFragment // 更新当前 Fragment
    }

    /**
     * Returns null for any index outside 0..4. Callers such as switchTab treat that as "do
     * nothing".
     */
    fun getTabFragment(tabIndex: Int): BaseFragment<*>? {
        return when (tabIndex) {
            0 -> videoHomeFragment
            1 -> recommendFragment
            2 -> videoFreeFragment
            3 -> welfareFragment
            4 -> mineFragment
            else -> null
        }
    }


    override fun onEmptyHook() {

    }


    /**
     * The backing list is an ArrayList, so the same listener can be added twice. remove then drops
     * only the first match.
     */
    fun addEventListener(eventListener: ChapterPayListener) {
        eventListeners.add(eventListener)
    }

    fun removeEventListener(eventListener: ChapterPayListener) {
        eventListeners.remove(eventListener)
    }


    /**
     * 同步渠道参数 sysId 到用户信息
     */
    fun syncSysId(link: String) {
        // Sends the given string as the sysId field. On response it overwrites the local "sysId"
        // with the user's sys_id from the server. It does nothing if the activity is already
        // destroyed.
        presenter.updatePersonField("sysId", link) { s, user ->
            if (isDestroyed){
                return@updatePersonField
            }
            //渠道参数
            AppPreferences.getInstance()
                .putInt("sysId", user.sys_id)
        }
    }


    /**
     * Players are only paused, not released, and they stay in the map.
     */
    fun pauseAllPlayers(){
        exoPlayers.forEach {
            it.value?.pause()
        }

    }

    /**
     * 当页面销毁时调用，用于释放资源或清理操作。
     *
     * @note 在调用 super.onDestroy() 之前，先解绑 EventBus，避免内存泄漏。
     */
    override fun onDestroy() {
        // Pairs with the register call at the end of onCreate. Clearing the queue stops further
        // dialogs from being chained after destruction.
        EventBus.getDefault().unregister(this)
        eventListeners.clear()
        dialogQueue.clear()
        super.onDestroy()
    }

    /**
     * 不调用 super，不保存页面状态。
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    companion object {
        private var currentInstance: MainActivity? = null

        fun peekInstance(): MainActivity? {
            return currentInstance
        }

        fun setCurrentInstance(instance: MainActivity?) {
            currentInstance = instance
        }

        @JvmStatic
        fun getInstance(): MainActivity? {
            return peekInstance()
        }
    }

    override fun onResume() {
        super.onResume()

        // The billing manager is notified on every resume, not only the first one.
        MyApplication.getBillingManager().onHostResume()

        // When logged in, user info is refreshed on every resume. The result is saved only if the
        // activity still exists.
        if (UserInfoManager.isLogin2()) {
            presenter.fetchUserInfo { mUserInfo ->
                if (isDestroyed){
                    return@fetchUserInfo
                }else{
                    UserInfoManager.saveUserInfo(mUserInfo)
                }

            }
        }

    }

    /**
     * 选择 tab
     */
    fun selectTab(index: Int) {
        binding.tabBar.selectTab(index)
    }

    /**
     * 加载应用配置
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Only the success callback is passed. The popup chain starts only once the config
        // arrives, because checkAppUpdate is reached from inside this callback.
        presenter.fetchServiceConfig {config ->
            if (isDestroyed){
                return@fetchServiceConfig
            }else{
                //初始化tik tok
                TikTokBusinessSdk.initializeSdk(
                    TikTokBusinessSdk.TTConfig(applicationContext)
                        .setAppId(packageName)
                        .setTTAppId(config.tiktok_app_id.toString()),
                    object : TikTokBusinessSdk.TTInitCallback {
                        override fun fail(code: Int, msg: String?) {
                            Log.d("test","tiktok sdk init fail");
                        }
                        override fun success() {
                            Log.d("test","tiktok sdk init success");
                        }
                    })
                // Tracking is started right after initializeSdk, without waiting for the init
                // callback.
                TikTokBusinessSdk.startTrack()
                //初始化json设置
                AppConfigHelper.handleConfig(config, this@MainActivity)
                //app版本更新检测
                checkAppUpdate(config)
            }

        }
    }

    /**
     * 检测应用版本更新
     */
    fun checkAppUpdate(serviceConfig: ServiceConfig){
        // For example, with versionCode 10, a prompt version of 12 and a forced flag of 1, a
        // forced StoreRateDialog is queued first, so it is shown before any banner. When
        // versionCode is at or above the prompt version, nothing is queued.
        val versionCode = AppUtils.getVersionCode(MyApplication.getInstance())
        if (versionCode < serviceConfig.google_prompt_update_version) {
            if (serviceConfig.google_forced_update_version == 1) {
                dialogQueue.add(StoreRateDialog(this@MainActivity, true, serviceConfig.google_jump))
            } else {
                dialogQueue.add(StoreRateDialog(this@MainActivity, false, serviceConfig.google_jump))
            }
        }

        // The popup chain continues whether or not an update dialog was queued.
        showHomePopups(serviceConfig.home_popup_frequency)
    }

    //homePopupFrequency 为 0 时每次展示，否则每天只展示一次
    fun showHomePopups(homePopupFrequency: Int){
        // The request is made with argument 4. A success with empty items and a failure both go on
        // to showEventPopups, so the chain keeps going unless the activity is destroyed.
        presenter.fetchHomeBanners(4,{ a, banners ->
            if (isDestroyed){
                return@fetchHomeBanners
            }

            // The && short-circuits. When the frequency is 0, shouldShowEventImage is never
            // called, so the daily date is not written. Otherwise that call records today's date
            // and uses up the day's slot.
            if (homePopupFrequency != 0 && !shouldShowEventImage()){
                showEventPopups(homePopupFrequency)
                return@fetchHomeBanners
            }

            val items = banners.items
            if (items.isNotEmpty()) {
                dialogQueue.add(BannerDialog(this@MainActivity, items))
            }

            showEventPopups(homePopupFrequency)

        }, {a, apiError ->
            if (isDestroyed){
                return@fetchHomeBanners
            }
            showEventPopups(homePopupFrequency)
        })

    }

    /**
     * Same pattern as showHomePopups, but with argument 7, RemarkBannerDialog and its own daily
     * key. It always ends by calling loadPopups.
     */
    fun showEventPopups(homePopupFrequency: Int){
        presenter.fetchHomeBanners(7,{ a, banners ->
            if (isDestroyed){
                return@fetchHomeBanners
            }

            if (homePopupFrequency != 0 && !shouldShowEventImageText()){
                loadPopups()
                return@fetchHomeBanners
            }

            val items = banners.items
            if (items.isNotEmpty()) {
                dialogQueue.add(RemarkBannerDialog(this@MainActivity, items))
            }

            loadPopups()

        }, {a, apiError ->
            if (isDestroyed){
                return@fetchHomeBanners
            }
            loadPopups()
        })

    }

    /**
     * For example, "?videoId=12&chapterId=3" opens the player with video 12 and chapter 3.
     * "?videoId=abc" throws NumberFormatException, which is caught, and nothing opens. With no
     * videoId, nothing happens at all.
     */
    private fun handleDeepLinkUri(it: Uri) {
        val videoId = it.getQueryParameter("videoId")
        val chapterId = it.getQueryParameter("chapterId")
        if (!videoId.isNullOrEmpty()){
            try {
                if (!chapterId.isNullOrEmpty()){
                    VideoPlayerActivity.start(this@MainActivity, videoId.toInt(), null, chapterId.toInt(), null, true)
                }else{
                    VideoPlayerActivity.start(this@MainActivity, videoId.toInt(), null, null, null, true)
                }
            }catch (e: java.lang.NumberFormatException){
                e.printStackTrace()
            }
        }
    }

    /**
     * Reports the link together with the Android ID, or an empty link when the uri is null. A
     * numeric "source" is stored only when the sysId passed in is 0. For example, source=25 with
     * sysId 0 stores 25. A non-zero sysId leaves the stored value alone.
     */
    private fun handleDeepLink(it: Uri?, androidId: String, sysId: Int) {
        if (it != null) {
            //绑定广告
            presenter.reportDeepLink(androidId, it.toString())

            // 使用 builtInQueryParameter 方法获取 key-value 参数
            val source = it.getQueryParameter("source")
            if (!source.isNullOrEmpty()&& sysId == 0 && source.toIntOrNull() != null){
                //渠道参数
                AppPreferences.getInstance()
                    .putInt("sysId", source.toInt())
                if (UserInfoManager.isLogin2()){
                    syncSysId(source)
                }
            }

            handleDeepLinkUri(it)

        } else {
            presenter.reportDeepLink(androidId, "")
        }
    }

    /**
     * 加载弹窗
     */
    fun loadPopups() {
        // When the sign-in dialog should not be shown, the chain skips straight to checkEvaluate.
        // Success and failure of the sign-list request both continue to checkEvaluate.
        if (!SignInDialog.shouldShow()){
            checkEvaluate()
        }else{
            presenter.fetchSignList({a, b ->
                if (isDestroyed){
                    return@fetchSignList
                }
                val signItems = b.items
                // The dialog is queued only when items are present and a is non-null.
                if (signItems != null && signItems.size > 0 && a != null){
                    dialogQueue.add(SignInDialog(a, b.sign_days, signItems) { it1->
                        presenter.signIn({ _, _ ->
                            if (isDestroyed){
                                return@signIn
                            }
                            // Runs alongside the reward dialog. It updates the shared AppViewModel
                            // userInfo so observers see the new balance.
                            presenter.fetchUserInfo { it2 ->
                                if (isDestroyed){
                                    return@fetchUserInfo
                                }
                                UserInfoManager.saveUserInfo(it2)
                                MyApplication.getInstance().getAppViewModel().userInfo.value = it2
                            }

                            // The index equals sign_days. For example, with sign_days 2, the coins
                            // of the third entry are shown.
                            if (b.sign_days < 7){
                                val coins = (signItems[b.sign_days] as SignListInfo).coins
                                TextDialog(this@MainActivity, coins).show()
                            }

                            it1.dismiss()
                        })

                    })
                }
                checkEvaluate()
            }, {a, b ->
                if (isDestroyed){
                    return@fetchSignList
                }
                checkEvaluate()
            } )
        }


    }

    fun launchAdsCacheInit() {
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {

            // 距上次看广告免费超过一天，重置次数
            val startTime = DateUtils2.formatCalendar(Calendar.getInstance(), 12)
            val dateDiff =
                DateUtils2.daysBetween(startTime, AppPreferences.getInstance().getString("ads_device_last_watch_ad_free_date", ""))
            // Once at least one day has passed since the stored date, the free-watch count is
            // reset to 0 and the stored date is cleared.
            if (dateDiff >= 1) {
                AppPreferences.getInstance().putInt("ads_device_watch_ad_free_count", 0)
                AppPreferences.getInstance().putString("ads_device_last_watch_ad_free_date", "")
            }
        }

    }

    /**
     *初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A var because the utm branch below may replace it. The value is captured by the
        // deferred-link callback.
        var sysId = AppPreferences.getInstance().getInt("sysId", 0) // 默认为0
        // 获取 Android ID
        val androidId = Settings.Secure.getString(this@MainActivity.contentResolver, Settings.Secure.ANDROID_ID)
        //初始化Facebook
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        val deepLinkStr = AppPreferences.getInstance().getString("google_deep", "")
        // substringAfter returns the whole string when "utm_content=" is missing. In that case the
        // full stored string is parsed if it contains "sysId".
        val deepLinkJson = deepLinkStr?.substringAfter("utm_content=")
        if (deepLinkJson?.contains("sysId") == true){
           try {
               val utmContent = JsonHelper.fromJson(deepLinkJson, UtmContent::class.java)
               val utmSource = utmContent.source
               // Install data sets the channel only when no sysId is stored yet. Because sysId
               // then becomes non-zero, handleDeepLink later ignores a "source" parameter.
               if (sysId == 0){
                   sysId = utmSource.sysId
                   //渠道参数
                   AppPreferences.getInstance().putInt("sysId", sysId)
                   if (UserInfoManager.isLogin2()){
                       syncSysId(sysId.toString())
                   }

                   // Movie details are fetched first, so the player opens with a thumb and a name.
                   // A chapterId of 0 means no chapter is passed.
                   if (utmSource.videoId != 0){
                       presenter.fetchMovieDetail(utmSource.videoId){ s, info ->
                           if (isDestroyed){
                               return@fetchMovieDetail
                           }
                           try {
                               if (utmSource.chapterId == 0){
                                   VideoPlayerActivity.start(this@MainActivity, utmSource.videoId, info.thumb, null, info.name, true)
                               }else{
                                   VideoPlayerActivity.start(this@MainActivity, utmSource.videoId, info.thumb, utmSource.chapterId, info.name, true)
                               }
                           }catch (e: java.lang.NumberFormatException){
                               e.printStackTrace()
                           }

                       }
                   }
                   if (utmSource.bookId != 0){

                   }

               }
           }catch (e: Exception){
               // Any parse failure is caught here, and sysId keeps the stored value.
               e.printStackTrace()
           }

        }
        // 获取通过广告跳转进来的 Intent 数据
        AppLinkData.fetchDeferredAppLinkData(this@MainActivity) { appLinkData ->
            val uri = appLinkData?.targetUri ?: this@MainActivity.intent?.data
            handleDeepLink(uri, androidId, sysId)
            // The value is re-read because handleDeepLink may have just stored a "source" value.
            // The visitor is registered with the final sysId.
            sysId = AppPreferences.getInstance().getInt("sysId", 0)
            presenter.registerVisitor(sysId.toString())
        }


        // Notification channels exist only on API 26 and above, so older versions skip this.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.firefly_default_channel_name)
            val description = getString(R.string.firefly_default_channel_description)
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(name, description, importance)
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(mChannel)
        }


        //获取Firebase cloud messaging token
        Firebase.messaging.token.addOnCompleteListener { task: Task<String?> ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            val token = task.result
            val msg: String = getString(R.string.firebase_fcm, token)
            Log.d(logTag, msg)
        }


        //注册onEvent事件
        EventBus.getDefault().register(this@MainActivity)
    }

    /**
     * 切换tab事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventMessage: EventMessage<Any>) {
        // Code 1003 must carry an Int tab index. Any other type throws ClassCastException, and
        // other codes are ignored.
        when (eventMessage.code) {
            1003 -> {
                val index = eventMessage.data as Int
                selectTab(index)
            }
        }
    }

    /**
     * 检测用户评价提交状态
     */
    fun checkEvaluate(){
        // Last step of the popup chain. If the flag is already set, draining starts at once.
        // Otherwise a RatingDialog may be appended, so it comes after all earlier dialogs.
        if (AppPreferences.getInstance().getBoolean("is_showed_evaluate", false)){
            showDialog(dialogQueue.poll())
        }else{
            presenter.fetchAppStarInfo({a,b ->
                if (isDestroyed){
                    return@fetchAppStarInfo
                }
                // In the rating dialog, 0 stars shows a toast and keeps the dialog open. 5 stars
                // opens the store page for this package. Any other rating shows a thank-you toast.
                // Both saved cases then dismiss the dialog.
                if (b.status){
                    dialogQueue.add(RatingDialog(this@MainActivity){star, dialog ->
                        if (star == 0){
                            Toast.makeText(this@MainActivity,  R.string.more_star, Toast.LENGTH_SHORT).show()
                        }else{
                            presenter.saveAppStar(star){
                                if (star == 5){
                                    val appPackageName = packageName // 获取应用包名
                                    try {
                                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                                    } catch (e: Exception) {
                                        Toast.makeText(this@MainActivity, R.string.failed_to_open_store, Toast.LENGTH_SHORT).show()
                                    }

                                }else{
                                    Toast.makeText(this@MainActivity,  R.string.recevier_rating, Toast.LENGTH_SHORT).show()
                                }
                                dialog.dismiss()
                            }
                        }
                    })
                }

                showDialog(dialogQueue.poll())


            }, {a, b ->
                if (isDestroyed){
                    return@fetchAppStarInfo
                }
                showDialog(dialogQueue.poll())
            })
        }


    }

    /**
     * A null dialog, meaning the queue is empty, ends the chain. Each dismissal shows the next
     * dialog, so with [StoreRate, Banner, Rating] they appear one after another in that order.
     */
    fun showDialog(dialog: Dialog?){
        dialog?.setOnDismissListener {
            showDialog(dialogQueue.poll())
        }
        dialog?.show()
    }


    /**
     * The key is per user and holds a "yyyy-MM-dd" string in the device's time zone. A value equal
     * to today returns false. Anything else stores today and returns true, so this is true at most
     * once per day.
     */
    private fun shouldShowEventImage(): Boolean {
        val lastTimeStr = AppPreferences.getInstance().getString(UserInfoManager.getUserId() + "event_image_date", "")
        val sdf = SimpleDateFormat("yyyy-MM-dd")

        //首先定义要获取的目标日期，这里使用当前系统时间
        val date = Date()
        //将目标日期转化为所需的格式
        val nowTimeStr = sdf.format(date)

        return if (lastTimeStr == nowTimeStr) {
            false
        } else {
            AppPreferences.getInstance().putString(UserInfoManager.getUserId() + "event_image_date", nowTimeStr)
            true
        }

    }

    /**
     * Same rule as shouldShowEventImage, but with a separate key, so the two popups track their
     * days independently.
     */
    private fun shouldShowEventImageText(): Boolean {
        val lastTimeStr = AppPreferences.getInstance().getString(UserInfoManager.getUserId() + "event_image_text_date", "")
        val sdf = SimpleDateFormat("yyyy-MM-dd")

        //首先定义要获取的目标日期，这里使用当前系统时间
        val date = Date()
        //将目标日期转化为所需的格式
        val nowTimeStr = sdf.format(date)

        return if (lastTimeStr == nowTimeStr) {
            false
        } else {
            AppPreferences.getInstance().putString(UserInfoManager.getUserId() + "event_image_text_date", nowTimeStr)
            true
        }

    }
}
