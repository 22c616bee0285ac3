package app.holder

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Gives an item's views (title, subtitle, price, cover) and makes its item view. */
abstract class ViewHolderBinder {
    abstract fun getTitleView(holder: BaseViewHolder): View

    abstract fun getSubtitleView(holder: BaseViewHolder): View

    abstract fun getPriceView(holder: BaseViewHolder): View

    abstract fun getCoverView(holder: BaseViewHolder): View

    abstract fun createItemView(parent: ViewGroup): View
}
