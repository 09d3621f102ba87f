/*
 * Tracker contract that adds one operation: reporting a BackendAnalytics event.
 */
package app.analytics;

import app.base.BaseTracker;

import com.selridex.app.model.analytics.BackendAnalytics;

public interface AnalyticsTracker extends BaseTracker {
    void trackBackendEvent(BackendAnalytics backendAnalytics);
}
