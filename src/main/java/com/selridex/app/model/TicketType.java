/*
 * Fare ticket types with a title resource and a request parameter name, plus grouping checks.
 */
package com.selridex.app.model;

import com.firsthulltrains.R;

import com.google.gson.annotations.SerializedName;

public enum TicketType {
    SINGLE(R.string.tickets_type_single, "single"),
    DOUBLE_SINGLE(R.string.tickets_type_double_single, "doubleSingle"),
    RETURN(R.string.tickets_type_return, "return"),
    OPEN_RETURN(R.string.tickets_type_open_return, "openReturn"),
    SEASON(R.string.tickets_type_season, "season"),
    /**
     * Shares the parameter name "season" with SEASON, so a parameter name alone does not tell the
     * two apart.
     */
    FLEXI(R.string.tickets_type_flexi, "season"),
    UNAVAILABLE(R.string.tickets_type_unavailable, "unavailable");


    @SerializedName("title")
    private final int title;
    @SerializedName("paramName")
    private final String paramName;

    TicketType(int title, String paramName) {
        this.title = title;
        this.paramName = paramName;
    }

    public final String getParamName() {
        return paramName;
    }

    public final int getTitle() {
        return title;
    }

    public final boolean isFlexi() {
        return this == FLEXI;
    }

    /**
     * Groups OPEN_RETURN together with RETURN and DOUBLE_SINGLE.
     */
    public final boolean isReturnOrDoubleSingle() {
        return this == RETURN || this == OPEN_RETURN || this == DOUBLE_SINGLE;
    }

    public final boolean isSeason() {
        return this == SEASON;
    }

    /**
     * True for both SEASON and FLEXI.
     */
    public final boolean isSeasonOrFlexi() {
        return isSeason() || isFlexi();
    }

}
