package com.selridex.app.persistence.notifyrecentchanged;

/**
 * The OnRecentDepartureBoardChangedNotifier that AppModule hands out.
 */
public class OnRecentDepartureBoardChangedNotifierImpl implements OnRecentDepartureBoardChangedNotifier {
}
