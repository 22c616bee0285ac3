package app.adapter

import M6.r_2
import androidx.appcompat.widget.AppCompatTextView
import c.a_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.AdsRankingEntity
import com.google.android.material.imageview.ShapeableImageView
import text.UserNameMasker
import util.ImageLoader

class AdsRankingAdapter : r_2<AdsRankingEntity.AdsRankingInfo,BaseViewHolder>(R.layout.item_ads_ranking){

    @a_2("SetTextI18n")
    override fun E(holder: BaseViewHolder, item: AdsRankingEntity.AdsRankingInfo) {
        val rankingText = holder.itemView.findViewById<AppCompatTextView>(R.id.ranking_text)
        val userHeader = holder.itemView.findViewById<ShapeableImageView>(R.id.user_header)
        val userName = holder.itemView.findViewById<AppCompatTextView>(R.id.user_name)
        val userId = holder.itemView.findViewById<AppCompatTextView>(R.id.user_id)
        val coinText = holder.itemView.findViewById<AppCompatTextView>(R.id.coin_text)
        // The rank comes from the data, not from the row position.
        rankingText.text = item.rank_column.toString()
        // Throws if the layout has no user_header view.
        ImageLoader.loadImage(userHeader!!, item.avatar)
        // The user name is masked before it is shown.
        userName.text = UserNameMasker.mask(item.user_name)
        userId.text = "ID：${item.user_id}"
        coinText.text = item.num.toString()
    }
}
