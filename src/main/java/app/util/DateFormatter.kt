package app.util

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatter {
    /** Day pattern used in links, e.g. "2026-12-21". */
    const val DATE_FORMAT = "yyyy-MM-dd"

    /** Day and time pattern used in links, e.g. "2026-12-21T09:30". */
    const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm"

    /** The wallet's dates ("2027-01-08", a time may follow) and how a ticket row shows them ("8 Jan 27"). */
    @JvmField
    val inputFormat = "yyyy-MM-dd"

    @JvmField
    val outputFormat = "d MMM yy"

    /** The date text read in the input pattern, in the output pattern; the text itself when it does not read. */
    @JvmStatic
    fun format(date: String?, input: String, output: String): String? =
        date?.let { runCatching { SimpleDateFormat(output, Locale.ENGLISH).format(SimpleDateFormat(input, Locale.ENGLISH).parse(it)!!) }.getOrDefault(it) }

    /** The date in the given pattern; null when there is no date. */
    fun format(date: java.util.Date?, pattern: String): String? =
        date?.let { SimpleDateFormat(pattern, Locale.ENGLISH).format(it) }

    // Function to format date string from "yyyy-MM-dd" to "d MMM yy"
    // Example: "2023-10-26" → "26 Oct 23"
    fun formatDate(inputDate: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val outputFormat = SimpleDateFormat("d MMM yy", Locale.ENGLISH)
        // Malformed input throws ParseException here; only formatIsoDateTime turns failures into
        // null.
        val date = inputFormat.parse(inputDate)
        return outputFormat.format(date!!)
    }

    fun formatIsoDateTime(dateString: String): String? {
        return try {
            // Parsing reads a prefix, so text after the seconds, such as a zone suffix, is
            // ignored.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val date = inputFormat.parse(dateString)
            val outputFormat = SimpleDateFormat("d MMM yy", Locale.ENGLISH)
            outputFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
