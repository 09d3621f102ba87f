/*
 * Declares the injection point that fills a TimePickerDialog's dependencies.
 */
package app.injection

import app.datetimepicker.TimePickerDialog

/**
 * Injects TimePickerDialog (AppComponent.plus(TimePickerModule)).
 */
interface TimePickerComponent {
    fun inject(dialog: TimePickerDialog)
}
