/*
 * Ticket types with Gson-named fields, each pairing a title string resource with a parameter name.
 */
package com.selridex.app.model;

import com.firsthulltrains.R;

import com.google.gson.annotations.SerializedName;

public enum GooglePayTicketType {


    SINGLE(R.string.tickets_type_single, "Single"),
    RETURN(R.string.tickets_type_return, "Return"),
    OPENRETURN(R.string.tickets_type_open_return, "OpenReturn"),
    SEASON(R.string.tickets_type_season, "Season");

    @SerializedName("title")
    public final int title;
    @SerializedName("paramName")
    public final String paramName;

    GooglePayTicketType(int stringResId, String paramName) {
        this.title = stringResId;
        this.paramName = paramName;
    }

    /**
     * Upper-cases the code before valueOf, so "OpenReturn" maps to OPENRETURN. Unknown codes throw
     * IllegalArgumentException.
     */
    public static GooglePayTicketType init(String code) {
        return valueOf(code.toUpperCase());
    }
}
