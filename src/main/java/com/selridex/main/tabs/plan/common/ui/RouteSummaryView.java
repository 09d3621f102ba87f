package com.selridex.main.tabs.plan.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The summary of one route in a journey plan list: its parts are laid out in a horizontal row.
 */
public class RouteSummaryView extends LinearLayout {

    public RouteSummaryView(Context context) {
        this(context, null);
    }

    public RouteSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
