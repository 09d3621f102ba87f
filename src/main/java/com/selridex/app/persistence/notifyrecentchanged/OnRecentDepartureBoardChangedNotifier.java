package com.selridex.app.persistence.notifyrecentchanged;

/**
 * Notifies that the recent departure boards changed.
 */
public interface OnRecentDepartureBoardChangedNotifier {
}
