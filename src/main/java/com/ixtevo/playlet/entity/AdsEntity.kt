package com.ixtevo.playlet.entity

/**
 * An ad to show: url is the ad unit id.
 */
data class AdsEntity(
    var url: String = ""
)
