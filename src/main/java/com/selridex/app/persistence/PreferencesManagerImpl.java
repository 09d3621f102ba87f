/*
 * Keeps the app's user settings and recent history in one private SharedPreferences file, opened
 * once in the constructor and shared by every method. Scalar values such as walking distance,
 * region, payment state and the demo-seen flags are read and written directly, each read supplying
 * its own default. Lists and objects go through readJson and writeJson as Gson JSON strings. Each
 * method that adds to a recent list reads the whole stored list, drops matching entries, puts the
 * new entry first, trims the list to five and writes it back. Every write ends in apply(), so
 * later reads see it at once while it reaches disk in the background.
 */
package com.selridex.app.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.selridex.app.model.regions.Region;

import javax.inject.Inject;

/**
 * PreferencesManager over the app's SharedPreferences.
 */
public class PreferencesManagerImpl implements PreferencesManager {

    /**
     * Name of the SharedPreferences file; every key below lives in this one file.
     */
    private static final String PREFS = "app_preferences";
    private static final String DEVICE_UUID = "device_uuid";
    private static final String REGION_ID = "region_id";
    private static final String REGION_NAME = "region_name";
    private static final String WALKING_DISTANCE = "walking_distance";
    private static final String PAYMENT_STATE = "payment_state";
    private static final String UNAVAILABLE_DATES = "unavailable_dates";
    /**
     * Returned by getWalkingDistance until a distance is stored, and again after resetSettings
     * removes the stored one; it is in the same unit as setWalkingDistance's meters argument.
     */
    private static final int DEFAULT_WALKING_DISTANCE = 800;
    // The stored lists of recent searches, kept under these keys.
    static final String RECENT_SEARCHES = "recent_searches";
    /**
     * These keys are package-visible, unlike the other keys, so other classes in the package can
     * refer to them.
     */
    static final String RECENT_STATION_SEARCHES = "recent_station_searches";
    static final String RECENT_DEPARTURE_BOARD_STATIONS = "recent_departure_board_stations";
    static final String RECENT_TICKET_SEARCHES = "recent_ticket_searches";

    private final SharedPreferences prefs;

    @Inject
    public PreferencesManagerImpl(Context context) {
        // MODE_PRIVATE makes the file readable only by this app. The platform caches one
        // SharedPreferences instance per name, so other code that opens "app_preferences" sees the
        // same data.
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public String getDeviceUUID() {
        // Stays null until setDeviceUUID stores a value; nothing in this class creates one.
        return prefs.getString(DEVICE_UUID, null);
    }

    @Override
    public void setDeviceUUID(String deviceUUID) {
        prefs.edit().putString(DEVICE_UUID, deviceUUID).apply();
    }

    @Override
    public Region getRegionSelected() {
        String id = prefs.getString(REGION_ID, null);
        // The stored id decides whether a region counts as selected. A stored name without an id
        // gives null, and an id without a name gives a Region whose name is the empty string.
        return id == null ? null : new Region(id, prefs.getString(REGION_NAME, ""));
    }

    @Override
    public void setRegionSelected(Region region) {
        // A null region clears both keys in one edit, so getRegionSelected returns null
        // afterwards.
        if (region == null) {
            prefs.edit().remove(REGION_ID).remove(REGION_NAME).apply();
        } else {
            // Id and name go through the same editor, so a reader never sees one of them updated
            // without the other.
            prefs.edit().putString(REGION_ID, region.getId()).putString(REGION_NAME, region.getName()).apply();
        }
    }

    @Override
    public int getWalkingDistance() {
        return prefs.getInt(WALKING_DISTANCE, DEFAULT_WALKING_DISTANCE);
    }

    @Override
    public void setWalkingDistance(int meters) {
        prefs.edit().putInt(WALKING_DISTANCE, meters).apply();
    }

    @Override
    public void clearRecentSearches() {
        // Only the origin/destination history is cleared; the station, departure board and ticket
        // lists each have their own clear method.
        prefs.edit().remove(RECENT_SEARCHES).apply();
    }

    @Override
    public void saveRecentSearch(com.selridex.app.model.business.FirstGroupLocation origin,
            com.selridex.app.model.business.FirstGroupLocation destination) {
        // A search missing either end is ignored, and the stored list is left as it was.
        if (origin == null || destination == null) {
            return;
        }
        // getRecentSearches returns a fresh ArrayList, so it can be edited in place before being
        // written back.
        java.util.List<com.selridex.app.model.business.FirstGroupLocation[]> searches = getRecentSearches();
        java.util.Iterator<com.selridex.app.model.business.FirstGroupLocation[]> it = searches.iterator();
        while (it.hasNext()) {
            com.selridex.app.model.business.FirstGroupLocation[] search = it.next();
            // Entries match on both locations' getValue, compared with Objects.equals so that two
            // null values count as equal. Stored entries that are not complete pairs are kept by
            // this pass.
            if (search.length == 2 && search[0] != null && search[1] != null
                    && java.util.Objects.equals(search[0].getValue(), origin.getValue())
                    && java.util.Objects.equals(search[1].getValue(), destination.getValue())) {
                it.remove();
            }
        }
        // Worked example: with five stored searches and the new pair equal to the third, the third
        // is removed, the pair goes first and the size stays five. A pair not already stored makes
        // six, and the loop below drops the oldest.
        searches.add(0, new com.selridex.app.model.business.FirstGroupLocation[] {origin, destination});
        while (searches.size() > MAX_RECENT_SEARCHES) {
            searches.remove(searches.size() - 1);
        }
        writeJson(RECENT_SEARCHES, searches);
    }

    @Override
    public java.util.List<com.selridex.app.model.business.FirstGroupLocation[]> getRecentSearches() {
        // Stored as a JSON array of two-element arrays; when nothing is stored this method returns
        // an empty list.
        com.selridex.app.model.business.FirstGroupLocation[][] stored =
                readJson(RECENT_SEARCHES, com.selridex.app.model.business.FirstGroupLocation[][].class);
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList that callers
        // such as saveRecentSearch can add to and remove from.
        return stored == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(java.util.Arrays.asList(stored));
    }

    /**
     * Caps the recent-search list at five entries after each save.
     */
    private static final int MAX_RECENT_SEARCHES = 5;

    @Override
    public void clearRecentStationSearch() {
        prefs.edit().remove(RECENT_STATION_SEARCHES).apply();
    }

    @Override
    public void clearRecentDepartureBoardStations() {
        prefs.edit().remove(RECENT_DEPARTURE_BOARD_STATIONS).apply();
    }

    @Override
    public void clearRecentTicketSearches() {
        prefs.edit().remove(RECENT_TICKET_SEARCHES).apply();
    }

    @Override
    public void resetSettings() {
        // Resets the walking distance to its default and clears the selected region. The device
        // id, recent lists, favourites, demo flags and payment state are kept.
        prefs.edit().remove(WALKING_DISTANCE).remove(REGION_ID).remove(REGION_NAME).apply();
    }

    /** Whether the bike space demo has been seen. */
    @Override
    public boolean isBikeSpaceDemoViewed() {
        // The demo flags default to false, so each demo counts as unseen until its setter stores
        // true.
        return prefs.getBoolean("bike_space_demo_viewed", false);
    }

    @Override
    public void setBikeSpaceDemoViewStatus(boolean viewed) {
        prefs.edit().putBoolean("bike_space_demo_viewed", viewed).apply();
    }

    /** Whether the travelcard demo has been seen. */
    @Override
    public boolean isTravelCardDemoViewed() {
        return prefs.getBoolean("travel_card_demo_viewed", false);
    }

    @Override
    public void setTravelCardDemoViewStatus(boolean viewed) {
        prefs.edit().putBoolean("travel_card_demo_viewed", viewed).apply();
    }

    /** Whether the PlusBus demo has been seen. */
    @Override
    public boolean isCaltaRenDemoViewed() {
        return prefs.getBoolean("caltaren_demo_viewed", false);
    }

    @Override
    public void setCaltaRenDemoViewStatus(boolean viewed) {
        prefs.edit().putBoolean("caltaren_demo_viewed", viewed).apply();
    }

    /** Whether the single-selection fares demo has been seen. */
    @Override
    public boolean isSingleSelectionFaresDemoViewed() {
        return prefs.getBoolean("single_selection_fares_demo_viewed", false);
    }

    @Override
    public void setSingleSelectionFaresDemoViewStatus(boolean viewed) {
        prefs.edit().putBoolean("single_selection_fares_demo_viewed", viewed).apply();
    }

    /** Whether the seat reservation demo has been seen. */
    @Override
    public boolean isSeatSelectedDemoViewed() {
        return prefs.getBoolean("seat_selected_demo_viewed", false);
    }

    @Override
    public void setSeatSelectedDemoViewStatus(boolean viewed) {
        prefs.edit().putBoolean("seat_selected_demo_viewed", viewed).apply();
    }

    /** Whether the ticket delivery demo has been seen. */
    @Override
    public boolean isElviRiaViewed() {
        return prefs.getBoolean("elviria_demo_viewed", false);
    }

    @Override
    public void setElviRiaDemoStatus(boolean viewed) {
        prefs.edit().putBoolean("elviria_demo_viewed", viewed).apply();
    }

    /** Whether the smartcard delivery demo has been seen. */
    @Override
    public boolean isITSOElviRiaViewed() {
        return prefs.getBoolean("itso_elviria_demo_viewed", false);
    }

    @Override
    public void setITSOElviRiaDemoStatus(boolean viewed) {
        prefs.edit().putBoolean("itso_elviria_demo_viewed", viewed).apply();
    }

    /** Whether the load-onto-smartcard demo has been seen. */
    @Override
    public boolean isLoadTicketOntoITSOSmartcardDemoViewed() {
        return prefs.getBoolean("load_ticket_itso_demo_viewed", false);
    }

    @Override
    public void setLoadTicketOntoITSOSmartcardDemoStatus(boolean viewed) {
        prefs.edit().putBoolean("load_ticket_itso_demo_viewed", viewed).apply();
    }

    @Override
    public boolean isStdGuideViewed() {
        // Unlike the other demo flags, this one is stored as an int: any non-zero state reads as
        // viewed, and 0 or an absent key reads as not viewed.
        return prefs.getInt("std_guide_viewed", 0) != 0;
    }

    @Override
    public void setStdGuideViewed(int state) {
        prefs.edit().putInt("std_guide_viewed", state).apply();
    }

    /** Whether the Google Pay wallet demo has been seen. */
    @Override
    public boolean isWalletDemoViewed() {
        return prefs.getBoolean("wallet_demo_viewed", false);
    }

    @Override
    public void setWalletDemoStatus(boolean viewed) {
        prefs.edit().putBoolean("wallet_demo_viewed", viewed).apply();
    }

    private static final String COLLECT_STATION_SEARCH = "collect_station_search";
    private static final String LAST_TICKET_SEARCH = "last_ticket_search";

    /**
     * Returns null when nothing is stored under key; otherwise Gson parses the string into type,
     * and malformed JSON makes Gson throw.
     */
    private <T> T readJson(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        return json == null ? null : new com.google.gson.Gson().fromJson(json, type);
    }

    private void writeJson(String key, Object value) {
        // Null removes the key rather than storing a JSON null, so readJson returns null again
        // afterwards.
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, new com.google.gson.Gson().toJson(value)).apply();
        }
    }

    @Override
    public com.selridex.app.model.business.SearchedLocation getCollectStationSearchedLocation() {
        // Null until saveTelriLioLocation stores a location under the same key.
        return readJson(COLLECT_STATION_SEARCH, com.selridex.app.model.business.SearchedLocation.class);
    }

    @Override
    public void saveTelriLioLocation(com.selridex.app.model.business.SearchedLocation location) {
        writeJson(COLLECT_STATION_SEARCH, location);
    }

    @Override
    public com.selridex.app.model.business.RecentTicketSearch getLastTicketSearch() {
        return readJson(LAST_TICKET_SEARCH, com.selridex.app.model.business.RecentTicketSearch.class);
    }

    @Override
    public void setLastTicketSearch(com.selridex.app.model.business.RecentTicketSearch search) {
        writeJson(LAST_TICKET_SEARCH, search);
    }

    @Override
    public java.util.List<com.selridex.app.model.business.RecentTicketSearch> getRecentTicketSearches() {
        com.selridex.app.model.business.RecentTicketSearch[] stored =
                readJson(RECENT_TICKET_SEARCHES, com.selridex.app.model.business.RecentTicketSearch[].class);
        return stored == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(java.util.Arrays.asList(stored));
    }

    @Override
    public void addRecentTicketSearch(com.selridex.app.model.business.RecentTicketSearch search) {
        java.util.List<com.selridex.app.model.business.RecentTicketSearch> searches = getRecentTicketSearches();
        java.util.Iterator<com.selridex.app.model.business.RecentTicketSearch> it = searches.iterator();
        while (it.hasNext()) {
            // An entry matches only when both origin NLCs are non-null and equal, and both
            // destination NLCs are non-null and equal.
            if (sameStations(it.next(), search)) {
                it.remove();
            }
        }
        // Newest first. A search whose stations cannot match because an NLC is null is added even
        // if an identical one is already stored, and older copies leave only through the trim
        // below.
        searches.add(0, search);
        while (searches.size() > MAX_RECENT_TICKET_SEARCHES) {
            searches.remove(searches.size() - 1);
        }
        writeJson(RECENT_TICKET_SEARCHES, searches);
    }

    private static final int MAX_RECENT_TICKET_SEARCHES = 5;

    private static boolean sameStations(com.selridex.app.model.business.RecentTicketSearch a,
            com.selridex.app.model.business.RecentTicketSearch b) {
        // Worked example: a stored search with origin NLC X and destination NLC Y matches a new
        // X→Y search but not a Y→X one, because origin and destination are compared in order.
        return nlcOf(a.getOrigin()) != null && nlcOf(a.getOrigin()).equals(nlcOf(b.getOrigin()))
                && nlcOf(a.getDestination()) != null && nlcOf(a.getDestination()).equals(nlcOf(b.getDestination()));
    }

    private static String nlcOf(com.selridex.app.model.business.FirstGroupLocation location) {
        // A null location gives a null NLC, which sameStations treats as never matching.
        return location == null ? null : location.getNlc();
    }

    @Override
    public int getPaymentState() {
        // 0 when no state has been saved.
        return prefs.getInt(PAYMENT_STATE, 0);
    }

    @Override
    public void savePaymentSuccess(int state) {
        prefs.edit().putInt(PAYMENT_STATE, state).apply();
    }

    @Override
    public com.selridex.app.model.UnavailableDatesData getUnavailableDatesData() {
        String json = prefs.getString(UNAVAILABLE_DATES, null);
        // Null when nothing is stored; setUnavailableDatesData(null) removes the key, so this
        // returns null again.
        return json == null ? null
                : new com.google.gson.Gson().fromJson(json, com.selridex.app.model.UnavailableDatesData.class);
    }

    @Override
    public void setUnavailableDatesData(com.selridex.app.model.UnavailableDatesData data) {
        if (data == null) {
            prefs.edit().remove(UNAVAILABLE_DATES).apply();
        } else {
            prefs.edit().putString(UNAVAILABLE_DATES, new com.google.gson.Gson().toJson(data)).apply();
        }
    }

    @Override
    public java.util.List<com.selridex.app.model.train.recent.RecentStationDepartureBoard> getRecentDepartureBoards() {
        com.selridex.app.model.train.recent.RecentStationDepartureBoard[] stored =
                readJson(RECENT_DEPARTURE_BOARD_STATIONS, com.selridex.app.model.train.recent.RecentStationDepartureBoard[].class);
        return stored == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(java.util.Arrays.asList(stored));
    }

    @Override
    public void addRecentDepartureBoard(com.selridex.app.model.train.recent.RecentStationDepartureBoard board) {
        // Drops every stored board for which the new board's isSameBoard returns true, then puts
        // the new board first and trims the list to five.
        java.util.List<com.selridex.app.model.train.recent.RecentStationDepartureBoard> boards = getRecentDepartureBoards();
        java.util.Iterator<com.selridex.app.model.train.recent.RecentStationDepartureBoard> it = boards.iterator();
        while (it.hasNext()) {
            if (board.isSameBoard(it.next())) it.remove();
        }
        boards.add(0, board);
        while (boards.size() > MAX_RECENT_DEPARTURE_BOARDS) {
            boards.remove(boards.size() - 1);
        }
        writeJson(RECENT_DEPARTURE_BOARD_STATIONS, boards);
    }

    private static final int MAX_RECENT_DEPARTURE_BOARDS = 5;

    static final String FAVOURITE_LOCATIONS = "favourite_locations";

    @Override
    public java.util.List<Favourite> getFavourites() {
        String json = prefs.getString(FAVOURITE_LOCATIONS, null);
        // A TypeToken is needed because the generic type ArrayList<Favourite> cannot be passed as
        // a Class. A stored JSON null also falls back to an empty list.
        java.util.List<Favourite> favourites = json == null ? null : new com.google.gson.Gson().fromJson(json,
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<Favourite>>() { }.getType());
        return favourites == null ? new java.util.ArrayList<>() : favourites;
    }

    @Override
    public void setFavourites(java.util.List<Favourite> favourites) {
        // The list is copied before serialising, so Gson writes it as a plain list whatever List
        // implementation the caller passed.
        writeJson(FAVOURITE_LOCATIONS, new java.util.ArrayList<>(favourites));
    }

    static final String FAVOURITE_BUS_ROUTES = "favourite_bus_routes";
    private static final String DEFAULT_SAVED_PLACE_SET = "default_saved_place_set";

    @Override
    public void addFavourite(Favourite favourite) {
        java.util.List<Favourite> favourites = getFavourites();
        java.util.Iterator<Favourite> it = favourites.iterator();
        while (it.hasNext()) {
            Favourite f = it.next();
            // A favourite with the same type and id replaces the old one but moves to the end of
            // the list instead of keeping its place; the list has no size cap.
            if (java.util.Objects.equals(f.getType(), favourite.getType())
                    && java.util.Objects.equals(f.getId(), favourite.getId())) {
                it.remove();
            }
        }
        favourites.add(favourite);
        setFavourites(favourites);
    }

    @Override
    public java.util.List<FavouriteBusRoute> getFavouriteBusRoutes() {
        FavouriteBusRoute[] stored = readJson(FAVOURITE_BUS_ROUTES, FavouriteBusRoute[].class);
        return stored == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(java.util.Arrays.asList(stored));
    }

    @Override
    public boolean hasSetDefaultSavedPlace() {
        // False until setHasDefaultSavedPlace is called; this class has no way to set it back to
        // false.
        return prefs.getBoolean(DEFAULT_SAVED_PLACE_SET, false);
    }

    @Override
    public void setHasDefaultSavedPlace() {
        prefs.edit().putBoolean(DEFAULT_SAVED_PLACE_SET, true).apply();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // The listener hears changes to any key in this file, including changes made by this
        // class's own setters. SharedPreferences holds listeners only weakly, so the caller must
        // keep a strong reference or the callbacks stop.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
