package app.mytickets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;
import com.selridex.app.model.TicketState;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.StationTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

import java.util.List;

import flavour.FlavourProvider;

/**
 * A row of the ticket list bound to one ticket collected or loaded at a station. The shared steps
 * fill the header (ends, logo, details) and the footer (booking reference, status); a tap on the
 * row goes to the callbacks.
 */
public abstract class TicketViewHolder<T extends StationTicket> extends RecyclerView.ViewHolder {

    protected final FlavourProvider session;
    private final TicketViewCallbacks callbacks;

    protected TicketViewHolder(View itemView, FlavourProvider session, TicketViewCallbacks callbacks) {
        super(itemView);
        this.session = session;
        this.callbacks = callbacks;
    }

    public abstract void bind(T ticket);

    protected void hideViews(List<View> views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the header views (the footer ones are shown by the steps that fill them) and puts the
     * ticket's state in the status text; a tap opens the ticket.
     */
    protected void populateCommon(List<View> headerViews, List<View> footerViews, T ticket) {
        for (View view : headerViews) {
            if (!footerViews.contains(view)) view.setVisibility(View.VISIBLE);
        }
        TextView status = itemView.findViewById(R.id.statusText);
        status.setText(ticket.getState() != null ? status.getContext().getString(ticket.getState().title) : "");
        itemView.setOnClickListener(view -> {
            if (ticket instanceof TodTicket) callbacks.onTodTicketClick((TodTicket) ticket);
        });
    }

    protected void setLogo(ImageView logo, T ticket, int drawable) {
        logo.setImageResource(drawable);
    }

    /** A live ticket's status shows whether it is ready to use or for a later day. */
    protected void setStatusViews(TextView bookingReference, TextView status, T ticket) {
        if (ticket.getState() != null && ticket.getState() != TicketState.EXPIRED) {
            status.setVisibility(View.VISIBLE);
        }
    }

    /** The booking reference, when no earlier step showed a reference. */
    protected void setBookingViews(TextView bookingReference, TextView status, T ticket) {
        if (bookingReference.getVisibility() != View.VISIBLE && ticket.getBookingReference() != null) {
            bookingReference.setText(bookingReference.getContext().getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
            bookingReference.setVisibility(View.VISIBLE);
        }
    }

    /** A live ticket of an amended booking says so in its status. */
    protected void setTicketTypeViews(TextView bookingReference, TextView status, T ticket) {
        if (ticket instanceof TodTicket && ((TodTicket) ticket).getAmended() && ticket.getState() != TicketState.EXPIRED) {
            status.setText(R.string.ticket_amended);
            status.setVisibility(View.VISIBLE);
        }
    }

    /** The row's detail line: where the ticket is collected. */
    protected void setTicketDetails(T ticket) {
        TextView details = itemView.findViewById(R.id.operatorText);
        if (ticket instanceof TodTicket && ((TodTicket) ticket).getCollectAtLocation() != null) {
            details.setText(details.getContext().getString(R.string.ticket_collect_at, ((TodTicket) ticket).getCollectAtLocation()));
        }
    }

    protected void setAdrVisibility(View label, View details, Boolean adrEligible) {
        int visibility = Boolean.TRUE.equals(adrEligible) ? View.VISIBLE : View.GONE;
        label.setVisibility(visibility);
        details.setVisibility(visibility);
    }
}
