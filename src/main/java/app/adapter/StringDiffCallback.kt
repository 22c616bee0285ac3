/*
 * DiffUtil rules for string lists: equal strings count as one item, and their contents count as
 * unchanged when the lengths match.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

class StringDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        // 根据唯一标识判断是否为同一对象（例如，ID）
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        // 判断内容是否有变化（根据实际需求定义）
        return oldItem.length == newItem.length
    }
}
