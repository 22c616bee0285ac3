package com.ixtevo.playlet.entity

/**
 * Answer of App.PersonTask.SaveAppStar and the items of QueryTaskGiftAds; the app reads no field.
 */
class DefaultReturn
