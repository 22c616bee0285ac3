package com.ixtevo.playlet.util

import android.app.Activity
import android.app.AlertDialog
import android.widget.NumberPicker
import java.util.Calendar

/**
 * The record screens' year picker: a year between minMillis and maxMillis; the callback gets
 * January 1 of the chosen year in epoch millis. This picker has no time or unit column, so
 * setCanShowPreciseTime and setShowUnit change nothing.
 */
class DatePickerDialog(
    private val activity: Activity?,
    private val callback: (Long) -> Unit,
    private val minMillis: Long,
    private val maxMillis: Long
) {
    private var canCancel = true
    private var scrollToCurrent = false
    private var callbackEnabled = false

    fun setCanShowPreciseTime(show: Boolean) {}

    fun setShowUnit(show: Boolean) {}

    fun setCanCancel(cancel: Boolean) {
        canCancel = cancel
    }

    /** Open at the current year instead of the date given to show(). */
    fun setScrollToCurrent(scroll: Boolean) {
        scrollToCurrent = scroll
    }

    /** Report every scroll of the wheel at once, not only the confirmed year. */
    fun setCallbackEnabled(enabled: Boolean) {
        callbackEnabled = enabled
    }

    /** date: "yyyy-MM-dd", the year the wheel starts on. */
    fun show(date: String) {
        val activity = activity ?: return
        val picker = NumberPicker(activity)
        picker.minValue = yearOf(minMillis)
        picker.maxValue = yearOf(maxMillis)
        picker.wrapSelectorWheel = false
        picker.value = if (scrollToCurrent) yearOf(System.currentTimeMillis()) else date.take(4).toIntOrNull() ?: picker.maxValue
        if (callbackEnabled) picker.setOnValueChangedListener { _, _, year -> callback(startOf(year)) }
        AlertDialog.Builder(activity)
            .setView(picker)
            .setCancelable(canCancel)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback(startOf(picker.value)) }
            .show()
    }

    private fun yearOf(millis: Long): Int = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.YEAR)

    private fun startOf(year: Int): Long = Calendar.getInstance().apply { clear(); set(year, Calendar.JANUARY, 1) }.timeInMillis
}
