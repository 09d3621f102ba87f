package app.resources;

/**
 * Same naming rule; values lie outside the other class's range.
 */
public final class ResourceIdsSecondary {
    public static final int ID_2131427375 = 2131427375;
    public static final int ID_2131427376 = 2131427376;
    /** The enlarged railcard code's screen brightness, in percent. */
    public static final int screenBrightness = com.firsthulltrains.R.integer.railcards_screen_brightness;
}
