package app.api.bookings;

/**
 * The details of one booking.
 */
public class BookingResponse {
}
