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

import io.reactivex.o_2;
import io.reactivex.u_2;

import java.util.Date;
import java.util.List;

import upgrade.UpgradeSearchResult;

import seats.SeatPickerRequest;
import seats.SeatPickerResponse;
import seats.SeatReservationRequest;
import seats.SeatReservationResponse;

/**
 * Every method returns either o_2 or u_2 of a result type. Changing which wrapper a method returns
 * changes the type every caller compiles against, so the implementation and its callers must
 * change together.
 */
public interface TicketBackendApi {

    /**
     * This one takes a code, while searchLocations takes free text. Both, and
     * searchNearbyLocations, yield LocationSearchResult, so one result handler can serve all
     * three.
     */
    o_2<LocationSearchResult> searchLocationsByCode(String locationCode);

    o_2<LocationSearchResult> searchLocations(String term);

    o_2<PlaceDetails> fetchPlaceDetails(String ref);

    /**
     * The date is a String, so its format is fixed by callers, not by the type.
     * planRouteAlternative has the identical signature, so the argument order from, to, date must
     * stay the same in both.
     */
    o_2<PlanRouteResult> planRoute(String from, String to, String date);

    o_2<PlanRouteResult> planRouteAlternative(String from, String to, String date);

    o_2<BusRegionList> fetchOptions();

    /**
     * The three flags are independent booleans, so all eight combinations compile. Nothing in the
     * signature says which combinations belong together.
     */
    o_2<SelvoDorResult> fetchSelvoDorByFlags(boolean getPriceLess,
                                                           boolean getCheap, boolean getSingle);

    o_2<RailServiceResult> fetchRailService(String id);

    o_2<BasketInfoResult> fetchBasketInfo();

    /**
     * This is the only method here that takes a java.util.Date instead of a date String. Callers
     * holding string dates must convert them first.
     */
    o_2<RailCapacityContainer> fetchRailCapacity(String serviceId, Date date,
                                                 String stops);

    u_2<UpgradeSearchResult> searchUpgrades(UpgradeSearchRequest upgradeSearchRequest);

    u_2<SeatPickerResponse> submitUpgradeRequest(SeatPickerRequest seatPickerRequest);

    /**
     * All four parameters are Strings, so swapping from, to or via still compiles. The date comes
     * first here but last in planRoute.
     */
    o_2<BusServiceResult> fetchBusServices(String date,
                                           String from,
                                           String to,
                                           String via);

    /**
     * This has the same shape as fetchBusServices minus the date, and it returns the same
     * BusServiceResult.
     */
    o_2<BusServiceResult> fetchBusServicesByRoute(String from,
                                                  String to,
                                                  String via);

    /**
     * basketId is a primitive int, so callers cannot pass null. The same holds for
     * fetchAdditionalOptions and deleteBasket.
     */
    o_2<MakeReservationResult> makeReservation(int basketId,
                                               MakeReservationRequest makeReservationRequest);

    o_2<TicketWalletResultInfo> fetchTicketWallet(TicketWalletRequestModel ticketWalletRequestModel);

    o_2<PostEvraTorDetailResponseData> postEvraTorDetails(PostEvraTorDetailsRequest postEvraTorDetailsRequest);

    o_2<AddPromoResponse> addPromo(PromoRequest promoRequest);

    /**
     * confirmBasket and submitPurchase both return PurchaseResponse but take different request
     * models. Callers can share response handling, not request building.
     */
    o_2<PurchaseResponse> confirmBasket(BasketConfirmRequestModel basketConfirmRequestModel);

    o_2<RemovePromoResponse> removePromo(PromoRequest promoRequest);

    o_2<PurchaseResponse> submitPurchase(PurchaseRequestModel purchaseRequestModel);

    /**
     * Boxed Double lets null coordinates through here, unlike fetchTrainStations, which takes
     * primitive double. Passing a null Double on to a double parameter throws NullPointerException
     * on unboxing.
     */
    o_2<BusStopsResult> fetchBusStops(Double lat, Double lon);

    o_2<ElviRiaResponse> submitDeliveryOptions(ElviRiaOptionsRequest elviRiaOptions);

    u_2<SelvoDorResult> fetchSelvoDor(JourneyParams journeyParams);

    o_2<TrainStationsResult> fetchTrainStations(double lat, double lon);

    o_2<TicketDetailsResult> fetchTicketDetails(String ref);

    o_2<ZenlaNexResult> fetchRealTimeBuses(String stopCode,
                                              String time);

    /**
     * All three parameters are Strings, so their order is the only guard against mixing up time
     * and timeInterval.
     */
    o_2<RealTimeTrainResult> fetchRealTimeTrainsByStop(String stopCode,
                                                       String time,
                                                       String timeInterval);

    /**
     * ByService and ByJourney have identical parameter types and the same result, so the method
     * name alone selects between them.
     */
    o_2<RealTimeTrainResult> fetchRealTimeTrainsByService(String serviceId,
                                                          String date,
                                                          String time);

    o_2<RealTimeTrainResult> fetchRealTimeTrainsByJourney(String serviceId,
                                                          String departureDate,
                                                          String departureTime);

    o_2<NotificationsResult> fetchNotifications(String serviceId,
                                                String departureDate);

    o_2<RailServiceMultiLegResult> fetchMultiLegRailService(String serviceId);

    o_2<RouteDetailsResult> fetchRouteDetails(String id);

    /**
     * lat and lon are boxed Double here, as in fetchBusCodes, searchBusRoutes and
     * searchNearbyLocations. The signature therefore accepts null coordinates next to
     * locationCode.
     */
    o_2<TrainCodeResult> fetchTrainCodes(String locationCode,
                                         Double lat,
                                         Double lon);

    o_2<BusCodeResult> fetchBusCodes(String locationCode,
                                     Double lat,
                                     Double lon,
                                     String contentType);

    o_2<BusRouteSearchResult> searchBusRoutes(String term,
                                              Double lat,
                                              Double lon);

    /**
     * typeId is a boxed Integer, so null is accepted. fetchWallet takes its typeId as a String
     * instead.
     */
    u_2<PostSalesOptions> fetchBookingResult(String orderRef,
                                             Integer typeId);

    o_2<AdditionalOptionsData> fetchAdditionalOptions(int basketId,
                                                      AdditionalOptionItemSelections additionalOptions);

    o_2<LocationSearchResult> searchNearbyLocations(String locationCode,
                                                    Double lat,
                                                    Double lon,
                                                    String filter);

    o_2<ITSOSmartcardResult> fetchSmartcard();

    u_2<GoogleWalletResult> fetchGoogleWallet(String walletId);

    o_2<ElviRiaOptionsData> fetchDeliveryOptions();

    u_2<UnavailableDatesData> fetchUnavailableDates();

    o_2<GetCustomerResponse> fetchCustomer();

    o_2<EvraTorDetailData> getEvraTorDetails();

    u_2<PaymentCardsResponse> fetchPaymentCards();

    u_2<EnrollPaymentCardResponse> enrollPaymentCard();

    u_2<ConfirmPaymentCardResponse> confirmPaymentCard(ConfirmPaymentCardRequest confirmPaymentCardRequest);

    o_2<PaymentMethodResponse> fetchPaymentMethods();

    u_2<SeatReservationResponse> requestPaymentSession(SeatReservationRequest seatReservationRequest);

    o_2<DeleteBasketResponse> deleteBasket(int basketId);

    /**
     * reserveTicket and bookTicket take the same TicketRequest and return the same type. Only the
     * method called tells them apart.
     */
    u_2<TicketAndReservationResult> reserveTicket(TicketRequest ticketRequest);

    u_2<TicketAndReservationResult> bookTicket(TicketRequest ticketRequest);

    u_2<SelvoDorResult> changeJourney(RalriLinRequest ralriLin);

    u_2<ServiceStatusResult> fetchServiceStatus(String serviceId,
                                                String date);

    /**
     * fetchSettings and fetchSettingsCached share one signature and result type. Callers choose
     * between them by name only.
     */
    u_2<RefundReasonList> fetchSettings();

    u_2<RefundReasonList> fetchSettingsCached();

    u_2<RefundCancelResponse> fetchReservationData(RefundCancelRequest refundCancelRequest);

    /**
     * fetchPriceOptions and fetchPriceQuote return the same RefundConfirmResponse, but take
     * RefundConfirmRequest and RefundConfirmAltRequest respectively.
     */
    u_2<RefundConfirmResponse> fetchPriceOptions(RefundConfirmRequest refundConfirmRequest);

    u_2<RefundConfirmResponse> fetchPriceQuote(RefundConfirmAltRequest refundConfirmRequest);

    u_2<RefundBeginResponse> fetchVerification(RefundBeginRequest refundBeginRequest);

    /**
     * barcodeExpiryTime is a boxed Long, so null is accepted. The type does not state its unit.
     */
    u_2<WalletResult> fetchWalletByIds(List<String> walletIds,
                                       Long barcodeExpiryTime);

    u_2<WalletResult> fetchWallet(String owner,
                                  String typeId);

    o_2<BrarozaBackendResult> getBraroza();
}
