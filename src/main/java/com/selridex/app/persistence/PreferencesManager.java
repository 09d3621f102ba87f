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
}
