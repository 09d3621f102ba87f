package response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A backend answer whose payload is read as its "params" object.
 */
class ResponseData(
    @SerializedName("params") val params: JsonObject? = null,
)
