/*
 * Declares the account operations the app calls: code and token sign-in, OAuth exchange, profile,
 * bookings, reservations, registration, settings, password change, logout and deletion. Nearly
 * every operation is asynchronous. Each reports through a Kotlin Function1 that receives a Result
 * and returns Unit, while a Flow of booleans reports session changes. A few plain getters and
 * setters expose session state, the login email, the customer id and a migration flag. The single
 * default method adapts loadAccount into a typed callback.
 */
package app.account;

import app.resources.Result;

import app.api.account.BaseResponse;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

import app.api.customer.AccountInfoResponse;
import app.api.customer.CustomerResult;
import app.api.customer.SessionResponse;

import app.api.bookings.BookingsResponse;

public interface AccountRepository {
    Flow<Boolean> observeSession();
    /**
     * Callbacks typed Result<?> leave the payload type open, so callers must cast the payload or
     * ignore it.
     */
    void sendCode(String email, Function1<? super Result<?>, Unit> callback);
    void verifyToken(String token, Function1<? super Result<?>, Unit> callback);
    void exchangeOauthToken(String code, Function1<? super Result<AccountInfoResponse>, Unit> callback);
    void refreshToken(String refresh, Function1<? super Result<?>, Unit> callback);
    void fetchToken(Function1<? super String, Unit> callback);
    void validateToken(String token, Function1<? super Result<?>, Unit> callback);
    void loginWithFan(String email, Function1<? super Result<?>, Unit> callback);
    void linkAccount(String method, String id, Function1<? super Result<?>, Unit> callback);
    void fetchStations(Function1<? super Result<? extends List<Triple<Integer, String, String>>>, Unit> callback);
    void loadAccount(Function1<? super Result<?>, Unit> callback);
    /** The typed form of loadAccount, whose results are BaseResponse; AccountSession implements loadAccount. */
    @SuppressWarnings("unchecked")
    default void fetchOrders(Function1<? super Result<BaseResponse>, Unit> callback) {
        // The cast is unchecked because of erasure, so it never fails here. A payload that is not
        // a BaseResponse only fails where the callback reads it.
        loadAccount(result -> callback.invoke((Result<BaseResponse>) result));
    }
    void fetchJourney(String sektor, String id, Function1<? super Result<SessionResponse>, Unit> callback);
    void fetchReservation(String nrs, String email, Function1<? super Result<?>, Unit> callback);
    void fetchProfile(Function1<? super Result<CustomerResult>, Unit> callback);
    void fetchBookings(Function1<? super Result<BookingsResponse>, Unit> callback);
    void updateSettings(boolean optIn, String consent, Function1<? super Result<Unit>, Unit> callback);
    /**
     * Nine positional values come before the callback, most of them Strings, so swapped arguments
     * still compile. Options pairs an Integer with a String.
     */
    void register(String firstname, String lastname, String dateOfBirth, String address, String city, String postCode, String phoneHome, List<Pair<Integer, String>> options, String mobilePhone, Function1<? super Result<?>, Unit> callback);
    void logout(Function1<? super Result<?>, Unit> callback);
    /** Signs the customer out on the server and clears the account's data on the device. */
    void deleteAccount(Function1<? super Result<?>, Unit> callback);
    void changePassword(String old, String newPwd, String confirm, Function1<? super Result<Unit>, Unit> callback);
    boolean hasSession();
    void clearSession();
    String getLoginEmail();
    /**
     * Pairs with isEnhancedTokenMigrated, which reads back the flag this sets.
     */
    void setEnhancedTokenMigrated(boolean enhancedTokenMigrated);
    boolean isEnhancedTokenMigrated();
    String getCustomerId();
    void login(String email, String password, Function1<? super Result<?>, Unit> callback);
}
