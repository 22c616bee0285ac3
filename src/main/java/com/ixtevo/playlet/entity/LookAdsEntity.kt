package com.ixtevo.playlet.entity

/**
 * Answer of App.PersonTask.SaveTaskLookAds; the app reads no field of it.
 */
class LookAdsEntity
