package seatdi;

import com.selridex.feature.seatpicker.mvp.SeatPickerFragment;

import dagger.Subcomponent;

/**
 * The seat picker's subcomponent, reached through AppComponent.plus(SeatPickerModule).
 */
@Subcomponent(modules = SeatPickerModule.class)
public interface SeatPickerComponent {

    void inject(SeatPickerFragment fragment);
}
