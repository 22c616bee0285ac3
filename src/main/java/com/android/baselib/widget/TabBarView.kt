package com.android.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.click.ClickBinder
import app.tab.TabItem
import app.tab.TabManager
import com.ixtevo.playlet.R

/**
 * The main screen's bottom bar: home, recommend, free, welfare and mine, laid out and bound by
 * app.tab's TabManager and TabItem. Selecting a tab, by a tap or by [selectTab], marks it and
 * reports its index to the listener; MainActivity shows the tab's fragment itself (switchTab), so
 * TabManager's fragment switcher is not used here.
 */
class TabBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var listener: ((Int) -> Unit)? = null

    private val tabManager = TabManager(this, R.layout.item_main_tab, null,
        ClickBinder { view, _ -> view.setOnClickListener { selectTab(indexOfChild(view)) } })

    init {
        orientation = HORIZONTAL
        val titles = intArrayOf(R.string.tab_home, R.string.tab_recommend, R.string.tab_free, R.string.tab_welfare, R.string.tab_mine)
        titles.forEach { tabManager.addTabs(TabItem(it, R.drawable.tab_icon, R.drawable.tab_icon, null)) }
    }

    /** The first tab is selected, and reported, as soon as a listener is set. */
    fun setOnTabSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
        selectTab(0)
    }

    fun selectTab(index: Int) {
        tabManager.tabs.forEachIndexed { i, tab -> tab.setSelectedState(i == index) }
        listener?.invoke(index)
    }
}
