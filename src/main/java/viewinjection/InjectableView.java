package viewinjection;

import stops.StopsController;

/** A view inside the calling-points screen that is handed the screen's stops controller. */
public interface InjectableView {
    void setStopsController(StopsController controller);
}
