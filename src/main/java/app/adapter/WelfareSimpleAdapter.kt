/*
 * Renders welfare tasks with a title, a coin reward, an optional progress bar and an action
 * button, reusing getProgressText, getStatusText and getIconRes from WelfareTaskAdapter. A tap on
 * the action button first checks login. A claimable task then reports its id through
 * onRewardClickListener; any other task starts itself through goTask.
 */
package app.adapter

import android.view.View
import android.widget.ProgressBar
import app.user.UserInfoManager
import app.util.CacheKeys
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.WelfareInfo
import com.ixtevo.playlet.ui.LoginActivity
import com.tencent.mmkv.MMKV

/**
 * 简化版福利适配器（不显示免费观看）
 */
class WelfareSimpleAdapter : WelfareTaskAdapter(R.layout.item_welfare_task_simple) {

    /**
     * Set by the owner to claim a reward; if it is left null, tapping a claimable task does
     * nothing.
     */
    var onRewardClickListener: ((welfareId: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: WelfareInfo) {
        val titleStatus = MyApplication.getInstance().getAppContext().getString(R.string.language)
        // The title language follows a string resource, so it changes with the resource
        // configuration, while the refresh image below follows the language value stored in MMKV
        // instead.
        if (titleStatus == "2") {
            holder.setText(R.id.tvTitle, item.title_en)
        } else {
            holder.setText(R.id.tvTitle, item.title_tw)
        }
        holder.setText(R.id.tvIntegral, "+${item.coins}")
        holder.setText(R.id.tvProgress, getProgressText(item))
        val progressBar = holder.getView<ProgressBar>(R.id.progress)

        // Task identify 9 always shows progress as read_time out of unit_num. Other tasks show
        // speed out of times, but only when times is above 1: times 3 with speed 1 shows a
        // one-third bar, while times 1 hides the row.
        if (item.times > 1 && item.task_identify != 9) {
            holder.setGone(R.id.llProgress, false)
            progressBar.max = item.times
            progressBar.progress = item.speed
        } else if (item.task_identify == 9) {
            holder.setGone(R.id.llProgress, false)
            progressBar.max = item.unit_num
            progressBar.progress = item.read_time
        } else {
            holder.setGone(R.id.llProgress, true)
        }
        holder.setText(R.id.ad_text, getStatusText(item))
        holder.setBackgroundResource(R.id.ad_text, getIconRes(item))

        val language = MMKV.defaultMMKV().getString(CacheKeys.LANGUAGE, "")
        if (language.contains("en")) {
            holder.setImageResource(R.id.ivRefresh, R.mipmap.refresh_day)
        } else {
            holder.setImageResource(R.id.ivRefresh, R.mipmap.refresh_day_tw)
        }
        // 根据任务完成状态决定刷新按钮的可见性
        if (item.task_status == 2) {
            holder.setGone(R.id.ivRefresh, false)
            holder.setGone(R.id.ad_text, true)
        } else {
            holder.setGone(R.id.ivRefresh, true)
            holder.setGone(R.id.ad_text, false)
        }
    }

    init {
        addChildClickViewIds(R.id.ad_text)
        setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = getItem(position)
                when (view.id) {
                    R.id.ad_text -> {
                        // Logged-out users are sent to login, and the tap is otherwise ignored.
                        if (!UserInfoManager.getUserInfo().isLogin) {
                            LoginActivity.start(context, false)
                            return
                        }
                        if (item.task_status == 1) {
                            // 可领取
                            onRewardClickListener?.invoke(item.id)
                        } else {
                            // 去完成任务
                            item.goTask(
                                context,
                                position, this@WelfareSimpleAdapter
                            )
                        }
                    }
                }
            }
        })
    }
}
