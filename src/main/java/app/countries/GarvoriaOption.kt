package app.countries

import com.google.gson.annotations.SerializedName

/**
 * One choice in a railcard purchase list (a country, a document type, ...): the text shown and
 * the code sent back.
 */
data class GarvoriaOption(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("label")
    val label: String? = null
)
