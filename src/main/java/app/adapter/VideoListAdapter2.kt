/*
 * Binds new-release video rows with a cover, a title, a membership label and, for the first six
 * rows, a rank image. Tapping a row opens that video's detail screen. The item click listener is
 * registered once in init, while convert sets every view state on each bind so recycled rows are
 * fully overwritten.
 */
package app.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.VideoInfo
import com.google.android.material.imageview.ShapeableImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class VideoListAdapter2 : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.play_item_new_release) {
    init {
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Looks up the item at the tapped position and passes it the clicked view to open
                // its detail page.
                getItem(position).goVideoDetail(view)
            }

        })
    }

    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        val ivCover = holder.getView<ShapeableImageView>(R.id.iv_cover)
        // is_vip equal to 3 takes precedence over pay_type, so an item with both is_vip 3 and
        // pay_type 1 gets the new-member label.
        if (item.is_vip==3){
            holder.setText(R.id.tv_label_vip, R.string.new_member_exclusive)
            holder.setBackgroundResource(R.id.tv_label_vip, R.drawable.bg_radius_50_gradient_f8ac00)
        }else if (item.pay_type==1){
            holder.setText(R.id.tv_label_vip, R.string.vip)
            holder.setBackgroundResource(R.id.tv_label_vip, R.drawable.new_vip)
        }else{
            // Clearing the text and setting background resource 0 removes any label a recycled row
            // carried.
            holder.setText(R.id.tv_label_vip, "")
            holder.setBackgroundResource(R.id.tv_label_vip, 0)
        }
        Glide.with(holder.itemView)
            .load(item.thumb)
            .placeholder(R.mipmap.bg_placeholder)
            .error(R.mipmap.bg_placeholder)
            .into(ivCover)

        holder.setText(R.id.tv_video_title, item.name)

        // Positions 0 through 5 show one of six rank images; from position 6 on, the icon is
        // hidden.
        when (holder.bindingAdapterPosition) {
            0 -> {
                holder.setImageResource(R.id.iv_rank, R.mipmap.rank_one)
                holder.setGone(R.id.iv_rank, false)
            }

            1 -> {
                holder.setImageResource(R.id.iv_rank, R.mipmap.rank_two)
                holder.setGone(R.id.iv_rank, false)
            }

            2 -> {
                holder.setImageResource(R.id.iv_rank, R.mipmap.rank_three)
                holder.setGone(R.id.iv_rank, false)
            }

            3 -> {
                holder.setImageResource(R.id.iv_rank, R.mipmap.rank_4)
                holder.setGone(R.id.iv_rank, false)
            }

            4 -> {
                holder.setImageResource(R.id.iv_rank, R.mipmap.rank_5)
                holder.setGone(R.id.iv_rank, false)
            }

            5 -> {
                holder.setImageResource(R.id.iv_rank, R.mipmap.rank_6)
                holder.setGone(R.id.iv_rank, false)
            }

            else -> {
                holder.setGone(R.id.iv_rank, true)
            }
        }
    }

}
