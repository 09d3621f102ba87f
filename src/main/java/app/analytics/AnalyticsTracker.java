package app.analytics;

import com.selridex.app.model.analytics.BackendAnalytics;

/**
 * Adds backend event tracking on top of the BaseTracker methods.
 */
public interface AnalyticsTracker extends app.tracking.AnalyticsTracker {
    void trackBackendEvent(BackendAnalytics backendAnalytics);
}
