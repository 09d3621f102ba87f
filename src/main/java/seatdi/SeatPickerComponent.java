package seatdi;

import com.selridex.feature.seatpicker.mvp.SeatPickerFragment;

/**
 * The seat picker's subcomponent, reached through AppComponent.plus(SeatPickerModule).
 */
public interface SeatPickerComponent {

    void inject(SeatPickerFragment fragment);
}
