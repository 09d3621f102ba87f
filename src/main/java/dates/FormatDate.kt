package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A day as the app shows it, e.g. "Tue 14 Mar 2023". */
fun formatDate(date: Date): String = SimpleDateFormat(DateFormatter.DEFAULT_FORMAT, Locale.UK).format(date)
