/*
 * DiffUtil rules for ZhuanzhangRecord lists: records sharing an id are the same row, which is
 * redrawn only when equals reports a difference between the old and new record.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ixtevo.playlet.entity.ZhuanzhangRecord

class ZhuanzhangDiffCallback : DiffUtil.ItemCallback<ZhuanzhangRecord>() {
    override fun areItemsTheSame(oldItem: ZhuanzhangRecord, newItem: ZhuanzhangRecord): Boolean {
        // 根据唯一标识判断是否为同一对象（例如，ID）
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ZhuanzhangRecord, newItem: ZhuanzhangRecord): Boolean {
        // 判断内容是否有变化（根据实际需求定义）
        return oldItem == newItem
    }
}
