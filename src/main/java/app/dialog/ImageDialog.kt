/*
 * Shows an image loaded by Glide from imageUrl, with a placeholder drawable while it loads.
 * Tapping the image dismisses the dialog.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide

import com.ixtevo.playlet.R

import base.BaseDialog

// 图片对话框
class ImageDialog : BaseDialog {

    var imageUrl: String

    constructor(context: Context?, url: String) : super(context) {
        imageUrl = url
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_image, null)
        // 设置图片
        val ivImage = view.findViewById<ImageView>(R.id.ivImage)
        // Glide.with(view) ties the request to that view's lifetime. imageUrl is read only here,
        // when the content view is built.
        Glide.with(view)
            .load(imageUrl)
            .placeholder(R.drawable.dr_load_placeholder)
            .into(ivImage)
        // 图片点击事件
        ivImage.setOnClickListener { onCloseClick(this, it) }
        return view
    }

    companion object {

        // 显示对话框
        fun show(context: Context?, url: String): ImageDialog {
            // show sets no cancelable flag, so back and outside-touch behavior follows BaseDialog
            // and Dialog defaults.
            val dialog = ImageDialog(context, url)
            dialog.show()
            return dialog
        }

        // 点击关闭
        private fun onCloseClick(dialog: ImageDialog, view: View) {
            dialog.dismiss()
        }

    }
}
