/*
 * Loads a URL or a drawable resource into an ImageView through Glide, whose request follows the
 * view's lifecycle.
 */
package util

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Glide loads into image views; bindings call it from Java. */
object ImageLoader {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    /**
     * The placeholder shows while the load runs, and the error drawable shows when the load fails.
     */
    fun loadImage(view: ImageView, url: String?, placeholderRes: Int, errorRes: Int) {
        Glide.with(view).load(url).placeholder(placeholderRes).error(errorRes).into(view)
    }

    fun loadResource(view: ImageView, resId: Int) {
        Glide.with(view).load(resId).into(view)
    }
}
