package app.details

/**
 * The driving licence the railcard holder gives as proof of identity.
 */
data class DrivingLicence(val licenceNumber: String? = null)
