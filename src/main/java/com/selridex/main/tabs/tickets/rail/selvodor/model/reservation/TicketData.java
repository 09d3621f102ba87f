/*
 * Pairs a trip id with its Reservations under the keys trip-id and reservations; the constructor
 * sets both, then they are only read.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class TicketData {

    /**
     * Primitive int, so a missing trip-id reads as 0.
     */
    @SerializedName("trip-id")
    private int tripId;

    @SerializedName("reservations")
    private Reservations reservations;



    public TicketData(int tripId, Reservations reservations) {
        this.tripId = tripId;
        this.reservations = reservations;
    }

    public Reservations getReservations() {
        return reservations;
    }

    public int getTripId() {
        return tripId;
    }
}
