package core;

/** The key that AppModule.provideConfiguredClient configures a Mapper with. */
public class TicketRowCallbacks {
}
