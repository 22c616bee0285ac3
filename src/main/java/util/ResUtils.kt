package util

import com.ixtevo.playlet.MyApplication

object ResUtils {
    /** A string of the app in the language the user chose. */
    fun getString(resId: Int): String = MyApplication.getInstance().getAppContext().getString(resId)
}
