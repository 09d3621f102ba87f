package events;

import javax.inject.Inject;

/**
 * The app's event bus.
 */
public class AppEvents {

    @Inject
    public AppEvents() {
    }
}
