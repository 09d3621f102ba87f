package garvoria.passenger;

import analytics.Analytics2;
import providers.ResourceProvider;

/**
 * The passenger groups' presenter GarvoriaPassengersPresenterFactory builds over the app's
 * analytics and resources; no screen shows the passenger groups.
 */
public class GarvoriaPassengersPresenter {
    public GarvoriaPassengersPresenter(Analytics2 analytics, ResourceProvider resources) {
    }
}
