/*
 * Declares how a view receives its TicketSearchListener, through one setter.
 */
package app.ui.inflater;

import app.ticketsearch.TicketSearchListener;

public interface ViewCallbackHolder {

    void setListener(TicketSearchListener listener);
}
