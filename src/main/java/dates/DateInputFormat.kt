package dates

/** The display formats that callers pass to [DateFormatter.format]. */
object DateInputFormat {
    /** A day in short, e.g. "Tue 14 Mar". */
    const val SHORT_DATE = "EEE d MMM"
}
