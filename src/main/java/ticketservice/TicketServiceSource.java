package ticketservice;

/** Where the ITSO loading's ticket service comes from. */
public interface TicketServiceSource {
}
