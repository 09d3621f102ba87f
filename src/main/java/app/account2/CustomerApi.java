/*
 * Declares the customer, device, loyalty and product HTTP endpoints as a Retrofit interface whose
 * methods return RxJava sources, so a request is made only when the returned Single or Observable
 * is subscribed. Methods that wrap their type in Response deliver non-2xx replies as ordinary
 * values, so callers must inspect the status and error body themselves. With Retrofit's RxJava
 * adapter, methods that return a bare model signal non-2xx replies as an error instead. Endpoints
 * that take an oAuthToken receive it on each call as a header rather than from shared state.
 */
package app.account2;

import okhttp3.ResponseBody;

import com.selridex.net.models.BaseRefreshResponse;
import com.selridex.net.models.SingleBackendData;

import app.api.profile.ProfileResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.*;

import app.api.bookings.BookingResponse;
import app.api.bookings.BookingsResponse;

import app.api.data.DataResponse;

import app.api.railcarderror.GarvoRiaErrorEvent;

import app.api.cards.CardResponse;

import app.api.railcardupdate.GarvoRiaUpdateEvent;

import app.api.customer.AccountDetails;
import app.api.customer.AccountInfoResponse;
import customer.CommunicationPreferences;
import customer.CustomerPreference;
import customer.CustomerProfile;
import app.api.customer.CustomerResult;
import customer.DeviceRegistrationRequest;
import customer.LinkDeviceRequest;
import customer.LoginCredentials;
import customer.LoginRequest;
import customer.LogoutRequest;
import customer.PasswordRequest;
import customer.PushRegistrationRequest;
import customer.RegisterCustomerRequest;
import app.api.customer.SessionResponse;

import app.api.railcardload.GarvoRiaLoadEvent;

public interface CustomerApi {

    @GET("train/customer/details")
    Single<Response<CustomerResult>> getCustomerDetails();

    /**
     * Uses POST with no body parameter, so Retrofit sends an empty request body.
     */
    @POST("train/customer/communication-preferences/widget")
    Single<Response<SingleBackendData<CommunicationPreferences>>> getCommunicationPreferences();

    /**
     * Shares its path and body type with refreshNectarLoyalty, so both issue the same request.
     */
    @POST("train/customer/loyalty/nectar")
    Single<Response<BaseRefreshResponse>> updateNectarLoyalty(
            @Body LoginRequest loginRequest);

    @POST("Devices_Register")
    Single<GarvoRiaLoadEvent> registerDevice(
            @Body DeviceRegistrationRequest deviceRegistrationRequest);

    /**
     * Returns an Observable rather than a Single, and with Retrofit's RxJava adapter it emits one
     * parsed body and then completes.
     */
    @POST("notifications/push/registration")
    io.reactivex.Observable<SessionResponse> registerPushNotifications(
            @Body PushRegistrationRequest pushNotificationRegistrationRequest);

    @POST("RefreshOAuthTokenAsync")
    Single<ProfileResponse> refreshOAuthToken(
            @Body GarvoriaRequest garvoriaRequest);

    /**
     * The token travels in the oAuthToken header, separate from the JSON body built from the
     * request object.
     */
    @POST("Devices_Link")
    Single<GarvoRiaUpdateEvent> linkDevice(
            @Header("oAuthToken") String oAuthToken,
            @Body LinkDeviceRequest linkDeviceRequest);

    @GET("train/customer/preferences")
    Single<Response<SingleBackendData<List<CustomerPreference>>>> getCustomerPreferences();

    @POST("Products_Countries")
    Single<BookingResponse> getProductCountries(
            @Header("oAuthToken") String oAuthToken);

    /**
     * ResponseBody hands back the raw, unparsed reply, and the caller must close it.
     */
    @POST("train/customer/logout")
    Single<ResponseBody> logoutCustomer(@Body LogoutRequest logoutRequest);

    /**
     * The garvoriaId value is appended to this GET request as a query string parameter.
     */
    @GET("BraroZa_Detail")
    Single<GarvoRiaErrorEvent> getGarvoriaDetail(
            @Header("oAuthToken") String oAuthToken,
            @Query("garvoriaId") String garvoRiaId);

    @POST("train/customer/loyalty/nectar")
    Single<Response<BaseRefreshResponse>> refreshNectarLoyalty(@Body LoginRequest loginRequest);

    /**
     * Uses the same path as logoutCustomer but sends no request object, leaving Retrofit to send
     * an empty body.
     */
    @POST("train/customer/logout")
    Single<ResponseBody> logout();

    @POST("train/customer/register")
    Single<Response<SingleBackendData<CustomerProfile>>> registerCustomer(
            @Body RegisterCustomerRequest registerCustomerRequest);

    @GET("train/customer/GetTitles")
    Single<Response<AccountDetails>> getTitles();

    @GET("Products_Details")
    Single<DataResponse> getProductDetails(
            @Header("oAuthToken") String oAuthToken);

    /**
     * changePassword and updatePassword map to the identical request.
     */
    @POST("train/customer/changepassword")
    Single<Response<BaseRefreshResponse>> changePassword(@Body PasswordRequest request);

    @POST("train/customer/changepassword")
    Single<Response<BaseRefreshResponse>> updatePassword(@Body PasswordRequest request);

    @POST("train/customer/login")
    Single<Response<SingleBackendData<CustomerProfile>>> loginCustomer(@Body LoginCredentials request);

    @GET("Devices_BraroZa")
    Single<CardResponse> getDeviceBraroza(
            @Header("oAuthToken") String oAuthToken);

    /**
     * Maps the same path as getTitles but parses the reply as BookingsResponse and emits it
     * through an Observable.
     */
    @GET("train/customer/GetTitles")
    io.reactivex.Observable<BookingsResponse> getTitlesAsSingle();

    @GET("DeviceGarvoRiaListsAndDetail")
    Single<AccountInfoResponse> getGarvoriaLists(
            @Header("oAuthToken") String oAuthToken);

}
