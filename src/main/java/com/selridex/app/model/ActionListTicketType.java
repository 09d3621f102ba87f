/*
 * Ticket types for an action list, each pairing a title string resource with a parameter name.
 */
package com.selridex.app.model;

import com.firsthulltrains.R;

public enum ActionListTicketType {
    SINGLE(R.string.tickets_type_single, "Single"),
    RETURN(R.string.tickets_type_return, "Return"),
    OPENRETURN(R.string.tickets_type_open_return, "OpenReturn"),
    SEASON(R.string.tickets_type_season, "Season");

    public final int title;
    public final String paramName;

    ActionListTicketType(int stringResId, String paramName) {
        this.title = stringResId;
        this.paramName = paramName;
    }

    /**
     * Upper-cases with the default locale; for example, "OpenReturn" gives OPENRETURN. Unknown
     * names throw IllegalArgumentException.
     */
    public static ActionListTicketType init(String s) {
        return valueOf(s.toUpperCase());
    }
}
