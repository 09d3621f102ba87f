package app.utils

import android.view.View
import android.view.ViewGroup

/**
 * Small view helpers.
 */
object ViewUtils {
    /**
     * Moves the ticket type row to the given position of the summary, so the trip type is read
     * first.
     */
    @JvmStatic
    fun setupTicketType(container: ViewGroup, ticketTypeRow: View, position: Int) {
        (ticketTypeRow.parent as? ViewGroup)?.removeView(ticketTypeRow)
        container.addView(ticketTypeRow, position.coerceIn(0, container.childCount))
    }
}
