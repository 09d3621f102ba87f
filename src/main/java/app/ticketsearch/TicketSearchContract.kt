package app.ticketsearch

/**
 * What the search form shows beyond RailSelvoDorView: the season ticket type list.
 */
interface TicketSearchContract : TicketSearchListener {
    fun showSeasonTypes()
}
