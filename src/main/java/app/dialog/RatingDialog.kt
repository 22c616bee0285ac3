/*
 * Collects a star rating in a non-cancellable dialog and passes it to onRated together with the
 * dialog itself, so the caller decides whether to dismiss after submit. Building the view also
 * writes is_showed_evaluate = true to AppPreferences, marking the prompt as shown even if the user
 * just closes it.
 */
package app.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import com.ixtevo.playlet.R
import prefs.AppPreferences
import base.BaseDialog

class RatingDialog(
    context: Context,
    private val onRated: ((Int, RatingDialog) -> Unit)? = null
) : BaseDialog(context) {
    override fun createContentView(): View? {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = layoutInflater.inflate(R.layout.dialog_rating, null)
        val ratingBar = view.findViewById<AppCompatRatingBar>(R.id.ratingBar)
        val btnConfirm = view.findViewById<AppCompatTextView>(R.id.tvSubmit)
        val btnClose = view.findViewById<AppCompatImageView>(R.id.btnClose)
        AppPreferences.getInstance().putBoolean("is_showed_evaluate", true)
        btnClose.setOnClickListener {
            dismiss()
        }
        btnConfirm.setOnClickListener {
            val stars = ratingBar.rating
            // The float rating is truncated, so 3.5 stars is passed as 3.
            onRated?.invoke(stars.toInt(), this)
        }
        return view
    }
}
