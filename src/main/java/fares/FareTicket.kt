package fares

/**
 * A fare's ticket as a row of the review-your-order list offers it for choosing.
 */
class FareTicket
