/*
 * Two adapters bind VideoInfo rows for auto-pay management, each on BaseBindingAdapter but with
 * its own item layout. In both, toggling a switch or checkbox sends the row's video_id and a state
 * code to an optional listener. Tapping the row starts VideoPlayerActivity with the video_id and
 * an autopay_manager extra set to true. Both classes run the same way; only the binding type,
 * layout and listener type differ.
 */
package app.adapter

import android.content.Intent
import androidx.databinding.ViewDataBinding
import android.view.View
import bindingadapter.BaseBindingAdapter
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ItemAutopayListBinding
import com.ixtevo.playlet.databinding.ItemVideoAutopayListBinding
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.VideoPlayerActivity

class AutoPayListAdapter(
    list: java.util.ArrayList<VideoInfo>
) :
    BaseBindingAdapter<VideoInfo>(1, R.layout.item_video_autopay_list, list) {

    /**
     * Assigned by the owner; while it is null, toggles are dropped without effect.
     */
    var callback: AutoPaySwitchListener? = null

    override fun convert(
        binding: ViewDataBinding,
        item: VideoInfo,
        position: Int
    ) {
        // The cast works only when the binding was inflated from item_video_autopay_list.
        val b = binding as ItemVideoAutopayListBinding
        // 1 = auto pay switched on, 2 = switched off
        b.autopaySwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                callback?.onSwitchChanged(item.video_id, 1)
            } else {
                callback?.onSwitchChanged(item.video_id, 2)
            }
        }
        b.itemLayout.setOnClickListener {
            val intent = Intent(b.itemLayout.context, VideoPlayerActivity::class.java)
                .putExtra("video_id", item.video_id)
                .putExtra("autopay_manager", true)
            b.itemLayout.context.startActivity(intent)
        }
    }


}

class AutopayListAdapter(list: ArrayList<VideoInfo>) :
    BaseBindingAdapter<VideoInfo>(1, R.layout.item_autopay_list, list) {
    /**
     * While null, checkbox changes are dropped without effect.
     */
    var checkedListener: CheckedChangeListener? = null

    /**
     * Builds the same player intent as the row click in AutoPayListAdapter.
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

    override fun convert(
        binding: ViewDataBinding,
        item: VideoInfo,
        position: Int
    ) {
        val autopayBinding = binding as ItemAutopayListBinding
        // Reports 1 when checked and 2 when unchecked, for the item bound at this convert call.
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
