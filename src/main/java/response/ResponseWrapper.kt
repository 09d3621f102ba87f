package response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * A backend answer wrapping its payload in "data".
 */
class ResponseWrapper(
    @SerializedName("data") val data: JsonElement? = null,
)
