/*
 * Process-wide static holder for a single TodTicket and a LIMIT constant of 8. The INSTANCE
 * carries no state of its own, because every field is static.
 */
package ticketholder;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

public final class TicketHolder {

    public static final TicketHolder INSTANCE = new TicketHolder();

    private TicketHolder(){}

    public static final int LIMIT = 8;
    public static TodTicket ticket;
}
