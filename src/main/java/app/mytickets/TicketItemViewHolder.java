/*
 * Binds a TodTicket to a ticket list item view. The constructor records two view groups, header
 * and footer, which bind passes to the inherited hideViews and populateCommon. bind then runs the
 * inherited logo, status, booking, ticket-type and detail steps before setting its own fields.
 * Later steps overwrite earlier ones on the shared booking reference and status views, so the call
 * order in bind decides what is finally shown.
 */
package app.mytickets;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding.TicketItemBinding;
import flavour.FlavourProvider;

import com.selridex.app.App;
import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;
import com.firsthulltrains.R;

import app.util.DateFormatter;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class TicketItemViewHolder extends TicketViewHolder<TodTicket> {

    private TicketItemBinding binding;

    private List<View> headerViews;
    private List<View> footerViews;

    public TicketItemViewHolder(TicketItemBinding binding, FlavourProvider session, TicketViewCallbacks callbacks) {
        super(binding.getRoot(), session, callbacks);

        this.binding = binding;

        // Header views are passed to hideViews at the start of every bind, before later steps set
        // visibility on individual views.
        setHeaderViews(Arrays.asList(
                binding.validityDates,
                binding.seasonBadge,
                binding.departureLocation,
                binding.arrivalLocation,
                binding.operatorText,
                binding.bookingReference,
                binding.statusText,
                binding.logo
        ));

        // Both footer views also appear in the header list.
        setFooterViews(Arrays.asList(
                binding.bookingReference,
                binding.statusText
        ));
    }

    /**
     * Does nothing unless the session enables order status. For an expired ticket the row stops
     * being clickable and the status text is shown. An order status other than cancelled, refunded
     * or active leaves the status text as earlier steps set it. For other states the status text
     * is hidden.
     */
    private void showExpiredState(TodTicket ticket) {
        if (session.isOrderStatusEnabled()) {
            if (TicketState.EXPIRED.equals(ticket.getState())) {
                itemView.setClickable(false);
                binding.statusText.setVisibility(View.VISIBLE);

                if (ticket.hasOrderStatus()) {
                    if (Objects.equals(ticket.getOrderStatus(), TicketStatus.CANCELLED.getStatus())) {
                        binding.statusText.setText(R.string.ticket_order_status_cancelled);
                    } else if (Objects.equals(ticket.getOrderStatus(), TicketStatus.REFUNDED.getStatus())) {
                        binding.statusText.setText(R.string.ticket_order_status_refunded);
                    } else if (ticket.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())) {
                        binding.statusText.setText(R.string.ticket_order_status_expired);
                    }
                }

                // Expired tickets show the order id here. The TOD booking reference set later in
                // bind applies only to non-expired tickets, so this text stays.
                if (ticket.hasOrderId()) {
                    binding.bookingReference.setText(binding.bookingReference.getContext().getString(R.string.ticket_booking_reference_common, ticket.getOrderId()));
                    binding.bookingReference.setVisibility(View.VISIBLE);
                }
            } else {
                binding.statusText.setVisibility(View.GONE);
            }
        }
    }

    private void setFooterViews(List<View> footerViews) {
        this.footerViews = footerViews;
    }

    private void setHeaderViews(List<View> headerViews) {
        this.headerViews = headerViews;
    }

    @Override
    public void bind(TodTicket ticket) {
        hideViews(headerViews);

        populateCommon(headerViews, footerViews, ticket);

        setLogo(binding.logo, ticket, R.drawable.ic_ticket_logo);

        showExpiredState(ticket);

        setStatusViews(binding.bookingReference, binding.statusText, ticket);

        setBookingViews(binding.bookingReference, binding.statusText, ticket);

        setTicketTypeViews(binding.bookingReference, binding.statusText, ticket);

        setTicketDetails(ticket);

        // Runs after the inherited status and booking steps, so for any non-expired ticket this
        // booking reference text replaces whatever they wrote to the same view.
        if (!TicketState.EXPIRED.equals(ticket.getState())) {
            binding.bookingReference.setText(binding.bookingReference.getContext().getString(R.string.tod_ticket_booking_reference, ticket.getBookingReference()));
            binding.bookingReference.setVisibility(View.VISIBLE);
        }

        if (ticket.isSeason()) {
            // A date range shows only when validFrom is set and differs from validTo. A single-day
            // season, where both dates are equal, or a missing validFrom shows just the formatted
            // validFrom.
            if (ticket.getValidFrom() != null && !ticket.getValidFrom().equals(ticket.getValidTo())) {
                binding.validityDates.setText(App.getInstance().getString(R.string.tickets_journey_from_to,
                        DateFormatter.format(ticket.getValidFrom(), DateFormatter.inputFormat, DateFormatter.outputFormat),
                        DateFormatter.format(ticket.getValidTo(), DateFormatter.inputFormat, DateFormatter.outputFormat)
                ));
            } else {
                binding.validityDates.setText(DateFormatter.format(ticket.getValidFrom(), DateFormatter.inputFormat, DateFormatter.outputFormat));
            }

            binding.seasonBadge.setVisibility(View.VISIBLE);
            binding.seasonBadge.setBackgroundResource(R.drawable.season_ticket_circle);
            binding.seasonBadge.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
            binding.seasonBadge.setTextSize(13);
            binding.seasonBadge.setText("S");
        } else {
            String validFromText;
            String earliestDepartureTime = ticket.getEarliestDepartureTime();
            // Non-season tickets prefer the earliest departure time. When it is null or empty,
            // validFrom is formatted and wrapped in the valid-from string resource.
            if (!TextUtils.isEmpty(earliestDepartureTime)) {
                validFromText = DateFormatter.format(earliestDepartureTime, DateFormatter.inputFormat, DateFormatter.outputFormat);
            } else {
                String validFrom = DateFormatter.format(ticket.getValidFrom(), DateFormatter.inputFormat, DateFormatter.outputFormat);
                String validFromPrefix = binding.validityDates.getContext().getString(R.string.tod_ticket_valid_from_append, validFrom);
                validFromText = validFromPrefix;
            }

            binding.validityDates.setText(validFromText);

            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            binding.seasonBadge.setVisibility(View.INVISIBLE);
        }

        binding.departureLocation.setText(ticket.getDepartureLocation());
        binding.arrivalLocation.setText(ticket.getArrivalLocation());

        setAdrVisibility(binding.adrLabel, binding.adrDetails, ticket.isAdrEligible());

        // This item type always hides the legacy note.
        binding.legacyNote.setVisibility(View.GONE);
    }
}
