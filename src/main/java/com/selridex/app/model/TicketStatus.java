package com.selridex.app.model;

/**
 * The status of an order as the wallet reports it. The wallet sends the status text (e.g.
 * "Active"); its upper-case form is the constant's name.
 */
public enum TicketStatus {
    ACTIVE("Active"),
    CANCELLED("Cancelled"),
    REFUNDED("Refunded");

    private final String status;

    TicketStatus(String status) {
        this.status = status;
    }

    /** The status text as the wallet sends it. */
    public String getStatus() {
        return status;
    }
}
