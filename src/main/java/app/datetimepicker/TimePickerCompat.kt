package app.datetimepicker

import android.widget.TimePicker

/** Sets the picker's hour (0-23). */
fun TimePicker.setHourCompat(hour: Int) {
    this.hour = hour
}

/** Sets the picker's minute. */
fun TimePicker.setMinuteCompat(minute: Int) {
    this.minute = minute
}
