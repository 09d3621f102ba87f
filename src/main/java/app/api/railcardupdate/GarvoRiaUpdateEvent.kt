package app.api.railcardupdate

import com.google.gson.annotations.SerializedName

/**
 * The answer to linking a railcard download code to an already registered device ("Devices_Link"):
 * a result code ("101", "102", "103" refused, anything else success) and a message.
 */
data class GarvoRiaUpdateEvent(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
)
