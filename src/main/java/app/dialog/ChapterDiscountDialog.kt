/*
 * Offers a chapter discount in a cancellable dialog. The action text starts
 * DiscountPackageActivity with the chapter's video_id and id plus the constant 1, then dismisses;
 * the close button only dismisses.
 */
package app.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ixtevo.playlet.R
import com.ixtevo.playlet.db.entity.VideoChapter
import com.ixtevo.playlet.ui.DiscountPackageActivity
import base.BaseDialog

class ChapterDiscountDialog (
    private val context: Context,
    private val video: VideoChapter
) : BaseDialog (context) {
    override fun createContentView(): View {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val view = layoutInflater.inflate(R.layout.dialog_chapter_discount, null)
        view.findViewById<AppCompatTextView>(R.id.tvAction).setOnClickListener {
            // The activity is started from the constructor's context before dismiss runs.
            DiscountPackageActivity.start(context, video.video_id, video.id, 1)
            dismiss()
        }

        view.findViewById<AppCompatImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        return view
    }
}
