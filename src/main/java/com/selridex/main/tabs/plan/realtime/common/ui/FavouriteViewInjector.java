package com.selridex.main.tabs.plan.realtime.common.ui;

/**
 * Field setter for the favourite listener of a real-time screen, called after construction.
 */
public final class FavouriteViewInjector {
    private FavouriteViewInjector() {
    }

    public static void inject(FavouriteView instance, FavouriteView.Listener listener) {
        instance.setFavouriteListener(listener);
    }
}
