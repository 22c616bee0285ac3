package com.android.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixtevo.playlet.R

/**
 * The main screen's bottom bar: home, recommend, free, welfare and mine. Selecting a tab, by a tap
 * or by [selectTab], marks it and reports its index to the listener.
 */
class TabBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var listener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        val titles = intArrayOf(R.string.tab_home, R.string.tab_recommend, R.string.tab_free, R.string.tab_welfare, R.string.tab_mine)
        titles.forEachIndexed { index, title ->
            val tab = TextView(context)
            tab.setText(title)
            tab.gravity = Gravity.CENTER
            tab.setTextColor(ContextCompat.getColorStateList(context, R.color.tab_text))
            tab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_icon, 0, 0)
            tab.setOnClickListener { selectTab(index) }
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    /** The first tab is selected, and reported, as soon as a listener is set. */
    fun setOnTabSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
        selectTab(0)
    }

    fun selectTab(index: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == index
        }
        listener?.invoke(index)
    }
}
