package com.ixtevo.playlet.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A video of the recommend gallery (App.Movie.RecommendList). videoshelf 1 when it is on the shelf;
 * recommend_id marks where the next page starts.
 */
@Parcelize
data class VideoGalleryEntity(
    var id: Int = 0,
    var name: String = "",
    var description: String = "",
    var thumb: String = "",
    var jump_url: String? = null,
    var total: Int = 0,
    var videoshelf: Int = 0,
    var chapter_id: Int = 0,
    var recommend_id: Int = 0
) : Parcelable
