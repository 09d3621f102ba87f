/*
 * Declares the single injection call that fills DateTimePickerFragment.
 */
package app.datetimepicker.di

import app.datetimepicker.DateTimePickerFragment

/**
 * Injects DateTimePickerFragment (AppComponent.plus(DateTimePickerModule)).
 */
interface DateTimePickerComponent {
    fun inject(fragment: DateTimePickerFragment)
}
