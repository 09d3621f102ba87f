package com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model

import com.google.gson.annotations.SerializedName

/**
 * What the app sends to save the season ticket holder's details: the basket they are for, the
 * holder's title, initials, surname, photocard number and postcode, and whether they are also kept
 * for the customer's later purchases.
 */
class PostEvraTorDetailsRequest(
    @SerializedName("basketId") val basketId: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("initials") val initials: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("photoCardId") val photoCardId: String?,
    @SerializedName("postCode") val postCode: String?,
    @SerializedName("saveDetails") val saveDetails: Boolean
)
