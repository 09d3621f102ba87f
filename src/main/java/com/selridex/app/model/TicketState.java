/*
 * Ticket validity states, each with a title string resource.
 */
package com.selridex.app.model;

import com.firsthulltrains.R;

import com.google.gson.annotations.SerializedName;

public enum TicketState {
    READY(R.string.ticket_state_ready),
    FUTURE(R.string.ticket_state_future),
    EXPIRED(R.string.ticket_state_expired);

    @SerializedName("title")
    public final int title;

    TicketState(int stringResId) {
        this.title = stringResId;
    }

    /**
     * Exact-case lookup; unknown or wrongly cased names throw IllegalArgumentException.
     */
    public static TicketState init(String s) {
        return valueOf(s);
    }

    /**
     * True for READY and FUTURE alike, so tickets that are not yet valid still count as active.
     */
    public boolean isActive() {
        return this != EXPIRED;
    }

}
