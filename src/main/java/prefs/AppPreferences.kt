package prefs

import com.tencent.mmkv.MMKV

/** The app's preference store: MMKV's default instance. */
object AppPreferences {
    @JvmStatic
    fun getInstance(): MMKV = MMKV.defaultMMKV()
}
