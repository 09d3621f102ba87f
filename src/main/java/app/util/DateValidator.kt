package app.util

import java.util.Calendar

/**
 * Checks the dates a picker may start from.
 */
object DateValidator {

    /** A date is invalid when there is none or when its day has already passed. */
    @JvmStatic
    fun isInvalid(date: Calendar?): Boolean {
        if (date == null) return true
        val today = Calendar.getInstance()
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)
        return date.before(today)
    }
}
