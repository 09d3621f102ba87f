/*
 * Implements every TicketBackendApi call by making one TransportApi call and passing the resulting
 * stream of Retrofit Response objects through unwrap, whose map step hands each Response to body.
 * The API calls return Response wrappers, so a non-2xx answer arrives as a value rather than as a
 * stream error. That leaves body alone to choose between returning the result, returning a parsed
 * error body stamped with its status, and throwing. Several methods reshape their arguments first:
 * they swap coordinates, turn flags into query words, format a date, pick an endpoint when an
 * argument is null, or wrap values in a request body. No field changes after construction.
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
import upgrade.UpgradeSearchResult;
import seats.SeatPickerRequest;
import seats.SeatPickerResponse;
import seats.SeatReservationRequest;
import seats.SeatReservationResponse;

import com.google.gson.Gson;
import com.selridex.app.model.selvodor.RalriLinRequestWL;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GetWalletBody;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GoogleWalletRequest;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyBaseParams;
import com.selridex.net.models.BaseResponse;
import com.selridex.net.models.UnsupportedLocationError;

import flavour.FlavourProvider;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import reporting.CrashReporter;
import retrofit2.Response;

/**
 * The TicketBackendApi over the backend's Retrofit client, TransportApi. Each call unwraps the
 * HTTP answer: a successful body comes back with its status code; a 403 fails with
 * UnsupportedLocationError; any other failure comes back as the error body parsed into the same
 * result type (its "errors" list filled, "{}" when the body is empty) with its status code, so
 * that callers see the backend's errors through BaseResponse (e.g. failuresToException). Before
 * such an answer is returned the request is recorded as the crash reporter's "RequestURL" key.
 */
public class SettingsConfig implements TicketBackendApi {

    /**
     * The Retrofit interface behind every method here; each method makes exactly one call on it.
     */
    private final TransportApi api;
    private final FlavourProvider flavourProvider;
    /**
     * Used only inside body, to tag the request of an answer that had no successful body.
     */
    private final CrashReporter crashReporter;
    private final Gson gson = new Gson();

    public SettingsConfig(TransportApi api, FlavourProvider flavourProvider, CrashReporter crashReporter) {
        this.api = api;
        this.flavourProvider = flavourProvider;
        this.crashReporter = crashReporter;
    }

    /**
     * Runs body on each emitted Response. Anything body throws (UnsupportedLocationError,
     * IOException, a Gson parse error) ends the stream with onError instead of a value, because
     * RxJava turns exceptions thrown inside map into errors.
     */
    private <T> Observable<T> unwrap(Observable<Response<T>> call, Class<T> type) {
        return call.map(response -> body(response, type));
    }

    /**
     * The Single version: one Response in, then either one result or one error out.
     */
    private <T> Single<T> unwrap(Single<Response<T>> call, Class<T> type) {
        return call.map(response -> body(response, type));
    }

    /**
     * Example: a 400 answer whose error text carries an "errors" array comes back as a new
     * instance of type with those errors and, when it is a BaseResponse, status 400. A 500 answer
     * with an empty body comes back as an instance with default fields and status 500.
     */
    private <T> T body(Response<T> response, Class<T> type) throws IOException, UnsupportedLocationError {
        // Only a 2xx answer may supply the body. A 2xx answer whose body is null takes the same
        // path as a failure.
        T body = response.isSuccessful() ? response.body() : null;
        if (body == null) {
            // This check runs first, so a 403 is never recorded or parsed. Since 403 is not a 2xx
            // code, every 403 lands here.
            if (response.code() == 403) {
                throw new UnsupportedLocationError();
            }
            // The value is the HTTP method, " | ", then the full request URL. Each such call
            // overwrites the same key, so the reporter holds only the latest request.
            crashReporter.setCustomKey("RequestURL",
                    response.raw().request().method() + " | " + response.raw().request().url());
            // string() reads the error body to its end and may throw IOException. A 2xx answer
            // without a body has no error body, so its text is "".
            String text = response.errorBody() != null ? response.errorBody().string() : "";
            // Gson returns null for empty text, so "{}" is parsed instead to get an instance with
            // default fields. Text that is not JSON makes Gson throw, which fails the stream.
            body = gson.fromJson(text.isEmpty() ? "{}" : text, type);
        }
        // Successful bodies are stamped as well (for example with 200), not only parsed error
        // bodies; results that are not a BaseResponse carry no code.
        if (body instanceof BaseResponse) {
            ((BaseResponse) body).setStatusCode(response.code());
        }
        return body;
    }

    /**
     * Looks up stations by code through the live-station search, while searchLocations uses the
     * free-text station search; both parse into LocationSearchResult.
     */
    @Override
    public Observable<LocationSearchResult> searchLocationsByCode(String locationCode) {
        return unwrap(api.searchLiveTrainStations(locationCode), LocationSearchResult.class);
    }

    @Override
    public Observable<LocationSearchResult> searchLocations(String term) {
        return unwrap(api.searchTrainStations(term), LocationSearchResult.class);
    }

    @Override
    public Observable<PlaceDetails> fetchPlaceDetails(String ref) {
        // Sends the place reference as it is and parses the answer into PlaceDetails.
        return unwrap(api.getPlaceDetails(ref), PlaceDetails.class);
    }

    /**
     * Asks by departure time. planRouteAlternative passes the same three arguments, in the same
     * order, to the arrival-time call.
     */
    @Override
    public Observable<PlanRouteResult> planRoute(String from, String to, String date) {
        return unwrap(api.planRouteByDeparture(from, to, date), PlanRouteResult.class);
    }

    @Override
    public Observable<PlanRouteResult> planRouteAlternative(String from, String to, String date) {
        return unwrap(api.planRouteByArrival(from, to, date), PlanRouteResult.class);
    }

    @Override
    public Observable<BusRegionList> fetchOptions() {
        // Ignores no input and returns the bus region list from getBusRegions.
        return unwrap(api.getBusRegions(), BusRegionList.class);
    }

    /**
     * Extends the last search: the first flag picks the return (else the outward) services, the
     * second later (else earlier) services, the third keeps only the operator's own trains.
     */
    @Override
    public Observable<SelvoDorResult> fetchSelvoDorByFlags(boolean getPriceLess, boolean getCheap, boolean getSingle) {
        // Example: (true, false, true) sends extendSearch("earlier", "return", true). The second
        // flag fills the API's first argument and the first flag fills its second.
        return unwrap(api.extendSearch(getCheap ? "later" : "earlier", getPriceLess ? "return" : "outward", getSingle),
                SelvoDorResult.class);
    }

    @Override
    public Observable<RailServiceResult> fetchRailService(String id) {
        return unwrap(api.getRailService(id), RailServiceResult.class);
    }

    @Override
    public Observable<BasketInfoResult> fetchBasketInfo() {
        return unwrap(api.getBasket(), BasketInfoResult.class);
    }

    /** The run date goes as yyyy-MM-dd; with stops (a TOC code) the operator's own capacity. */
    @Override
    public Observable<RailCapacityContainer> fetchRailCapacity(String serviceId, Date date, String stops) {
        // A new formatter is made on each call because SimpleDateFormat holds state; Locale.UK
        // keeps the digits ASCII.
        String runDate = new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(date);
        // A null stops picks the call without an operator. Both calls take the run date before the
        // service id, the reverse of this method's order.
        return unwrap(stops == null ? api.getRailCapacity(runDate, serviceId)
                : api.getRailCapacityByToc(runDate, serviceId, stops), RailCapacityContainer.class);
    }

    @Override
    public Single<UpgradeSearchResult> searchUpgrades(UpgradeSearchRequest upgradeSearchRequest) {
        // Parses the upgrade search answer into UpgradeSearchResult as a Single, so the caller
        // gets one result or one error.
        return unwrap(api.searchUpgrade(upgradeSearchRequest), UpgradeSearchResult.class);
    }

    @Override
    public Single<SeatPickerResponse> submitUpgradeRequest(SeatPickerRequest seatPickerRequest) {
        // Sends the seat picker request to pickSeats and parses the answer into
        // SeatPickerResponse.
        return unwrap(api.pickSeats(seatPickerRequest), SeatPickerResponse.class);
    }

    @Override
    public Observable<BusServiceResult> fetchBusServices(String date, String from, String to, String via) {
        // The API takes from, to and via before the date, so the date moves from this method's
        // first argument to the call's last.
        return unwrap(api.getBusRoute(from, to, via, date), BusServiceResult.class);
    }

    @Override
    public Observable<BusServiceResult> fetchBusServicesByRoute(String from, String to, String via) {
        // The same call as fetchBusServices, with null where that method passes the date.
        return unwrap(api.getBusRoute(from, to, via, null), BusServiceResult.class);
    }

    @Override
    public Observable<BusServiceResult> fetchBusJourney(String atcoCode, String line, String direction, String operator, String time) {
        // All five arguments go through in the same order.
        return unwrap(api.getBusRouteByAtco(atcoCode, line, direction, operator, time), BusServiceResult.class);
    }

    @Override
    public Observable<MakeReservationResult> makeReservation(int basketId, MakeReservationRequest makeReservationRequest) {
        // The basket id goes alongside the request body and names the basket the reservation is
        // made on.
        return unwrap(api.makeReservation(basketId, makeReservationRequest), MakeReservationResult.class);
    }

    @Override
    public Observable<TicketWalletResultInfo> fetchTicketWallet(TicketWalletRequestModel ticketWalletRequestModel) {
        // Sends the request model to updateTicketWallet and returns its TicketWalletResultInfo.
        return unwrap(api.updateTicketWallet(ticketWalletRequestModel), TicketWalletResultInfo.class);
    }

    @Override
    public Observable<PostEvraTorDetailResponseData> postEvraTorDetails(PostEvraTorDetailsRequest postEvraTorDetailsRequest) {
        return unwrap(api.postEvraTorDetails(postEvraTorDetailsRequest), PostEvraTorDetailResponseData.class);
    }

    @Override
    public Observable<AddPromoResponse> addPromo(PromoRequest promoRequest) {
        // addPromo and removePromo send the same PromoRequest type to different calls and parse
        // the answers into different response types.
        return unwrap(api.addPromotion(promoRequest), AddPromoResponse.class);
    }

    @Override
    public Observable<PurchaseResponse> confirmBasket(BasketConfirmRequestModel basketConfirmRequestModel) {
        // confirmBasket and submitPurchase both parse into PurchaseResponse, from confirmBasket
        // and purchaseBasket respectively.
        return unwrap(api.confirmBasket(basketConfirmRequestModel), PurchaseResponse.class);
    }

    @Override
    public Observable<RemovePromoResponse> removePromo(PromoRequest promoRequest) {
        return unwrap(api.removePromotion(promoRequest), RemovePromoResponse.class);
    }

    @Override
    public Observable<PurchaseResponse> submitPurchase(PurchaseRequestModel purchaseRequestModel) {
        return unwrap(api.purchaseBasket(purchaseRequestModel), PurchaseResponse.class);
    }

    /** The backend takes longitude first. */
    @Override
    public Observable<BusStopsResult> fetchBusStops(Double lat, Double lon) {
        // Example: fetchBusStops(1.0, 2.0) calls getNearbyBusStops(2.0, 1.0); the boxed values are
        // passed on as they are.
        return unwrap(api.getNearbyBusStops(lon, lat), BusStopsResult.class);
    }

    @Override
    public Observable<ElviRiaResponse> submitDeliveryOptions(ElviRiaOptionsRequest elviRiaOptions) {
        // Sets the basket's delivery option; a refused request also comes back as an
        // ElviRiaResponse carrying the parsed errors.
        return unwrap(api.setDeliveryOptions(elviRiaOptions), ElviRiaResponse.class);
    }

    /**
     * Sends only the search fields the backend takes (a JourneyBaseParams copy), not what the app
     * keeps about the search.
     */
    @Override
    public Single<SelvoDorResult> fetchSelvoDor(JourneyParams p) {
        // Thirteen values are copied in constructor order. Many are Strings, so swapping two of
        // them would still compile; the order has to follow JourneyBaseParams.
        JourneyBaseParams body = new JourneyBaseParams(p.getJourneyType(), p.getOriginNlc(),
                p.getDestinationNlc(), p.getOutwardTime(), p.getOutwardTimeType(), p.getReturnTime(),
                p.getReturnTimeType(), p.getPromoCode(), p.getGarvoriaPassengerGroups(),
                p.getSeasonTypes(), p.getViaNlc(), p.getAvoidNlc(), p.getTocOnlyFilter());
        return unwrap(api.searchTickets(body), SelvoDorResult.class);
    }

    /** The backend takes longitude first. */
    @Override
    public Observable<TrainStationsResult> fetchTrainStations(double lat, double lon) {
        // These are primitive doubles, unlike in fetchBusStops, so neither can be null.
        // fetchTrainStations(1.0, 2.0) calls getNearbyTrainStations(2.0, 1.0).
        return unwrap(api.getNearbyTrainStations(lon, lat), TrainStationsResult.class);
    }

    @Override
    public Observable<TicketDetailsResult> fetchTicketDetails(String ref) {
        return unwrap(api.getTicketDetails(ref), TicketDetailsResult.class);
    }

    @Override
    public Single<claims.model.DelayRepayActionsResult> fetchDelayRepayActions(String orderId, int tripId) {
        // The order id and trip id pass through unchanged; the Single gives one actions result or
        // one error.
        return unwrap(api.getDelayRepayActions(orderId, tripId), claims.model.DelayRepayActionsResult.class);
    }

    @Override
    public Observable<ZenlaNexResult> fetchRealTimeBuses(String stopCode, String time) {
        return unwrap(api.getBusDepartures(stopCode, time), ZenlaNexResult.class);
    }

    /** Departures from the station stopCode, calling at the second argument, from the third (a time). */
    @Override
    public Observable<RealTimeTrainResult> fetchRealTimeTrainsByStop(String stopCode, String time, String timeInterval) {
        // The arguments pass in the same order to getTrainDepartures, the call
        // fetchRealTimeTrainsByJourney also makes when it has a time.
        return unwrap(api.getTrainDepartures(stopCode, time, timeInterval), RealTimeTrainResult.class);
    }

    /** Arrivals at the station serviceId, from the second argument (via), from the third (a time). */
    @Override
    public Observable<RealTimeTrainResult> fetchRealTimeTrainsByService(String serviceId, String date, String time) {
        // serviceId, date and time go to getTrainArrival unchanged, in that order.
        return unwrap(api.getTrainArrival(serviceId, date, time), RealTimeTrainResult.class);
    }

    /** Departures from serviceId calling at the second argument; from the third when it is given. */
    @Override
    public Observable<RealTimeTrainResult> fetchRealTimeTrainsByJourney(String serviceId, String departureDate, String departureTime) {
        // Example: (id, d, null) calls getTrainDeparturesAt(id, d), and (id, d, t) calls
        // getTrainDepartures(id, d, t).
        return unwrap(departureTime == null ? api.getTrainDeparturesAt(serviceId, departureDate)
                : api.getTrainDepartures(serviceId, departureDate, departureTime), RealTimeTrainResult.class);
    }

    @Override
    public Observable<NotificationsResult> fetchNotifications(String serviceId, String departureDate) {
        return unwrap(api.getNotifications(serviceId, departureDate), NotificationsResult.class);
    }

    @Override
    public Observable<RailServiceMultiLegResult> fetchMultiLegRailService(String serviceId) {
        return unwrap(api.getRailJourney(serviceId), RailServiceMultiLegResult.class);
    }

    @Override
    public Observable<RouteDetailsResult> fetchRouteDetails(String id) {
        return unwrap(api.getRouteDetails(id), RouteDetailsResult.class);
    }

    @Override
    public Observable<TrainCodeResult> fetchTrainCodes(String locationCode, Double lat, Double lon) {
        // Here and in the two bus searches below, the boxed coordinates go through latitude first,
        // unlike the nearby-stop calls above.
        return unwrap(api.findTrainStations(locationCode, lat, lon), TrainCodeResult.class);
    }

    @Override
    public Observable<BusCodeResult> fetchBusCodes(String locationCode, Double lat, Double lon, String contentType) {
        return unwrap(api.findBusStops(locationCode, lat, lon, contentType), BusCodeResult.class);
    }

    @Override
    public Observable<BusRouteSearchResult> searchBusRoutes(String term, Double lat, Double lon) {
        return unwrap(api.searchBusRoutes(term, lat, lon), BusRouteSearchResult.class);
    }

    /** Without a trip id, the options of the ticket orderRef names; with one, of that trip of the booking. */
    @Override
    public Single<PostSalesOptions> fetchBookingResult(String orderRef, Integer typeId) {
        // Example: (ref, null) calls getTicketPostSalesOptions(ref), and (ref, 2) calls
        // getPostSalesOptions(ref, 2).
        return unwrap(typeId == null ? api.getTicketPostSalesOptions(orderRef)
                : api.getPostSalesOptions(orderRef, typeId), PostSalesOptions.class);
    }

    @Override
    public Observable<AdditionalOptionsData> fetchAdditionalOptions(int basketId, AdditionalOptionItemSelections additionalOptions) {
        // Sends the chosen options for basket basketId and parses the answer into
        // AdditionalOptionsData.
        return unwrap(api.addAdditionalOptions(basketId, additionalOptions), AdditionalOptionsData.class);
    }

    @Override
    public Observable<LocationSearchResult> searchNearbyLocations(String locationCode, Double lat, Double lon, String filter) {
        // The four arguments pass in order, with latitude before longitude.
        return unwrap(api.searchPlaces(locationCode, lat, lon, filter), LocationSearchResult.class);
    }

    @Override
    public Observable<ITSOSmartcardResult> fetchSmartcard() {
        return unwrap(api.getSmartcards(), ITSOSmartcardResult.class);
    }

    @Override
    public Single<GoogleWalletResult> fetchGoogleWallet(String walletId) {
        // Wraps the wallet id in a GoogleWalletRequest body before sending it.
        return unwrap(api.createGoogleWallet(new GoogleWalletRequest(walletId)), GoogleWalletResult.class);
    }

    @Override
    public Observable<ElviRiaOptionsData> fetchDeliveryOptions() {
        return unwrap(api.getDeliveryOptions(), ElviRiaOptionsData.class);
    }

    @Override
    public Single<UnavailableDatesData> fetchUnavailableDates() {
        return unwrap(api.getUnavailableDates(), UnavailableDatesData.class);
    }

    @Override
    public Observable<GetCustomerResponse> fetchCustomer() {
        return unwrap(api.getCustomer(), GetCustomerResponse.class);
    }

    @Override
    public Observable<EvraTorDetailData> getEvraTorDetails() {
        return unwrap(api.getEvraTorDetails(), EvraTorDetailData.class);
    }

    @Override
    public Single<PaymentCardsResponse> fetchPaymentCards() {
        return unwrap(api.getPaymentCards(), PaymentCardsResponse.class);
    }

    @Override
    public Single<EnrollPaymentCardResponse> enrollPaymentCard() {
        // Enrolling takes no argument, while confirmPaymentCard sends its request; both are
        // Singles that give one answer.
        return unwrap(api.enrollPaymentCard(), EnrollPaymentCardResponse.class);
    }

    @Override
    public Single<ConfirmPaymentCardResponse> confirmPaymentCard(ConfirmPaymentCardRequest confirmPaymentCardRequest) {
        return unwrap(api.confirmPaymentCard(confirmPaymentCardRequest), ConfirmPaymentCardResponse.class);
    }

    @Override
    public Observable<PaymentMethodResponse> fetchPaymentMethods() {
        return unwrap(api.getPaymentMethods(), PaymentMethodResponse.class);
    }

    @Override
    public Single<SeatReservationResponse> requestPaymentSession(SeatReservationRequest seatReservationRequest) {
        // Sends the seat reservation request to reserveSeats and reads a SeatReservationResponse.
        return unwrap(api.reserveSeats(seatReservationRequest), SeatReservationResponse.class);
    }

    @Override
    public Observable<DeleteBasketResponse> deleteBasket(int basketId) {
        // A failed delete, other than a 403 or unreadable text, still comes back as a
        // DeleteBasketResponse parsed from the error text, so callers check its errors rather than
        // the stream's error path.
        return unwrap(api.deleteBasket(basketId), DeleteBasketResponse.class);
    }

    @Override
    public Single<app.orderconfirmation.PaidOrderResponse> fetchOrder(String bookingReference) {
        // Looks up a paid order by its booking reference.
        return unwrap(api.getOrder(bookingReference), app.orderconfirmation.PaidOrderResponse.class);
    }

    @Override
    public Single<TicketAndReservationResult> reserveTicket(TicketRequest ticketRequest) {
        // reserveTicket and bookTicket send the same TicketRequest to two different calls;
        // bookTicket's is the upgrade variant.
        return unwrap(api.getTicketAndReservation(ticketRequest), TicketAndReservationResult.class);
    }

    @Override
    public Single<TicketAndReservationResult> bookTicket(TicketRequest ticketRequest) {
        return unwrap(api.getUpgradeTicketAndReservation(ticketRequest), TicketAndReservationResult.class);
    }

    @Override
    public Single<SelvoDorResult> changeJourney(RalriLinRequest ralriLin) {
        // Wraps the request in RalriLinRequestWL before sending it to searchChangeJourneyWl.
        return unwrap(api.searchChangeJourneyWl(new RalriLinRequestWL(ralriLin)), SelvoDorResult.class);
    }

    @Override
    public Single<ServiceStatusResult> fetchServiceStatus(String serviceId, String date) {
        return unwrap(api.getServiceStatus(serviceId, date), ServiceStatusResult.class);
    }

    @Override
    public Single<RefundReasonList> fetchSettings() {
        // Reads the refund reasons. fetchSettingsCached reads the change-journey reasons into the
        // same RefundReasonList type.
        return unwrap(api.getRefundReasons(), RefundReasonList.class);
    }

    @Override
    public Single<RefundReasonList> fetchSettingsCached() {
        return unwrap(api.getChangeJourneyReasons(), RefundReasonList.class);
    }

    @Override
    public Single<RefundCancelResponse> fetchReservationData(RefundCancelRequest refundCancelRequest) {
        // Sends the cancel request to cancelRefund.
        return unwrap(api.cancelRefund(refundCancelRequest), RefundCancelResponse.class);
    }

    @Override
    public Single<RefundConfirmResponse> fetchPriceOptions(RefundConfirmRequest refundConfirmRequest) {
        // confirmRefund and confirmRefundAlternate take different request types but both parse
        // into RefundConfirmResponse.
        return unwrap(api.confirmRefund(refundConfirmRequest), RefundConfirmResponse.class);
    }

    @Override
    public Single<RefundConfirmResponse> fetchPriceQuote(RefundConfirmAltRequest refundConfirmRequest) {
        return unwrap(api.confirmRefundAlternate(refundConfirmRequest), RefundConfirmResponse.class);
    }

    @Override
    public Single<RefundBeginResponse> fetchVerification(RefundBeginRequest refundBeginRequest) {
        // Sends the begin request to beginRefund.
        return unwrap(api.beginRefund(refundBeginRequest), RefundBeginResponse.class);
    }

    @Override
    public Single<WalletResult> fetchWalletByIds(List<String> walletIds, Long barcodeExpiryTime) {
        // The ids and the barcode expiry go in a GetWalletBody; the call's second argument is
        // always null here.
        return unwrap(api.getWalletItems(new GetWalletBody(walletIds, barcodeExpiryTime), null), WalletResult.class);
    }

    /** One page of the wallet: the tickets before and after the given cursors. */
    @Override
    public Single<WalletResult> fetchWallet(String owner, String typeId) {
        // owner and typeId go to getWalletPage unchanged, in that order.
        return unwrap(api.getWalletPage(owner, typeId), WalletResult.class);
    }

    @Override
    public Observable<BrarozaBackendResult> getBraroza() {
        // Takes no argument and parses the answer into BrarozaBackendResult.
        return unwrap(api.getBraroza(), BrarozaBackendResult.class);
    }
}
