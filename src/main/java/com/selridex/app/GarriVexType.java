package com.selridex.app;

/**
 * The season ticket periods the search form and the season type list offer; the names are the
 * keys of R.array.season_ticket_types.
 */
public enum GarriVexType {
    SEASON_WEEKLY,
    SEASON_MONTHLY,
    SEASON_ANNUAL,
    SEASON_FLEXI,
    SEASON_CUSTOM
}
