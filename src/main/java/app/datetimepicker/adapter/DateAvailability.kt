package app.datetimepicker.adapter

import com.selridex.app.model.UnavailableDatesData
import providers.RemoteConfigProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Whether the timetable of a day is confirmed: the picker's banners are chosen from these.
 */
object DateAvailability {

    private fun day(date: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(date.time)

    /** True when the day lies after today plus maxWeeks weeks, where timetables are not confirmed yet. */
    fun isBeyondMaxWeeks(maxWeeks: Int, date: Calendar): Boolean {
        val limit = Calendar.getInstance()
        limit.add(Calendar.WEEK_OF_YEAR, maxWeeks)
        return day(date) > day(limit)
    }

    /** True when the day falls in one of the backend's closures. */
    fun isUnavailable(data: UnavailableDatesData?, date: Calendar): Boolean {
        val d = day(date)
        return data?.dates.orEmpty().any { closure ->
            val from = closure.from ?: return@any false
            val to = closure.to ?: from
            d in from..to
        }
    }

    /** The message of the first fare-vary range holding the day, or null when none does. */
    fun unconfirmedMessage(dates: List<RemoteConfigProvider.UnconfirmedDate>, date: Calendar): String? {
        val d = day(date)
        return dates.firstOrNull { d in it.from..it.to }?.message
    }
}
