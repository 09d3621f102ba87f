package com.selridex.app.persistence;

import com.selridex.app.model.regions.Region;

/**
 * The app's stored preferences.
 */
public interface PreferencesManager {

    String getDeviceUUID();

    void setDeviceUUID(String deviceUUID);

    Region getRegionSelected();

    void setRegionSelected(Region region);

    int getWalkingDistance();

    void setWalkingDistance(int meters);

    void clearRecentSearches();

    /**
     * Puts the route search first among the recent route searches (kept under the recent searches
     * key), dropping an older one between the same places; at most five are kept.
     */
    void saveRecentSearch(com.selridex.app.model.business.FirstGroupLocation origin,
            com.selridex.app.model.business.FirstGroupLocation destination);

    /** The recent route searches, newest first, each as {origin, destination}; empty when none. */
    java.util.List<com.selridex.app.model.business.FirstGroupLocation[]> getRecentSearches();

    void clearRecentStationSearch();

    void clearRecentDepartureBoardStations();

    void clearRecentTicketSearches();

    /**
     * Puts the user's settings back to their defaults: walking distance and region.
     */
    void resetSettings();

    // Whether the user has seen each feature demo page (DemoPageActivity records them).

    boolean isBikeSpaceDemoViewed();

    void setBikeSpaceDemoViewStatus(boolean viewed);

    boolean isTravelCardDemoViewed();

    void setTravelCardDemoViewStatus(boolean viewed);

    boolean isCaltaRenDemoViewed();

    void setCaltaRenDemoViewStatus(boolean viewed);

    boolean isSingleSelectionFaresDemoViewed();

    void setSingleSelectionFaresDemoViewStatus(boolean viewed);

    boolean isSeatSelectedDemoViewed();

    void setSeatSelectedDemoViewStatus(boolean viewed);

    boolean isElviRiaViewed();

    void setElviRiaDemoStatus(boolean viewed);

    boolean isITSOElviRiaViewed();

    void setITSOElviRiaDemoStatus(boolean viewed);

    boolean isLoadTicketOntoITSOSmartcardDemoViewed();

    void setLoadTicketOntoITSOSmartcardDemoStatus(boolean viewed);

    /** Whether the one-time Standard Premium guide of the fare choice has been shown. */
    boolean isStdGuideViewed();

    /** Records how the guide was dismissed: 1 when it went away by itself, 2 when the user interacted with it. */
    void setStdGuideViewed(int state);

    boolean isWalletDemoViewed();

    void setWalletDemoStatus(boolean viewed);

    /** The station last searched for collecting tickets at; null when none is stored. */
    com.selridex.app.model.business.SearchedLocation getCollectStationSearchedLocation();

    /** Stores the collect-at-station search; null clears it. */
    void saveTelriLioLocation(com.selridex.app.model.business.SearchedLocation location);

    /** The end stations of the last ticket search; null when none is stored. */
    com.selridex.app.model.business.RecentTicketSearch getLastTicketSearch();

    void setLastTicketSearch(com.selridex.app.model.business.RecentTicketSearch search);

    /** The recent ticket searches (kept under the recent ticket searches key), newest first; empty when none. */
    java.util.List<com.selridex.app.model.business.RecentTicketSearch> getRecentTicketSearches();

    /**
     * Puts the search first among the recent ticket searches, dropping an older one between the
     * same stations and keeping at most five.
     */
    void addRecentTicketSearch(com.selridex.app.model.business.RecentTicketSearch search);

    /**
     * The state the last card payment reached, as the payment pages record it (0 when none is
     * pending); the payment cards screen resumes from it.
     */
    int getPaymentState();

    void savePaymentSuccess(int state);

    /** The closure dates last fetched from the backend (train/unavailabledates); null when none is stored. */
    com.selridex.app.model.UnavailableDatesData getUnavailableDatesData();

    void setUnavailableDatesData(com.selridex.app.model.UnavailableDatesData data);

    /** The recent station departure boards (kept under the recent departure board key), newest first; empty when none. */
    java.util.List<com.selridex.app.model.train.recent.RecentStationDepartureBoard> getRecentDepartureBoards();

    /**
     * Puts the board first among the recent departure boards, dropping an older one for the same
     * stations and keeping at most five.
     */
    void addRecentDepartureBoard(com.selridex.app.model.train.recent.RecentStationDepartureBoard board);

    /** The favourite stations and stops (kept under the favourite_locations key) in the order shown; empty when none. */
    java.util.List<Favourite> getFavourites();

    /** Stores the favourite stations and stops in the given order (the reorder screen writes it back). */
    void setFavourites(java.util.List<Favourite> favourites);

    /** Adds the favourite station or stop at the end, replacing one of the same type and id. */
    void addFavourite(Favourite favourite);

    /** The favourite bus routes (kept under the favourite_bus_routes key); empty when none. */
    java.util.List<FavouriteBusRoute> getFavouriteBusRoutes();

    /** Whether the preset Home saved place has been stored once (the plan dashboard does it). */
    boolean hasSetDefaultSavedPlace();

    void setHasDefaultSavedPlace();

    /** Listens for changes to any stored preference; the key names the one that changed. */
    void registerOnSharedPreferenceChangeListener(android.content.SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregisterOnSharedPreferenceChangeListener(android.content.SharedPreferences.OnSharedPreferenceChangeListener listener);
}
