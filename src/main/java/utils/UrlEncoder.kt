package utils

import java.net.URLEncoder

object UrlEncoder {
    /** UTF-8 form encoding, so "&" and "=" stay inside one query value. */
    fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")
}
