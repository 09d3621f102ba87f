package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

/**
 * The optional extras chosen for a trip: the travelcard's code (null for none) and the codes of
 * the PlusBus / FirstBus tickets. Both null only asks what the trip offers, changing nothing.
 */
class AdditionalOptionItemSelections(
    @SerializedName("travelcardCode") val travelcardCode: String? = null,
    @SerializedName("optionCodes") val optionCodes: List<String>? = null
)
