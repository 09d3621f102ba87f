package app.resources;

/**
 * Same naming rule; values lie outside the other class's range.
 */
public final class ResourceIdsSecondary {
    public static final int ID_2131427375 = 2131427375;
    public static final int ID_2131427376 = 2131427376;
}
