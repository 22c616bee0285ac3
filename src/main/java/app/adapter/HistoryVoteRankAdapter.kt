/*
 * Binds history vote rank rows, each with a title, a detail link and five fixed video slots filled
 * from the first five entries of the item's video list. Tapping detail_tv opens WeekRankActivity
 * with the row's title and week. Tapping a filled slot's image opens VideoPlayerActivity for that
 * video through the matching openVideoN helper. convert resets all five slots through clearSlot
 * before filling any, so recycled rows carry over no videos, images or listeners. LoadMoreModule
 * lets the list use the library's load-more support.
 */
package app.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.HistoryVoteRankData
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.ui.WeekRankActivity
import com.google.android.material.imageview.ShapeableImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter

class HistoryVoteRankAdapter() : BaseQuickAdapter<HistoryVoteRankData,
        BaseViewHolder>(R.layout.history_week_rank_list_item), LoadMoreModule {

    init {
        // Child clicks reach the listener below only for ids registered here, so detail_tv must be
        // listed for its tap to be handled.
        addChildClickViewIds(R.id.detail_tv)
        setOnItemChildClickListener { adapter, view, position ->
            val data = getItem(position) as HistoryVoteRankData
            when (view.id) {
                R.id.detail_tv -> {
                    // Opens the weekly ranking for this row, identified by its title and week.
                    WeekRankActivity.start(context, data.title, data.week)
                }
            }
        }
    }

    /**
     * Each openVideoN helper reads the video at its fixed index. It is attached as a listener only
     * when convert has seen at least N+1 videos, so the index existed at bind time.
     */
    private fun openVideo0(data: HistoryVoteRankData, view: View) {
        VideoPlayerActivity.start(context, data.videos[0].id, data.videos[0].thumb, 0, data.videos[0].name)
    }

    private fun openVideo1(data: HistoryVoteRankData, view: View) {
        VideoPlayerActivity.start(context, data.videos[1].id, data.videos[1].thumb, 0, data.videos[1].name)
    }

    private fun openVideo2(data: HistoryVoteRankData, view: View) {
        VideoPlayerActivity.start(context, data.videos[2].id, data.videos[2].thumb, 0, data.videos[2].name)
    }

    private fun openVideo3(data: HistoryVoteRankData, view: View) {
        VideoPlayerActivity.start(context, data.videos[3].id, data.videos[3].thumb, 0, data.videos[3].name)
    }

    private fun openVideo4(data: HistoryVoteRankData, view: View) {
        VideoPlayerActivity.start(context, data.videos[4].id, data.videos[4].thumb, 0, data.videos[4].name)
    }

    /**
     * Undoes everything a fill step sets on a slot: it empties the title, cancels any pending
     * Glide load and clears the image, and removes the click listener.
     */
    private fun clearSlot(slot: View) {
        slot.findViewById<AppCompatTextView>(R.id.title).text = ""
        val img = slot.findViewById<ShapeableImageView>(R.id.img_iv)
        Glide.with(slot).clear(img)
        img.setOnClickListener(null)
    }

    override fun convert(holder: BaseViewHolder, item: HistoryVoteRankData) {
        holder.setText(R.id.title, item.title)
        // Each slot view holds its own title and img_iv, so the fill steps search inside the slot
        // to get that slot's views rather than the row title.
        val item0 = holder.getView<View>(R.id.video0)
        val item1 = holder.getView<View>(R.id.video1)
        val item2 = holder.getView<View>(R.id.video2)
        val item3 = holder.getView<View>(R.id.video3)
        val item4 = holder.getView<View>(R.id.video4)
        val videos = item.videos
        // Clearing runs before the empty check, so a recycled row that showed five videos shows
        // none when rebound to an item without videos.
        listOf(item0, item1, item2, item3, item4).forEach { clearSlot(it) }
        // With a null or empty list only the title is set, and the five slots stay empty.
        if (videos == null || videos.isEmpty()) {
            return
        }
        // Slot N is filled only when size is at least N+1. For example, 3 videos fill video0 to
        // video2 and leave video3 and video4 empty. Entries past the fifth are never shown.
        if (item.videos.size >= 1) {
            val title = item0.findViewById<AppCompatTextView>(R.id.title)
            val img = item0.findViewById<ShapeableImageView>(R.id.img_iv)
            title.text = item.videos[0].name
            // The placeholder shows while the thumbnail loads and stays if loading fails.
            Glide.with(holder.itemView)
                .load(item.videos[0].thumb)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(img)
            // The lambda captures this item, so after a rebind the slot opens the newly bound
            // row's video.
            img.setOnClickListener { view ->
                openVideo0(item, view)
            }
        }

        if (item.videos.size >= 2) {
            val title = item1.findViewById<AppCompatTextView>(R.id.title)
            val img = item1.findViewById<ShapeableImageView>(R.id.img_iv)
            title.text = item.videos[1].name
            Glide.with(holder.itemView)
                .load(item.videos[1].thumb)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(img)
            img.setOnClickListener { view ->
                openVideo1(item, view)
            }
        }

        if (item.videos.size >= 3) {
            val title = item2.findViewById<AppCompatTextView>(R.id.title)
            val img = item2.findViewById<ShapeableImageView>(R.id.img_iv)
            title.text = item.videos[2].name
            Glide.with(holder.itemView)
                .load(item.videos[2].thumb)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(img)
            img.setOnClickListener { view ->
                openVideo2(item, view)
            }
        }
        if (item.videos.size >= 4) {
            val title = item3.findViewById<AppCompatTextView>(R.id.title)
            val img = item3.findViewById<ShapeableImageView>(R.id.img_iv)
            title.text = item.videos[3].name
            Glide.with(holder.itemView)
                .load(item.videos[3].thumb)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(img)
            img.setOnClickListener { view ->
                openVideo3(item, view)
            }
        }
        // With exactly five videos this last branch runs and all five slots are filled.
        if (item.videos.size >= 5) {
            val title = item4.findViewById<AppCompatTextView>(R.id.title)
            val img = item4.findViewById<ShapeableImageView>(R.id.img_iv)
            title.text = item.videos[4].name
            Glide.with(holder.itemView)
                .load(item.videos[4].thumb)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(img)
            img.setOnClickListener { view ->
                openVideo4(item, view)
            }
        }
    }
}
