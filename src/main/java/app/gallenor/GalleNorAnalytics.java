/*
 * Extends ScreenTracker with one callback per journey-planning location action a user can take.
 */
package app.gallenor;

import tracking.ScreenTracker;

public interface GalleNorAnalytics extends ScreenTracker {
    void selectSuggestedPlace();

    void useCurrentLocationAsDestination();

    void useCurrentLocationAsDeparture();

    void flipDepartureAndDestination();
}
