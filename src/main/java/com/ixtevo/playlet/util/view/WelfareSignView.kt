/*
 * Draws a seven-day sign-in grid as two rows of inflated day cells and fills each cell from a list
 * of SignListInfo. The init block builds the cells once. It keeps each cell's day label, coin text
 * and root layout in three parallel lists indexed by day. bindSignData records how many days are
 * signed and binds each entry in turn. The click lambda is read at click time, so setClickListener
 * can be called before or after binding.
 */
package com.ixtevo.playlet.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.SignListInfo

class WelfareSignView: LinearLayout {

    private val dayLayouts = mutableListOf<LinearLayout>()
    private val dayLabels = mutableListOf<TextView>()
    private val coinTexts = mutableListOf<TextView>()
    private var signDay = 0

    private var clickListener: ((Int, SignListInfo) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
        val topRow = LinearLayout(context)
        val bottomRow = LinearLayout(context)
        addView(topRow, LayoutParams(-1, -2))
        // A spacer 1 px wide and 10 px tall between the two rows.
        addView(View(context), LayoutParams(1, 10))
        addView(bottomRow, LayoutParams(-1, -2))

        // Days 1-4 go in the top row, days 5-7 in the bottom row; the last day takes double width.
        for (i in 0..6) {
            val view = LayoutInflater.from(context).inflate(if (i == 6) R.layout.item_welfare_sign_1 else R.layout.item_welfare_sign, null)
            dayLabels.add(view.findViewById(R.id.day))
            coinTexts.add(view.findViewById(R.id.coin))
            dayLayouts.add(view.findViewById(R.id.layout_root))
            when {
                i <= 3 -> topRow.addView(view, LayoutParams(0, -2, 1f))
                else -> bottomRow.addView(view, LayoutParams(0, -2, if (i == 6) 2f else 1f))
            }
        }
    }


    fun bindSignData(signDay: Int, data: List<SignListInfo>) {
        this.signDay = signDay
        data.forEachIndexed { index, signListInfo ->
            bindDay(index, signListInfo)
        }
    }

    fun bindDay(position: Int, signListInfo: SignListInfo) {
        // Entries beyond the seven cells that were built are ignored.
        if (position >= 7) return
        dayLabels[position].text = context.getString(R.string.sign_days, signListInfo.days.toString())
        // Cells up to signDay show as signed: with signDay 3, positions 0-2 get the clicked
        // background and positions 3-6 the normal one.
        dayLayouts[position].setBackgroundResource(if (position + 1 <= signDay) R.drawable.bg_item_clicked else R.drawable.bg_item_normal)
        coinTexts[position].text = "+${signListInfo.coins} ${context.getString(R.string.sign_score)}"
        // Each bind replaces the cell's click handler, which captures this position and this
        // entry.
        dayLayouts[position].setOnClickListener { clickListener?.invoke(position, signListInfo) }
    }

    fun setClickListener(onClickListener: (Int, SignListInfo) -> Unit) {
        clickListener = onClickListener
    }

}
