/*
 * Tells DiffUtil that two refunds are the same row when their ids match, and that a row needs no
 * rebind only when both objects are equal.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ixtevo.playlet.entity.RefundResult

class RefundDiffCallback : DiffUtil.ItemCallback<RefundResult>() {

    override fun areItemsTheSame(
        oldItem: RefundResult,
        newItem: RefundResult
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: RefundResult,
        newItem: RefundResult
    ): Boolean {
        return oldItem == newItem
    }
}
