/*
 * Gives each dashboard action its own method; each one builds an AnalyticsEvent with the fixed
 * category and an action word, without a label, and hands it to Analytics2.track. No screen view
 * is sent, because the ScreenTracker hook is empty. The only state is the injected tracker, so the
 * methods can be called in any order.
 */
package analytics;

import events.AnalyticsEvent;
import javax.inject.Inject;
import tracking.ScreenTracker;

/**
 * The plan dashboard's analytics: one event per user action on the dashboard, sent through the
 * app's tracker under the "plan_dashboard" category.
 */
public class DashboardAnalytics implements ScreenTracker {

    /**
     * Shared by every event here, so reports group all the dashboard's actions under one category.
     */
    private static final String CATEGORY = "plan_dashboard";

    private final Analytics2 analytics;

    @Inject
    public DashboardAnalytics(Analytics2 analytics) {
        this.analytics = analytics;
    }

    private void track(String action) {
        // No label is set, so events differ only by action; for example, trackHomeSelected sends
        // category "plan_dashboard" with action "home_selected".
        analytics.track(AnalyticsEvent.builder().category(CATEGORY).action(action).build());
    }

    /** The dashboard is tracked through its actions only, not as a screen view. */
    @Override
    public void onIgnored() {
    }

    public void trackMapPlaceSelected() {
        track("map_place_selected");
    }

    public void trackBusRouteSelected() {
        track("bus_route_selected");
    }

    public void trackJourneyLocationsSet() {
        track("journey_locations_set");
    }

    public void trackPlaceSearchOpened() {
        track("place_search_opened");
    }

    public void trackResetRequested() {
        track("reset_requested");
    }

    public void trackSavedPlaceSelected() {
        track("saved_place_selected");
    }

    public void trackHomeSelected() {
        track("home_selected");
    }

    public void trackSuggestedPlaceSelected() {
        track("suggested_place_selected");
    }

    public void trackReorderPlacesRequested() {
        track("reorder_places_requested");
    }

    public void trackTravelAlertSelected() {
        track("travel_alert_selected");
    }

    public void trackSavedPlaceSearch() {
        track("saved_place_search");
    }

    public void trackMoreClicked() {
        track("more_clicked");
    }

    public void trackReorderStopsRequested() {
        track("reorder_stops_requested");
    }

    /**
     * Opening the options and selecting the favourite are separate actions, and rail and bus each
     * have their own pair.
     */
    public void trackRailFavouriteOptions() {
        track("rail_favourite_options");
    }

    public void trackBusFavouriteOptions() {
        track("bus_favourite_options");
    }

    public void trackBusFavouriteSelected() {
        track("bus_favourite_selected");
    }

    public void trackRailFavouriteSelected() {
        track("rail_favourite_selected");
    }

    public void trackOfferSelected() {
        track("offer_selected");
    }
}
