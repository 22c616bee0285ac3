/*
 * Bottom-sheet dialog that shows a video's cover and title, lists all of its chapters in a
 * ViewPager2 with one tab per range of 30, and offers buttons to collect the video, open the game
 * screen or close. Its arguments come from newInstance and are read lazily. onViewCreated asks the
 * host VideoPlayerActivity's presenter for the chapters, fetching again in one call when there are
 * more than 50, then builds the pager with VideoListPagerAdapter and jumps to the tab holding
 * curPlayPosition. Collecting needs a login; on success it sets the host's isInVideoShelf flag and
 * posts an EventBus message with code 1006.
 */
package com.ixtevo.playlet.fragment.home

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.api.VideoPlayerRequests
import com.bumptech.glide.Glide
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.db.entity.VideoChapter
import com.ixtevo.playlet.entity.CollectChapterModel
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.VideoGameActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import app.user.UserInfoManager
import utils.ValueUtils

class VideoBottomSheetFragment() : BottomSheetDialogFragment() {
    /**
     * These values come only from the keys written in newInstance. The ValueUtils helpers cover keys
     * that are missing or null.
     */
    private val videoId by lazy { ValueUtils.orZero(arguments?.getInt("videoId")) }
    private val chapterId by lazy { ValueUtils.orZero(arguments?.getInt("chapterId")) }
    private val title by lazy { ValueUtils.orEmpty(arguments?.getString("title")) }
    /**
     * Cover image string passed to Glide for mImageView.
     */
    val thumb by lazy { ValueUtils.orEmpty(arguments?.getString("thumb")) }
    /**
     * Index of the chapter now playing; divided by 30 it picks the tab shown first, and it is also
     * handed to VideoListPagerAdapter.
     */
    val curPlayPosition by lazy { ValueUtils.orZero(arguments?.getInt("curPlayPosition")) }

    var userInfo: UserInfo? = null
    // 所有的章节
    var chapters = ArrayList<VideoChapter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for
        // AppBottomSheetDialogTheme to apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        // A sheet that the system re-creates would show its saved pages before the chapters load
        // again, so it closes; a tap opens it again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 载入底部分集布局
        val rootView = inflater.inflate(R.layout.fragment_video_bottom,container,false)
        return rootView
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // design_bottom_sheet is the container the Material bottom-sheet dialog places this view
        // in; BottomSheetBehavior.from needs it, and the !! throws if the dialog or window has
        // none.
        val standardBottomSheet = dialog?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val layoutParams = standardBottomSheet?.layoutParams
        standardBottomSheet?.layoutParams = layoutParams
        val behavior = BottomSheetBehavior.from(standardBottomSheet!!)
        behavior.isFitToContents = true
        // Peek height is 3/5 of the full display height from system metrics, e.g. 2400 px gives
        // 1440 px; with isFitToContents and STATE_EXPANDED the sheet opens at its content height
        // rather than at the peek.
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels * 3 / 5
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 加载进度条
        view.findViewById<ProgressBar>(R.id.mLoadingProgressBar).setVisibility(View.VISIBLE)
        // 顶部封面图
        val mImageView = view.findViewById<ImageView>(R.id.mImageView)
        Glide.with(requireContext()).load(thumb).into(mImageView)

        // 获取用户信息，或者未登录
        userInfo = UserInfoManager.getUserInfo()

        // 点击游戏按钮跳转
        view.findViewById<LinearLayout>(R.id.mBtnZhuanNums).setOnClickListener({
            startActivity(Intent(requireContext(), VideoGameActivity::class.java))
        })

        // 查询所有剧集
        val videoPlayerActivity = requireActivity() as VideoPlayerActivity
        // Both queryEpisodes calls cast the host to VideoPlayerActivity, so any other host throws
        // ClassCastException here.
        val requests = videoPlayerActivity.presenter
        requests.queryEpisodes(videoId, 1, 1, 50) { _, info ->
            if(context != null && !isDetached && isAdded){
                // Worked case: with 75 chapters the first reply holds at most 50 and getTotal is
                // 75, so a second request passes 75 in place of 50 to fetch every chapter in one
                // response; with 50 or fewer the first reply is used directly.
                if(info.getTotal() > 50){
                    // 重新加载所有章节
                    val presenter = (requireActivity() as VideoPlayerActivity).presenter as VideoPlayerRequests
                    presenter.queryEpisodes(videoId,1, 1, info.getTotal()) { _, info2 ->
                        if(context != null && !isDetached){
                            for (chapter in info2.items) {
                                chapters.add(chapter)
                            }
                            if (isAdded) {
                                view.findViewById<ProgressBar>(R.id.mLoadingProgressBar).setVisibility(View.GONE)
                                view.findViewById<AppCompatTextView>(R.id.mTitle).setText(title)
                                view.findViewById<AppCompatTextView>(R.id.mSubTitle).setText("${getString(R.string.total_prefix)}${chapters.size}${getString(R.string.total_suffix)}")
                                // 布局 30 个分组
                                val viewPager2 = view.findViewById<ViewPager2>(R.id.mViewPager2)
                                val tabLayout = view.findViewById<TabLayout>(R.id.mTabLayout)
                                val adapter = VideoListPagerAdapter(this@VideoBottomSheetFragment,chapters, this@VideoBottomSheetFragment, curPlayPosition)
                                viewPager2.setAdapter(adapter)
                                // TabLayoutMediator creates one tab per pager page once attach()
                                // runs after setAdapter; the page selected afterwards is
                                // curPlayPosition / 30, so position 45 opens index 1, the second
                                // tab.
                                TabLayoutMediator(
                                    tabLayout, viewPager2
                                ) { tab: TabLayout.Tab, position: Int ->
                                    val start = position * 30 + 1
                                    val end = (position + 1) * 30
                                    val page: String
                                    if (end < chapters.size){
                                        page = "${start}-${end}"
                                    }else{
                                        page = "${start}-${chapters.size}"
                                    }
                                    tab.text = page

                                }.attach()
                                // 跳到当前播放集所在的分组
                                viewPager2.setCurrentItem(curPlayPosition / 30)
                            }
                        }
                    }

                }else{
                    // Same view setup as the branch above, using the first response's items
                    // because they already hold every chapter.
                    for (chapter in info.items) {
                        chapters.add(chapter)
                    }
                    if (isAdded) {
                        view.findViewById<ProgressBar>(R.id.mLoadingProgressBar).setVisibility(View.GONE)
                        // 布局 30 个分组
                        view.findViewById<AppCompatTextView>(R.id.mTitle).setText(title)
                        view.findViewById<AppCompatTextView>(R.id.mSubTitle).setText("${getString(R.string.total_prefix)}${chapters.size}${getString(R.string.total_suffix)}")
                        val viewPager2 = view.findViewById<ViewPager2>(R.id.mViewPager2)
                        val tabLayout = view.findViewById<TabLayout>(R.id.mTabLayout)
                        val adapter = VideoListPagerAdapter(this@VideoBottomSheetFragment,chapters, this@VideoBottomSheetFragment, curPlayPosition)
                        viewPager2.setAdapter(adapter)
                        TabLayoutMediator(
                            tabLayout, viewPager2
                        ) { tab: TabLayout.Tab, position: Int ->
                            val start = position * 30 + 1
                            val end = (position + 1) * 30
                            val page: String
                            if (end < chapters.size){
                                page = "${start}-${end}"
                            }else{
                                page = "${start}-${chapters.size}"
                            }
                            tab.text = page

                        }.attach()
                        // 跳到当前播放集所在的分组
                        viewPager2.setCurrentItem(curPlayPosition / 30)
                    }
                }
            }
        }


        // 判断 是否在本地视频架已经存在了
        val activity = getActivity() as VideoPlayerActivity?
        if ((ValueUtils.safeBoolean(activity?.isInVideoShelf))) {
            // 已经添加到我的视频架里，移除按钮
            view.findViewById<AppCompatTextView>(R.id.mCollect).setVisibility(View.GONE)
        }else{
            // isInVideoShelf decides whether the collect button appears; it is read once here, and
            // the collect callback sets it to true on the host activity captured just above.
            view.findViewById<AppCompatTextView>(R.id.mCollect).setVisibility(View.VISIBLE)
        }

        // 取消按钮
        view.findViewById<AppCompatImageView>(R.id.btnClose).setOnClickListener(View.OnClickListener { v: View? -> this.dismissAllowingStateLoss() })
        // 点击收藏按钮
        view.findViewById<AppCompatTextView>(R.id.mCollect).setOnClickListener({ collectView ->
            if(UserInfoManager.isLogin2()){
                // 显示加载
                MyApplication.getInstance().getAppViewModel().showProgressDialog.value = true
                // 已经登录
                val videoPlayerActivity = requireActivity() as VideoPlayerActivity
                val requests = videoPlayerActivity.presenter
                // The progress dialog shown above is hidden in this callback, even once the sheet
                // is closed.
                requests.addMovieMine(videoId) { _, _ ->
                    MyApplication.getInstance().getAppViewModel().showProgressDialog.value = false
                    // The rest of the callback needs an attached fragment, since requireContext
                    // throws once the sheet is gone.
                    if(context != null && !isDetached){
                        Toast.makeText(requireContext(), R.string.add_to_save_success, Toast.LENGTH_LONG).show()
                        // 隐藏收藏按钮
                        collectView.setVisibility(View.INVISIBLE)

                        // 设置已经在视频架里标志位
                        if(activity != null){
                            // Written through the activity captured when the view was created, so
                            // a later sheet on the same host reads true and hides the button; the
                            // 1006 event below carries chapterId with true.
                            activity.isInVideoShelf = true
                        }

                        // 发送本地缓存章节的刷新页面信息
                        EventBus.getDefault()
                            .post(
                                EventMessage(
                                    1006,
                                    CollectChapterModel(chapterId, true)
                                )
                            )
                    }
                }
            }else{
                // 未登录
                LoginActivity.start(requireContext(), false)
            }
        })

    }



    companion object {
        /**
         * These argument keys must match the ones read by the lazy properties. A null title or
         * thumb is stored as null and later replaced through ValueUtils.orEmpty.
         */
        fun newInstance(videoId: Int, chapterId: Int, title: String?, thumb: String?, curPlayPosition : Int): VideoBottomSheetFragment {
            val fragment = VideoBottomSheetFragment()
            val args = Bundle()
            args.putInt("videoId", videoId)
            args.putInt("chapterId", chapterId)
            args.putString("title", title)
            args.putString("thumb", thumb)
            args.putInt("curPlayPosition", curPlayPosition)
            // Arguments set before the fragment is shown are kept by the FragmentManager across
            // re-creation, so the lazy properties can read them later.
            fragment.setArguments(args)
            return fragment
        }
    }
}
