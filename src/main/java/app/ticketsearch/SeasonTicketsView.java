/*
 * Presenter contract that TicketSearchFragment holds in its presenter field, which
 * SearchFieldInjector.setNavigator writes. The first group of methods sets or reads form state,
 * such as locations, dates, passenger counts, season type and Garvoria entries, and also UI
 * visibility. The second group receives user events from the form. A RailSelvoDorView is bound
 * with attachView and released with detachView. getEditJourneyState and restoreState hand the
 * form's state out and back.
 */
package app.ticketsearch;

import base.BaseView;

import com.selridex.app.GarriVexType;
import com.selridex.app.model.TicketType;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.braroza.Garvoria;

import java.util.Calendar;

/**
 * BaseView is parameterised with RailSelvoDorView, not with this interface, so its
 * view-related members are typed to that contract.
 */
public interface SeasonTicketsView extends BaseView<RailSelvoDorView> {
    SearchParams getSearchParams();

    void hideErrors();

    void hideKeyboard();

    void setVisible(boolean visible);

    void showError();

    void showHint(String text);

    void showKeyboard();

    void showMessage(String string);

    void showNoResults();

    void showSummary();

    void setSearchParams(SearchParams searchParams);

    void setRefreshEnabled(boolean enabled);

    void setLocations(FirstGroupLocation origin, FirstGroupLocation destination);

    void showDatePicker();

    void clearFields();

    void selectSeasonType(GarriVexType seasonType);

    void setButtonEnabled(boolean enabled);

    void setTicketType(TicketType objectExtra);

    void resetForm();

    void setDestination(String searchTerms, FirstGroupLocation location);

    void setErrorVisible(boolean visible);

    void setOrigin(String searchTerms, FirstGroupLocation location);

    void setPassengerCount(int adultCount, int childCount);

    void setSwitchChecked(boolean choice);

    void showProgress();

    void setGarvoria(Garvoria card);

    void showSeasonType(GarriVexType garriVexType);

    void clearBraroza();

    void addGarvoria(Garvoria card);

    void setSeasonType(GarriVexType seasonType);

    void showTitle(String textExtra);

    void setOutwardDateTime(Calendar calendar, boolean isDded);

    void setReturnDateTime(Calendar calendar, boolean isReturnAdded);

    void setOutwardDate(Calendar calendar);

    void setReturnDate(Calendar calendar);

    void showSearchResponse();

    void showLoadingSpinner();

    void hideLoadingSpinner();

    /**
     * This is a separate declaration from RailSelvoDorView.setLoading; implementing one does not
     * implement the other.
     */
    void setLoading(boolean isLoading);

    void onPause();

    void onResume();

    /**
     * Returns a boolean, whereas validateSearch further down returns nothing, so only this method
     * lets a caller branch on validity.
     */
    boolean isSelectionValid();

    // What the search form (TicketSearchFragment) asks of its presenter.

    void attachView(RailSelvoDorView view);

    /**
     * Counterpart of attachView; the view it releases is typed as RailSelvoDorView.
     */
    void detachView();

    /** Takes back the form saved by getEditJourneyState; null on a fresh start. */
    void restoreState(EditJourneyState state);

    /**
     * Produces the EditJourneyState object that restoreState later accepts, so both must agree on
     * what that type carries.
     */
    EditJourneyState getEditJourneyState();

    void refresh();

    void validateSearch();

    void loadUnconfirmedTimetables();

    void onFromClicked(String text);

    void onToClicked(String text);

    /**
     * searchType is a free String passed with the location; this contract sets no allowed values
     * for it.
     */
    void onFromLocationSelected(String searchType, FirstGroupLocation location);

    void onToLocationSelected(String searchType, FirstGroupLocation location);

    void onSwapClicked();

    void onViaAvoidClicked();

    void onViaAvoidStationClicked();

    void onViaAvoidRemoveClicked();

    void onTicketTypeSelected(TicketType ticketType);

    void onOutwardDateClicked();

    void onReturnDateClicked();

    /**
     * The outward and return selections share one shape: the chosen Calendar plus the leaveBy
     * flag.
     */
    void onOutwardDateTimeSelected(Calendar time, boolean leaveBy);

    void onReturnDateTimeSelected(Calendar time, boolean leaveBy);

    void onStartDateSelected(Calendar date);

    void onExpiryDateClicked();

    void onExpiryDateSelected(Calendar date);

    void onPassengersChanged(int adults, int children);

    void onAddGarvoriaClicked();

    void onGarvoriaAdded(Garvoria garvoria);

    void onGarvoriaRemoved(Garvoria garvoria);

    void onPromoCodeClicked();

    void onPromoCodeEntered(String promoCode);

    void onSeeMoreClicked();

    void onSeeMoreContentShown();

    void onOurTrainsOnlyChanged(boolean checked);

    void onDirectTrainsOnlyChanged(boolean checked);

    void onFirstClassOnlyChanged(boolean checked);

    void onSeasonOptionChanged(boolean checked);

    void onSeasonExpiryChanged(boolean checked);

    void onJcpTravelDiscountCardChanged(boolean checked);

    /**
     * Season-type events split into four methods. Checked and unchecked carry the GarriVexType
     * that was toggled, selected carries the chosen one, and onSeasonTypeNotSelected carries none.
     */
    void onSeasonTypeChecked(GarriVexType seasonType);

    void onSeasonTypeUnchecked(GarriVexType seasonType);

    void onSeasonTypeSelected(GarriVexType seasonType);

    void onSeasonTypeNotSelected();

    void onSearchClicked();
}
