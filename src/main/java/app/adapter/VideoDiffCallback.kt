/*
 * Tells DiffUtil that two videos are the same row when their names match, so two videos with the
 * same name count as one item. Contents are the same only when the objects are equal.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ixtevo.playlet.entity.VideoInfo

class VideoDiffCallback : DiffUtil.ItemCallback<VideoInfo>() {

    override fun areItemsTheSame(
        oldItem: VideoInfo,
        newItem: VideoInfo
    ): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(
        oldItem: VideoInfo,
        newItem: VideoInfo
    ): Boolean {
        return oldItem == newItem
    }
}
