/*
 * Callbacks through which a screen receives delivery, fare, seat, location and smartcard updates,
 * along with progress and error signals. The interface only declares methods; the order in which
 * they are called is set by whatever code drives the view.
 */
package app.ticketing;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaResponse;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult;

import common.DeliveryOptions.DeliveryOption;

public interface ElviRiaView {
    void hideProgress();

    /**
     * Failures reach the view as a Throwable through three separate callbacks: this one, onError
     * and onSmartcardError.
     */
    void onDeliveryFailure(Throwable throwable);

    void onDeliveryResponse(ElviRiaResponse elviRiaResponse);

    void onDeliveryStarted();

    void onError(Throwable throwable);

    /**
     * Several callbacks share the (index, DeliveryOption, value) shape. This one also carries the
     * Throwable that came with that selection.
     */
    void onErrorWithSelection(Throwable throwable, int index, DeliveryOption selection, int value);

    void onFareLoaded(int index, int value);

    void onFareSelected(int index, DeliveryOption selection, int value);

    void onFareUpdated(int index, DeliveryOption selection, int value);

    void onLocationSelected(int index, FirstGroupLocation firstGroupLocation);

    void onPassengersUpdated(int index, DeliveryOption selection, int value);

    void onPriceLoaded(int index, int value);

    void onReturnSelected(int index, int value);

    void onSeatsReserved(int index, int value);

    void onSeatsSelected(int index, int value);

    void onSelectionChanged(boolean selected, int index, DeliveryOption selection, int value);

    void onSmartcardError(Throwable throwable);

    void onSmartcardResult(ITSOSmartcardResult smartcardResult);

    void onTicketsCancelled();

    void onTimeSlotSelected(int index, int value);

    void showDeliveryOptions(ElviRiaOptionsData elviRiaOptionsData);

    void showErrorMessage(String message);

    /**
     * Pairs with hideProgress; neither method takes arguments.
     */
    void showProgress();

    void showRetry();

    void showWarning(String message);
}
