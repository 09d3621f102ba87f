package common

import com.selridex.app.model.selvodor.TicketService
import selectservice.SelectServiceArgs
import javax.inject.Inject

/**
 * The rules of changing a booked journey (the "RalriLin" flow) on the service list.
 */
class EditJourneyActions @Inject constructor() {

    /**
     * Whether the customer has chosen something not yet applied. In a change of journey only the
     * directions picked for update count; otherwise any chosen service does.
     */
    fun hasPendingChanges(args: SelectServiceArgs, outward: TicketService?, inbound: TicketService?): Boolean =
            if (args.isRalriLinFlow) {
                (args.isOutwardJourneySelectedForUpdate && outward != null) ||
                        (args.isReturnJourneySelectedForUpdate && inbound != null)
            } else {
                outward != null || inbound != null
            }

    /**
     * Whether the chosen services make a complete journey: an outward service, and for a return
     * search a return one as well. In a change of journey only the directions picked for update
     * must be chosen.
     */
    fun isSelectionComplete(args: SelectServiceArgs, journeyType: String?, outward: TicketService?,
                            inbound: TicketService?): Boolean {
        val needsReturn = journeyType == "return"
        return if (args.isRalriLinFlow) {
            (!args.isOutwardJourneySelectedForUpdate || outward != null) &&
                    (!args.isReturnJourneySelectedForUpdate || inbound != null) &&
                    (outward != null || inbound != null)
        } else {
            outward != null && (!needsReturn || inbound != null)
        }
    }
}
