/*
 * Seat reservation rule for the outward and return legs, each a String set once by the
 * constructor.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class SeatsReservations {

    /**
     * Nested annotation used only to tag the two fields; its constants list the expected texts,
     * but nothing in this class checks a value against them.
     */
    public @interface SeatReservationType {
        String MANDATORY = "Mandatory";
        String OPTIONAL = "Optional";
        String NONE = "None";
    }

    @SerializedName("outward")
    @SeatReservationType
    private String outwardReservation;
    @SerializedName("return")
    @SeatReservationType
    private String returnReservation;

    public SeatsReservations(String outwardReservation, String returnReservation) {
        this.outwardReservation = outwardReservation;
        this.returnReservation = returnReservation;
    }

    public String getOutwardReservation() {
        return outwardReservation;
    }

    public String getReturnReservation() {
        return returnReservation;
    }
}
