package app.elviria;

/**
 * The delivery options screen's feedback-service events (ElviRiaTracker).
 */
public interface ApptentiveTrackingContract {

    /** The delivery options screen was opened. */
    void trackOpened();
}
