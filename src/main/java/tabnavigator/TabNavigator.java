/*
 * Tab switching that the bottom-bar host implements; TabPresenter drives it and always passes
 * animate as false to the show methods.
 */
package tabnavigator;

/**
 * Shows the bottom bar's tabs.
 */
public interface TabNavigator {

    void showJourneyPlanner(boolean animate);

    void showTrainTab();

    void showTrainTicketTab(boolean animate);

    void showOffersTab(boolean animate);

    void showFaresTab(boolean animate);

    void showSettingsTab(boolean animate);

    void showTicketsTab(boolean animate);

    void onDisruptionsChanged(boolean currentlyHasDisruptions);

    void onTicketsChanged(boolean currentlyHasTickets);
}
