/*
 * Binds "last watched" video cards. An item with an empty thumb becomes an explore card that jumps
 * to the main screen's first tab. Any other item shows its cover, name and saved chapter number,
 * and opens the watch screen when tapped.
 */
package app.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.MainActivity
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.VideoInfo
import com.google.android.material.imageview.ShapeableImageView
import prefs.AppPreferences
import app.user.UserInfoManager
import util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoCardAdapter2:BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.play_item_last_video_card) {

    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        val ivCover: AppCompatImageView = holder.getView<ShapeableImageView>(R.id.ivCover)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvUpdate = holder.getView<TextView>(R.id.tvUpdate)
        val videoCard = holder.getView<LinearLayout>(R.id.videoCard)
        // An empty thumb marks the explore card. The card's listener is replaced on every bind so
        // a recycled view never keeps the previous item's action.
        if (item.thumb.isEmpty()){
            tvName.text = context.getString(R.string.go_to_explore)
            ivCover.setImageResource(R.mipmap.bg_explore)
            tvUpdate.visibility = View.GONE
            videoCard.setOnClickListener { view -> navigateToHome(view) }
        }else{
            // Reads the chapter stored under a key built from the user id, the video id and
            // "chapterNum", falling back to 1 when nothing is saved yet.
            val s = AppPreferences.getInstance().getInt(
                UserInfoManager.getUserId() + item.video_id + "chapterNum", 1
            )
            ImageLoader.loadImage(ivCover, item.thumb)
            tvUpdate.visibility = View.VISIBLE
            tvUpdate.text = String.format(context.getString(R.string.update_to),s.toString())
            tvName.text = item.name
            videoCard.setOnClickListener{view-> openWatch(item, view)}
        }
    }

    companion object{
        private fun openWatch(video: VideoInfo, v: View) {
            video.goWatchActivity(v,true)
        }
        private fun navigateToHome(v: View) {
            val main = MainActivity.getInstance()
            // Does nothing when no MainActivity instance is available.
            if (main != null) {
                main.selectTab(0)
            }
        }
    }
}
