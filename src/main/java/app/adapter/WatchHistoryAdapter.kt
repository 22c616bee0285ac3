/*
 * Lists watched videos and supports a multi-select mode for bulk actions. Tapping a row either
 * opens the video or, in select mode, toggles its isSelect flag, records it in selectedMap and
 * reports the new count through listener. Binding a row while selectMode is false wipes all
 * selection state, so leaving select mode takes effect as rows rebind.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.user.UserInfoManager
import bindingadapter.BaseBindingAdapter
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ItemWatchHistoryBinding
import com.ixtevo.playlet.entity.VideoInfo
import prefs.AppPreferences

class WatchHistoryAdapter(list: ArrayList<VideoInfo>) :
    BaseBindingAdapter<VideoInfo>(1, R.layout.item_watch_history, list) {
    var selectMode = false
    var listener: SelectionListener? = null
    var selectedCount = 0
    /**
     * Maps each selected item's id to its video_id; the listener receives this same map object,
     * not a snapshot.
     */
    var selectedMap = HashMap<Int,Int>()

    private fun onItemClick(
        info: VideoInfo,
        binding: ItemWatchHistoryBinding,
        it: View
    ) {
        if (selectMode) {
            info.isSelect = !info.isSelect
            if (info.isSelect){
                selectedMap[info.id] = info.video_id
            }else{
                selectedMap.remove(info.id)
            }
            updateCheckIcon(binding.imageSelect, info.isSelect)
            // The prefix operators pass the count after the change: with 2 selected, selecting a
            // third sends 3.
            listener?.onSelectionChanged(data.size, if (info.isSelect) ++ selectedCount else -- selectedCount,selectedMap)
        } else {
            info.goWatchActivity(binding.dataLayout, true)
        }
    }

    override fun convert(
        binding: ViewDataBinding,
        item: VideoInfo,
        position: Int
    ) {
        val watchBinding = binding as ItemWatchHistoryBinding
        // The last watched episode is read from a per-user, per-video key and defaults to 1 when
        // none is stored.
        val num = AppPreferences.getInstance().getInt(UserInfoManager.getUserId()+item.video_id+"chapterNum",1)
        if (num != 0) {
            watchBinding.chapterNum.text = watchBinding.chapterNum.context.resources.getString(R.string.s_ep, num.toString())
        }
        watchBinding.finishText.text = watchBinding.finishText.resources.getString(R.string.total_episode,item.total)
        if (selectMode) {
            watchBinding.imageSelect.visibility = View.VISIBLE
            updateCheckIcon(watchBinding.imageSelect, item.isSelect)
        } else {
            watchBinding.imageSelect.visibility = View.GONE
            item.isSelect = false
            selectedCount = 0
            selectedMap.clear()
        }
        // Re-set on each bind so the click acts on the item and binding currently held by this
        // row.
        watchBinding.dataLayout.setOnClickListener {
            onItemClick(item, watchBinding, it)
        }
        watchBinding.vipText.visibility = View.GONE
    }

    fun updateCheckIcon(view: ImageView, isSelect: Boolean) {
        view.setImageResource(if (isSelect) R.mipmap.icon_history_select else R.mipmap.icon_history_unselect);
    }
}
