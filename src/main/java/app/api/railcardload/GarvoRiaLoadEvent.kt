package app.api.railcardload

import com.google.gson.annotations.SerializedName

/**
 * The answer to registering this device with a railcard download code ("Devices_Register"): a
 * result code ("101" invalid or expired code, "102"/"400" refused, anything else success), a
 * message, and on success the device's access token and the client credentials that refresh it.
 */
data class GarvoRiaLoadEvent(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("garvoria-info")
    val garvoRiaInfo: GarvoRiaInfo? = null
)

/**
 * The client credentials that come with a registered device.
 */
data class GarvoRiaInfo(
    @SerializedName("client-id")
    val clientId: String? = null,
    @SerializedName("client-secret")
    val clientSecret: String? = null
)
