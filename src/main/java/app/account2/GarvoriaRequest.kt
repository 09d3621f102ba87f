package app.account2

import com.google.gson.annotations.SerializedName

/**
 * Body of RefreshOAuthTokenAsync: the railcard service's client credentials.
 */
data class GarvoriaRequest(
    @SerializedName("clientId") val clientId: String,
    @SerializedName("clientSecret") val clientSecret: String,
)
