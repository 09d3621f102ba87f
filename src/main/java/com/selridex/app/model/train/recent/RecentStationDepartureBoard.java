package com.selridex.app.model.train.recent;

import java.util.Objects;

/**
 * A station departure board the user opened: the departure station (name, CRS code, NLC),
 * optionally filtered to trains calling at an arrival station, and whether the station is a
 * ticket-on-departure (TOD) collection point. Stored as JSON among the recent boards.
 */
public class RecentStationDepartureBoard {

    private final String departureName;
    private final String departureCrs;
    private final String nlc;
    private final String arrivalName;
    private final String arrivalCrs;
    private final boolean tod;

    public RecentStationDepartureBoard(String departureName, String departureCrs, String nlc,
            String arrivalName, String arrivalCrs, boolean tod) {
        this.departureName = departureName;
        this.departureCrs = departureCrs;
        this.nlc = nlc;
        this.arrivalName = arrivalName;
        this.arrivalCrs = arrivalCrs;
        this.tod = tod;
    }

    public String getDepartureName() {
        return departureName;
    }

    public String getDepartureCrs() {
        return departureCrs;
    }

    public String getNlc() {
        return nlc;
    }

    /** The station the board is filtered to (trains calling there); null for the whole board. */
    public String getArrivalName() {
        return arrivalName;
    }

    public String getArrivalCrs() {
        return arrivalCrs;
    }

    public boolean isTod() {
        return tod;
    }

    /** Two boards are the same board when they are for the same stations. */
    public boolean isSameBoard(RecentStationDepartureBoard other) {
        return other != null && Objects.equals(departureCrs, other.departureCrs)
                && Objects.equals(arrivalCrs, other.arrivalCrs);
    }
}
