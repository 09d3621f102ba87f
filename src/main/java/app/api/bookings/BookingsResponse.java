package app.api.bookings;

/**
 * The customer's bookings.
 */
public class BookingsResponse {
}
