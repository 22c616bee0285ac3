package com.ixtevo.playlet.entity

/**
 * Answer of the image upload (App.Transfer.Home): the address of the stored image.
 */
data class ImageUrlInfo(
    var url: String = ""
)
