/*
 * Binds one hot-search row per VideoInfo. The first three positions get a medal image, every later
 * row gets a plain number, and the row text always shows the one-based rank.
 */
package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.VideoItemHotSearchBinding
import com.ixtevo.playlet.entity.VideoInfo
import bindingadapter.BaseBindingAdapter
import java.util.ArrayList

class HotSearchAdapter(list: ArrayList<VideoInfo>) : BaseBindingAdapter<VideoInfo>(1, R.layout.video_item_hot_search, list) {

    override fun convert(binding: ViewDataBinding, item: VideoInfo, position: Int) {
        val itemBinding = binding as VideoItemHotSearchBinding
        // Positions 0, 1 and 2 map to the top1, top2 and top3 images. Each branch sets both views'
        // visibility because rows are recycled and would otherwise keep the previous row's state.
        when (position) {
            0 -> {
                showBadge(itemBinding)
                itemBinding.rankIcon.setImageResource(R.mipmap.hots_search_top1)
            }

            1 -> {
                showBadge(itemBinding)
                itemBinding.rankIcon.setImageResource(R.mipmap.hots_search_top2)
            }

            2 -> {
                showBadge(itemBinding)
                itemBinding.rankIcon.setImageResource(R.mipmap.hots_search_top3)
            }

            else -> {
                itemBinding.rankIcon.visibility = View.GONE
                itemBinding.rankNumber.visibility = View.VISIBLE
            }
        }

        // The zero-based position becomes the shown rank, so position 4 reads "5".
        itemBinding.positionText.text = (position + 1).toString()
    }

    fun showBadge(binding: VideoItemHotSearchBinding) {
        binding.rankIcon.visibility = View.VISIBLE
        binding.rankNumber.visibility = View.GONE
    }
}
