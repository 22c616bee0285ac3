/*
 * Shows a string as a horizontal row of RollingDigitView children, one per character. setNumber
 * resizes the row to the text's length, restyles every child, sets its character, and then lets it
 * update with or without animation.
 */
package com.android.baselib.widget.scrollnumber

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.counter.RollingDigitView
import com.ixtevo.playlet.R

class MultiScrollNumberTextView(context: Context, attrs: AttributeSet) :
	LinearLayout(context, attrs) {

	private var textSize: Float = 16f
	private var textColor: Int = ContextCompat.getColor(context, R.color.scrollNumberText)
	private val numberViews: MutableList<RollingDigitView> = mutableListOf()

	init {
		orientation = HORIZONTAL
	}

	private var currentText: String = ""

	private fun setTextStyle(number: RollingDigitView) {
		number.setTextSize(textSize)
		number.setTypeface(null, Typeface.BOLD)
		number.setTextColor(textColor)
	}

	fun setNumber(targetText: String, withAnim: Boolean) {

		// An empty string leaves the current digits and currentText unchanged.
		if (targetText.isEmpty()) {
			return
		}

		// New digits are inserted at the front; surplus digits are dropped from the end
		if (targetText.length > numberViews.size) {
			for (i in numberViews.size until targetText.length) {
				val newNumber = RollingDigitView(context, null)
				// Inserting at index 0 in both the list and the layout keeps numberViews in the
				// same order as the children; for example, going from "7" to "123" adds two views
				// in front.
				numberViews.add(0, newNumber)
				addView(newNumber, 0)
			}
		} else if (targetText.length < numberViews.size) {
			for (i in targetText.length until numberViews.size) {
				// For example, going from "1234" to "12" loops twice and drops the last two views.
				numberViews.removeLastOrNull()?.let { removeView(it) }
			}
		}

		for (i in targetText.length - 1 downTo 0) {
			setTextStyle(numberViews[i])
			numberViews[i].text = targetText[i].toString()
			numberViews[i].onTextUpdated(withAnim)
		}

		currentText = targetText
	}

}
