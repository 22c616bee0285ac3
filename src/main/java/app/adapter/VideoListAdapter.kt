/*
 * Binds VideoInfo items into item_video_list rows, with LoadMoreModule for paging. It uses the
 * same tag rules, Glide cover and click handling as the card adapter, but has no description. A
 * click calls goVideoDetail on the item at the clicked position.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.view.View
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.VideoInfo
import com.google.android.material.imageview.ShapeableImageView

class VideoListAdapter : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_video_list), LoadMoreModule {

    /**
     * The item is read by position when the click happens, so it matches the current data.
     */
    init {
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                getItem(position).goVideoDetail(view)
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        val iv = holder.getView<ShapeableImageView>(R.id.iv_cover)
        // VIP (is_vip 3) wins over pay_type; only non-VIP videos with pay_type 1 get the paid tag.
        if (item.is_vip == 3) {
            holder.setText(R.id.tv_tag, R.string.tag_vip)
            holder.setBackgroundResource(R.id.tv_tag, R.drawable.bg_tag_vip)

        } else {
            if (item.pay_type == 1) {
                holder.setText(R.id.tv_tag, R.string.tag_pay)
                holder.setBackgroundResource(R.id.tv_tag, R.drawable.bg_tag_pay)
            } else {
                holder.setText(R.id.tv_tag, "")
                // Clearing both the text and the background stops a recycled row from showing a
                // stale tag.
                holder.setBackgroundResource(R.id.tv_tag, 0)
            }
        }
        Glide.with(holder.itemView).load(item.thumb)
            .placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(iv)
        holder.setText(R.id.tv_title, item.name)
    }

}
