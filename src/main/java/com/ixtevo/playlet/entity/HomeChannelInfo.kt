package com.ixtevo.playlet.entity

/**
 * A home channel (App.Home.Channel); the app reads no field of it.
 */
class HomeChannelInfo
