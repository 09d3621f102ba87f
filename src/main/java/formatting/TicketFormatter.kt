package formatting

import android.content.res.Resources
import com.firsthulltrains.R
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Texts of the fare choice screen: prices and the passenger summary. */
object TicketFormatter {
    /** A price in pounds, e.g. 12.5 gives "£12.50". */
    @JvmStatic
    fun formatPrice(pounds: Double): String =
        NumberFormat.getCurrencyInstance(Locale.UK).apply {
            currency = Currency.getInstance("GBP")
        }.format(pounds)

    /** A price given in pence, e.g. 1250 gives "£12.50". */
    @JvmStatic
    fun formatPence(pence: Int): String = formatPrice(pence / 100.0)

    /**
     * The passengers as one line, e.g. "2 adults, 1 child"; a count of 0 is left out, extra
     * travelcards last.
     */
    @JvmStatic
    fun formatPassengers(resources: Resources, adults: Int, children: Int, extraTravelcards: Int): String =
        listOfNotNull(
            adults.takeIf { it > 0 }?.let { resources.getQuantityString(R.plurals.passengers_adults, it, it) },
            children.takeIf { it > 0 }?.let { resources.getQuantityString(R.plurals.passengers_children, it, it) },
            extraTravelcards.takeIf { it > 0 }?.let {
                resources.getQuantityString(R.plurals.passengers_extra_travelcards, it, it)
            }
        ).joinToString(", ")
}
