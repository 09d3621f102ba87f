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

import postsales.PostSalesOptions;
import postsales.RefundBeginRequest;
import postsales.RefundBeginResponse;
import postsales.RefundCancelRequest;
import postsales.RefundCancelResponse;
import postsales.RefundConfirmAltRequest;
import postsales.RefundConfirmRequest;
import postsales.RefundConfirmResponse;
import postsales.RefundReasonList;

import i60.f_2;
import i60.h_2;
import i60.k_2;
import i60.p_2;
import i60.s_2;
import i60.t_2;

import io.reactivex.o_2;
import io.reactivex.u_2;

import regions.BusRegionList;

import seats.SeatPickerRequest;
import seats.SeatPickerResponse;
import seats.SeatReservationRequest;
import seats.SeatReservationResponse;

import upgrade.UpgradeSearchResult;

/**
 * Each method maps to one relative backend path. A placeholder in braces is filled from the
 * parameter carrying the same name, so renaming only one side breaks the request.
 */
public interface TransportApi {
    /**
     * Cache-Control: no-cache makes any cache revalidate, so live arrival data is not served
     * stale. The three departure calls below send the same header for the same reason.
     */
    @f_2("train/station/{service_id}/arrival")
    @k_2({"Cache-Control: no-cache"})
    o_2<retrofit2.o_2<RealTimeTrainResult>> getTrainArrival(@s_2("service_id") String serviceId, @t_2("via") String via, @t_2("time") String time);

    /**
     * Takes lat before lng, while the nearby-stop and nearby-station calls take lng first. Check
     * argument order when switching between them.
     */
    @f_2("train/station/find")
    o_2<retrofit2.o_2<TrainCodeResult>> findTrainStations(@t_2("name") String name, @t_2("lat") Double lat, @t_2("lng") Double lng);

    /**
     * Adds with the same PromoRequest body that removePromotion sends to remove.
     */
    @i60.o_2("train/basket/addpromotion")
    o_2<retrofit2.o_2<AddPromoResponse>> addPromotion(@i60.a_2 PromoRequest promoRequest);

    @i60.o_2("train/seat/picker")
    u_2<retrofit2.o_2<SeatPickerResponse>> pickSeats(@i60.a_2 SeatPickerRequest seatPickerRequest);

    @f_2("train/station/live/search/{search}")
    o_2<retrofit2.o_2<LocationSearchResult>> searchLiveTrainStations(@s_2("search") String search);

    /**
     * A DELETE normally has no body, so hasBody is declared to let the PromoRequest be sent with
     * it.
     */
    @h_2(hasBody = true, method = "DELETE", path = "train/basket/removepromotion")
    o_2<retrofit2.o_2<RemovePromoResponse>> removePromotion(@i60.a_2 PromoRequest promoRequest);

    @f_2("train/service/status/{uid}/{enquiryId}")
    u_2<retrofit2.o_2<ServiceStatusResult>> getServiceStatus(@s_2("uid") String uid, @s_2("enquiryId") String enquiryId);

    /**
     * Parameter order here is lng, then lat.
     */
    @f_2("bus/stop/nearby")
    o_2<retrofit2.o_2<BusStopsResult>> getNearbyBusStops(@t_2("lng") Double lng, @t_2("lat") Double lat);

    @f_2("train/ticket/details/{ticket_type}")
    o_2<retrofit2.o_2<TicketDetailsResult>> getTicketDetails(@s_2("ticket_type") String ticketType);

    @f_2("train/basket/paymentmethods")
    @k_2({"Content-Type: application/json"})
    o_2<retrofit2.o_2<PaymentMethodResponse>> getPaymentMethods();

    @i60.o_2("train/seat/reservation")
    u_2<retrofit2.o_2<SeatReservationResponse>> reserveSeats(@i60.a_2 SeatReservationRequest seatReservationRequest);

    @i60.o_2("train/basket/purchase")
    o_2<retrofit2.o_2<PurchaseResponse>> purchaseBasket(@i60.a_2 PurchaseRequestModel purchaseRequestModel);

    /**
     * Passes callingAt as a query value together with a time. getTrainDeparturesAt puts callingAt
     * in the path instead and sends no time.
     */
    @f_2("train/station/{service_id}/departure")
    @k_2({"Cache-Control: no-cache"})
    o_2<retrofit2.o_2<RealTimeTrainResult>> getTrainDepartures(@s_2("service_id") String serviceId, @t_2("callingAt") String callingAt, @t_2("time") String time);

    @f_2("train/customer/seasonuserdetails")
    o_2<retrofit2.o_2<EvraTorDetailData>> getEvraTorDetails();

    @f_2("train/basket")
    o_2<retrofit2.o_2<BasketInfoResult>> getBasket();

    @f_2("bus/stop/find")
    o_2<retrofit2.o_2<BusCodeResult>> findBusStops(@t_2("name") String name, @t_2("lat") Double lat, @t_2("lng") Double lng, @t_2("line") String line);

    @f_2("bus/stop/{bus_number}/departure")
    @k_2({"Cache-Control: no-cache"})
    o_2<retrofit2.o_2<ZenlaNexResult>> getBusDepartures(@s_2("bus_number") String busNumber, @t_2("time") String time);

    /**
     * getBusRouteByAtco uses the same line, dir and operator segments but prefixes them with a
     * stop code.
     */
    @f_2("bus/stop/route/{line}/{dir}/{operator}")
    o_2<retrofit2.o_2<BusServiceResult>> getBusRoute(@s_2("line") String line, @s_2("dir") String dir, @s_2("operator") String operator, @t_2("time") String time);

    /**
     * This path is shared with getWalletItems and getWalletPage. Only the request annotation and
     * the parameters tell the three calls apart.
     */
    @k_2({"Content-Type: application/json"})
    @p_2("train/ticket/wallet")
    o_2<retrofit2.o_2<TicketWalletResultInfo>> updateTicketWallet(@i60.a_2 TicketWalletRequestModel ticketWalletRequestModel);

    @f_2("bus/route/search")
    o_2<retrofit2.o_2<BusRouteSearchResult>> searchBusRoutes(@t_2("line") String line, @t_2("lat") Double lat, @t_2("lng") Double lng);

    /**
     * The trip number goes into the path as an int, so it is always present, zero included.
     */
    @i60.o_2("train/basket/addons/{tripno}")
    o_2<retrofit2.o_2<AdditionalOptionsData>> addAdditionalOptions(@s_2("tripno") int tripNo, @i60.a_2 AdditionalOptionItemSelections additionalOptionItemSelections);

    @f_2("train/ticket/refund/reasons")
    u_2<retrofit2.o_2<RefundReasonList>> getRefundReasons();

    @f_2("train/service/journey/{service_id}")
    o_2<retrofit2.o_2<RailServiceMultiLegResult>> getRailJourney(@s_2("service_id") String serviceId);

    @f_2("train/ticket/changejourney/reasons")
    u_2<retrofit2.o_2<RefundReasonList>> getChangeJourneyReasons();

    @i60.o_2("train/ticket/{tripId}/reservation")
    o_2<retrofit2.o_2<MakeReservationResult>> makeReservation(@s_2("tripId") int tripId, @i60.a_2 MakeReservationRequest makeReservationRequest);

    @i60.o_2("train/basket/confirm")
    o_2<retrofit2.o_2<PurchaseResponse>> confirmBasket(@i60.a_2 BasketConfirmRequestModel basketConfirmRequestModel);

    /**
     * searchChangeJourneyWl posts to the same path with a different body type. The body type alone
     * selects which variant the server gets.
     */
    @i60.o_2("train/ticket/changejourney/search")
    u_2<retrofit2.o_2<SelvoDorResult>> searchChangeJourney(@i60.a_2 RalriLinRequestPico ralriLinRequestPico);

    @f_2("bus/regions")
    o_2<retrofit2.o_2<BusRegionList>> getBusRegions();

    @f_2("bus/stop/{atco_code}/route/{line}/{dir}/{operator}")
    o_2<retrofit2.o_2<BusServiceResult>> getBusRouteByAtco(@s_2("atco_code") String atcoCode, @s_2("line") String line, @s_2("dir") String dir, @s_2("operator") String operator, @t_2("time") String time);

    /**
     * Deletes by trip number, so only that trip is addressed, not the basket as a whole.
     */
    @i60.b_2("train/basket/{tripno}")
    o_2<retrofit2.o_2<DeleteBasketResponse>> deleteBasket(@s_2("tripno") int tripNo);

    /**
     * planRouteByArrival shares this path. The two differ only in sending departureTime or
     * arrivalTime.
     */
    @f_2("route/search?")
    o_2<retrofit2.o_2<PlanRouteResult>> planRouteByDeparture(@t_2("origin") String origin, @t_2("destination") String destination, @t_2("departureTime") String departureTime);

    @f_2("train/basket/deliveryoptions")
    o_2<retrofit2.o_2<ElviRiaOptionsData>> getDeliveryOptions();

    /**
     * Shares the postsalesoptions path with getTicketPostSalesOptions. This variant puts a booking
     * reference in the segment and adds tripid as a query value.
     */
    @f_2("train/ticket/postsalesoptions/{bookingReference}")
    u_2<retrofit2.o_2<PostSalesOptions>> getPostSalesOptions(@s_2("bookingReference") String bookingReference, @t_2("tripid") int tripId);

    @f_2("braroza")
    o_2<retrofit2.o_2<BrarozaBackendResult>> getBraroza();

    @f_2("route/{routeId}")
    o_2<retrofit2.o_2<RouteDetailsResult>> getRouteDetails(@s_2("routeId") String routeId);

    @i60.o_2("train/ticket/changejourney/search")
    u_2<retrofit2.o_2<SelvoDorResult>> searchChangeJourneyWl(@i60.a_2 RalriLinRequestWL ralriLinRequestWL);

    @i60.o_2("train/basket/deliveryoptions")
    o_2<retrofit2.o_2<ElviRiaResponse>> setDeliveryOptions(@i60.a_2 ElviRiaOptionsRequest elviRiaOptionsRequest);

    /**
     * getRailCapacityByToc is the same lookup with an extra trailing segment for a toc code.
     */
    @f_2("train/service/capacity/{run_date}/{uid}")
    o_2<retrofit2.o_2<RailCapacityContainer>> getRailCapacity(@s_2("run_date") String runDate, @s_2("uid") String uid);

    @f_2("place/details/{placeId}")
    o_2<retrofit2.o_2<PlaceDetails>> getPlaceDetails(@s_2("placeId") String placeId);

    @i60.o_2("train/ticket/search")
    u_2<retrofit2.o_2<SelvoDorResult>> searchTickets(@i60.a_2 JourneyBaseParams journeyBaseParams);

    @f_2("train/customer/payment-cards")
    @k_2({"Content-Type: application/json"})
    u_2<retrofit2.o_2<PaymentCardsResponse>> getPaymentCards();

    /**
     * The placeholder name contains a hyphen and must match the parameter name exactly.
     */
    @f_2("train/ticket/postsalesoptions/{ticket-id}")
    u_2<retrofit2.o_2<PostSalesOptions>> getTicketPostSalesOptions(@s_2("ticket-id") String ticketId);

    @i60.o_2("train/ticket/refund/cancel")
    u_2<retrofit2.o_2<RefundCancelResponse>> cancelRefund(@i60.a_2 RefundCancelRequest refundCancelRequest);

    @i60.o_2("train/ticket/upgradejourney/search")
    u_2<retrofit2.o_2<UpgradeSearchResult>> searchUpgrade(@i60.a_2 UpgradeSearchRequest upgradeSearchRequest);

    /**
     * confirmRefundAlternate posts to this same path with a different request body.
     */
    @i60.o_2("train/ticket/refund/confirm")
    u_2<retrofit2.o_2<RefundConfirmResponse>> confirmRefund(@i60.a_2 RefundConfirmRequest refundConfirmRequest);

    /**
     * The query name IsTocFilterApplied starts with a capital letter. It is sent exactly as
     * written, so keep the case.
     */
    @f_2("train/ticket/search/extend")
    o_2<retrofit2.o_2<SelvoDorResult>> extendSearch(@t_2("timeDirection") String timeDirection, @t_2("serviceDirection") String serviceDirection, @t_2("IsTocFilterApplied") boolean isTocFilterApplied);

    @f_2("notifications/{transport}")
    o_2<retrofit2.o_2<NotificationsResult>> getNotifications(@s_2("transport") String transport, @t_2("regionId") String regionId);

    @f_2("route/search?")
    o_2<retrofit2.o_2<PlanRouteResult>> planRouteByArrival(@t_2("origin") String origin, @t_2("destination") String destination, @t_2("arrivalTime") String arrivalTime);

    @i60.o_2("train/ticket/upgradejourney/ticketandreservation")
    u_2<retrofit2.o_2<TicketAndReservationResult>> getUpgradeTicketAndReservation(@i60.a_2 TicketRequest ticketRequest);

    /**
     * Parameter order here is lng, then lat.
     */
    @f_2("train/station/nearby")
    o_2<retrofit2.o_2<TrainStationsResult>> getNearbyTrainStations(@t_2("lng") Double lng, @t_2("lat") Double lat);

    /**
     * Same endpoint as confirmRefund. Choose between them by the request shape needed.
     */
    @i60.o_2("train/ticket/refund/confirm")
    u_2<retrofit2.o_2<RefundConfirmResponse>> confirmRefundAlternate(@i60.a_2 RefundConfirmAltRequest refundConfirmAltRequest);

    @f_2("place/search/{search}")
    o_2<retrofit2.o_2<LocationSearchResult>> searchPlaces(@s_2("search") String search, @t_2("lat") Double lat, @t_2("lng") Double lng, @t_2("searchFieldKey") String searchFieldKey);

    @i60.o_2("train/ticketandreservation")
    u_2<retrofit2.o_2<TicketAndReservationResult>> getTicketAndReservation(@i60.a_2 TicketRequest ticketRequest);

    @i60.o_2("train/ticket/wallet/google")
    u_2<retrofit2.o_2<GoogleWalletResult>> createGoogleWallet(@i60.a_2 GoogleWalletRequest googleWalletRequest);

    @k_2({"Content-Type: application/json"})
    @i60.o_2("train/customer/payment-cards/enrol")
    u_2<retrofit2.o_2<EnrollPaymentCardResponse>> enrollPaymentCard();

    @f_2("train/station/{service_id}/departure/{callingAt}")
    @k_2({"Cache-Control: no-cache"})
    o_2<retrofit2.o_2<RealTimeTrainResult>> getTrainDeparturesAt(@s_2("service_id") String serviceId, @s_2("callingAt") String callingAt);

    @f_2("train/customer/smartcards")
    o_2<retrofit2.o_2<ITSOSmartcardResult>> getSmartcards();

    /**
     * Sends a GetWalletBody plus fromDate as a query value on the shared wallet path.
     */
    @i60.o_2("train/ticket/wallet")
    u_2<retrofit2.o_2<WalletResult>> getWalletItems(@i60.a_2 GetWalletBody getWalletBody, @t_2("fromDate") String fromDate);

    @k_2({"Content-Type: application/json"})
    @i60.o_2("train/customer/payment-cards/confirm")
    u_2<retrofit2.o_2<ConfirmPaymentCardResponse>> confirmPaymentCard(@i60.a_2 ConfirmPaymentCardRequest confirmPaymentCardRequest);

    @f_2("train/service/capacity/{run_date}/{uid}/{toc_code}")
    o_2<retrofit2.o_2<RailCapacityContainer>> getRailCapacityByToc(@s_2("run_date") String runDate, @s_2("uid") String uid, @s_2("toc_code") String tocCode);

    @i60.o_2("train/ticket/refund/begin")
    u_2<retrofit2.o_2<RefundBeginResponse>> beginRefund(@i60.a_2 RefundBeginRequest refundBeginRequest);

    @f_2("train/station/search/{search}")
    o_2<retrofit2.o_2<LocationSearchResult>> searchTrainStations(@s_2("search") String search);

    /**
     * Both cursor values are marked encoded, so they go into the URL unchanged and must already be
     * escaped by the caller.
     */
    @f_2("train/ticket/wallet")
    u_2<retrofit2.o_2<WalletResult>> getWalletPage(@t_2(encoded = true, value = "before") String before, @t_2(encoded = true, value = "after") String after);

    @f_2("train/customer")
    o_2<retrofit2.o_2<GetCustomerResponse>> getCustomer();

    @f_2("train/unavailabledates")
    u_2<retrofit2.o_2<UnavailableDatesData>> getUnavailableDates();

    @i60.o_2("train/basket/seasonuserdetails")
    o_2<retrofit2.o_2<PostEvraTorDetailResponseData>> postEvraTorDetails(@i60.a_2 PostEvraTorDetailsRequest postEvraTorDetailsRequest);

    @f_2("train/service/{service_id}")
    o_2<retrofit2.o_2<RailServiceResult>> getRailService(@s_2("service_id") String serviceId);
}
