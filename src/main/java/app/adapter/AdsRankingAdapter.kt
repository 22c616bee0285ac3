/*
 * Binds one ranking row per AdsRankingInfo into item_ads_ranking: rank, avatar, masked name, ID
 * and the num value. Every bind rewrites each of these views, so a recycled row keeps nothing of
 * its previous item.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.appcompat.widget.AppCompatTextView
import android.annotation.SuppressLint
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.AdsRankingEntity
import com.google.android.material.imageview.ShapeableImageView
import text.UserNameMasker
import util.ImageLoader

class AdsRankingAdapter : BaseQuickAdapter<AdsRankingEntity.AdsRankingInfo,BaseViewHolder>(R.layout.item_ads_ranking){

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AdsRankingEntity.AdsRankingInfo) {
        val rankingText = holder.itemView.findViewById<AppCompatTextView>(R.id.ranking_text)
        val userHeader = holder.itemView.findViewById<ShapeableImageView>(R.id.user_header)
        val userName = holder.itemView.findViewById<AppCompatTextView>(R.id.user_name)
        val userId = holder.itemView.findViewById<AppCompatTextView>(R.id.user_id)
        val coinText = holder.itemView.findViewById<AppCompatTextView>(R.id.coin_text)
        rankingText.text = item.rank_column.toString()
        // The !! throws at bind time if the layout has no user_header view, instead of handing
        // null to the loader.
        ImageLoader.loadImage(userHeader!!, item.avatar)
        userName.text = UserNameMasker.mask(item.user_name)
        userId.text = "ID：${item.user_id}"
        coinText.text = item.num.toString()
    }
}
