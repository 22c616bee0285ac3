/*
 * Shows ranked VideoInfo entries in a ListAdapter that diffs submitted lists with
 * VideoDiffCallback. onCreateViewHolder inflates week_rank_item into an empty holder.
 * onBindViewHolder then finds each view by id on every bind and fills the cover, rank number,
 * title, count, description and chapter count.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.VideoInfo
import utils.CountFormatter
import utils.ImageTransforms

class VideoRankAdapter2() :
    ListAdapter<VideoInfo, VideoRankAdapter2.RankItemViewHolder>(
        VideoDiffCallback()
    ){
    class RankItemViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

    }

    private fun openVideoDetail(info: VideoInfo, view: View) {
        info.goVideoDetail(view)
    }
    override fun onBindViewHolder(holder: RankItemViewHolder, position: Int) {
        // A new transformation is built on each bind from the row's context and 4, then applied to
        // the bitmap load below.
        val transformation = ImageTransforms.create(holder.itemView.context, 4)

        val data = getItem(position)
        val view = holder.itemView
        Glide.with(view)
            .asBitmap()
            .load(data.thumb)
            .placeholder(R.drawable.placeholder)
            .apply(transformation)
            .into(view.findViewById<ImageView>(R.id.video_image))
        // The displayed rank is offset from the list position: position 0 shows 4, and position 6
        // shows 10.
        view.findViewById<TextView>(R.id.rank_tv).text = "${position+4}"
        view.findViewById<TextView>(R.id.title_tv).text = data.name
        // Above 1000 favors the label shows CountFormatter's output for total_favors plus a k
        // suffix; at 1000 or below it shows total_views instead.
        if(data.total_favors>1000){
            view.findViewById<TextView>(R.id.zq_tv).text = "${CountFormatter.format(data.total_favors)}k"
        }else{
            view.findViewById<TextView>(R.id.zq_tv).text = data.total_views.toString()
        }

        view.findViewById<TextView>(R.id.content_tv).text = data.description
        // Row taps go to VideoInfo.goVideoDetail with the tapped container as the view.
        view.findViewById<ConstraintLayout>(R.id.video_item_container).setOnClickListener { it ->
            openVideoDetail(data, it)
        }
        view.findViewById<TextView>(R.id.chapterNum_tv).text =
            view.context.resources.getString(R.string.charpter_number, data.total)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankItemViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the row, while parent still
        // supplies the layout params.
        return RankItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.week_rank_item,
                parent,
                false
            )!!
        )
    }
}
