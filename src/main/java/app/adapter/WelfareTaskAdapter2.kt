/*
 * Binds the welfare task list inside WelfareFragment and sends action-button taps either to the
 * fragment's callbacks or to an ad page. For each row, the fragment's isTaskCompleted decides
 * whether a daily refresh note and an action icon are shown, and taps on that icon go to
 * onActionListener. After a login check, a tap on the action button does one of three things: it
 * starts playback through onPlayListener, opens the task URL outside the app or in AdWebActivity
 * according to remote config, or reports completion through onTaskDoneListener. The owner must set
 * these listeners, or the matching taps do nothing.
 */
package app.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import utils.ValueUtils
import utils.hide
import utils.show
import app.user.UserInfoManager
import ad.AdJumpTimeHelper
import app.util.CacheKeys
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.AppConfigHelper
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.WelfareInfo
import com.ixtevo.playlet.fragment.home.WelfareFragment
import com.ixtevo.playlet.ui.AdWebActivity
import com.ixtevo.playlet.ui.LoginActivity
import com.tencent.mmkv.MMKV

class WelfareTaskAdapter2(
    private val fragment: WelfareFragment
) : WelfareTaskAdapter(R.layout.item_welfare_task2) {

    /**
     * Receives the task id and adapter position when a task with status 1 is tapped.
     */
    var onTaskDoneListener : ((Int, Int) -> Unit)? = null
    /**
     * Receives the item and position for a task with status 0 whose task_identify is 11.
     */
    var onPlayListener : ((WelfareInfo, Int) -> Unit)? = null
    /**
     * Receives the item and the holder's position at tap time, not at bind time, from the action
     * icon shown on completed tasks.
     */
    var onActionListener : ((WelfareInfo?, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: WelfareInfo) {

        val title_status = MyApplication.getInstance().getAppContext().getString(R.string.language)
        if (title_status == "2") {
            holder.setText(R.id.tvTitle, item.title_en)
        } else {
            holder.setText(R.id.tvTitle, item.title_tw)
        }
        holder.setText(R.id.tvIntegral, "+${item.coins}")
        holder.setText(R.id.tvProgress, getProgressText(item))
        val progressBar = holder.getView<ProgressBar>(R.id.progress)

        // Progress depends only on times: when times exceeds 1, speed is shown as the value, with
        // no special case for any task_identify.
        if (item.times > 1) {
            holder.setGone(R.id.llProgress, false)
            progressBar.max = item.times
            progressBar.progress = item.speed
        } else {
            holder.setGone(R.id.llProgress, true)
        }
        holder.setText(R.id.ad_text, getStatusText(item))
        holder.setBackgroundResource(R.id.ad_text, getIconRes(item))

        val language = MMKV.defaultMMKV().getString(CacheKeys.LANGUAGE, "")
        if (language.contains("en")) {
            holder.setImageResource(R.id.ivRefresh, R.mipmap.refresh_day)
        }else{
            holder.setImageResource(R.id.ivRefresh, R.mipmap.refresh_day_tw)
        }

        // Both this check and the next one use isTaskCompleted, so the refresh note and the action
        // icon always appear and disappear together.
        if (fragment.isTaskCompleted(item.id)) {
            holder.setText(R.id.tvRefresh,MyApplication.getInstance().getAppContext().getString(R.string.refresh_everyday))
            holder.setGone(R.id.tvRefresh,false)
        }else{
            holder.setText(R.id.tvRefresh,"")
            holder.setGone(R.id.tvRefresh,true)
        }

        val refresh = holder.getView<AppCompatImageView>(R.id.ivAction)

        if (fragment.isTaskCompleted(item.id)) {
            // The click listener is attached again on each bind, so it captures the item currently
            // bound to this holder.
            refresh.setOnClickListener {
                onActionListener?.invoke(item, holder.bindingAdapterPosition)
            }
            refresh.show()
        }else{
            refresh.hide()
        }

        // setVisible keeps the free badge's space in the layout, unlike the setGone calls used
        // elsewhere.
        if (item.task_identify == 11) {
            holder.setVisible(R.id.ivFree,true)
        }else{
            holder.setVisible(R.id.ivFree,false)
        }
        // Status 2 shows the refresh image instead of the button; for other statuses,
        // task_identify 12 hides both, so such rows have no tappable button.
        if (item.task_status == 2) {
            holder.setGone(R.id.ivRefresh,false)
            holder.setGone(R.id.ad_text,true)
        }else{
            if (item.task_identify == 12) {
                holder.setGone(R.id.ivRefresh,true)
                holder.setGone(R.id.ad_text,true)
            }else{
                holder.setGone(R.id.ivRefresh,true)
                holder.setGone(R.id.ad_text,false)
            }
        }

    }

    init {
        addChildClickViewIds(R.id.ad_text)
        setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = getItem(position)
                when (view.id) {
                    R.id.ad_text -> {
                        // The config is read before the login check; when other_ads is null,
                        // tapping a status-0 task other than identify 11 does nothing.
                        val other_ads = AppConfigHelper.getConfig().other_ads
                        if (!UserInfoManager.getUserInfo().isLogin) {
                            LoginActivity.start(context, false)
                            return
                        }
                        if (item.task_status == 0) {
                            if (item.task_identify == 11) {
                                onPlayListener?.invoke(item, position)
                            }else{
                                if (other_ads != null) {
                                    // A jump value of 1 (null counts as 0) opens the URL outside
                                    // the app; any other value opens AdWebActivity from the
                                    // fragment with request code 1001.
                                    if (ValueUtils.orZero(other_ads.jump) == 1) {
                                        try {
                                            // The source, task id, url and jump time are saved
                                            // before launching, and cleared when no app can open
                                            // the URL.
                                            AdJumpTimeHelper.instance().setJumpFrom("ads")
                                            AdJumpTimeHelper.instance().setTaskId(item.id)
                                            AdJumpTimeHelper.instance().setUrl(item.url)
                                            AdJumpTimeHelper.instance().setJumpTime(System.currentTimeMillis())

                                            // A null url is parsed as an empty string.
                                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ValueUtils.orEmpty(item.url)))
                                            context.startActivity(intent)

                                        }catch ( e : Exception){
                                            AdJumpTimeHelper.instance().clear()
                                            e.printStackTrace()
                                        }
                                    } else {
                                        AdWebActivity.start(fragment, 1001, "ads", item.url,item.unit_num,item.id.toString())
                                    }
                                }
                            }
                        }else{
                            // Status 1 reports completion; a tap on any other non-zero status does
                            // nothing.
                            if (item.task_status == 1) {

                            onTaskDoneListener?.invoke(item.id,position)
                            }
                        }
                    }
                }
            }
        })
    }
}
