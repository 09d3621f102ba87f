package layout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One element of a railcard's detail layout, as the backend describes it: its kind ("barcode":
 * the code the card shows) and its value.
 */
data class CardField(
    @SerializedName("type") val type: String = "",
    @SerializedName("value") val value: String = ""
) : Serializable
