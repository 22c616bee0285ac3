/*
 * Runs the account screen: the profile header, coin balance, VIP status, a horizontal row of
 * recently watched videos, a banner, and the menu entries that open other screens. initViews sets
 * up the views and local listeners, onInitData wires the menu clicks, and initData loads the
 * banner. refreshData runs on every onResume and whenever the fragment is shown again. Login is
 * judged two ways: the Firebase current user gates most menu entries, while the cached
 * UserInfoManager user drives the header and the history row. refreshLoginState brings the two in
 * line before anything is drawn. Each presenter callback returns early once the fragment has lost
 * its context or been detached, so late replies never touch the binding.
 */
package com.ixtevo.playlet.fragment.home

import app.adapter.VideoCardAdapter2
import app.api.AccountRequests
import app.user.UserInfoManager
import prefs.AppPreferences
import util.DensityUtils
import utils.hide
import utils.show
import utils.setHeight
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import org.greenrobot.eventbus.EventBus
import event.EventMessage
import utils.onClick
import util.DateUtils2
import util.ImageLoader

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.baselib.ui.base.BindingFragment
import com.bumptech.glide.Glide
import com.ixtevo.playlet.AppConfigHelper
import com.ixtevo.playlet.AuthorWebActivity
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.FragmentMineBinding
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.entity.VideoHomeBannerInfo
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.DiscountPackageActivity
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.PersonalInfoActivity
import com.ixtevo.playlet.ui.RechargeActivity
import com.ixtevo.playlet.ui.RefundRecordActivity
import com.ixtevo.playlet.ui.SettingActivity
import com.ixtevo.playlet.ui.VIPActivity
import com.ixtevo.playlet.ui.ZhuanzhangRecordActivity
import com.ixtevo.playlet.ui.autopay.AutoPayManagerActivity
import com.ixtevo.playlet.ui.helpfeedback.HelpAndFeedbackActivity
import com.ixtevo.playlet.ui.videoshelf.MyDramasActivity
import com.ixtevo.playlet.ui.videoshelf.WatchHistoryActivity

import java.util.Calendar

class MineFragment :
    BindingFragment<AccountRequests<MineFragment>, FragmentMineBinding>() {


    /**
     * Filled from ANDROID_ID in initViews and passed to signInWithFirebase; it stays empty until
     * initViews has run.
     */
    private var deviceId = ""

    /**
     * Holds the rows of the recent-watch list; loadVideoList rebuilds it on each refresh and hands
     * the adapter a copy, not this list.
     */
    private val videoList = ArrayList<VideoInfo>()
    private val videoAdapter by lazy { VideoCardAdapter2() }

    /**
     * Last balance shown, either from bindUserInfo or "0" when signed out; the eye toggle reads it
     * to unmask the balance because tvCoins may currently hold "***".
     */
    private var coins: String = "0"

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initViews() {
        // 获取状态栏高度
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the system dimension is absent, so a 39dp fallback height
        // is used for the status bar spacer.
        val height = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else DensityUtils.dp2px(39f)
        binding.viewStatusBar.setHeight(height)

        deviceId = Settings.Secure.getString(
            requireActivity().contentResolver,
            Settings.Secure.ANDROID_ID
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = videoAdapter

        binding.linearHistoryMore.setOnClickListener {
            if (UserInfoManager.isLogin2()) {
                val intent = Intent(requireContext(), WatchHistoryActivity::class.java)
                startActivity(intent)
            } else {
                LoginActivity.start(requireContext(), false)
            }
        }

        // Fades the title bar from transparent to white as the content scrolls, scaled by the
        // height of the scroll view's only child.
        binding.nestScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val child = binding.nestScrollView.getChildAt(0)
            val scrollViewHeight = child.height
            val scale = scrollY.toFloat() / scrollViewHeight.toFloat()
            // The scale is truncated to an int before the multiply by 10, so alpha moves in steps
            // of 10. For a content height of 2000 and scrollY 20, scale is 0.01, 255*0.01
            // truncates to 2, and alpha is 20. At scrollY 210, 26*10 gives 260, which the branch
            // below clamps to 255.
            val alpha = (255 * scale).toInt() * 10

            // 设置背景颜色和透明度
            if (alpha == 0) {
                binding.linearTitle.setBackgroundColor(0x00000000) // 完全透明
            } else {
                // The background is reset to opaque white on each scroll and its alpha is then
                // lowered. mutate() keeps that alpha change from reaching other drawables that
                // share the same constant state.
                binding.linearTitle.setBackgroundColor(0xFFFFFFFF.toInt()) // 白色
                if (alpha > 0xFF) {
                    binding.linearTitle.background.mutate().alpha = 0xFF
                } else {
                    binding.linearTitle.background.mutate().alpha = alpha
                }
            }
        })


        // Flips the "is_hide_fire_coins" preference. refreshLoginState and bindUserInfo read the
        // same key, so the masked or shown balance survives later refreshes.
        binding.imgEye.setOnClickListener {
            if (AppPreferences.getInstance().decodeBool("is_hide_fire_coins", false)) {
                AppPreferences.getInstance().encode("is_hide_fire_coins", false)
                binding.imgEye.setImageResource(R.drawable.ic_eye_show)
                binding.tvCoins.text = coins
            } else {
                AppPreferences.getInstance().encode("is_hide_fire_coins", true)
                binding.imgEye.setImageResource(R.drawable.ic_eye_close)
                binding.tvCoins.text = "***"
            }
        }

        binding.tvLogin.setOnClickListener {
            openLogin();
        }
    }


    /**
     * Showing or hiding a fragment through a transaction does not call onResume, so the screen
     * also refreshes here when it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            refreshData()

            Log.d("harmonia", "onHiddenChanged");
        }
    }

    override fun onResume() {
        super.onResume();
        refreshData();

        Log.d("harmonia", "onResume");
    }


    @SuppressLint("SetTextI18n")
    fun refreshData() {
        // Order matters: refreshLoginState may clear the cached user, and loadVideoList then reads
        // that same cache to decide whether to fetch history.
        refreshLoginState();
        loadVideoList();


        // A pay_ui_switch value of 3 hides the VIP entry.
        if (AppConfigHelper.getConfig().pay_ui_switch == 3) {
            binding.srlVip.visibility = View.GONE;
        }

        presenter.fetchReplies { it, it1 ->
            if (context == null || isDetached) return@fetchReplies

            // The message dot is shown only when the reply count from fetchReplies is nonzero.
            if (it1.num == 0) {
                binding.fmMsgDot.visibility = View.GONE
            } else {
                binding.fmMsgDot.visibility = View.VISIBLE
            }
        }
    }

    private fun refreshLoginState() {
        // When Firebase.auth.currentUser returns null but UserInfoManager still reports a login, the cached
        // user is cleared. Otherwise the getUserInfo() call below would show the old account.
        var isLogin = Firebase.auth.currentUser != null
        // This check uses only the Firebase session, so a cached user without a Firebase user is
        // dropped before the header is drawn.
        if (isLogin.not()) {
            if (UserInfoManager.isLogin2()) {
                UserInfoManager.clearUserInfo()
            }
        }

        val userInfo = UserInfoManager.getUserInfo()

        // The cached user is bound first so the header fills at once. fetchAccountInfo then
        // rebinds it with fresh data and stores that data back in the cache.
        if (userInfo.isLogin) {
            binding.clFirstLoginFloat.hide()

            bindUserInfo(userInfo);
            presenter.fetchAccountInfo { it, userInfo ->
                if (context == null || isDetached) return@fetchAccountInfo

                bindUserInfo(userInfo);
                UserInfoManager.saveUserInfo(userInfo)
            }
        } else {
            // In the signed-out branch the coupon chip is always hidden.
            binding.tvCoupon.hide()
            // The first-login reward float appears only until the user closes it, because
            // imgFloatClose persists this flag. While it still shows, reportNewUserLogin supplies
            // the coin amount printed in it.
            if (AppPreferences.getInstance().decodeBool("is_hide_first_login_reward_float", false)) {
                binding.clFirstLoginFloat.hide()
            } else {
                presenter.reportNewUserLogin { it, sr ->
                    if (context == null || isDetached) return@reportNewUserLogin

                    binding.tvFirstLoginCoins.setText(getString(R.string.notice) + "*" + sr.coins)
                    binding.clFirstLoginFloat.show()
                }
            }


            // Defaults to 0 when no sysId has been stored yet. It is overwritten with the sys_id
            // returned by each successful signInWithFirebase.
            val sysId = AppPreferences.getInstance().decodeInt("sysId", 0)

            val user = Firebase.auth.currentUser
            // There is no cached login, but Firebase still has a user, so the account is signed in
            // again with the device id and the stored sysId. The reply's sys_id is saved for the
            // next call.
            if (user != null) {
                presenter.signInWithFirebase(deviceId, sysId.toString(), user.uid) { it, userInfo ->
                    if (context == null || isDetached) return@signInWithFirebase

                    AppPreferences.getInstance().encode("sysId", userInfo.sys_id)
                    UserInfoManager.saveUserInfo(userInfo)
                    bindUserInfo(userInfo)
                }
            } else {

                // When there is neither a cached user nor a Firebase user, the header falls back
                // to the default login prompt, a zero balance, the default avatar and the VIP
                // upsell text.
                binding.loginText2.setText(R.string.app_user_login_and_reg)
                binding.loginText.setText(getString(R.string.user_nickname))

                var isHide = AppPreferences.getInstance().decodeBool("is_hide_fire_coins", false)
                // coins is reset so that unmasking with the eye button later shows 0 and not a
                // previous account's balance.
                coins = "0"
                if (isHide) {
                    binding.tvCoins.setText("***")
                } else {
                    binding.tvCoins.setText(coins)
                }

                ImageLoader.loadResource(binding.userImage, R.drawable.user_avatar_default)

                binding.tvVipTime.setText(getString(R.string.open_vip_to_watch))
                binding.vipIcon.visibility = View.GONE
            }
        }
    }


    //绑定用户信息
    @SuppressLint("SetTextI18n")
    fun bindUserInfo(it: UserInfo) {
        // The user is published to the application-wide view model so observers outside this
        // fragment receive every rebind.
        MyApplication.getInstance().getAppViewModel().userInfo.value = it;

        // The coupon chip shows only for a positive count; zero or negative hides it.
        if (it.coupon > 0) {
            binding.tvCoupon.setText("*" + it.coupon)
            binding.tvCoupon.show()
        } else {
            binding.tvCoupon.hide()
        }

        binding.loginText.setText(it.user_name)
        // The avatar loads only when a URL is present. Otherwise the image view keeps whatever it
        // showed before.
        if (!it.avatar.isNullOrEmpty()) {
            Glide.with(this)
                .load(it.avatar)
                .into(binding.userImage)
        }
        binding.loginText2.setText("ID:" + it.id)
        if (it.isVip) {
            binding.vipIcon.visibility = View.VISIBLE
            binding.vipIcon.setImageResource(R.drawable.vip_open_user_icon)

            // Picks which expiry to display. When svip_expires_time is 0, vipTime is used. When
            // vip_expires_time is later, vipTime is also used. Otherwise sVipTime is used. For
            // example, vip 200 and svip 150 show vipTime, while vip 100 and svip 150 show
            // sVipTime. Equal times go to sVipTime.
            if (it.svip_expires_time == 0L) {
                binding.tvVipTime.setText(formatVipTime(it.vipTime))
            } else if (it.vip_expires_time > it.svip_expires_time) {
                binding.tvVipTime.setText(formatVipTime(it.vipTime))
            }else{
                binding.tvVipTime.setText(formatVipTime(it.sVipTime))
            }
        } else {
            binding.tvVipTime.setText(getString(R.string.open_vip_to_watch))
            binding.vipIcon.visibility = View.GONE
        }


        // Masking follows the same preference the eye button toggles, and coins is always updated
        // even when the text stays "***".
        var isHide = AppPreferences.getInstance().decodeBool("is_hide_fire_coins", false)
        coins = it.coins
        if (isHide) {
            binding.tvCoins.setText("***")
        } else {
            binding.tvCoins.setText(coins)
        }
    }


    /**
     * Wires the menu clicks. Most entries first require a Firebase session and otherwise open the
     * login screen, then return without navigating.
     */
    override fun onInitData() {
        binding.toRefund.setOnClickListener {
            // These entries are gated on the Firebase session. The avatar and name clicks use
            // UserInfoManager.isLogin2() instead.
            if (isLoggedIn().not()) {
                openLogin()
                return@setOnClickListener
            }


            startActivity(Intent(requireContext(), RefundRecordActivity::class.java))
        }

        binding.toZhuanzhangRecord.setOnClickListener {
            if (isLoggedIn().not()) {
                openLogin()
                return@setOnClickListener
            }

            val intent = Intent(requireContext(), ZhuanzhangRecordActivity::class.java)
            // SINGLE_TOP reuses the record screen if it is already on top of the task, instead of
            // stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        binding.clQiandao.setOnClickListener {
            // Posts EventMessage(1003, 3) on the default EventBus; whatever subscribes to it
            // handles the check-in entry.
            EventBus.getDefault().post(EventMessage(1003, 3))
        }
        // The name, ID and avatar clicks test the cached UserInfoManager login, not the Firebase
        // session.
        binding.loginText.setOnClickListener {
            if (!UserInfoManager.isLogin2()) {
                openLogin()
            } else {
                startActivity(Intent(requireContext(), PersonalInfoActivity::class.java))
            }
        }
        binding.loginText2.setOnClickListener {
            if (!UserInfoManager.isLogin2()) {
                openLogin()
            } else {
                startActivity(Intent(requireContext(), PersonalInfoActivity::class.java))
            }
        }
        binding.userImage.setOnClickListener {
            if (!UserInfoManager.isLogin2()) {
                openLogin()
            } else {
                startActivity(Intent(requireContext(), PersonalInfoActivity::class.java))
            }
        }
        binding.clShezhi.setOnClickListener {

            if (isLoggedIn().not()) {
                openLogin()
                return@setOnClickListener
            }

            activity?.let {
                startActivity(Intent(it, SettingActivity::class.java))
            }
        }
        binding.srlCoin.setOnClickListener {
            if (isLoggedIn().not()) {
                openLogin()
                return@setOnClickListener
            }

            MyApplication.analytics().logEvent("账户点击量");

            // Last-watch state is stored under keys prefixed with the user id. A missing flag
            // reads as true and missing ids read as 0. The final launch argument is 1 only when
            // last_watch_video is false, and 0 otherwise.
            val isPlay = AppPreferences.getInstance()
                .decodeBool(UserInfoManager.getUserId().toString() + "last_watch_video", true)
            val videoId =
                AppPreferences.getInstance().decodeInt(UserInfoManager.getUserId().toString() + "last_watch_id", 0)
            val chapterId = AppPreferences.getInstance()
                .decodeInt(UserInfoManager.getUserId().toString() + "last_watch_chapter_id", 0)
            if (isPlay.not()) {
                RechargeActivity.launch(activity, videoId, chapterId, 1)
            } else {
                RechargeActivity.launch(activity, videoId, chapterId, 0)
            }
        }
        binding.srlVip.setOnClickListener {
            if (isLoggedIn().not()) {
                openLogin()
                return@setOnClickListener
            }

            MyApplication.analytics().logEvent("vip点击量");

            // Reads the same per-user last-watch keys and applies the same 1/0 rule as the coin
            // entry, but opens the VIP screen.
            val isPlay = AppPreferences.getInstance()
                .decodeBool(UserInfoManager.getUserId().toString() + "last_watch_video", true)
            val videoId =
                AppPreferences.getInstance().decodeInt(UserInfoManager.getUserId().toString() + "last_watch_id", 0)
            val chapterId = AppPreferences.getInstance()
                .decodeInt(UserInfoManager.getUserId().toString() + "last_watch_chapter_id", 0)
            if (isPlay.not()) {
                VIPActivity.start(activity, videoId, chapterId, 1)
            } else {
                VIPActivity.start(activity, videoId, chapterId, 0)
            }
        }
        binding.linearDiscountPackage.setOnClickListener {
            if (isLoggedIn().not()) {
                openLogin()
                return@setOnClickListener
            }
            DiscountPackageActivity.start(requireContext())
        }
        binding.clAutoBuy.setOnClickListener {
            if (isLoggedIn().not()) {
                openLogin()
                return@setOnClickListener
            }
            activity?.let {
                startActivity(Intent(it, AutoPayManagerActivity::class.java))
            }
        }
        binding.clBangzhuFankui.setOnClickListener {
            if (isLoggedIn().not()) {
                openLogin()
                return@setOnClickListener
            }
            activity?.let {
                startActivity(Intent(it, HelpAndFeedbackActivity::class.java))
            }
        }
        binding.clLianXiKeFu.setOnClickListener {
            if (isLoggedIn().not()) {
                openLogin()
                return@setOnClickListener
            }
            // The support address is fetched before a mailto intent opens. When no app handles
            // that intent, startActivity throws, and a toast is shown instead.
            presenter.fetchEmailInfo { bean, info ->
                if (context == null || isDetached) return@fetchEmailInfo
                try {
                    startActivity(
                        Intent(Intent.ACTION_SENDTO)
                            .setData(Uri.parse("mailto:${info.email}"))
                    )
                } catch (e: Exception) {
                    showToast(getString(R.string.no_email_app))
                }
            }
        }
        binding.clMyDrama.onClick {
            if (isLoggedIn()) {
                activity?.let {
                    startActivity(Intent(it, MyDramasActivity::class.java))
                }
            } else {
                openLogin()
            }
        }
        binding.clMessage.setOnClickListener {
            if (isLoggedIn().not()) {
                openLogin()
                return@setOnClickListener
            }
            MyApplication.analytics().logEvent("消息");

            // The feedback page URL carries the cached user id, the OS type and the language code
            // taken from a string resource, so it follows the app's locale.
            AuthorWebActivity.start(
                activity,
                getString(R.string.com_fedbck_mine),
                "https://www.app-service.example?s=App.Feedback_All.CoupList&user_id=" +
                        UserInfoManager.getUserInfo().id + "&os_type=android&lang_type=" +
                        MyApplication.getInstance().getAppContext().getString(R.string.com_w_sel_lange)
            )
        }

        binding.linearShare.setOnClickListener {
            // Shares plain text made of the app name, a tagline and this package's store link,
            // through the system chooser.
            var sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    "${getString(R.string.app_name)}-${getString(R.string.partitipe_short)}" +
                            " \nhttps://play.google.com/store/apps/details?id=" +
                            "${requireContext().packageName}"
                )
                type = "text/plain"
            }

            var shareIntent = Intent.createChooser(sendIntent, "Share Text")
            startActivity(shareIntent)
        }

        // Closing the reward float persists the choice, and refreshLoginState checks it before
        // asking for the reward again.
        binding.imgFloatClose.setOnClickListener {
            AppPreferences.getInstance().encode("is_hide_first_login_reward_float", true)
            binding.clFirstLoginFloat.hide()
        }
    }

    /**
     * Checks the Firebase session only; the cached user in UserInfoManager is not consulted here.
     */
    private fun isLoggedIn(): Boolean {
        return Firebase.auth.currentUser != null
    }

    /**
     * Every path to the login screen logs the same analytics event first.
     */
    private fun openLogin() {
        MyApplication.analytics().logEvent("登录/注册按钮点击量");
        LoginActivity.start(requireContext(), false);
    }


    override fun initData() {
        // The banner is loaded once per view setup, not on each refresh. Only the first item is
        // used, and it is cast to VideoHomeBannerInfo. The banner is made visible only when the
        // list is non-empty.
        presenter.fetchHomeBanners { it, data ->
            if (context == null || isDetached) return@fetchHomeBanners
            var datas = data.items
            if (!datas.isNullOrEmpty()) {
                var bannerInfo = datas?.get(0) as VideoHomeBannerInfo
                binding.shapeBanner.visibility = View.VISIBLE

                ImageLoader.loadImage(binding.shapeBanner ,bannerInfo.thumb , R.drawable.bg_radio_10, R.drawable.bg_radio_10)
                binding.shapeBanner.setOnClickListener { view ->
                    bannerInfo.jump(view.context)
                }
            }

        }
    }

    fun loadVideoList() {
        // A signed-out user, or an empty history reply, yields a single blank VideoInfo, so the
        // row always holds exactly one placeholder item instead of being empty.
        if (UserInfoManager.getUserInfo().isLogin) {
            presenter.fetchPastMovies(1) { it, data ->
                if (context == null || isDetached) return@fetchPastMovies
                videoList.clear()
                if (data.items.isEmpty()) {
                    videoList.add(VideoInfo())
                } else {
                    videoList.addAll(data.items)
                }
                videoAdapter.setList(videoList.toMutableList())
            }
        } else {
            videoList.clear()
            videoList.add(VideoInfo())
            videoAdapter.setList(videoList.toMutableList())
        }

    }

    /**
     * 格式化VIP时间显示
     * @param inputVipTime 输入的VIP到期时间字符串
     * @return 格式化后的显示字符串
     */
    fun formatVipTime(inputVipTime: String): String {
        // The months between now and the parsed expiry decide the text. For an expiry ten years
        // ahead, monthDiff is about 120, which is over 60, so the "forever" string is returned.
        // Otherwise the input string is returned unchanged.
        val monthDiff = DateUtils2.monthsBetween(
            Calendar.getInstance(),
            DateUtils2.parseCalendar(inputVipTime, 12)
        )
        var vipTime1 = inputVipTime
        if (monthDiff > 60) {
            vipTime1 = getString(R.string.app_vip_forever)
        }

        return vipTime1
    }
}
