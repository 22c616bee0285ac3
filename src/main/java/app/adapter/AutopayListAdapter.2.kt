package app.adapter

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import base.BaseBindingAdapter
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ItemAutopayListBinding
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.VideoPlayerActivity

class AutopayListAdapter(list: ArrayList<VideoInfo>) :
    BaseBindingAdapter<VideoInfo>(1, R.layout.item_autopay_list, list) {
    var checkedListener: CheckedChangeListener? = null

    /**
     * autopay_manager=true is passed so the player knows it was opened from this list.
     */
    private fun playVideo(binding: ItemAutopayListBinding, info: VideoInfo, it: View) {
        binding.itemLayout.context.startActivity(
            Intent(
                binding.itemLayout.context,
                VideoPlayerActivity::class.java
            )
                .putExtra("video_id", info.video_id)
                .putExtra("autopay_manager", true)
        )
    }

    override fun bind(
        binding: ViewDataBinding,
        item: VideoInfo,
        position: Int
    ) {
        val autopayBinding = binding as ItemAutopayListBinding
        // Reports 1 when checked and 2 when unchecked, keyed by video_id. The listener is replaced
        // on every bind, so a recycled row reports its current item.
        autopayBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                checkedListener?.onCheckedChange(item.video_id,1)
            }else{
                checkedListener?.onCheckedChange(item.video_id,2)
            }
        }
        autopayBinding.itemLayout.setOnClickListener {
            playVideo(autopayBinding,item,it)
        }
    }
}
