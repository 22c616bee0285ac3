/*
 * Binds task review entries into item_task_review rows, with LoadMoreModule for paging. Each row
 * shows the add time, the coins earned with a plus sign, a cover image, the reply text and a
 * status badge. status_2 picks the badge: 2 means refused and shows the reply text, while 1
 * (passed) and every other value (reviewing) hide it. Tapping the cover opens ImageDialog with the
 * same image value.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import android.graphics.Color
import app.dialog.ImageDialog
import com.chad.library.adapter.base.module.LoadMoreModule
import com.android.baselib.widget.expandabletextview.ExpandableTextView
import com.android.baselib.widget.roundview.SmartRoundTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.TaskReviewEntity
import com.google.android.material.imageview.ShapeableImageView
import utils.ValueUtils
import utils.ViewUtils
import util.DateUtils2
import util.ImageLoader

class TaskReviewAdapter :
    BaseQuickAdapter<TaskReviewEntity, BaseViewHolder>(R.layout.item_task_review), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TaskReviewEntity) {
        val iv = holder.getView<ShapeableImageView>(R.id.iv_cover)
        val expandableTextView: ExpandableTextView = holder.getView(R.id.expandable_text)
        val tv = holder.getView<SmartRoundTextView>(R.id.tv_status)
        // add_time is multiplied by 1000 before formatting, so 1700000000 becomes 1700000000000.
        holder.setText(R.id.tv_add_time, DateUtils2.formatTime(item.add_time * 1000, 11))
        // Coins are shown with a plus sign in front, so 5 becomes "+5".
        holder.setText(R.id.tv_coins, "+" + item.coins)
        ImageLoader.loadImage(iv, ValueUtils.orEmpty(item.images))
        expandableTextView.bind(item)

        // A null or empty reply shows the prefix followed by the reply_empty text, so the expanded
        // area is never blank.
        if (item.reply_message.isNullOrEmpty()) {
            expandableTextView.content = context.getString(R.string.reply_prefix) + context.getString(R.string.reply_empty)
        } else {
            expandableTextView.content = context.getString(R.string.reply_prefix) + ValueUtils.orEmpty(item.reply_message)
        }
        // Each branch sets the text, icon, background, text colour and reply visibility, so a
        // recycled row keeps nothing from its previous item.
        if (item.status_2 == 2) {
            tv.text = context.getString(R.string.refuse)
            ViewUtils.setLeftIcon(tv, R.drawable.ic_status_refused)
            tv.setBackgroundColor(Color.parseColor("#FFF2F0"))
            tv.setTextColor(Color.parseColor("#FF3D20"))
            ViewUtils.visible(expandableTextView)
        } else if (item.status_2 == 1) {
            tv.text = context.getString(R.string.isPass)
            ViewUtils.setLeftIcon(tv, R.drawable.ic_status_passed)
            tv.setBackgroundColor(Color.parseColor("#DCFCE7"))
            tv.setTextColor(Color.parseColor("#16A34A"))
            ViewUtils.gone(expandableTextView)
        } else {
            tv.text = context.getString(R.string.tips_reviewing)
            ViewUtils.setLeftIcon(tv, R.drawable.ic_status_reviewing)
            tv.setBackgroundColor(Color.parseColor("#E6999999"))
            tv.setTextColor(Color.WHITE)
            ViewUtils.gone(expandableTextView)
        }
        // The dialog gets the same orEmpty value that was loaded into the cover.
        iv.setOnClickListener {
            ImageDialog.show(
                context, ValueUtils.orEmpty(item.images)
            )
        }
    }
}
