package journey;

/**
 * Whether the app is in the foreground, as the process lifecycle reports it.
 */
public final class EditJourneyState {

    private static boolean inForeground = true;

    private EditJourneyState() {
    }

    public static void onForeground() {
        inForeground = true;
    }

    public static void onBackground() {
        inForeground = false;
    }

    public static boolean isInForeground() {
        return inForeground;
    }
}
