/*
 * Binds PersonalRankEntity rows for a ranking list, with LoadMoreModule adding BaseQuickAdapter's
 * load-more support. Each row shows a rank number, item.number, the avatar, a masked user name and
 * the user id.
 */
package app.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.PersonalRankEntity
import com.google.android.material.imageview.ShapeableImageView
import text.UserNameMasker

class PersonalRankAdapter :
    BaseQuickAdapter<PersonalRankEntity, BaseViewHolder>(R.layout.item_personal_rank), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PersonalRankEntity) {
        // Ranks start at 4: bindingAdapterPosition 0 shows "4" and position 5 shows "9".
        holder.setText(R.id.numberTxt, (holder.bindingAdapterPosition + 1 + 3).toString())
        holder.setText(R.id.nameTxt, item.number.toString())

        //ImageView setGlide
        val draweeView: ShapeableImageView = holder.getView(R.id.headIv)
        // The same drawable is shown while loading and when the avatar load fails.
        Glide.with(holder.itemView).load(item.avatar).placeholder(R.drawable.ic_avch)
            .error(R.drawable.ic_avch)
            .into(draweeView)

        //脱敏处理
        val showName = UserNameMasker.mask(item.user_name)
        holder.setText(R.id.userNmaeTxt, showName)

        holder.setText(R.id.money, "ID:${item.user_id}")
    }
}
