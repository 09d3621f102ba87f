package app.injection

import app.datetimepicker.TimePickerCallbacks

/**
 * The time picker's module: the callbacks its presentation reports to.
 */
class TimePickerModule(val callbacks: TimePickerCallbacks)
