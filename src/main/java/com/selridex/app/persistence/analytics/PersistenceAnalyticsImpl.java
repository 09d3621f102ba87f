package com.selridex.app.persistence.analytics;

/** The PersistenceAnalytics that AppModule.providePersistenceAnalytics hands out. */
public class PersistenceAnalyticsImpl implements PersistenceAnalytics {
}
