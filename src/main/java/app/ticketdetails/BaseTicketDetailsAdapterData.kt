package app.ticketdetails

/**
 * The rows TicketDetailsAdapter shows are the review-your-order items.
 */
typealias BaseTicketDetailsAdapterData = ReviewOrderItem
