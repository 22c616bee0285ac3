/*
 * Binds VideoInfo entries to video_list_item3 cards with a Glide-loaded cover, the video name and
 * a chapter count; LoadMoreModule lets the list use the library's load-more support.
 */
package app.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.VideoInfo
import com.google.android.material.imageview.ShapeableImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoListAdapter3() : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.video_list_item3), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        val coverImage = holder.getView<ShapeableImageView>(R.id.img_iv)
        Glide.with(holder.itemView)
            .load(item.thumb)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .into(coverImage)
        holder.setText(R.id.title, item.name)
        // item.total fills the format argument of the charpter_number string, which is resolved
        // through the adapter's context.
        holder.setText(R.id.chapterNum,context.getString(R.string.charpter_number,item.total))

    }
}
