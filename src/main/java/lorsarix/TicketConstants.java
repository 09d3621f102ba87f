/*
 * maxItems is a compile-time constant inlined into callers, so changing it needs a rebuild of its
 * users. actionListTicket is a mutable static shared by all code and null until set.
 */
package lorsarix;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;

public final class TicketConstants {
    public static final TicketConstants INSTANCE = new TicketConstants();
    public static final int maxItems = 8;
    public static ActionListTicket actionListTicket;

    private TicketConstants() { }
}
