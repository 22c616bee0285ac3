package utils

import android.content.Context
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object ImageTransforms {
    /** Options for a cover cropped to its view with corners rounded by radiusDp. */
    fun create(context: Context, radiusDp: Int): RequestOptions =
        RequestOptions().transform(CenterCrop(), RoundedCorners((radiusDp * context.resources.displayMetrics.density + 0.5f).toInt()))
}
