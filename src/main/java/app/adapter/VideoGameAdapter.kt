/*
 * Shows a paged list of game videos, each with a cover, reward count, rank badge, up to five
 * winner avatars and a play button that casts a vote. Child views registered in init report taps
 * through the adapter's child-click callback, while the play button has its own throttled
 * listener. A tap on that button checks login, marks its position as selected and, after a short
 * delay, starts a progress animation. ProgressAnimatorListener then re-enables the button and
 * sends the vote through the activity held in ac.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.user.UserInfoManager
import com.android.baselib.widget.FastProgressBar
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.LoginActivity
import com.ixtevo.playlet.ui.VideoGameActivity
import com.google.android.material.imageview.ShapeableImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import utils.hide
import utils.show
import app.click.ClickUtils.ThrottleClickListener

/**
 * ac is public because ProgressAnimatorListener reaches the activity through it to send the vote.
 */
class VideoGameAdapter(val ac: VideoGameActivity) :
    BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.play_item_video_game), LoadMoreModule {
    init {
        // Taps on these views are delivered through BaseQuickAdapter's child-click callback rather
        // than through per-view listeners.
        addChildClickViewIds(R.id.iv_cover, R.id.btn_play_game, R.id.fl_rank, R.id.tv_rules, R.id.ll_rank_list)
    }

    /**
     * Shared by all rows, this holds the position value of the latest accepted play click, so a
     * pending delayed start can tell whether it was superseded.
     */
    private var selectedPosition = 0
    /**
     * Passed to ThrottleClickListener and also used as the delay before the progress starts.
     */
    private var delayMillis: Long = 300

    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        val ivCover = holder.getView<ShapeableImageView>(R.id.iv_cover)
        Glide.with(holder.itemView)
            .load(item.thumb)
            .placeholder(R.mipmap.bg_placeholder)
            .error(R.mipmap.bg_placeholder)
            .into(ivCover)
        holder.setText(R.id.tv_video_name, item.name)
        holder.setText(R.id.tv_reward_count, item.number.toString() + context.getString(R.string.rewards))
        // The index text is the raw adapter position, not incremented, so the row at position 2
        // shows "2".
        holder.setText(R.id.tv_index, holder.bindingAdapterPosition.toString())

        // Positions 1, 2 and 3 get the top three rank images. Position 0 and every position from 4
        // on fall through to the default images.
        when (holder.bindingAdapterPosition) {
            1 -> {
                holder.setImageResource(R.id.top_rank_img, R.mipmap.top_rank_one)
                holder.setImageResource(R.id.rank_level_img, R.mipmap.rank_level_one)
            }

            2 -> {
                holder.setImageResource(R.id.top_rank_img, R.mipmap.top_rank_two)
                holder.setImageResource(R.id.rank_level_img, R.mipmap.rank_level_two)
            }

            3 -> {
                holder.setImageResource(R.id.top_rank_img, R.mipmap.top_rank_three)
                holder.setImageResource(R.id.rank_level_img, R.mipmap.rank_level_three)
            }

            else -> {
                holder.setImageResource(R.id.top_rank_img, R.mipmap.top_rank)
                holder.setImageResource(R.id.rank_level_img, R.mipmap.rank_level)
            }
        }
        val flRank = holder.getView<FrameLayout>(R.id.fl_rank)
        val ivWinner1 = holder.getView<ShapeableImageView>(R.id.iv_winner_1)
        val ivWinner2 = holder.getView<ShapeableImageView>(R.id.iv_winner_2)
        val ivWinner3 = holder.getView<ShapeableImageView>(R.id.iv_winner_3)
        val ivWinner4 = holder.getView<ShapeableImageView>(R.id.iv_winner_4)
        val ivWinner5 = holder.getView<ShapeableImageView>(R.id.iv_winner_5)
        // A null or empty winner list hides the whole avatar strip.
        if (item.user_rank.isNullOrEmpty()) {
            flRank.hide()
        } else {
            item.user_rank?.let { user ->
                val size = user.size
                if (size >= 1) {
                    Glide.with(holder.itemView)
                        .load(user[0].avatar)
                        .placeholder(R.mipmap.bg_placeholder)
                        .error(R.mipmap.bg_placeholder)
                        .into(ivWinner1)
                    ivWinner1.show()
                } else {
                    ivWinner1.hide()
                }

                if (size >= 2) {
                    Glide.with(holder.itemView)
                        .load(user[1].avatar)
                        .placeholder(R.mipmap.bg_placeholder)
                        .error(R.mipmap.bg_placeholder)
                        .into(ivWinner2)
                    ivWinner2.show()
                } else {
                    ivWinner2.hide()
                }

                if (size >= 3) {
                    Glide.with(holder.itemView)
                        .load(user[2].avatar)
                        .placeholder(R.mipmap.bg_placeholder)
                        .error(R.mipmap.bg_placeholder)
                        .into(ivWinner3)
                    ivWinner3.show()
                } else {
                    ivWinner3.hide()
                }

                if (size >= 4) {
                    Glide.with(holder.itemView)
                        .load(user[3].avatar)
                        .placeholder(R.mipmap.bg_placeholder)
                        .error(R.mipmap.bg_placeholder)
                        .into(ivWinner4)
                    ivWinner4.show()
                } else {
                    ivWinner4.hide()
                }

                if (size >= 5) {
                    Glide.with(holder.itemView)
                        .load(user[4].avatar)
                        .placeholder(R.mipmap.bg_placeholder)
                        .error(R.mipmap.bg_placeholder)
                        .into(ivWinner5)
                    ivWinner5.show()
                } else {
                    ivWinner5.hide()
                }
                flRank.show()
            }
        }

        val layout = holder.getView<ConstraintLayout>(R.id.btnPlayGame)
        val bar = holder.getView<FastProgressBar>(R.id.play_bar)
        val text = holder.getView<AppCompatTextView>(R.id.play_game_text)

        // A new listener replaces the previous one on each bind, capturing this row's item, bar
        // and text views.
        layout.setOnClickListener(object : ThrottleClickListener(100, delayMillis) {
            @SuppressLint("SetTextI18n")
            override fun onThrottleClick(v: View, position: Int) {
                // Logged-out users are sent to login and the click stops there, leaving
                // selectedPosition and the button unchanged.
                if (!UserInfoManager.isLogin2()) {
                    LoginActivity.start(context, false)
                    return
                }
                selectedPosition = position
                bar.visibility = View.GONE
                text.text = context.getString(R.string.send_n_salvation, position.toString())
                // Start the progress only if no newer click replaced this one during the delay
                layout.postDelayed({
                    if (selectedPosition == position){
                        // Disabling the button keeps it from taking clicks until
                        // ProgressAnimatorListener re-enables it when the animation ends.
                        layout.isEnabled = false
                        layout.isClickable = false
                        bar.visibility = View.VISIBLE
                        // The bar animates to 360 over 3000 / 2 = 1500 ms.
                        bar.animateProgress(360, 3000L / 2, ProgressAnimatorListener(bar,layout, this@VideoGameAdapter,item,position,text))
                    }
                }, delayMillis)
            }
        })
    }
}
