package app.seats.options

import android.content.Context
import com.firsthulltrains.R
import flavour.FlavourProvider
import menu.ParentMenuItem

/**
 * The seat preferences a customer can ask for when reserving seats; each id is the preference
 * code the reservation request carries.
 */
object SeatRepository {

    const val WINDOW = "WINDOW"
    const val AISLE = "AISLE"
    const val TABLE = "TABLE"
    const val FORWARD_FACING = "FORWARD_FACING"
    const val QUIET_COACH = "QUIET_COACH"

    /** Preferences that cannot be asked for together. */
    private val EXCLUSIVE = mapOf(WINDOW to AISLE, AISLE to WINDOW)

    @JvmStatic
    fun getSeatOptions(context: Context, flavourProvider: FlavourProvider): List<ParentMenuItem> = listOf(
        ParentMenuItem(WINDOW, context.getString(R.string.seat_option_window)),
        ParentMenuItem(AISLE, context.getString(R.string.seat_option_aisle)),
        ParentMenuItem(TABLE, context.getString(R.string.seat_option_table)),
        ParentMenuItem(FORWARD_FACING, context.getString(R.string.seat_option_forward_facing)),
        ParentMenuItem(QUIET_COACH, context.getString(R.string.seat_option_quiet_coach))
    )

    /** The preference that cannot be chosen with the given one, if any. */
    @JvmStatic
    fun exclusiveWith(id: String?): String? = EXCLUSIVE[id]
}
