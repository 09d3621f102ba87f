package app.datetimepicker.di

import app.datetimepicker.DateTimePickerFragment

/**
 * The date/time picker's module: it holds the picker being injected.
 */
class DateTimePickerModule(val fragment: DateTimePickerFragment)
