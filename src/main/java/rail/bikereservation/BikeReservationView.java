/*
 * View contract for the bike reservation screen. It has callbacks for the reservation data, an
 * availability message, a service error, an empty state, and a selected child menu item shown with
 * its parent items and basket messages.
 */
package rail.bikereservation;

import com.selridex.main.tabs.tickets.rail.screens.bikereservation.adapter.model.BikeReservationChildMenuItem;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages;
import com.selridex.net.models.UserFriendlyException;

import menu.ParentMenuItem;

import java.util.List;

public interface BikeReservationView {

    void showReservation(MakeReservationData data);

    void showBikesAvailabilityMessage(String message);

    void showServiceError(UserFriendlyException error);

    /**
     * Receives the add-bike visibility flag along with the current quantity and the maximum
     * allowed count.
     */
    void updateBikeCounts(boolean isAddBikeVisible, int quantity, int maxNumBikes);

    void showChildMenuItem(
            BikeReservationChildMenuItem item,
            List<ParentMenuItem> parentMenuItems,
            BasketMessages basket
    );

    void showEmptyState();

}
