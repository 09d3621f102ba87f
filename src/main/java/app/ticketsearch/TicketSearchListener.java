package app.ticketsearch;

/**
 * Listener that the ticket search view binders (app.ui.inflater.ViewCallbackHolder) keep for the
 * search screen's callbacks.
 */
public interface TicketSearchListener {
}
