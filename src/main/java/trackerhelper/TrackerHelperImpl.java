package trackerhelper;

/** The TrackerHelper that app.di.fragment.FragmentModule binds. */
public class TrackerHelperImpl implements TrackerHelper {
}
