/*
 * Display contract for the rail search screen, with error reporting inherited from ErrorHandler.
 * Each method pushes one piece of state to the UI: visibility or enabled flags, texts, dates,
 * passenger counts, results or errors. SeasonTicketsView binds an implementation through
 * attachView and releases it with detachView. The nested RailSelvoDorViewDefaults class holds
 * static $default bridges. Each bridge substitutes false or null for omitted trailing arguments,
 * then calls the real method, and throws if its final marker argument is non-null.
 */
package app.ticketsearch;

import com.selridex.app.model.TicketType;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.braroza.Garvoria;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

import app.attrs.ErrorHandler;

import kotlin.jvm.functions.Function0;

import com.selridex.app.model.business.RecentTicketSearch;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

import viaavoid.ViaAvoidData;

public interface RailSelvoDorView extends ErrorHandler {
    void addGarvoria(Garvoria garvoria);

    void clearBraroza();

    void clearSearch();

    void dismissDialog();

    void hideFilters();

    void refreshResults();

    void resetFilters();

    void setBookingEnabled(boolean enabled);

    void setDateEnabled(boolean enabled);

    void setFilterVisible(boolean visible);

    void setLoading(boolean isLoading);

    void setLocationVisible(boolean visible);

    /**
     * Three independent flags in one call; nothing links resetVisible to the two enabled flags, so
     * each must be passed explicitly.
     */
    void setOptionsEnabled(boolean dateEnabled, boolean locationEnabled, boolean resetVisible);

    void setOutwardDateTimeText(String outwardText, boolean outwardArrive);

    void setPassengerCounts(int adultCount, int childCount);

    void setPricesVisible(boolean visible);

    void setProgressVisible(boolean visible);

    void setRetryVisible(boolean visible);

    void setSearchEnabled(boolean isEnabled);

    void setSwapEnabled(boolean enabled);

    void setSwapVisible(boolean visible);

    void setTicketsVisible(boolean visible);

    void showAdultChildCount(int adults, int children);

    void showAlert(String message);

    void showBannerMessage(ViaAvoidData bannerMessage);

    void showDates(String outwardDate, Calendar outwardDateTime, Calendar returnDateTime);

    void showDepartureStation(String stationName);

    void showEmptyState();

    void showFareName(String name);

    void showJourneyDetails(String alertsUrl, String disruptionId, String scheduledAlterationId);

    void showJourneyError(String error);

    void showJourneyLabels(String outward, String returning);

    void showOfflineMessage();

    void showOriginDestination(String origin, String destination);

    void showOutwardReturnDates(String outTime, Calendar outDate, Calendar returnDate);

    void showPassengerCount(int adults, int children);

    void showPostcodeError(String error);

    void showGarvoria(Garvoria garvoria);

    void showRefNumber(String refNumber);

    void showRouteResults(Function0<Unit> function0);

    /**
     * Only error and message are required of Kotlin callers, because showSearchError$default sends
     * null for showPrint, lb and onBook when they are omitted. Implementations must therefore
     * accept null for those three.
     */
    void showSearchError(String error, String message, String showPrint, String lb, Function0<Unit> onBook);

    void showSearchResults(Function0<Unit> function0);

    void showStationName(String stationName);

    void showSubtitle(String date);

    void showSuggestions(List<RecentTicketSearch> list);

    void showTicketDetails(TicketType objectExtra, String tickerTitle, boolean adultFacility, boolean childOnly, boolean originFacility, boolean destinationFacility, boolean arrivalNote);

    /**
     * Despite its name, departureStation holds the whole JourneyParams of the search, passed
     * together with its SelvoDorResult.
     */
    void showSelvoDor(JourneyParams departureStation, SelvoDorResult searchResponse);

    void showTicketType(TicketType type);

    /**
     * Through the bridge below, the second Calendar, fareId and both locations may arrive as null.
     * The two booleans always come from the caller.
     */
    void showTimePickerDialog(String date, Calendar calendar, Calendar time, boolean prevEmpty, boolean prevEmpty2, String fareId, FirstGroupLocation mOrigin, FirstGroupLocation mDestination);

    void showTimetable(String title, Function0<Unit> function0);

    void hideSearchResults();

    // Bridges that fill in Kotlin default arguments; bit i of the mask marks argument i as omitted.
    final class RailSelvoDorViewDefaults {
        /**
         * Mask value 2 marks the boolean as omitted: with i = 2 a passed z becomes false, while
         * with i = 0 the caller's z is kept.
         */
        public static void setOutwardDateTimeText$default(RailSelvoDorView railSelvoDorView, String str, boolean z, int i, Object obj) {
            // obj is the slot for super calls with defaults; only null is accepted and anything
            // else throws.
            if (obj == null) {
                if ((i & 2) != 0) {
                    z = false;
                }
                railSelvoDorView.setOutwardDateTimeText(str, z);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setOutwardDateTimeText");
        }

        public static void showSearchError$default(RailSelvoDorView railSelvoDorView, String str, String str2, String str3, String str4, Function0 function0, int i, Object obj) {
            if (obj == null) {
                // Worked mask: i = 24 (8 + 16) keeps str3 but sends null for str4 and function0;
                // str and str2 are never defaulted.
                railSelvoDorView.showSearchError(str, str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : function0);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSearchError");
        }

        public static void showTimePickerDialog$default(RailSelvoDorView railSelvoDorView, String str, Calendar calendar, Calendar calendar2, boolean z, boolean z2, String str2, FirstGroupLocation firstGroupLocation, FirstGroupLocation firstGroupLocation2, int i, Object obj) {
            if (obj == null) {
                // Bits 4, 32, 64 and 128 null out calendar2, str2 and the two locations; bits 8
                // and 16 are not read, so z and z2 pass through as given. For example, i = 192
                // keeps calendar2 and str2 but nulls both locations.
                railSelvoDorView.showTimePickerDialog(str, calendar, (i & 4) != 0 ? null : calendar2, z, z2, (i & 32) != 0 ? null : str2, (i & 64) != 0 ? null : firstGroupLocation, (i & 128) != 0 ? null : firstGroupLocation2);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTimePickerDialog");
        }
    }
}
