package activitycallback;

/** What a fragment's host activity offers it (app.di.fragment.FragmentModule casts the activity to it). */
public interface ActivityCallback {
}
