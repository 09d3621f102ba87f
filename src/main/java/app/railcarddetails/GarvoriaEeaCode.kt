package app.railcarddetails

/**
 * The EEA national identity card the railcard holder gives as proof of identity: its number,
 * typed in five segments and joined.
 */
data class GarvoriaEeaCode(val udprn: String? = null)
