package com.selridex.main.tabs.plan.realtime.common.ui;

/**
 * A real-time screen with a favourite toggle; the listener hears when the user changes it.
 */
public interface FavouriteView {

    void setFavouriteListener(Listener listener);

    interface Listener {
        void onFavouriteChanged(boolean favourite);
    }
}
