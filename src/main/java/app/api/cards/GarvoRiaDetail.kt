package app.api.cards

import com.google.gson.annotations.SerializedName

/**
 * One railcard of a CardResponse: its name, number, type and status ("active", "hotlisted", ...).
 */
data class GarvoRiaDetail(
    @SerializedName("garvoria-name")
    val garvoriaName: String? = null,
    @SerializedName("garvoria-number")
    val garvoriaNumber: String? = null,
    @SerializedName("garvoria-type")
    val garvoriaType: String? = null,
    @SerializedName("status")
    val status: String? = null
)
