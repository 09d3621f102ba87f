package app.di.components;

import analytics.Analytics;

import feedback.EventTracker;

/** What ComponentFactory builds from the app's Analytics and EventTracker. */
public class Component {

    public Component(Analytics analytics, EventTracker eventTracker) {
    }
}
