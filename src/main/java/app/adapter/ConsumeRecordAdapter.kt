/*
 * Binds consume records into item_consume_record rows, with LoadMoreModule for paging. Time and
 * amount are copied as they stand, while the title is built by formatTitle from fun_type, video
 * name and chapter title.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.VideoConsumeRecordInfo

class ConsumeRecordAdapter : BaseQuickAdapter<VideoConsumeRecordInfo, BaseViewHolder>(R.layout.item_consume_record),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VideoConsumeRecordInfo) {
        holder.setText(R.id.tv_title, formatTitle(item.fun_type, item.video_name, item.chapter_title))
        holder.setText(R.id.tv_time, item.time)
        holder.setText(R.id.tv_consume, item.consume)
    }

    // Builds the record title according to the consume type
    fun formatTitle(funType: Int, videoName: String?, chapterTitle: String?): String {
        // Example with name X and chapter Ep3: type 0 gives chapter prefix + 《X》Ep3 + chapter
        // suffix, and type 1 gives video prefix + 《X》.
        return when (funType) {
            0 -> {
                // An empty or null chapter drops both the chapter text and the suffix.
                if (!chapterTitle.isNullOrEmpty()) {
                    context.getString(R.string.consume_chapter_prefix) + "《" + videoName + "》" + chapterTitle + context.getString(R.string.consume_chapter_suffix)
                } else {
                    context.getString(R.string.consume_chapter_prefix) + "《" + videoName + "》"
                }
            }

            1 -> {
                // Type 1 never shows the chapter, even when one is present.
                context.getString(R.string.consume_video_prefix) + "《" + videoName + "》"
            }

            else -> {
                // Any other type uses no string resources: 《X-Ep3》, or 《X》 without a chapter. A
                // null videoName is written out as the text null.
                if (!chapterTitle.isNullOrEmpty()) {
                    "《" + videoName + "-" + chapterTitle + "》"
                } else {
                    "《" + videoName + "》"
                }
            }
        }
    }
}
