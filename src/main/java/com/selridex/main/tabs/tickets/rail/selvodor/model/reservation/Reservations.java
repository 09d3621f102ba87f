/*
 * Gson-mapped pair of seat reservation rules and extras with no setters; the empty constructor
 * leaves both null for Gson to fill, the other sets them directly, and a missing key stays null.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class Reservations {

    @SerializedName("seat-reservations")
    private SeatsReservations seatsReservations;
    @SerializedName("extras")
    private Extras extras;


    public Reservations() {
    }

    public Reservations(SeatsReservations seatsReservations, Extras extras) {
        this.seatsReservations = seatsReservations;
        this.extras = extras;
    }

    public Extras getExtras() {
        return extras;
    }

    public SeatsReservations getSeatsReservations() {
        return seatsReservations;
    }
}
