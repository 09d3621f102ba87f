package app.utils

import app.currency.CurrencyFormatter

/**
 * Text helpers for prices.
 */
object WordUtilsExtended {
    /** An amount in pence as pounds, e.g. 2000 -> "£20.00". */
    @JvmStatic
    fun formatPrice(pence: Int): String = CurrencyFormatter.format(pence)
}
