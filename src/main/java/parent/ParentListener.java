package parent;

/**
 * Implemented by a screen that hosts the real-time tab, to hear which bus departure the user
 * selected there.
 */
public interface ParentListener {

    /** The departure row's data (a live or timetable departure of the shown stop). */
    void onDepartureSelected(Object departure);
}
