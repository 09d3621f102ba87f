package com.selridex.app.model;

import com.firsthulltrains.R;

import ty.c_2;

public enum GooglePayTicketType {


    SINGLE(R.string.tickets_type_single, "Single"),
    RETURN(R.string.tickets_type_return, "Return"),
    OPENRETURN(R.string.tickets_type_open_return, "OpenReturn"),
    SEASON(R.string.tickets_type_season, "Season");

    @c_2("title")
    public final int title;
    @c_2("paramName")
    public final String paramName;

    GooglePayTicketType(int stringResId, String paramName) {
        this.title = stringResId;
        this.paramName = paramName;
    }

    public static GooglePayTicketType init(String code) {
        return valueOf(code.toUpperCase());
    }
}
