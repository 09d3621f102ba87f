/*
 * Callbacks the review-your-order screen exposes for loading, basket rows, fares, purchase and
 * payment results, enrollment, reservations and errors, plus ErrorHandler's methods through
 * extension. Methods with a default body do nothing unless overridden. An implementer must supply
 * every other method but can ignore the defaulted ones. Several calls pair an int position with
 * BasketData.
 */
package app.reviewyourorder;

import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse;
import com.selridex.app.model.selvodor.TicketAndReservationData;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.provider.model.FareClassType;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData;

import app.attrs.ErrorHandler;
import app.ticketdetails.ReviewOrderItem;

import fares.FareTicket;

import menu.ParentMenuItem;

import payment.ApiRequest;

import java.util.List;

public interface ReviewYourOrderPresenterView extends ErrorHandler {
    void showContent();

    void onTicketService(TicketService ticketService);

    void showLoading();

    void showCode(String code);

    void showName(String name);

    void showBusy();

    /**
     * No-op by default; the address arrives as three separate lines, and an implementation with no
     * address area may leave this alone.
     */
    default void showAddress(String line1, String line2, String line3) {
    }

    void showPurchaseResult(BasketTicketView.BasketData callback, PurchaseResultModel purchaseResultModel, boolean flag, PaymentMethod paymentMethod);

    void showRefresh();

    void showDone();

    void showPair(String first, String second);

    void showBasketItem(int position, BasketData basketData);

    default void dismiss() {
    }

    void submitPurchase(PurchaseRequestModel purchaseRequestModel);

    /**
     * Takes the same PurchaseRequestModel type as submitPurchase, so the caller can pass the same
     * request again.
     */
    void retryPurchase(PurchaseRequestModel purchaseRequestModel);

    void setVisible(boolean visible);

    default void showMessage(String message) {
    }

    void setEnabled(boolean enabled);

    void showRetryButton();

    /**
     * Like the other defaulted methods, this is a no-op unless overridden, so a no-network state
     * goes unshown in implementations that skip it.
     */
    default void showNoNetwork() {
    }

    void showTimeout();

    void showFinished();

    void showCancelled();

    void showSuccess();

    /**
     * No-op by default; it takes the same BookingStep type that ReviewYourOrderView's payment
     * methods use.
     */
    default void showPaymentChoice(BookingStep bookingStep) {
    }

    void showEnrollment(PurchaseRequestModel purchaseRequestModel, EnrollPaymentCardResponse.EnrollAgreement enrollAgreement, boolean flag, int index);

    void showReservation(int position, BasketData basketData, TicketAndReservationData ticketAndReservationData);

    void showError(ApiRequest apiRequest);

    /**
     * Defaults to nothing; it delivers the fare, its row position, the chosen FareOption and its
     * FareClassType in one call.
     */
    default void showFare(FareTicket fareTicket, int position, ReviewOrderItem.FareOption fareOption, FareClassType fareClassType) {
    }

    void showTicketCount(int position, BasketData basketData);

    void showTicketPrice(int position, BasketData basketData);

    /**
     * Error counterpart of showTicketCount and showTicketPrice: it takes the same position
     * argument, but an ApiRequest instead of BasketData.
     */
    void showTicketError(int position, ApiRequest apiRequest);

    void showBasket(int position, BasketData basketData, List<? extends ParentMenuItem> items);

    void setLoading(boolean loading);

    default void hideBasket() {
    }

    void showFareList(List<? extends ReviewOrderItem> items);

    void showPaymentResult(PurchaseResultModel purchaseResultModel, PaymentType paymentType);

    void hideFareOptions();

    /**
     * The remove buttons of the basket extras (CaltaRen and First Bus tickets, the travelcard,
     * the bike reservations). The bike one does nothing: no backend call cancels a reservation.
     */
    default void onCaltaRenRemoveClicked() {
    }

    /**
     * Empty by default as well, so a screen that shows a travelcard row has to override this for
     * its Remove button to do anything.
     */
    default void onTravelcardRemoveClicked() {
    }

    default void onBikeReservationRemoveClicked() {
    }
}
