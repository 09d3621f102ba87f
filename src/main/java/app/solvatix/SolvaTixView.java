/*
 * Callbacks through which a presenter updates its view: passenger count, passenger and basket
 * option lists, loading state and additional options; it also inherits ViewCreatedListener.
 */
package app.solvatix;

import app.search.ViewCreatedListener;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsData;

import java.util.ArrayList;
import java.util.List;

import menu.ParentMenuItem;

public interface SolvaTixView extends ViewCreatedListener {

    void showPassengerCount(int count);

    /**
     * Takes the same discounts, info, showInfo, totalPassengers and warning arguments as
     * showBasketOptions, plus a list of menu items.
     */
    void showPassengerOptions(List<? extends ParentMenuItem> menuItems,
                              ArrayList<BasketOptionalItem> discounts,
                              PassengerInfo info,
                              boolean showInfo, int totalPassengers, String warning);

    void setLoadingVisible(boolean visible);

    void showBasketOptions(ArrayList<BasketOptionalItem> discounts, PassengerInfo info,
                           boolean showInfo, int totalPassengers, String warning);

    void hideLoading();

    void showAdditionalOptions(AdditionalOptionsData additionalOptionsResponse);
}
