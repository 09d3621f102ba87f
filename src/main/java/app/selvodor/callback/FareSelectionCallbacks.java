/*
 * Callbacks that report fare selection changes: a Fare or DoubleSingleFare chosen or removed, the
 * selection cleared, or the selection confirmed.
 */
package app.selvodor.callback;

import com.selridex.app.model.selvodor.DoubleSingleFare;
import com.selridex.app.model.selvodor.Fare;

public interface FareSelectionCallbacks {

    void onSelectionCleared();

    void onFareSelected(Fare fare);

    void onDoubleSingleFareSelected(DoubleSingleFare fare);

    void onFareRemoved(Fare fare);

    void onSelectionConfirmed();

    void onDoubleSingleFareRemoved(DoubleSingleFare fare);
}
