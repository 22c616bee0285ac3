/*
 * Renders one 30-chapter page of a numbered chapter grid for VideoBottomSheetFragment,
 * highlighting the playing chapter and locking the ones the user cannot watch. Tapping an unlocked
 * cell switches playback in VideoPlayerActivity and closes the sheet. A locked cell requires login
 * and proceeds only for the first locked chapter overall, so chapters unlock in order;
 * handleChapterSelection then buys it by auto-pay or defers to the activity.
 */
package com.ixtevo.playlet.fragment.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.api.VideoPlayerRequests
import autopay.AutoPayUtils
import com.android.baselib.widget.roundview.SmartRoundConstraintLayout
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.db.entity.VideoChapter
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import pl.droidsonroids.gif.GifImageView
import prefs.AppPreferences
import app.user.UserInfoManager

class VideoChapterAdapter(
    private val videos: ArrayList<VideoChapter>,
    private val videoList: ArrayList<VideoChapter>,
    private val page : Int,
    private val selectedPosition: Int,
    private val bottomSheet : VideoBottomSheetFragment
) : RecyclerView.Adapter<VideoChapterAdapter.ChapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_chapter, parent, false)
        return ChapterViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val roundlayout = holder.itemView.findViewById<SmartRoundConstraintLayout>(R.id.layout)
        // The 1-based global number is page * 30 + position + 1; for example, page 2 at position 4
        // gives 65.
        val index = page * 30 + position + 1
        holder.itemView.findViewById<TextView>(R.id.text_number).text = index.toString()
        val video = videoList[position]
        video.apply {
        // selectedPosition is a 0-based global index, hence no +1 here; on page 2 it matches
        // position 4 when it equals 64.
        if(selectedPosition == page * 30 + position) {
            holder.itemView.findViewById<TextView>(R.id.text_number).setTextColor(Color.parseColor("#F73587"))
            roundlayout.setBackgroundColor(Color.parseColor("#1AF73587"))
            roundlayout.setStrokeColor(Color.parseColor("#F73587"))
            holder.itemView.findViewById<GifImageView>(R.id.gif_view).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<TextView>(R.id.text_number).setTextColor(Color.parseColor("#66000000"))
            roundlayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
            roundlayout.setStrokeColor(Color.parseColor("#66000000"))
            holder.itemView.findViewById<GifImageView>(R.id.gif_view).visibility = View.GONE
        }

        // isCanWatch belongs to the bound chapter through apply. INVISIBLE keeps the cell's space,
        // and the click handler reads this visibility back as the lock state.
        if(isCanWatch){
            holder.itemView.findViewById<AppCompatImageView>(R.id.button_lock).visibility = View.INVISIBLE
        }else{
            holder.itemView.findViewById<AppCompatImageView>(R.id.button_lock).visibility = View.VISIBLE

        }

        // 设置点击事件
        holder.itemView.setOnClickListener {
            if (holder.itemView.findViewById<AppCompatImageView>(R.id.button_lock).visibility == View.VISIBLE) {
                val context = holder.itemView.context
                // 判断用户是否已经登录了
                if (!UserInfoManager.isLogin2()) {
                    MyApplication.analytics().logEvent("登录/注册按钮点击量")
                    LoginActivity.start(context, false)
                    return@setOnClickListener
                }

                // This searches the full videos list, so index - 1 must equal the first locked
                // chapter; tapping any later locked chapter shows the sequential-pay toast.
                val firstLockedIndex = videos.indexOfFirst { !it.isCanWatch }
                if (index - 1 == firstLockedIndex) {
                    (context as? VideoPlayerActivity)?.let { activity ->
                        activity.presenter.let { requests ->
                            requests.queryChapterInfo(video.id){
                                // The result arrives in a callback and is dropped if the sheet has
                                // been detached by then.
                                if (bottomSheet.isDetached) {
                                    return@queryChapterInfo
                                }
                                handleChapterSelection(activity, it!!, index)
                            }
                        }
                    }
                }else{
                    Toast.makeText(holder.itemView.context, R.string.plz_sequentially_pay, Toast.LENGTH_LONG).show()
                }

            } else if (holder.itemView.findViewById<AppCompatImageView>(R.id.button_lock).visibility == View.INVISIBLE) {
                (holder.itemView.context as? VideoPlayerActivity)?.setCurrentChapter(index - 1)
                bottomSheet.dismissAllowingStateLoss()
            }
        }
    }

    }

    override fun getItemCount(): Int = videoList.size

    /**
     * position is the 1-based episode number. Auto-pay needs AutoPayUtils.isAutoPay to accept the
     * user's open-all preference (keyed by user id plus "open_all_auto_pay", false if unset)
     * together with this video's stored auto flag. It also needs a balance strictly above the
     * price, so 50 coins against a 50-coin chapter takes the else branch.
     */
    private fun handleChapterSelection(context: VideoPlayerActivity, chapter: VideoChapter, position: Int) {
        val userInfo = UserInfoManager
        val userInfoSelf = userInfo.getUserInfo()
        val isOpenAll = AppPreferences.getInstance().getBoolean(userInfo.getUserId() + "open_all_auto_pay", false)
        val videoAutoPayData = MyApplication.db.autoPayVideoChapterDao
            .findId(chapter.video_id)
        val isAutoPay = AutoPayUtils.isAutoPay(isOpenAll, videoAutoPayData?.isAuto)

        if (isAutoPay && userInfoSelf.coins.toInt() > chapter.coins) {
            context.showProgressDialog()
            (context.presenter as VideoPlayerRequests)
                .buyChapterSeparately(chapter.id,0) { _, _ ->
                    context.dismissProgressDialog()
                    MyApplication.getInstance().getAppViewModel().refresh()
                    // playChapter takes a 0-based index; this path does not dismiss the sheet.
                    context.playChapter(position - 1)
                }
        } else {
            context.startChapter(chapter, position)
            bottomSheet.dismissAllowingStateLoss()
        }
    }

    /**
     * Holds no view references, so each bind and click looks its views up by id again.
     */
    inner class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
