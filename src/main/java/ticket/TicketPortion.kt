package ticket

/**
 * Which part of a journey a ticket covers.
 */
enum class TicketPortion {
    SINGLE,
    OUTWARD,
    RETURN
}
