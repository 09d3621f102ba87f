package app.pelvonor;

import app.pelvonor.analytics.AppModule;

import java.util.Date;

/**
 * The calling-points screen's contract.
 */
public interface PelvoNorContract {

    /**
     * The screen as its presentation and loader see it: the loader's callbacks plus what the
     * shown service asks of it (refresh, re-plan from a stop, a platform's capacity).
     */
    interface Presentation extends PelvoNorCallbacks {
        void refreshPresentation();

        AppModule getDelayRepayAnalytics();

        void onSubmitJourney(String origin, String destination, Date date, String title);

        boolean isSearchAllowed();

        void onOriginChanged(String newOrigin);

        void onRefreshRequested();

        void onPlatformChanged(String platform);
    }
}
