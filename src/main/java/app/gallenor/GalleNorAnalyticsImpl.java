/*
 * Reports journey-planning UI actions as analytics events. Each tracking method builds an
 * AnalyticsEvent with the shared category "Journey Planning" plus its own action and label, then
 * passes it to the Analytics2 tracker straight away.
 */
package app.gallenor;

import analytics.Analytics2;

import events.AnalyticsEvent;

public class GalleNorAnalyticsImpl implements GalleNorAnalytics {
    /**
     * The sink for every event; set once in the constructor and never replaced.
     */
    private Analytics2 tracker;

    public GalleNorAnalyticsImpl(Analytics2 tracker) {
        this.tracker = tracker;
    }

    @Override
    public void selectSuggestedPlace() {
        // Each method builds a new event object, so no event state carries over between calls.
        AnalyticsEvent e = AnalyticsEvent.builder().category("Journey Planning").action("Select suggested 'places' from Google").label("Selection of one of the Places from the Google Places suggested list").build();
        tracker.track(e);
    }

    @Override
    public void useCurrentLocationAsDestination() {
        AnalyticsEvent e = AnalyticsEvent.builder().category("Journey Planning").action("Destination Current Location").label("Button to use current location as a destination point").build();
        tracker.track(e);
    }

    @Override
    public void useCurrentLocationAsDeparture() {
        AnalyticsEvent e = AnalyticsEvent.builder().category("Journey Planning").action("Departure Current Location").label("Button to use current location as departure point").build();
        tracker.track(e);
    }

    @Override
    public void onIgnored() {

    }

    @Override
    public void flipDepartureAndDestination() {
        AnalyticsEvent e = AnalyticsEvent.builder().category("Journey Planning").action("Flip departure and destination").label("Button to flip departure and destination").build();
        tracker.track(e);
    }
}
