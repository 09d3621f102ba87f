package ticketservice;

/** The ITSO loading's ticket service, built over its source (ItsoInjectionModule). */
public class TicketService2 {
    public TicketService2(TicketServiceSource source) {
    }
}
