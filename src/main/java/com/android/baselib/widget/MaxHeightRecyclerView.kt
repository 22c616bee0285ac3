/*
 * RecyclerView whose measured height is capped by a maxHeight taken from XML or set at runtime; a
 * cap of zero or less leaves measuring unchanged.
 */
package com.android.baselib.widget

import com.ixtevo.playlet.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var maxHeight = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight)
        a.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(
            widthSpec,
            if (maxHeight > 0) cappedHeightSpec(heightSpec) else heightSpec
        )
    }

    private fun cappedHeightSpec(heightSpec: Int): Int {
        val mode = View.MeasureSpec.getMode(heightSpec)
        val size = View.MeasureSpec.getSize(heightSpec)
        // An exact height within the cap passes through unchanged. Otherwise the spec becomes
        // AT_MOST the smaller of the parent size and the cap, or the cap alone when the parent
        // gives no bound; for example, EXACTLY 800 with a cap of 500 becomes AT_MOST 500.
        if (mode == View.MeasureSpec.EXACTLY && size <= maxHeight) return heightSpec
        val limit = if (mode == View.MeasureSpec.UNSPECIFIED) maxHeight else minOf(size, maxHeight)
        return View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST)
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
    }

}
