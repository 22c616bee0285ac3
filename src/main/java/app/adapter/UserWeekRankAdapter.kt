/*
 * Binds one user row of a weekly ranking list, loading the avatar with Glide and filling in name,
 * ID and coin text; LoadMoreModule lets the list page in more rows.
 */
package app.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import text.UserNameMasker
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.UserWeekRankEntity
import com.google.android.material.imageview.ShapeableImageView

class UserWeekRankAdapter :
    BaseQuickAdapter<UserWeekRankEntity, BaseViewHolder>(R.layout.item_user_week)
    ,LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserWeekRankEntity) {
        val avatarView = holder.getView<ShapeableImageView>(R.id.iv_head)
        Glide.with(holder.itemView)
            .load(item.avatar)
            .placeholder(R.mipmap.ic_default_avatar)
            .error(R.mipmap.ic_default_avatar)
            .into(avatarView)

        // The user name is passed through UserNameMasker before it is displayed, rather than shown
        // as stored.
        holder.setText(R.id.tv_name, UserNameMasker.mask(item.user_name))
        holder.setText(R.id.tv_id,"ID:${item.user_id}")
        holder.setText(R.id.tvCoin,item.coins.toString())
    }
}
