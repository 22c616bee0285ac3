package json

import com.google.gson.Gson

/** JSON to and from objects, field names as written in the classes. */
object JsonHelper {
    private val gson = Gson()

    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)

    fun toJson(value: Any): String = gson.toJson(value)
}
