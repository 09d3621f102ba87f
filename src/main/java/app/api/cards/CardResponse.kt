package app.api.cards

import com.google.gson.annotations.SerializedName

/**
 * The railcards registered to this device ("Devices_BraroZa"): data.braroza lists them. Both may be
 * missing from the body, so both are nullable.
 */
data class CardResponse(
    @SerializedName("data")
    val data: CardResponseData? = null
)

/**
 * The data part of a CardResponse.
 */
data class CardResponseData(
    @SerializedName("braroza")
    val braroza: List<GarvoRiaDetail>? = null
)
