package seats

/**
 * What the app sends to reserve seats.
 */
class SeatReservationRequest
