package fu

import com.google.gson.Gson
import com.google.gson.JsonParseException

object JsonUtils {

    private val gson = Gson()

    /**
     * Parses json into the given class; null for null or blank input or JSON that does not parse.
     */
    @JvmStatic
    fun <T> fromJsonOrNull(json: String?, type: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }
}
