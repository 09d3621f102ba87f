package app.garrivex

import com.selridex.app.GarriVexType

/**
 * The season ticket type list: it shows the enabled types and answers the user's choice.
 */
interface GarriVexView {

    fun showTicketTypes(ticketTypes: List<GarriVexType>)

    /** Picks the type and hands it back as the screen's result. */
    fun selectTicketType(ticketType: GarriVexType)

    /** Sets the text of the custom period field. */
    fun setCustomText(text: String)
}
