/*
 * Forwards debug and error messages to Android's Log under the caller's tag.
 */
package tools

import android.util.Log

object LogUtils {
    fun d(tag: String?, message: String) {
        Log.d(tag, message)
    }

    fun e(tag: String?, message: String) {
        Log.e(tag, message)
    }
}
