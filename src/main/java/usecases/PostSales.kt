package usecases

/** A booking's after-sales actions (held by the ticket details screen, calling nothing yet). */
interface PostSalesRepository

/** The link to a ticket's delay repay claim (held by the ticket details screen, calling nothing yet). */
interface GetDelayRepayTicketLinkUseCase
