/*
 * Declares, without implementing, the requests for place and route search, live train and bus
 * times, rail baskets and reservations, payment cards, tickets, wallets and refunds, each
 * returning an RxJava 2 Observable or Single. The interface holds no state and fixes no call
 * order, so any sequencing belongs to the implementation and its callers. Several calls share a
 * result type, so one piece of caller code can handle the results of different requests. Many
 * arguments are plain Strings, so the compiler cannot catch arguments passed in swapped positions.
 */
package app.api.transport;

import com.selridex.app.model.UnavailableDatesData;
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse;
import com.selridex.app.model.paymentcards.PaymentCardsResponse;
import com.selridex.app.model.route.PlanRouteResult;
import com.selridex.app.model.route.RouteDetailsResult;
import com.selridex.app.model.search.BusRouteSearchResult;
import com.selridex.app.model.search.LocationSearchResult;
import com.selridex.app.model.search.PlaceDetails;
import com.selridex.app.model.selvodor.RalriLinRequest;
import com.selridex.app.model.selvodor.TicketAndReservationResult;
import com.selridex.app.model.selvodor.TicketRequest;
import com.selridex.app.model.upgrade.UpgradeSearchRequest;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusServiceResult;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityContainer;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceMultiLegResult;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.NotificationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationsResult;
import com.selridex.main.tabs.plan.realtime.bus.net.models.BusCodeResult;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeResult;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GoogleWalletResult;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletResult;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.BrarozaBackendResult;
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletResultInfo;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardRequest;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardResponse;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationRequest;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationResult;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethodResponse;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeleteBasketResponse;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.GetCustomerResponse;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResponse;
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model.PostEvraTorDetailResponseData;
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model.PostEvraTorDetailsRequest;
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model.EvraTorDetailData;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsRequest;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaResponse;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketInfoResult;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AddPromoResponse;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsData;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.PromoRequest;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.RemovePromoResponse;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.ServiceStatusResult;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

import refunds.PostSalesOptions;
import refunds.RefundBeginRequest;
import refunds.RefundBeginResponse;
import refunds.RefundCancelRequest;
import refunds.RefundCancelResponse;
import refunds.RefundConfirmAltRequest;
import refunds.RefundConfirmRequest;
import refunds.RefundConfirmResponse;
import refunds.RefundReasonList;

import buses.BusRegionList;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import upgrade.UpgradeSearchResult;

import seats.SeatPickerRequest;
import seats.SeatPickerResponse;
import seats.SeatReservationRequest;
import seats.SeatReservationResponse;

/**
 * Every method returns either Observable or Single of a result type. Changing which wrapper a method returns
 * changes the type every caller compiles against, so the implementation and its callers must
 * change together.
 */
public interface TicketBackendApi {

    /**
     * searchLocations and searchNearbyLocations also return LocationSearchResult, so results from
     * a code lookup, a free-text term or a nearby search can go through the same caller code.
     */
    Observable<LocationSearchResult> searchLocationsByCode(String locationCode);

    Observable<LocationSearchResult> searchLocations(String term);

    Observable<PlaceDetails> fetchPlaceDetails(String ref);

    /**
     * planRoute and planRouteAlternative have identical parameters and result type, so a caller
     * can switch between them without other changes; the date is a String, so its format is
     * whatever the implementation expects.
     */
    Observable<PlanRouteResult> planRoute(String from, String to, String date);

    Observable<PlanRouteResult> planRouteAlternative(String from, String to, String date);

    Observable<BusRegionList> fetchOptions();

    /**
     * The three booleans are positional, so a call such as fetchSelvoDorByFlags(true, false, true)
     * compiles in any order; check each position against getPriceLess, getCheap and getSingle.
     */
    Observable<SelvoDorResult> fetchSelvoDorByFlags(boolean getPriceLess,
                                                           boolean getCheap, boolean getSingle);

    Observable<RailServiceResult> fetchRailService(String id);

    Observable<BasketInfoResult> fetchBasketInfo();

    /**
     * Unlike the String dates elsewhere, date is a java.util.Date, so formatting it for the
     * request is left to the implementation.
     */
    Observable<RailCapacityContainer> fetchRailCapacity(String serviceId, Date date,
                                                 String stops);

    /**
     * Both upgrade calls return Single, so each subscription ends with exactly one result or an
     * error.
     */
    Single<UpgradeSearchResult> searchUpgrades(UpgradeSearchRequest upgradeSearchRequest);

    Single<SeatPickerResponse> submitUpgradeRequest(SeatPickerRequest seatPickerRequest);

    /**
     * fetchBusServices puts date first, while fetchBusServicesByRoute starts with from; because
     * every argument is a String, passing arguments in the other method's order still compiles.
     */
    Observable<BusServiceResult> fetchBusServices(String date,
                                           String from,
                                           String to,
                                           String via);

    Observable<BusServiceResult> fetchBusServicesByRoute(String from,
                                                  String to,
                                                  String via);

    /**
     * The calling points of the bus on line towards direction that leaves stop atcoCode at time
     * ("yyyy-MM-dd'T'HH:mm:ss") or next after it (GET bus/stop/{atco}/route/{line}/{dir}/{operator}).
     */
    Observable<BusServiceResult> fetchBusJourney(String atcoCode, String line, String direction,
                                                 String operator, String time);

    /**
     * basketId is a primitive int here, as in fetchAdditionalOptions and deleteBasket, so a null
     * Integer passed by a caller throws a NullPointerException on unboxing before the call runs.
     */
    Observable<MakeReservationResult> makeReservation(int basketId,
                                               MakeReservationRequest makeReservationRequest);

    Observable<TicketWalletResultInfo> fetchTicketWallet(TicketWalletRequestModel ticketWalletRequestModel);

    Observable<PostEvraTorDetailResponseData> postEvraTorDetails(PostEvraTorDetailsRequest postEvraTorDetailsRequest);

    /**
     * addPromo and removePromo take the same PromoRequest type, and only their result types
     * differ.
     */
    Observable<AddPromoResponse> addPromo(PromoRequest promoRequest);

    /**
     * confirmBasket and submitPurchase both yield PurchaseResponse from different request models,
     * so the same response handling can follow either step.
     */
    Observable<PurchaseResponse> confirmBasket(BasketConfirmRequestModel basketConfirmRequestModel);

    Observable<RemovePromoResponse> removePromo(PromoRequest promoRequest);

    Observable<PurchaseResponse> submitPurchase(PurchaseRequestModel purchaseRequestModel);

    /**
     * lat and lon are boxed Double here but primitive double in fetchTrainStations, so null is
     * accepted here, whereas a null Double passed to fetchTrainStations throws on unboxing.
     */
    Observable<BusStopsResult> fetchBusStops(Double lat, Double lon);

    Observable<ElviRiaResponse> submitDeliveryOptions(ElviRiaOptionsRequest elviRiaOptions);

    /**
     * Returns Single where fetchSelvoDorByFlags returns Observable, though both carry
     * SelvoDorResult; changeJourney yields the same type, so all three can feed one result
     * handler.
     */
    Single<SelvoDorResult> fetchSelvoDor(JourneyParams journeyParams);

    Observable<TrainStationsResult> fetchTrainStations(double lat, double lon);

    Observable<TicketDetailsResult> fetchTicketDetails(String ref);

    /** What the customer can do about delays on trip tripId of booking orderId. */
    Single<claims.model.DelayRepayActionsResult> fetchDelayRepayActions(String orderId, int tripId);

    Observable<ZenlaNexResult> fetchRealTimeBuses(String stopCode,
                                              String time);

    Observable<RealTimeTrainResult> fetchRealTimeTrainsByStop(String stopCode,
                                                       String time,
                                                       String timeInterval);

    /**
     * fetchRealTimeTrainsByService and fetchRealTimeTrainsByJourney take three Strings in the same
     * shape and return the same type, so calling the wrong one or swapping date and time still
     * compiles.
     */
    Observable<RealTimeTrainResult> fetchRealTimeTrainsByService(String serviceId,
                                                          String date,
                                                          String time);

    Observable<RealTimeTrainResult> fetchRealTimeTrainsByJourney(String serviceId,
                                                          String departureDate,
                                                          String departureTime);

    Observable<NotificationsResult> fetchNotifications(String serviceId,
                                                String departureDate);

    Observable<RailServiceMultiLegResult> fetchMultiLegRailService(String serviceId);

    Observable<RouteDetailsResult> fetchRouteDetails(String id);

    /**
     * fetchTrainCodes, fetchBusCodes and searchBusRoutes take boxed Double coordinates, so a null
     * latitude or longitude is accepted at the call, and what it does is left to the
     * implementation.
     */
    Observable<TrainCodeResult> fetchTrainCodes(String locationCode,
                                         Double lat,
                                         Double lon);

    Observable<BusCodeResult> fetchBusCodes(String locationCode,
                                     Double lat,
                                     Double lon,
                                     String contentType);

    Observable<BusRouteSearchResult> searchBusRoutes(String term,
                                              Double lat,
                                              Double lon);

    /**
     * typeId is a boxed Integer here, so null is allowed, while fetchWallet takes its typeId as a
     * String.
     */
    Single<PostSalesOptions> fetchBookingResult(String orderRef,
                                             Integer typeId);

    Observable<AdditionalOptionsData> fetchAdditionalOptions(int basketId,
                                                      AdditionalOptionItemSelections additionalOptions);

    /**
     * Takes a locationCode and coordinates together, and both Double values are boxed and may be
     * null.
     */
    Observable<LocationSearchResult> searchNearbyLocations(String locationCode,
                                                    Double lat,
                                                    Double lon,
                                                    String filter);

    Observable<ITSOSmartcardResult> fetchSmartcard();

    Single<GoogleWalletResult> fetchGoogleWallet(String walletId);

    Observable<ElviRiaOptionsData> fetchDeliveryOptions();

    Single<UnavailableDatesData> fetchUnavailableDates();

    Observable<GetCustomerResponse> fetchCustomer();

    Observable<EvraTorDetailData> getEvraTorDetails();

    Single<PaymentCardsResponse> fetchPaymentCards();

    /**
     * enrollPaymentCard takes no input, while confirmPaymentCard takes a request; both return
     * Single, so each emits one response or an error.
     */
    Single<EnrollPaymentCardResponse> enrollPaymentCard();

    Single<ConfirmPaymentCardResponse> confirmPaymentCard(ConfirmPaymentCardRequest confirmPaymentCardRequest);

    Observable<PaymentMethodResponse> fetchPaymentMethods();

    Single<SeatReservationResponse> requestPaymentSession(SeatReservationRequest seatReservationRequest);

    /**
     * Returns Observable rather than Single, so a caller that needs one DeleteBasketResponse must
     * handle a stream that completes without emitting any.
     */
    Observable<DeleteBasketResponse> deleteBasket(int basketId);

    /** The paid order with this booking reference: its price, payment, delivery and tickets. */
    Single<app.orderconfirmation.PaidOrderResponse> fetchOrder(String bookingReference);

    /**
     * reserveTicket and bookTicket share TicketRequest and TicketAndReservationResult, so the
     * types do not tell them apart; only the choice of method decides which request is made.
     */
    Single<TicketAndReservationResult> reserveTicket(TicketRequest ticketRequest);

    Single<TicketAndReservationResult> bookTicket(TicketRequest ticketRequest);

    Single<SelvoDorResult> changeJourney(RalriLinRequest ralriLin);

    Single<ServiceStatusResult> fetchServiceStatus(String serviceId,
                                                String date);

    /**
     * fetchSettings and fetchSettingsCached have identical signatures and both return
     * RefundReasonList; whether the second avoids a network request depends on the implementation.
     */
    Single<RefundReasonList> fetchSettings();

    Single<RefundReasonList> fetchSettingsCached();

    Single<RefundCancelResponse> fetchReservationData(RefundCancelRequest refundCancelRequest);

    /**
     * fetchPriceOptions and fetchPriceQuote return the same RefundConfirmResponse but take
     * different request classes, RefundConfirmRequest and RefundConfirmAltRequest, although both
     * parameters are named refundConfirmRequest.
     */
    Single<RefundConfirmResponse> fetchPriceOptions(RefundConfirmRequest refundConfirmRequest);

    Single<RefundConfirmResponse> fetchPriceQuote(RefundConfirmAltRequest refundConfirmRequest);

    Single<RefundBeginResponse> fetchVerification(RefundBeginRequest refundBeginRequest);

    /**
     * barcodeExpiryTime is a boxed Long, so null compiles, and the signature does not reject an
     * empty walletIds list.
     */
    Single<WalletResult> fetchWalletByIds(List<String> walletIds,
                                       Long barcodeExpiryTime);

    /**
     * Returns the same WalletResult as fetchWalletByIds but selects by owner and a String typeId
     * instead of by ids.
     */
    Single<WalletResult> fetchWallet(String owner,
                                  String typeId);

    /**
     * Takes no arguments and returns Observable, so a caller must allow for zero or several
     * BrarozaBackendResult emissions.
     */
    Observable<BrarozaBackendResult> getBraroza();
}
