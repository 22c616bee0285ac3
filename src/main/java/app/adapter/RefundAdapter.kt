/*
 * Lists refund records in a RecyclerView through ListAdapter, which uses RefundDiffCallback to
 * work out row changes. Each row shows a status label and colour chosen from the status code, plus
 * the type, order number and formatted add time. Tapping a row opens RefundDetailActivity for that
 * record, passing its id as a string extra. Binding and its view holder are marked as needing
 * Android O.
 */
package app.adapter

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ItemRefundBinding
import com.ixtevo.playlet.entity.RefundResult
import com.ixtevo.playlet.ui.RefundDetailActivity
import util.DateFormatter

class RefundAdapter : ListAdapter<RefundResult, RefundAdapter.RefundViewHolder>(RefundDiffCallback()) {

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: RefundViewHolder, position: Int) {
        holder.apply {
            // The position is read when the click happens, not when the row is bound, so the tap
            // opens the right record even after items move.
            itemView.setOnClickListener {
                val currentPosition = bindingAdapterPosition
                // NO_POSITION means the row is not tied to an item, for example while it is being
                // removed, so the tap is ignored.
                if (currentPosition != RecyclerView.NO_POSITION) openRefundDetail(currentPosition, it)
            }
            val withdrawItem = getItem(position)
            bind(withdrawItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemRefundBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RefundViewHolder(binding)
    }

    inner class RefundViewHolder(val binding: ItemRefundBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @RequiresApi(Build.VERSION_CODES.O)
        fun bind(item: RefundResult) {
            // Only the strings "0" to "3" are handled. Any other value sets neither text nor
            // colour, so a recycled view keeps what it showed before.
            when (item.status) {
                "0" -> {
                    binding.tvStatus.text = itemView.context.getString(R.string.refund_0)
                    binding.tvStatus.setTextColor(itemView.context.getColor(R.color.color_f44321))
                }

                "1" -> {
                    binding.tvStatus.text = itemView.context.getString(R.string.refund_1)
                    binding.tvStatus.setTextColor(itemView.context.getColor(R.color.color_3cc8aa))
                }

                "2" -> {
                    binding.tvStatus.text = itemView.context.getString(R.string.refund_2)
                    binding.tvStatus.setTextColor(itemView.context.getColor(R.color.color_f41900))
                }

                "3" -> {
                    binding.tvStatus.text = itemView.context.getString(R.string.refund_3)
                    binding.tvStatus.setTextColor(itemView.context.getColor(R.color.color_3cc8aa))
                }
            }
            binding.tvType.text = item.type
            binding.tvOrderNo.text = item.order_no
            // add_time is turned into a Long before DateFormatter formats it.
            binding.tvTime.text = DateFormatter.format(item.add_time.toLong())
        }
    }


    private fun openRefundDetail(position: Int, view: View) {
        Log.d("test11", "data=${getItem(position)}")
        val intent = Intent(view.context, RefundDetailActivity::class.java).apply {
            // The id goes in as a String, so the detail screen must read it as a string extra.
            putExtra("id", "${getItem(position).id}")
        }
        view.context.startActivity(intent)
    }

}
