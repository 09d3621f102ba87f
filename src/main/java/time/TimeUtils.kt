package time

import java.util.Calendar

/**
 * The clock the journey forms read.
 */
object TimeUtils {
    /** The current date and time. */
    @JvmStatic
    fun now(): Calendar = Calendar.getInstance()
}
