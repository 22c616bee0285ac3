/*
 * Shows a non-cancellable dialog holding up to two banner images from list. The first image loads
 * at once, and the next button either swaps in the second image or, when there is only one banner,
 * closes the dialog. firstPage records which banner is showing, so an image tap opens that
 * banner's target through jump. The close button and the single-banner next path call onClose
 * before dismissing, while an image tap dismisses without calling it.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.VideoHomeBannerInfo
import base.BaseDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy

class BannerDialog(
    private val context: Context,
    private val list: List<VideoHomeBannerInfo>,
    private val onClose: (() -> Unit)? = null
) : BaseDialog(context) {
    /**
     * Set to false once next swaps in list[1] and never reset, so the image tap only ever chooses
     * between list[0] and list[1].
     */
    var firstPage = true

    override fun createContentView(): View {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // list must be non-empty or this throws. banner is the first item; an image tap
        // opens the target of the banner currently shown.
        val banner = list[0]
        val view = layoutInflater.inflate(R.layout.dialog_banner, null)
        val ivBanner = view.findViewById<ImageView>(R.id.ivBanner)
        val ivNext = view.findViewById<ImageView>(R.id.ivNext)
        val ivBannerClose = view.findViewById<ImageView>(R.id.ivBannerClose)
        Glide.with(context).load(list[0].thumb)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(ivBanner)
        ivNext.setOnClickListener {
            // With one banner, next behaves like close; with three or more, items after index 1
            // are never shown.
            if (list.size >= 2) {
                firstPage = false
                ivNext.visibility = View.GONE
                ivBannerClose.visibility = View.VISIBLE
                Glide.with(ivBanner.context).load(list[1].thumb)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(ivBanner)
            } else {
                onClose?.invoke()
                dismiss()
            }
        }
        ivBannerClose.setOnClickListener {
            onClose?.invoke()
            dismiss()
        }
        ivBanner.setOnClickListener {
            (if (firstPage) banner else list[1]).jump(context)
            dismiss()
        }
        return view
    }
}
