/*
 * Binds watch-list rows for VideoInfo entries: the cover, the name, the chapter last stored for
 * this user and video, and the total chapter count. Tapping a row calls the item's goWatchActivity
 * with the tapped view and true. LoadMoreModule lets the list use the library's load-more support.
 */
package app.adapter

import app.user.UserInfoManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.VideoInfo
import com.google.android.material.imageview.ShapeableImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import prefs.AppPreferences
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoWatchAdapter() : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.watch_list_item), LoadMoreModule {
    init {
        // 设置item监听
        setOnItemClickListener { adapter, view, position ->
            val data = getItem(position)
            data.goWatchActivity(view,true)
        }
    }

    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        val coverImage = holder.getView<ShapeableImageView>(R.id.img_iv)
        Glide.with(holder.itemView)
            .load(item.thumb)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .into(coverImage)
        // Chapter number stored per user and video, defaulting to 1
        val m_chapterNum =
            AppPreferences.getInstance().getInt(UserInfoManager.getUserId() + item.video_id + "chapterNum", 1)
        holder.setText(R.id.title, item.name)
        // The stored number is read on every bind, so a value written after the row was first
        // shown appears once the row is rebound; with nothing stored, the text uses 1.
        holder.setText(R.id.end_tv,   context.resources.getString(R.string.page_name_watch,m_chapterNum.toString()))
        holder.setText(R.id.chapter_total, context.resources.getString(R.string.charpter_number,item.total))
    }
}
