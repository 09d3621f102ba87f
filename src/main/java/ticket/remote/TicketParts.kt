package ticket.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A wallet ticket's passenger, as the wallet answer gives it. */
@Serializable
data class Passenger2(
    @SerialName("age-group") val ageGroup: String? = null,
    @SerialName("fare-type") val fareType: String? = null,
    @SerialName("bus-number") val busNumber: String? = null,
)

/** One direction of a ticket collected or loaded at a station: where and when it departs, and its validity. */
@Serializable
data class Portion(
    @SerialName("departure-station") val departureStation: String? = null,
    @SerialName("aimed-departure") val aimedDeparture: String? = null,
    @SerialName("valid-from") val validFrom: String? = null,
    @SerialName("valid-to") val validTo: String? = null,
)

/** A leg of a wallet ticket's journey with its fares (pence) for the outward and the return way. */
@Serializable
data class Leg2(
    @SerialName("id") val id: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("fare") val fare: Long? = null,
    @SerialName("fare-return") val fareReturn: Long? = null,
    @SerialName("from") val from: String? = null,
    @SerialName("to") val to: String? = null,
)

/** A ticket's full terms: their title and text. */
@Serializable
data class Terms(
    @SerialName("title") val title: String? = null,
    @SerialName("text") val text: String? = null,
)
