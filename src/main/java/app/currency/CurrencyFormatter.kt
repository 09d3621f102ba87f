package app.currency

import java.text.NumberFormat
import java.util.Locale

/**
 * Formats amounts held in pence as pounds, e.g. 1250 -> "£12.50".
 */
object CurrencyFormatter {
    @JvmStatic
    fun format(pence: Int): String =
        NumberFormat.getCurrencyInstance(Locale.UK).format(pence / 100.0)
}
