package app.ticketsearch

import com.selridex.app.model.TicketType
import com.selridex.app.model.braroza.Garvoria
import viaavoid.ViaAvoidData
import java.util.Calendar

/**
 * The search form's state as it is saved across a configuration change and restored: each
 * field is null when the form had no value for it.
 */
data class EditJourneyState(
    val viaAvoidData: ViaAvoidData?,
    val ticketType: TicketType?,
    val outboundTime: Calendar?,
    val outboundLeaveBy: Boolean?,
    val returnTime: Calendar?,
    val returnLeaveBy: Boolean?,
    val adults: Int?,
    val children: Int?,
    val braroza: ArrayList<Garvoria>?,
    val promoCode: String?,
)
