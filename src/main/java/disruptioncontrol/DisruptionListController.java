package disruptioncontrol;

import tracking.ScreenTracker;

/**
 * The disruption list's controller. It is also the screen's tracker: the list is not a screen of
 * its own for analytics, so it reports nothing.
 */
public class DisruptionListController implements ScreenTracker {

    /** Sends nothing: the disruption list is not reported as a screen. */
    @Override
    public void onIgnored() {
    }
}
