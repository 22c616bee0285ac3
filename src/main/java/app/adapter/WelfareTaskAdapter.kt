/*
 * Base for welfare task lists. Subclasses supply the row layout and use these helpers to turn a
 * WelfareInfo's status and counters into an icon and text.
 */
package app.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.WelfareInfo
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class WelfareTaskAdapter(
    @LayoutRes @JvmField val layoutResId: Int,
) : BaseQuickAdapter<WelfareInfo, BaseViewHolder>(layoutResId) {
    fun getIconRes(item: WelfareInfo) = when (item.task_status) {
        2 -> {
            R.drawable.ic_check_circle_gray
        }
        else -> {
            R.drawable.ic_check_circle_big
        }
    }

    /**
     * Statuses 0, 1 and 2 map to their strings, read through the application context. Any other
     * value gives empty text.
     */
    fun getStatusText(item: WelfareInfo) = when (item.task_status) {
        0 -> {
            MyApplication.getInstance().getAppContext().getString(R.string.video_watch_now)
        }

        1 -> {
            MyApplication.getInstance().getAppContext().getString(R.string.video_get_now)
        }

        2 -> {
            MyApplication.getInstance().getAppContext().getString(R.string.video_done)
        }

        else -> {
            ""
        }
    }

    /**
     * When task_identify is 9, progress is read_time over unit_num followed by the videos string,
     * for example 3/5 and then that string. Other tasks show speed over times, such as 2/10.
     */
    fun getProgressText(item: WelfareInfo) = if (item.task_identify == 9) {
        item.read_time.toString() + "/" + item.unit_num.toString() + MyApplication.getInstance()
            .getAppContext()
            .getString(R.string.videos)
    } else {
        item.speed.toString() + "/" + item.times.toString()
    }
}
