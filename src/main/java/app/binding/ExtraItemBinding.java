/*
 * Binds a row layout whose root is itself the TicketExtraView, so bind makes no child lookups and
 * cannot fail on a missing id. inflate attaches the row by hand when asked and then wraps the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.firsthulltrains.R;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView;

/**
 * Binding of item_ticket_details_extra: a row that is one TicketExtraView (id ticketExtraView).
 */
public final class ExtraItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final TicketExtraView rootView;
    @androidx.annotation.NonNull
    public final TicketExtraView ticketExtraView;

    private ExtraItemBinding(@androidx.annotation.NonNull final TicketExtraView rootView,
            @androidx.annotation.NonNull final TicketExtraView ticketExtraView) {
        this.rootView = rootView;
        this.ticketExtraView = ticketExtraView;
    }

    @androidx.annotation.NonNull
    @Override
    public TicketExtraView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ExtraItemBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // With attach false the returned view is the row itself; returning parent instead would
        // make the TicketExtraView cast in bind fail.
        final View root = inflater.inflate(R.layout.item_ticket_details_extra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both fields refer to one object. If the given root is not a TicketExtraView, the cast throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public static ExtraItemBinding bind(@androidx.annotation.NonNull final View rootView) {
        // The extra view is the root view itself.
        return new ExtraItemBinding((TicketExtraView) rootView, (TicketExtraView) rootView);
    }
}
