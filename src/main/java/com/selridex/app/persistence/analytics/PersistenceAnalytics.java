package com.selridex.app.persistence.analytics;

/** The analytics of the app's stored data. */
public interface PersistenceAnalytics {
}
