/*
 * Declares a Retrofit service interface in which each method maps one backend HTTP endpoint for
 * trip planning, live departures, bus and train lookups, ticket search, basket, payment, refunds
 * and wallets. Retrofit builds the implementation at runtime. Each call returns an RxJava
 * Observable or Single wrapping a retrofit2.Response, so non-2xx statuses arrive as responses
 * rather than errors, and only transport failures signal an error. @Path values are
 * percent-encoded into URL segments and must not be null. @Query values become query parameters
 * and are dropped when null. @Body objects are serialized by the converter registered on the
 * Retrofit builder.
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
import com.selridex.app.model.selvodor.RalriLinRequestPico;
import com.selridex.app.model.selvodor.RalriLinRequestWL;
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
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GetWalletBody;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GoogleWalletRequest;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GoogleWalletResult;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletResult;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyBaseParams;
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

import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;
import io.reactivex.Single;

import buses.BusRegionList;

import seats.SeatPickerRequest;
import seats.SeatPickerResponse;
import seats.SeatReservationRequest;
import seats.SeatReservationResponse;

import upgrade.UpgradeSearchResult;

/**
 * Retrofit.create turns this into a client. No method has a body, so each call's behaviour comes
 * only from its annotations and from the converter and RxJava call adapter factories that the
 * Retrofit instance must have registered.
 */
public interface TransportApi {
    /**
     * via and time are optional query filters that are left off the URL when null. The no-cache
     * header makes any HTTP cache revalidate, so arrival boards are fetched live and not served
     * from a stored copy.
     */
    @GET("train/station/{service_id}/arrival")
    @Headers({"Cache-Control: no-cache"})
    Observable<retrofit2.Response<RealTimeTrainResult>> getTrainArrival(@Path("service_id") String serviceId, @Query("via") String via, @Query("time") String time);

    /**
     * lat and lng are boxed Doubles so a caller can pass null. Retrofit then omits them, and a
     * name-only lookup goes out with no coordinates.
     */
    @GET("train/station/find")
    Observable<retrofit2.Response<TrainCodeResult>> findTrainStations(@Query("name") String name, @Query("lat") Double lat, @Query("lng") Double lng);

    /**
     * Pairs with removePromotion, which sends the same PromoRequest body type to a sibling basket
     * path.
     */
    @retrofit2.http.POST("train/basket/addpromotion")
    Observable<retrofit2.Response<AddPromoResponse>> addPromotion(@retrofit2.http.Body PromoRequest promoRequest);

    @retrofit2.http.POST("train/seat/picker")
    Single<retrofit2.Response<SeatPickerResponse>> pickSeats(@retrofit2.http.Body SeatPickerRequest seatPickerRequest);

    /**
     * The search text is a single path segment, and Retrofit percent-encodes it, so a space or
     * slash in it stays inside that segment. A null search makes Retrofit throw before any request
     * is sent.
     */
    @GET("train/station/live/search/{search}")
    Observable<retrofit2.Response<LocationSearchResult>> searchLiveTrainStations(@Path("search") String search);

    @HTTP(hasBody = true, method = "DELETE", path = "train/basket/removepromotion")
    Observable<retrofit2.Response<RemovePromoResponse>> removePromotion(@retrofit2.http.Body PromoRequest promoRequest);

    @GET("train/service/status/{uid}/{enquiryId}")
    Single<retrofit2.Response<ServiceStatusResult>> getServiceStatus(@Path("uid") String uid, @Path("enquiryId") String enquiryId);

    /**
     * Parameters come in lng, lat order, the reverse of findTrainStations and searchPlaces, so
     * positional callers must swap them. getNearbyTrainStations uses the same order.
     */
    @GET("bus/stop/nearby")
    Observable<retrofit2.Response<BusStopsResult>> getNearbyBusStops(@Query("lng") Double lng, @Query("lat") Double lat);

    @GET("train/ticket/details/{ticket_type}")
    Observable<retrofit2.Response<TicketDetailsResult>> getTicketDetails(@Path("ticket_type") String ticketType);

    @GET("train/basket/paymentmethods")
    @Headers({"Content-Type: application/json"})
    Observable<retrofit2.Response<PaymentMethodResponse>> getPaymentMethods();

    @retrofit2.http.POST("train/seat/reservation")
    Single<retrofit2.Response<SeatReservationResponse>> reserveSeats(@retrofit2.http.Body SeatReservationRequest seatReservationRequest);

    @retrofit2.http.POST("train/basket/purchase")
    Observable<retrofit2.Response<PurchaseResponse>> purchaseBasket(@retrofit2.http.Body PurchaseRequestModel purchaseRequestModel);

    /**
     * callingAt and time are optional query filters here. getTrainDeparturesAt instead puts
     * callingAt in the path, where it is required, and takes no time.
     */
    @GET("train/station/{service_id}/departure")
    @Headers({"Cache-Control: no-cache"})
    Observable<retrofit2.Response<RealTimeTrainResult>> getTrainDepartures(@Path("service_id") String serviceId, @Query("callingAt") String callingAt, @Query("time") String time);

    @GET("train/customer/seasonuserdetails")
    Observable<retrofit2.Response<EvraTorDetailData>> getEvraTorDetails();

    @GET("train/basket")
    Observable<retrofit2.Response<BasketInfoResult>> getBasket();

    /**
     * Any of name, lat, lng and line may be null to leave that filter out, for example passing
     * only line to list the stops a route serves.
     */
    @GET("bus/stop/find")
    Observable<retrofit2.Response<BusCodeResult>> findBusStops(@Query("name") String name, @Query("lat") Double lat, @Query("lng") Double lng, @Query("line") String line);

    /**
     * No-cache, like the train boards, so each poll reaches the server.
     */
    @GET("bus/stop/{bus_number}/departure")
    @Headers({"Cache-Control: no-cache"})
    Observable<retrofit2.Response<ZenlaNexResult>> getBusDepartures(@Path("bus_number") String busNumber, @Query("time") String time);

    /**
     * line, dir and operator are required path segments in that order, and time is an optional
     * query. getBusRouteByAtco requests the same route under a stop code prefix.
     */
    @GET("bus/stop/route/{line}/{dir}/{operator}")
    Observable<retrofit2.Response<BusServiceResult>> getBusRoute(@Path("line") String line, @Path("dir") String dir, @Path("operator") String operator, @Query("time") String time);

    /**
     * Shares its path with getWalletItems and getWalletPage, and the verb selects the operation:
     * PUT here sends an update, while the other two read with POST plus a body or with GET plus
     * paging cursors.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("train/ticket/wallet")
    Observable<retrofit2.Response<TicketWalletResultInfo>> updateTicketWallet(@retrofit2.http.Body TicketWalletRequestModel ticketWalletRequestModel);

    @GET("bus/route/search")
    Observable<retrofit2.Response<BusRouteSearchResult>> searchBusRoutes(@Query("line") String line, @Query("lat") Double lat, @Query("lng") Double lng);

    /**
     * The int trip number is written into the path as its decimal string, so 3 gives
     * train/basket/addons/3.
     */
    @retrofit2.http.POST("train/basket/addons/{tripno}")
    Observable<retrofit2.Response<AdditionalOptionsData>> addAdditionalOptions(@Path("tripno") int tripNo, @retrofit2.http.Body AdditionalOptionItemSelections additionalOptionItemSelections);

    @GET("train/ticket/refund/reasons")
    Single<retrofit2.Response<RefundReasonList>> getRefundReasons();

    @GET("train/service/journey/{service_id}")
    Observable<retrofit2.Response<RailServiceMultiLegResult>> getRailJourney(@Path("service_id") String serviceId);

    /**
     * Change-journey reasons reuse the RefundReasonList model from getRefundReasons, so both lists
     * are parsed alike.
     */
    @GET("train/ticket/changejourney/reasons")
    Single<retrofit2.Response<RefundReasonList>> getChangeJourneyReasons();

    @retrofit2.http.POST("train/ticket/{tripId}/reservation")
    Observable<retrofit2.Response<MakeReservationResult>> makeReservation(@Path("tripId") int tripId, @retrofit2.http.Body MakeReservationRequest makeReservationRequest);

    /**
     * Returns the same PurchaseResponse type as purchaseBasket, but posts a
     * BasketConfirmRequestModel to the confirm path.
     */
    @retrofit2.http.POST("train/basket/confirm")
    Observable<retrofit2.Response<PurchaseResponse>> confirmBasket(@retrofit2.http.Body BasketConfirmRequestModel basketConfirmRequestModel);

    /**
     * searchChangeJourneyWl posts to the same path. The two differ only in request body type, so
     * the serialized form of each model is all that tells them apart.
     */
    @retrofit2.http.POST("train/ticket/changejourney/search")
    Single<retrofit2.Response<SelvoDorResult>> searchChangeJourney(@retrofit2.http.Body RalriLinRequestPico ralriLinRequestPico);

    @GET("bus/regions")
    Observable<retrofit2.Response<BusRegionList>> getBusRegions();

    /**
     * The stop code comes first in the path, then the same line, dir and operator segments as
     * getBusRoute. All four are required.
     */
    @GET("bus/stop/{atco_code}/route/{line}/{dir}/{operator}")
    Observable<retrofit2.Response<BusServiceResult>> getBusRouteByAtco(@Path("atco_code") String atcoCode, @Path("line") String line, @Path("dir") String dir, @Path("operator") String operator, @Query("time") String time);

    @retrofit2.http.DELETE("train/basket/{tripno}")
    Observable<retrofit2.Response<DeleteBasketResponse>> deleteBasket(@Path("tripno") int tripNo);

    /** The paid order with this booking reference. */
    @GET("train/order/{bookingReference}")
    Single<retrofit2.Response<app.orderconfirmation.PaidOrderResponse>> getOrder(@Path("bookingReference") String bookingReference);

    /**
     * The trailing ? in the path carries no parameters, and origin, destination and departureTime
     * are appended as query parameters. planRouteByArrival uses the same path and differs only in
     * sending arrivalTime.
     */
    @GET("route/search?")
    Observable<retrofit2.Response<PlanRouteResult>> planRouteByDeparture(@Query("origin") String origin, @Query("destination") String destination, @Query("departureTime") String departureTime);

    @GET("train/basket/deliveryoptions")
    Observable<retrofit2.Response<ElviRiaOptionsData>> getDeliveryOptions();

    /**
     * Shares its path template with getTicketPostSalesOptions. This variant fills it with a
     * booking reference and adds tripid, which, as a primitive int, is sent on every call.
     */
    @GET("train/ticket/postsalesoptions/{bookingReference}")
    Single<retrofit2.Response<PostSalesOptions>> getPostSalesOptions(@Path("bookingReference") String bookingReference, @Query("tripid") int tripId);

    @GET("braroza")
    Observable<retrofit2.Response<BrarozaBackendResult>> getBraroza();

    @GET("route/{routeId}")
    Observable<retrofit2.Response<RouteDetailsResult>> getRouteDetails(@Path("routeId") String routeId);

    /**
     * Same path as searchChangeJourney, with a RalriLinRequestWL body in place of
     * RalriLinRequestPico.
     */
    @retrofit2.http.POST("train/ticket/changejourney/search")
    Single<retrofit2.Response<SelvoDorResult>> searchChangeJourneyWl(@retrofit2.http.Body RalriLinRequestWL ralriLinRequestWL);

    @retrofit2.http.POST("train/basket/deliveryoptions")
    Observable<retrofit2.Response<ElviRiaResponse>> setDeliveryOptions(@retrofit2.http.Body ElviRiaOptionsRequest elviRiaOptionsRequest);

    /**
     * runDate and uid are both required path segments. getRailCapacityByToc adds a third segment
     * for the operator code.
     */
    @GET("train/service/capacity/{run_date}/{uid}")
    Observable<retrofit2.Response<RailCapacityContainer>> getRailCapacity(@Path("run_date") String runDate, @Path("uid") String uid);

    @GET("place/details/{placeId}")
    Observable<retrofit2.Response<PlaceDetails>> getPlaceDetails(@Path("placeId") String placeId);

    @retrofit2.http.POST("train/ticket/search")
    Single<retrofit2.Response<SelvoDorResult>> searchTickets(@retrofit2.http.Body JourneyBaseParams journeyBaseParams);

    @GET("train/customer/payment-cards")
    @Headers({"Content-Type: application/json"})
    Single<retrofit2.Response<PaymentCardsResponse>> getPaymentCards();

    @GET("train/ticket/postsalesoptions/{ticket-id}")
    Single<retrofit2.Response<PostSalesOptions>> getTicketPostSalesOptions(@Path("ticket-id") String ticketId);

    @retrofit2.http.POST("train/ticket/refund/cancel")
    Single<retrofit2.Response<RefundCancelResponse>> cancelRefund(@retrofit2.http.Body RefundCancelRequest refundCancelRequest);

    @retrofit2.http.POST("train/ticket/upgradejourney/search")
    Single<retrofit2.Response<UpgradeSearchResult>> searchUpgrade(@retrofit2.http.Body UpgradeSearchRequest upgradeSearchRequest);

    @retrofit2.http.POST("train/ticket/refund/confirm")
    Single<retrofit2.Response<RefundConfirmResponse>> confirmRefund(@retrofit2.http.Body RefundConfirmRequest refundConfirmRequest);

    /**
     * Nothing in the request names which search to extend. The boolean is sent as true or false
     * under the exact key IsTocFilterApplied.
     */
    @GET("train/ticket/search/extend")
    Observable<retrofit2.Response<SelvoDorResult>> extendSearch(@Query("timeDirection") String timeDirection, @Query("serviceDirection") String serviceDirection, @Query("IsTocFilterApplied") boolean isTocFilterApplied);

    /**
     * transport picks the feed through a path segment. regionId is an optional query and is
     * dropped when null.
     */
    @GET("notifications/{transport}")
    Observable<retrofit2.Response<NotificationsResult>> getNotifications(@Path("transport") String transport, @Query("regionId") String regionId);

    @GET("route/search?")
    Observable<retrofit2.Response<PlanRouteResult>> planRouteByArrival(@Query("origin") String origin, @Query("destination") String destination, @Query("arrivalTime") String arrivalTime);

    @retrofit2.http.POST("train/ticket/upgradejourney/ticketandreservation")
    Single<retrofit2.Response<TicketAndReservationResult>> getUpgradeTicketAndReservation(@retrofit2.http.Body TicketRequest ticketRequest);

    @GET("train/station/nearby")
    Observable<retrofit2.Response<TrainStationsResult>> getNearbyTrainStations(@Query("lng") Double lng, @Query("lat") Double lat);

    /**
     * Posts to the same refund confirm path as confirmRefund, but with a RefundConfirmAltRequest
     * body, so one endpoint receives either model.
     */
    @retrofit2.http.POST("train/ticket/refund/confirm")
    Single<retrofit2.Response<RefundConfirmResponse>> confirmRefundAlternate(@retrofit2.http.Body RefundConfirmAltRequest refundConfirmAltRequest);

    /**
     * search is a required path segment. lat, lng and searchFieldKey are optional queries that are
     * omitted when null.
     */
    @GET("place/search/{search}")
    Observable<retrofit2.Response<LocationSearchResult>> searchPlaces(@Path("search") String search, @Query("lat") Double lat, @Query("lng") Double lng, @Query("searchFieldKey") String searchFieldKey);

    @retrofit2.http.POST("train/ticketandreservation")
    Single<retrofit2.Response<TicketAndReservationResult>> getTicketAndReservation(@retrofit2.http.Body TicketRequest ticketRequest);

    @retrofit2.http.POST("train/ticket/wallet/google")
    Single<retrofit2.Response<GoogleWalletResult>> createGoogleWallet(@retrofit2.http.Body GoogleWalletRequest googleWalletRequest);

    /**
     * Has no body parameter, so Retrofit sends an empty request body with this POST. The JSON
     * Content-Type header still goes out. Compare confirmPaymentCard on the sibling confirm path.
     */
    @Headers({"Content-Type: application/json"})
    @retrofit2.http.POST("train/customer/payment-cards/enrol")
    Single<retrofit2.Response<EnrollPaymentCardResponse>> enrollPaymentCard();

    @GET("train/station/{service_id}/departure/{callingAt}")
    @Headers({"Cache-Control: no-cache"})
    Observable<retrofit2.Response<RealTimeTrainResult>> getTrainDeparturesAt(@Path("service_id") String serviceId, @Path("callingAt") String callingAt);

    @GET("train/customer/smartcards")
    Observable<retrofit2.Response<ITSOSmartcardResult>> getSmartcards();

    /**
     * Reads wallet items with a POST so that the GetWalletBody can travel in the body, while
     * fromDate rides as a query parameter.
     */
    @retrofit2.http.POST("train/ticket/wallet")
    Single<retrofit2.Response<WalletResult>> getWalletItems(@retrofit2.http.Body GetWalletBody getWalletBody, @Query("fromDate") String fromDate);

    @Headers({"Content-Type: application/json"})
    @retrofit2.http.POST("train/customer/payment-cards/confirm")
    Single<retrofit2.Response<ConfirmPaymentCardResponse>> confirmPaymentCard(@retrofit2.http.Body ConfirmPaymentCardRequest confirmPaymentCardRequest);

    @GET("train/service/capacity/{run_date}/{uid}/{toc_code}")
    Observable<retrofit2.Response<RailCapacityContainer>> getRailCapacityByToc(@Path("run_date") String runDate, @Path("uid") String uid, @Path("toc_code") String tocCode);

    @retrofit2.http.POST("train/ticket/refund/begin")
    Single<retrofit2.Response<RefundBeginResponse>> beginRefund(@retrofit2.http.Body RefundBeginRequest refundBeginRequest);

    @GET("train/station/search/{search}")
    Observable<retrofit2.Response<LocationSearchResult>> searchTrainStations(@Path("search") String search);

    /** The delay repay actions of a booking's trip. */
    @GET("train/delayrepay/actions/{orderId}/{tripId}")
    Single<retrofit2.Response<claims.model.DelayRepayActionsResult>> getDelayRepayActions(@Path("orderId") String orderId, @Path("tripId") int tripId);

    /**
     * encoded = true tells Retrofit that before and after are already percent-encoded, so they are
     * inserted unchanged, and a value must not carry a raw & or space. Either may be null to leave
     * it out.
     */
    @GET("train/ticket/wallet")
    Single<retrofit2.Response<WalletResult>> getWalletPage(@Query(encoded = true, value = "before") String before, @Query(encoded = true, value = "after") String after);

    @GET("train/customer")
    Observable<retrofit2.Response<GetCustomerResponse>> getCustomer();

    @GET("train/unavailabledates")
    Single<retrofit2.Response<UnavailableDatesData>> getUnavailableDates();

    @retrofit2.http.POST("train/basket/seasonuserdetails")
    Observable<retrofit2.Response<PostEvraTorDetailResponseData>> postEvraTorDetails(@retrofit2.http.Body PostEvraTorDetailsRequest postEvraTorDetailsRequest);

    @GET("train/service/{service_id}")
    Observable<retrofit2.Response<RailServiceResult>> getRailService(@Path("service_id") String serviceId);
}
