/*
 * Ticket types for smartcards, each pairing a title string resource with a parameter name.
 */
package com.selridex.app.model;

import com.firsthulltrains.R;

import java.util.Locale;

public enum SmartcardTicketType {
    SINGLE(R.string.tickets_type_single, "Single"),
    RETURN(R.string.tickets_type_return, "Return"),
    OPENRETURN(R.string.tickets_type_open_return, "OpenReturn"),
    SEASON(R.string.tickets_type_season, "Season");

    public final int title;
    public final String paramName;

    SmartcardTicketType(int stringResId, String paramName) {
        this.title = stringResId;
        this.paramName = paramName;
    }

    /**
     * Locale.ROOT keeps the upper-casing the same on every device; for example, "OpenReturn" gives
     * OPENRETURN. Unknown names throw.
     */
    public static SmartcardTicketType init(String s) {
        return valueOf(s.toUpperCase(Locale.ROOT));
    }
}
