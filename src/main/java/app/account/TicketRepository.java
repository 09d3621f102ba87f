/*
 * Declares the ticket and journey data calls: journey search, availability, prices, fares, seats,
 * passengers, routes, bookings, offers, orders, profile, reservations, disruptions, stations and
 * refunds. It also declares ticket cancellation, ticket removal and a settings update. Each call
 * takes its inputs as positional values and reports through a Kotlin Function1 that receives a
 * Result of a specific response type and returns Unit.
 */
package app.account;

import app.resources.Result;

import app.api.bookings.BookingResponse;
import app.api.bookings.BookingsResponse;

import app.api.data.DataResponse;

import app.api.account.BaseResponse;
import app.api.account.ListResponse;
import app.api.account.LoginResult;

import app.api.cards.CardResponse;

import app.api.railcardupdate.GarvoRiaUpdateEvent;

import app.api.railcarderror.GarvoRiaErrorEvent;

import app.api.profile.ProfileResponse;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

import app.api.customer.AccountDetails;
import app.api.customer.AccountInfoResponse;
import app.api.customer.CustomerResult;
import app.api.customer.SessionResponse;

import app.api.railcardload.GarvoRiaLoadEvent;

public interface TicketRepository {
  /**
   * Ten parameters in a fixed order, eight of them Strings. The compiler cannot catch two swapped
   * Strings, so match the order exactly; code is a list of Integer-String pairs.
   */
  void searchJourneys(
      String number,
      String origin,
      String leg,
      String output,
      String via,
      String number1,
      String balance,
      List<Pair<Integer, String>> code,
      String number2,
      Function1<? super Result<ListResponse>, Unit> callback);
  void fetchJourney(String sektor, String id, Function1<? super Result<SessionResponse>, Unit> callback);
  void fetchAvailability(String leg, String ticket, Function1<? super Result<GarvoRiaUpdateEvent>, Unit> callback);
  void fetchPrices(
      String n, String days, Function1<? super Result<GarvoRiaErrorEvent>, Unit> callback);
  void fetchFares(
      String id, Function1<? super Result<ProfileResponse>, Unit> callback);
  /**
   * Delivers an AccountInfoResponse, the same type that AccountRepository.exchangeOauthToken
   * delivers.
   */
  void fetchSeats(String arr, Function1<? super Result<AccountInfoResponse>, Unit> callback);
  void fetchPassengers(String firstValue, String secondValue, Function1<? super Result<CardResponse>, Unit> callback);
  void fetchRoutes(String value, Function1<? super Result<DataResponse>, Unit> callback);
  void fetchBooking(
      String pass, Function1<? super Result<BookingResponse>, Unit> callback);
  void fetchOffers(Function1<? super Result<BookingsResponse>, Unit> callback);
  void fetchOrders(Function1<? super Result<BaseResponse>, Unit> callback);
  void fetchProfile(Function1<? super Result<CustomerResult>, Unit> callback);
  void fetchReservation(
      String filter,
      String bookingId,
      Function1<? super Result<LoginResult>, Unit> callback);
  void fetchDisruptions(
      Function1<? super Result<AccountDetails>, Unit> callback);
  /**
   * The wildcard lets an implementation deliver any List subtype of Integer-String-String triples.
   */
  void fetchStations(
      Function1<? super Result<? extends List<Triple<Integer, String, String>>>, Unit> callback);
  void fetchRefunds(String service, Function1<? super Result<GarvoRiaLoadEvent>, Unit> callback);

    /**
     * Three String arguments in the order solvaTix, ticketId, reference. Success carries only
     * Unit.
     */
    void cancelTicket(String solvaTix, String ticketId, String reference, Function1<? super Result<Unit>, Unit> callback);

    /**
     * Unlike cancelTicket, the result type is left open as Result<?>.
     */
    void removeTicket(String save, Function1<? super Result<?>, Unit> callback);

    /**
     * Same shape as AccountRepository.updateSettings, a boolean then a String. The parameter names
     * differ, so match by position.
     */
    void updateSettings(boolean consent, String id, Function1<? super Result<Unit>, Unit> callback);
}
