package app.di.components;

import analytics.Analytics;

import feedback.EventTracker;

/** What ComponentFactory builds from the app's Analytics and EventTracker. */
public class Component {

    private final Analytics analytics;

    private final EventTracker eventTracker;

    public Component(Analytics analytics, EventTracker eventTracker) {
        this.analytics = analytics;
        this.eventTracker = eventTracker;
    }
}
