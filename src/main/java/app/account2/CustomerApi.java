package app.account2;

import c40.e0_2;

import com.selridex.net.models.BaseRefreshResponse;
import com.selridex.net.models.SingleBackendData;

import oauth.ProfileResponse;

import io.reactivex.u_2;

import java.util.List;

import retrofit2.o_2;

import products.ProductCountriesResponse;
import products.TitleResponse;

import productdetails.DataResponse;

import app.api.railcarderror.GarvoRiaErrorEvent;

import app.api.cards.CardResponse;

import app.api.railcardupdate.GarvoRiaUpdateEvent;

import customer.AccountDetails;
import app.api.customer.AccountInfoResponse;
import customer.CommunicationPreferences;
import customer.CustomerPreference;
import customer.CustomerProfile;
import customer.CustomerResult;
import customer.DeviceRegistrationRequest;
import customer.LinkDeviceRequest;
import customer.LoginCredentials;
import customer.LoginRequest;
import customer.LogoutRequest;
import customer.PasswordRequest;
import customer.PushRegistrationRequest;
import customer.RegisterCustomerRequest;
import customer.SessionResponse;

import app.api.railcardload.GarvoRiaLoadEvent;

/**
 * Several paths here are declared twice with different method names, arguments or return types.
 */
public interface CustomerApi {

    @i60.f_2("train/customer/details")
    u_2<o_2<CustomerResult>> getCustomerDetails();

    @i60.o_2("train/customer/communication-preferences/widget")
    u_2<o_2<SingleBackendData<CommunicationPreferences>>> getCommunicationPreferences();

    /**
     * Same path, request type and response type as refreshNectarLoyalty.
     */
    @i60.o_2("train/customer/loyalty/nectar")
    u_2<o_2<BaseRefreshResponse>> updateNectarLoyalty(
            @i60.a_2 LoginRequest loginRequest);

    @i60.o_2("Devices_Register")
    u_2<o_2<GarvoRiaLoadEvent>> registerDevice(
            @i60.a_2 DeviceRegistrationRequest deviceRegistrationRequest);

    /**
     * Unlike the other calls, the SessionResponse is not wrapped in retrofit2.o_2.
     */
    @i60.o_2("notifications/push/registration")
    io.reactivex.o_2<SessionResponse> registerPushNotifications(
            @i60.a_2 PushRegistrationRequest pushNotificationRegistrationRequest);

    @i60.o_2("RefreshOAuthTokenAsync")
    u_2<o_2<ProfileResponse>> refreshOAuthToken(
            @i60.a_2 GarvoriaRequest garvoriaRequest);

    @i60.o_2("Devices_Link")
    u_2<o_2<GarvoRiaUpdateEvent>> linkDevice(
            @i60.i_2("oAuthToken") String oAuthToken,
            @i60.a_2 LinkDeviceRequest linkDeviceRequest);

    @i60.f_2("train/customer/preferences")
    u_2<o_2<SingleBackendData<List<CustomerPreference>>>> getCustomerPreferences();

    @i60.o_2("Products_Countries")
    u_2<o_2<ProductCountriesResponse>> getProductCountries(
            @i60.i_2("oAuthToken") String oAuthToken);

    /**
     * Same path as logout, but this one also sends a LogoutRequest.
     */
    @i60.o_2("train/customer/logout")
    u_2<e0_2> logoutCustomer(@i60.a_2 LogoutRequest logoutRequest);

    @i60.f_2("BraroZa_Detail")
    u_2<o_2<GarvoRiaErrorEvent>> getGarvoriaDetail(
            @i60.i_2("oAuthToken") String oAuthToken,
            @i60.t_2("garvoriaId") String garvoRiaId);

    @i60.o_2("train/customer/loyalty/nectar")
    u_2<o_2<BaseRefreshResponse>> refreshNectarLoyalty(@i60.a_2 LoginRequest loginRequest);

    @i60.o_2("train/customer/logout")
    u_2<e0_2> logout();

    @i60.o_2("train/customer/register")
    u_2<o_2<SingleBackendData<CustomerProfile>>> registerCustomer(
            @i60.a_2 RegisterCustomerRequest registerCustomerRequest);

    @i60.f_2("train/customer/GetTitles")
    u_2<o_2<AccountDetails>> getTitles();

    @i60.f_2("Products_Details")
    u_2<o_2<DataResponse>> getProductDetails(
            @i60.i_2("oAuthToken") String oAuthToken);

    /**
     * Same path, request and response types as updatePassword.
     */
    @i60.o_2("train/customer/changepassword")
    u_2<o_2<BaseRefreshResponse>> changePassword(@i60.a_2 PasswordRequest request);

    @i60.o_2("train/customer/changepassword")
    u_2<o_2<BaseRefreshResponse>> updatePassword(@i60.a_2 PasswordRequest request);

    @i60.o_2("train/customer/login")
    u_2<o_2<SingleBackendData<CustomerProfile>>> loginCustomer(@i60.a_2 LoginCredentials request);

    @i60.f_2("Devices_BraroZa")
    u_2<o_2<CardResponse>> getDeviceBraroza(
            @i60.i_2("oAuthToken") String oAuthToken);

    /**
     * Same path as getTitles, but typed as TitleResponse in a different wrapper.
     */
    @i60.f_2("train/customer/GetTitles")
    io.reactivex.o_2<TitleResponse> getTitlesAsSingle();

    @i60.f_2("DeviceGarvoRiaListsAndDetail")
    u_2<o_2<AccountInfoResponse>> getGarvoriaLists(
            @i60.i_2("oAuthToken") String oAuthToken);

}
