package screen;

/** Reports that a screen was shown. */
public interface ScreenAnalytics {
    void trackScreenView();
}
