package app.ticket.mapping

/** A wallet ticket whose details have not been fetched yet (no portion); it is left out for now. */
class SkippedTicketException(message: String) : Exception(message)
