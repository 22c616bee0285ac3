/*
 * Gives ViewHolderBinder the title, subtitle, price and cover views, each looked up by id in the
 * holder. Rows are inflated from item_view with createItemViewByLayoutRes, so that layout must
 * contain all four ids.
 */
package app.holder

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import viewext.createItemViewByLayoutRes

class ButtonViewProvider : ViewHolderBinder() {
    override fun getTitleView(holder: BaseViewHolder): View = holder.getView(R.id.title_view)

    override fun getSubtitleView(holder: BaseViewHolder): View = holder.getView(R.id.subtitle_view)

    override fun getPriceView(holder: BaseViewHolder): View = holder.getView(R.id.price_view)

    override fun getCoverView(holder: BaseViewHolder): View = holder.getView(R.id.cover_view)

    override fun createItemView(parent: ViewGroup): View = parent.createItemViewByLayoutRes(R.layout.item_view)

}
