package app.core;

/**
 * What AppModule.provideTicketRowCallbacks takes.
 */
public interface TicketRowSource {
}
