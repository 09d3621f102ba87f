/*
 * Builds a new SeatPickerPresenter for each injection from the resources of the fragment this
 * module was created with.
 */
package seatdi

import com.selridex.feature.seatpicker.mvp.SeatPickerFragment
import dagger.Module
import dagger.Provides
import seatpicker.SeatPickerPresenter

/**
 * Bindings of the seat picker screen.
 */
@Module
class SeatPickerModule(private val fragment: SeatPickerFragment) {

    @Provides
    fun provideSeatPickerPresenter(): SeatPickerPresenter = SeatPickerPresenter(fragment.resources)
}
