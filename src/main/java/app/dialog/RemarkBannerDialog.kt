/*
 * Shows the first banner in list as a card whose thumb loads into ivCover. When the banner's
 * remark string is present, it is parsed as JSON into a Remark that supplies colors, texts and the
 * button label. The button opens the banner's target through jump and dismisses, and the close
 * icon only dismisses; back and outside taps do nothing.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.android.baselib.widget.roundview.SmartRoundLinearLayout
import com.bumptech.glide.Glide
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.VideoHomeBannerInfo
import base.BaseDialog
import com.google.android.material.imageview.ShapeableImageView
import json.JsonHelper
import utils.ValueUtils

class RemarkBannerDialog (
    private val context: Context,
    private val list: List<VideoHomeBannerInfo>
) : BaseDialog (context) {
    override fun createContentView(): View? {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = layoutInflater.inflate(R.layout.dialog_banner_remark, null)
        val remarkView = view.findViewById<SmartRoundLinearLayout>(R.id.remarkView)
        val ivCover = view.findViewById<ShapeableImageView>(R.id.ivCover)
        val tvName = view.findViewById<AppCompatTextView>(R.id.tvName)
        val tvDesc = view.findViewById<AppCompatTextView>(R.id.tvDesc)
        val tvBtn = view.findViewById<AppCompatTextView>(R.id.tvBtn)
        val ivClose = view.findViewById<ImageView>(R.id.btnClose)

        ivClose.setOnClickListener {
            dismiss()
        }
        // Throws if list is empty, and any banners after the first are ignored.
        val banner = list[0]
        Glide.with(context).load(banner.thumb).into(ivCover)
        val remark = banner.remark
        // With a null or empty remark, the texts stay as the layout defines them and tvBtn gets no
        // click listener.
        if (!remark.isNullOrEmpty()) {
            val remarkObj = JsonHelper.fromJson(remark, VideoHomeBannerInfo.Remark::class.java)
            // A missing or unparseable color string keeps the layout's color.
            parseColorOrNull(remarkObj.bg_color)?.let { remarkView.setBackgroundColor(it) }
            parseColorOrNull(remarkObj.name_color)?.let { tvName.setTextColor(it) }
            parseColorOrNull(remarkObj.content_color)?.let { tvDesc.setTextColor(it) }
            parseColorOrNull(remarkObj.button_color)?.let { tvBtn.setTextColor(it) }

            // Null fields are shown through ValueUtils.orEmpty rather than set directly.
            tvName.text = ValueUtils.orEmpty(remarkObj.name)
            tvDesc.text = ValueUtils.orEmpty(remarkObj.content)
            tvBtn.text = ValueUtils.orEmpty(remarkObj.button)

            tvBtn.setOnClickListener {
                banner.jump(context)
                dismiss()
            }
        }

        return view
    }

    /**
     * Turns a color string such as #FF0000 into an int, returning null for null, empty or
     * unrecognised input instead of throwing.
     */
    private fun parseColorOrNull(value: String?): Int? {
        if (value.isNullOrEmpty()) return null
        return try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
