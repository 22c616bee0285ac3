package com.ixtevo.playlet.entity

/**
 * Answer of the image upload (App.Transfer.Home); the app reads no field of it.
 */
class ImageUrlInfo
