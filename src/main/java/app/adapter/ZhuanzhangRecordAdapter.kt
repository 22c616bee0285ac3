/*
 * Lists ZhuanzhangRecord entries in a ListAdapter diffed by ZhuanzhangDiffCallback, with each row
 * inflated through ZhuanzhangRecordBinding. bind fills the status, goods name, remark, creation
 * time and image, and shows the detail button only for status "0". Both the row tap and the detail
 * button start ZhuanzhangDetailActivity with the record id, as a string, in the "id" extra.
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
import com.bumptech.glide.Glide
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ZhuanzhangRecordBinding
import com.ixtevo.playlet.entity.ZhuanzhangRecord
import com.ixtevo.playlet.ui.ZhuanzhangDetailActivity
import util.DateFormatter

class ZhuanzhangRecordAdapter : ListAdapter<ZhuanzhangRecord, ZhuanzhangRecordAdapter.ZhuanzhangRecordViewHolder>(
    ZhuanzhangDiffCallback()
) {
    /**
     * Looks the record up by position when the tap happens, logs it and sends its id as a string.
     */
    private fun openDetail(adapter: ZhuanzhangRecordAdapter, position: Int, view: View) {
        Log.d("test11", "data="+adapter.getItem(position).toString())
        val intent = Intent(view.context, ZhuanzhangDetailActivity::class.java)
        intent.putExtra("id", adapter.getItem(position).id.toString())

        view.context.startActivity(intent)
    }

    /**
     * Carries the API 26 requirement because it calls bind, which has the same annotation.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: ZhuanzhangRecordViewHolder, position: Int) {
        // Tapping anywhere on the row opens the detail screen for the record at the holder's current
        // adapter position.
        holder.itemView.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            // adapterPosition is NO_POSITION when the holder has been removed or its position is
            // pending an update, so taps in that state are ignored.
            if (currentPosition != RecyclerView.NO_POSITION) {
                openDetail(this, currentPosition, view)
            }
        }
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ZhuanzhangRecordViewHolder(val binding: ZhuanzhangRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Unlike the adapter's openDetail, this uses the record captured at bind time.
         */
        private fun openDetail(data: ZhuanzhangRecord, view: View) {
            val intent = Intent(itemView.context, ZhuanzhangDetailActivity::class.java)
            intent.putExtra("id", data.id.toString())

            itemView.context.startActivity(intent)
        }
        @RequiresApi(Build.VERSION_CODES.O)
        fun bind(item: ZhuanzhangRecord) {
            // Statuses other than "0" to "3" leave statusText untouched, so a recycled row keeps
            // the previous record's text.
            when (item.status) {
                "0" ->binding.statusText.setText(itemView.getResources().getString(R.string.apply_status_0))
                "1" ->binding.statusText.setText(itemView.getResources().getString(R.string.apply_status_1))
                "2" ->binding.statusText.setText(itemView.getResources().getString(R.string.apply_status_2))
                "3" ->binding.statusText.setText(itemView.getResources().getString(R.string.apply_status_3))
            }
            Log.d("test", "img="+item.img)

            binding.goodsNameText.text = item.goods_name
            binding.remarkText.text = item.remark
            binding.createdText.text = DateFormatter.formatToCustom(item.created)
            Glide.with(binding.root)
                .load(item.img)
                .placeholder(R.drawable.placeholder)
                .into(binding.goodsImage)
            // INVISIBLE keeps the button's space in the layout; any status other than "0" hides
            // it.
            if(item.status!="0"){
                binding.detailButton.visibility = View.INVISIBLE
            } else {
                binding.detailButton.visibility = View.VISIBLE
            }

            // The listener is reset on each bind, so the button opens the record currently bound
            // to this holder.
            binding.detailButton.setOnClickListener { view ->
                openDetail(item,view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZhuanzhangRecordViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding =ZhuanzhangRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ZhuanzhangRecordViewHolder(binding)
    }
}
