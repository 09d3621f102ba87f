/*
 * Contract the review screen drives, extending MvpView with ReviewYourOrderPresenterView as its
 * type argument. ReviewYourOrderFragmentInjector stores an instance of it in the fragment's
 * presenter field. It mixes display commands, user-action handlers and three boolean queries the
 * caller reads back. It has no default methods, so every implementation must define all of them.
 */
package app.reviewyourorder;

import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ReviewYourOrderState;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AddPromoResponseData;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.RemovePromoResponseData;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.PaymentData;

import mvp.MvpView;
import app.ticketdetails.ReviewOrderItem;

import kotlin.jvm.functions.Function1;

import menu.ParentMenuItem;

import java.util.List;

import kotlin.Unit;

public interface ReviewYourOrderView extends MvpView<ReviewYourOrderPresenterView> {
    void showLoading();

    /**
     * The result is delivered through the Kotlin Function1 callback rather than returned, so a
     * Java lambda passed here has to return Unit.INSTANCE.
     */
    void addPromo(String promoCode, Function1<? super AddPromoResponseData, Unit> resultCallback);

    /**
     * Same callback shape as addPromo, with RemovePromoResponseData as the result type.
     */
    void removePromo(String promoCode, Function1<? super RemovePromoResponseData, Unit> resultCallback);

    void hideError();

    void dismiss();

    /**
     * Takes a whole ReviewYourOrderState in one call, alongside the finer show and hide methods.
     */
    void renderState(ReviewYourOrderState state);

    void showFareData(FareData fareData);

    void showBasketMessages(BasketMessages basketMessages);

    void onTicketService(TicketService ticketService);

    void showTimeout();

    void onPaymentData(PaymentData paymentData);

    void showFinished();

    void showSuccess();

    void showRefresh();

    void showDone();

    void showRetryButton();

    void showBasketEmpty();

    void showPurchaseButton();

    void hideKeyboard();

    /**
     * Queried by the caller rather than pushed, so the answer is whatever the implementation
     * reports at call time.
     */
    boolean isLoggedIn();

    void showPaymentCard(PaymentCardModel card);

    void showPromoSuccess();

    void showCancelled();

    void showNoNetwork();

    boolean isPaymentReady();

    void showContent();

    void showTickets(List<ParentMenuItem> items);

    void showFare(ReviewOrderItem.FareOption fareOption);

    void setTermsChecked(boolean checked);

    void showTermsDialog();

    void setPromoEnabled(boolean enabled);

    /**
     * showPaymentOption, showPaymentMethod, showCardOption and onPaymentButtonClicked all take a
     * BookingStep, the same type ReviewYourOrderPresenterView.showPaymentChoice receives.
     */
    void showPaymentOption(BookingStep bookingStep);

    void showPaymentMethod(BookingStep bookingStep);

    void showCardOption(BookingStep cardOption);

    void showNoPaymentMethods();

    /**
     * Takes a Google Play services Status, while onPaymentData takes the wallet's PaymentData.
     */
    void showWalletError(Status status);

    boolean isPromoVisible();

    void hidePromo();

    void hideLoading();

    void showProgress();

    void showRetry();

    void showConfirm();

    void showTicketsFromBasket();

    void showBasketTotal();

    void showEmptyState();

    void showSummary();

    void onPaymentButtonClicked(BookingStep bookingStep);

    void onPaymentButtonTypeChanged();

    void onFareSelected(FareData fareData);

    void openSeatPicker(ReviewOrderItem.JourneyData journeyData);

    /** Opens the seat reservation options for the basket's trip (the seat picker's toggle is off). */
    void reserveSeats();

    void onTermsClicked();

    void onEditClicked();

    /** The season ticket holder's details were given. */
    void onSeasonHolderGiven();

    /** Remove on the travelcard row. */
    void onTravelcardRemoveClicked();

    /** Remove on the CaltaRen / First Bus row. */
    void onCaltaRenRemoveClicked();
}
