package viewext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a list item layout for this parent, not yet attached. */
fun ViewGroup.createItemViewByLayoutRes(layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)
