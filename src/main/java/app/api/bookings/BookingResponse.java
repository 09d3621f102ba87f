package app.api.bookings;

/**
 * The answer of Products_Countries (CustomerApi.getProductCountries): the countries a railcard
 * buyer can live in, which CardRenewalPresenter reads as a titles.UserTitles.
 */
public class BookingResponse extends titles.UserTitles {
}
