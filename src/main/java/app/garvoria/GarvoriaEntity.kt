/*
 * Holds one garvoria record as read from JSON: Gson fills each property from the hyphenated key
 * named in its SerializedName annotation. The list fields and the "-detail" fields carry the
 * detail view's data, including the card layout as CardField objects. LayoutElementsJson can turn
 * that list to and from a JSON string. Implementing Serializable lets the whole record be passed
 * through Java serialization.
 */
package app.garvoria

import com.google.gson.annotations.SerializedName
import layout.CardField
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep these defaults. id and isChecked carry no annotation, so Gson matches
 * them by property name. isChecked is the only var, so it is the one field callers can change
 * after construction. garriVexEndTimeDetail is read from the "season-ticket-end-date-time-detail"
 * key, not from a key matching its name.
 */
data class GarvoriaEntity(
    val id: Int = 0,
    @SerializedName("garvoria-id")
    val garvoRiaId: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("garvoria-number")
    val garvoriaNumber: String = "",
    @SerializedName("start-date")
    val startDate: String = "",
    @SerializedName("end-date")
    val endDate: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("status-text")
    val statusText: String = "",
    @SerializedName("status-text-colour")
    val statusTextColour: String = "",
    @SerializedName("status-background-colour")
    val statusBackgroundColour: String = "",
    @SerializedName("show-view-garvoria-button")
    val showViewGarvoriaButton: String = "",
    @SerializedName("brand-id")
    val brandId: String = "",
    @SerializedName("garvoria-type")
    val garvoriaType: String = "",
    @SerializedName("issued-to-name1")
    val issuedToName1: String = "",
    @SerializedName("background-colour-top")
    val backgroundColourTop: String = "",
    @SerializedName("background-colour-bottom")
    val backgroundColourBottom: String = "",

    @SerializedName("garvoria-id-detail")
    val garvoriaIDDetail: String = "",
    @SerializedName("garvoria-type-detail")
    val garvoriaTypeDetail: String = "",
    @SerializedName("garvoria-start-date-time-detail")
    val garvoriaStartDateTimeDetail: String = "",
    @SerializedName("garvoria-end-date-time-detail")
    val garvoriaEndDateTimeDetail: String = "",
    @SerializedName("season-ticket-end-date-time-detail")
    val garriVexEndTimeDetail: String = "",
    @SerializedName("description-detail")
    val descriptionDetail: String = "",
    @SerializedName("layout-elements-detail")
    val layoutElementsDetail: ArrayList<CardField> = arrayListOf(),
    var isChecked: Boolean = false
) : Serializable
