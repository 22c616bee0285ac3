/*
 * Shows a ranked list of videos. Each row's position sets its rank number and medal, and up to
 * five user avatars from user_rank fill a strip. init registers four child views as click targets
 * and sends each to a different screen, using the tapped video's id, week and name. convert
 * rebinds every view on each call, so recycled rows carry nothing over from earlier items.
 */
package app.adapter

import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.PersonalRankActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.ui.WinnersListActivity
import com.google.android.material.imageview.ShapeableImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import utils.hide
import utils.show

class VideoRankAdapter : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_video_rank) {

    init {
        // The base adapter reports child clicks only for the ids registered here. A new tappable
        // view needs its id added here before the when below can see it.
        addChildClickViewIds(R.id.framework, R.id.tv_view_rank, R.id.tv_comment_count, R.id.tv_rewards)
        setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                // getItem uses the position passed with the click, so the video is the one bound
                // to that row at the moment of the tap.
                val item = getItem(position)
                when (view.id) {
                    // The avatar strip and the view-rank label open the same personal ranking
                    // screen.
                    R.id.framework, R.id.tv_view_rank -> {
                        PersonalRankActivity.start(context, item.id, item.week, item.name)
                    }

                    R.id.tv_comment_count -> {
                        // Tapping the comment count opens the player with the video's id, cover
                        // and name.
                        VideoPlayerActivity.start(
                            context,
                            item.id,
                            item.thumb,
                            0,
                            item.name
                        )
                    }

                    R.id.tv_rewards -> {
                        // Rewards opens the winners list for this video's week and id.
                        WinnersListActivity.start(context, item.week, item.id)
                    }
                }
            }
        })
    }


    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        // tv_rewards is hidden only when is_rewards is exactly 0. Any other value shows it.
        holder.setGone(R.id.tv_rewards, item.is_rewards == 0)
        val framework =
            holder.getView<FrameLayout>(R.id.framework)
        val rank_1 =
            holder.getView<ShapeableImageView>(R.id.iv_avatar_rank_1)
        val rank_2 =
            holder.getView<ShapeableImageView>(R.id.iv_avatar_rank_2)
        val rank_3 =
            holder.getView<ShapeableImageView>(R.id.iv_avatar_rank_3)
        val rank_4 =
            holder.getView<ShapeableImageView>(R.id.iv_avatar_rank_4)
        val rank_5 =
            holder.getView<ShapeableImageView>(R.id.iv_avatar_rank_5)
        val cover =
            holder.getView<ShapeableImageView>(R.id.iv_cover)
        // ic_default is shown while the cover loads and when the load fails.
        Glide.with(holder.itemView).load(item.thumb).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default)
            .into(cover)
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_description, item.description)
        // The rank is the 1-based row position, so the first row reads 1. It follows list order,
        // not any rank value on the item.
        holder.setText(
            R.id.tv_rank,
            (holder.bindingAdapterPosition + 1).toString()
        )
        // Ranks 1, 2 and 3 get numbered medals, and every other rank gets the generic
        // pair. Both images are set in every branch, so a recycled row keeps no old medal.
        when (holder.bindingAdapterPosition + 1) {
            1 -> {
                holder.setImageResource(R.id.iv_medal_left, R.mipmap.ic_medal_1)
                holder.setImageResource(R.id.iv_medal_right, R.mipmap.ic_medal_1_bg)
            }

            2 -> {
                holder.setImageResource(R.id.iv_medal_left, R.mipmap.ic_medal_2)
                holder.setImageResource(R.id.iv_medal_right, R.mipmap.ic_medal_2_bg)
            }

            3 -> {
                holder.setImageResource(R.id.iv_medal_left, R.mipmap.ic_medal_3)
                holder.setImageResource(R.id.iv_medal_right, R.mipmap.ic_medal_3_bg)
            }

            else -> {
                holder.setImageResource(R.id.iv_medal_left, R.mipmap.ic_medal_n)
                holder.setImageResource(R.id.iv_medal_right, R.mipmap.ic_medal_n_bg)
            }
        }
        // A null or empty user_rank hides the whole strip. Otherwise each of the five avatar slots
        // is loaded and shown if the list reaches its index, and hidden if it does not. For
        // example, a list of three fills slots 1 to 3 and hides slots 4 and 5, so a recycled row
        // never shows avatars left from a longer list.
        if (item.user_rank.isNullOrEmpty()) {
            framework.hide()
        } else {
            item.user_rank?.let {
                if (it.size >= 1) {
                    item.user_rank?.let { userRank ->
                        Glide.with(holder.itemView)
                            .load(userRank[0].avatar)
                            .placeholder(R.mipmap.ic_default)
                            .error(R.mipmap.ic_default)
                            .into(rank_1)
                    }
                    rank_1.show()
                } else {
                    rank_1.hide()
                }
            }
            item.user_rank?.let {
                if (it.size >= 2) {
                    item.user_rank?.let { userRank ->
                        Glide.with(holder.itemView)
                            .load(userRank[1].avatar)
                            .placeholder(R.mipmap.ic_default)
                            .error(R.mipmap.ic_default)
                            .into(rank_2)
                    }
                    rank_2.show()
                } else {
                    rank_2.hide()
                }
            }
            item.user_rank?.let {
                if (it.size >= 3) {
                    item.user_rank?.let { userRank ->
                        Glide.with(holder.itemView)
                            .load(userRank[2].avatar)
                            .placeholder(R.mipmap.ic_default)
                            .error(R.mipmap.ic_default)
                            .into(rank_3)
                    }
                    rank_3.show()
                } else {
                    rank_3.hide()
                }
            }
            item.user_rank?.let {
                if (it.size >= 4) {
                    item.user_rank?.let { userRank ->
                        Glide.with(holder.itemView)
                            .load(userRank[3].avatar)
                            .placeholder(R.mipmap.ic_default)
                            .error(R.mipmap.ic_default)
                            .into(rank_4)
                    }
                    rank_4.show()
                } else {
                    rank_4.hide()
                }
            }
            item.user_rank?.let {
                if (it.size >= 5) {
                    item.user_rank?.let { userRank ->
                        Glide.with(holder.itemView)
                            .load(userRank[4].avatar)
                            .placeholder(R.mipmap.ic_default)
                            .error(R.mipmap.ic_default)
                            .into(rank_5)
                    }
                    rank_5.show()
                } else {
                    rank_5.hide()
                }
            }
            // The strip is shown again because a previous item may have hidden it on this recycled
            // row.
            framework.show()
        }
    }

}
