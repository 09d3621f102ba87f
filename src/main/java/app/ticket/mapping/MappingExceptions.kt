package app.ticket.mapping

/** A wallet ticket that lacks what its kind needs (an e-ticket without its validity); it is left out. */
class EditJourneyUiState(message: String) : Exception(message)

/** A wallet ticket whose details have not been fetched yet (no portion); it is left out for now. */
class SkippedTicketException(message: String) : Exception(message)
