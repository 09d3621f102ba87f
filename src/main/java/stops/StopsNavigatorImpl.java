/*
 * Starts a journey plan from origin to destination through the injected ParentController, with the
 * current time as the date and null as the last argument.
 */
package stops;

import app.main.ParentController;

import javax.inject.Inject;

/** Plans the new journey through the host's ParentController, leaving now. */
public class StopsNavigatorImpl implements StopsNavigator {
    private final ParentController parentController;

    @Inject
    public StopsNavigatorImpl(ParentController parentController) {
        this.parentController = parentController;
    }

    @Override
    public void planFrom(String origin, String destination) {
        parentController.planJourney(origin, destination, new java.util.Date(), null);
    }
}
