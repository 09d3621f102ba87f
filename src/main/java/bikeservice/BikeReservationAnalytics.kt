package bikeservice

/**
 * Analytics events of the bike space reservation screen.
 */
interface BikeReservationAnalytics {
    fun trackScreenShown()

    fun trackBikeCountChanged()
}
