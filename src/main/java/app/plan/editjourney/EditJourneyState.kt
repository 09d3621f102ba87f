package app.plan.editjourney

import androidx.annotation.StringRes
import com.firsthulltrains.R
import com.selridex.app.model.braroza.Garvoria
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The ticket types the edit-journey screen offers, with the search's journey type for each. */
enum class TripType(@StringRes val title: Int, val paramName: String, val isOneWay: Boolean, val isSeason: Boolean) {
    SINGLE(R.string.tickets_type_single, "single", true, false),
    RETURN(R.string.tickets_type_return, "return", false, false),
    SEASON(R.string.tickets_type_season, "season", true, true),
    FLEXI(R.string.tickets_type_flexi, "season", true, true),
}

/** Who a season ticket is for: one adult or one child. */
enum class PassengerType(@StringRes val title: Int) {
    ADULT(R.string.tickets_type_adult),
    CHILD(R.string.ticket_search_child_label),
}

/** The 16-17 Saver of a season ticket: whether it is held, and when the card expires. */
data class SeasonGarvoria(val selected: Boolean, val expiryDate: Date? = null) {
    fun isSelected(): Boolean = selected
}

/** The Jobcentre Plus travel discount card of a flexi season ticket: whether it is held. */
data class FlexiGarvoria(val selected: Boolean) {
    fun isSelected(): Boolean = selected
}

/** The words the journey rows are made of, taken from the app's resources by the screen's host. */
data class JourneyLabels(
    val departAfter: String,
    val arriveBefore: String,
    val startsOn: String,
    val noReturn: String,
)

/** What the screen shows and the host hands back: the journey as it is being edited. */
data class EditJourneyUiState(
    val state: EditJourneyState,
    val promoLocked: Boolean = false,
    val stationsSelected: Boolean = false,
)

/**
 * The journey being edited: ticket type, outward and return date-times, passengers, railcards,
 * promo code and the our-trains-only filter, with the rules that make it searchable.
 */
data class EditJourneyState(
    val tripType: TripType = TripType.SINGLE,
    val ticketTypes: List<TripType> = TripType.values().toList(),
    val outwardDate: Date,
    val outwardLeaveAfter: Boolean = true,
    val returnDate: Date? = null,
    val returnLeaveAfter: Boolean = true,
    val isReturnOpen: Boolean = false,
    val adultCount: Int = 1,
    val childCount: Int = 0,
    val isPassengersLocked: Boolean = false,
    val passengerType: PassengerType = PassengerType.ADULT,
    val braroza: List<Garvoria> = emptyList(),
    val seasonGarvoria: SeasonGarvoria? = SeasonGarvoria(false),
    val flexiGarvoria: FlexiGarvoria? = FlexiGarvoria(false),
    val promoCode: String? = null,
    val isPromoAvailable: Boolean = true,
    val isDiscountAvailable: Boolean = true,
    val trainsOnlyFilter: Boolean = false,
    val labels: JourneyLabels,
    /** The moment the journey is checked against; the outward time must not be before it. */
    val now: Date = Date(),
) {
    /** The 16-17 Saver row belongs to season tickets. */
    val isSeasonGarvoriaSelected: Boolean get() = tripType == TripType.SEASON

    /** The Jobcentre Plus card row belongs to flexi season tickets. */
    val isFlexiGarvoriaSelected: Boolean get() = tripType == TripType.FLEXI

    /**
     * Whether the journey can be searched: the outward time not past, the return after the outward
     * one (unless open), one to [MAX_PASSENGERS] passengers with no more railcards than passengers,
     * a valid 16-17 Saver expiry and no promo code left empty.
     */
    val isValid: Boolean
        get() {
            if (tripType.isSeason) {
                if (startOfDay(outwardDate).before(startOfDay(now))) return false
                if (showExpiry() && seasonGarvoria?.isSelected() == true && !isExpiryDateValid()) return false
                return true
            }
            val passengers = adultCount + childCount
            if (passengers < 1 || passengers > MAX_PASSENGERS) return false
            if (braroza.size > passengers) return false
            if (outwardDate.time < now.time - 60_000L) return false
            if (tripType == TripType.RETURN && !isReturnOpen) {
                val back = returnDate ?: return false
                if (!back.after(outwardDate)) return false
            }
            if (promoCode != null && promoCode.isBlank()) return false
            return true
        }

    /** The expiry date is asked for only on a season ticket. */
    fun showExpiry(): Boolean = tripType == TripType.SEASON

    /** The card must still be valid on the season's first day. */
    fun isExpiryDateValid(): Boolean {
        val expiry = seasonGarvoria?.expiryDate ?: return false
        return !startOfDay(expiry).before(startOfDay(outwardDate))
    }

    /** E.g. "Depart after Tue 14 Mar, 09:00"; a season gives its first day, e.g. "Starts Tue 14 Mar 2023". */
    fun formatOutward(capitalize: Boolean, includeLabel: Boolean): String {
        val text = if (tripType.isSeason) {
            join(labels.startsOn, format(outwardDate, DAY), includeLabel)
        } else {
            join(if (outwardLeaveAfter) labels.departAfter else labels.arriveBefore, format(outwardDate, DAY_TIME), includeLabel)
        }
        return if (capitalize) text.replaceFirstChar { it.uppercaseChar() } else text
    }

    /** The return date-time like [formatOutward], or the no-return text while none is chosen. */
    fun formatReturn(capitalize: Boolean, includeLabel: Boolean): String {
        val date = returnDate
        val text = if (date == null) {
            labels.noReturn
        } else {
            join(if (returnLeaveAfter) labels.departAfter else labels.arriveBefore, format(date, DAY_TIME), includeLabel)
        }
        return if (capitalize) text.replaceFirstChar { it.uppercaseChar() } else text
    }

    private fun join(label: String, value: String, includeLabel: Boolean): String =
        if (includeLabel && label.isNotEmpty()) "$label $value" else value

    companion object {
        const val MAX_PASSENGERS = 9
        private const val DAY = "EEE d MMM yyyy"
        private const val DAY_TIME = "EEE d MMM, HH:mm"

        private fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.UK).format(date)

        fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }
}
