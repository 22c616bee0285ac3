/*
 * Lists categories as titled tiles tinted from a fixed cycle of fourteen colours, and opens a
 * category detail screen when a tile is tapped. The tap listener is set once at construction and
 * finds the tapped entry by its position. convert runs on every bind and sets both the title and
 * the colour again, because rows are recycled.
 */
package app.adapter

import android.view.View
import com.android.baselib.widget.roundview.SmartRoundConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.CategoryEntity
import com.ixtevo.playlet.ui.CategoryDetailActivity
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class CategoryAdapter : BaseQuickAdapter<CategoryEntity.CategoryItem, BaseViewHolder>(R.layout.item_category) {

    init {
        // The listener is registered once for the whole adapter, so a caller needs no setup for
        // taps to work.
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                // position is the adapter position of the tapped row, so getItem returns the entry
                // bound there at tap time. Only its id and title are passed on, and orEmpty keeps
                // a null title from reaching the detail screen.
                val item = getItem(position)
                CategoryDetailActivity.start(context, item.id, item.title.orEmpty())
            }
        })
    }

    /**
     * The tile colour comes from the row's position, not from the item, so a category can change
     * colour when the list order changes.
     */
    override fun convert(holder: BaseViewHolder, item: CategoryEntity.CategoryItem) {
        val content =
            holder.getView<SmartRoundConstraintLayout>(R.id.content)
        holder.setText(R.id.tv_title, item.title.orEmpty())
        // The remainder by 14 cycles the colours. Position 0 uses category_2, positions 1 to 8 use
        // category_8 to category_15, and positions 9 to 13 use category_3 to category_7. Position
        // 15 gives a remainder of 1 and so uses category_8 again. Each remainder from 0 to 13 has
        // a branch, so a recycled tile never keeps its old colour. A negative position gives a
        // negative remainder that matches no branch and leaves the background unchanged.
        when (holder.bindingAdapterPosition % 14) {
            0 -> {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.category_2
                    )
                )
            }

            1 -> {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.category_8
                    )
                )
            }

            2 -> {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.category_9
                    )
                )
            }

            3 -> {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.category_10
                    )
                )
            }

            4 -> {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.category_11
                    )
                )
            }

            5 -> {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.category_12
                    )
                )
            }

            6 -> {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.category_13
                    )
                )
            }

            7 -> {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.category_14
                    )
                )
            }

            8 -> {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.category_15
                    )
                )
            }

            9 -> {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.category_3
                    )
                )
            }

            10 -> {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.category_4
                    )
                )
            }

            11 -> {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.category_5
                    )
                )
            }

            12 -> {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.category_6
                    )
                )
            }

            13 -> {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.category_7
                    )
                )
            }

        }
    }

}
