/*
 * Binds wallet_item_ticket_footer, whose root is a single Space with no child views, so bind only
 * checks the root and wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.firsthulltrains.R;

public final class TicketFooterBinding implements androidx.viewbinding.ViewBinding {
    private final Space root;

    private TicketFooterBinding(Space root) {
        this.root = root;
    }

    public static TicketFooterBinding bind(View view) {
        // With no children to look up, the root is the only thing checked. A null root throws
        // NullPointerException naming rootView, and a root that is not a Space fails the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new TicketFooterBinding((Space) view);
    }

    public static TicketFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wallet_item_ticket_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public Space getRoot() {
        return root;
    }
}
