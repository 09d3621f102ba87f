/*
 * Ticket types with Gson-named fields, each pairing a title string resource with a parameter name.
 */
package com.selridex.app.model;

import com.firsthulltrains.R;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public enum TodTicketType {
    SINGLE(R.string.tickets_type_single, "Single"),
    RETURN(R.string.tickets_type_return, "Return"),
    OPENRETURN(R.string.tickets_type_open_return, "OpenReturn"),
    SEASON(R.string.tickets_type_season, "Season");

    @SerializedName("title")
    public final int title;
    @SerializedName("paramName")
    public final String paramName;

    TodTicketType(int stringResId, String paramName) {
        this.title = stringResId;
        this.paramName = paramName;
    }

    /**
     * Locale.ROOT upper-casing maps each parameter name back to its constant; for example,
     * "Season" gives SEASON. Unknown values throw.
     */
    public static TodTicketType init(String s) {
        return valueOf(s.toUpperCase(Locale.ROOT));
    }
}
