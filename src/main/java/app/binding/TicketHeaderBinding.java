/*
 * Binds wallet_item_ticket_header, a LinearLayout holding one title text view. inflate creates the
 * layout unattached, optionally adds it to the parent, and binds it. bind resolves the single
 * child and throws, naming that child, if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firsthulltrains.R;

public final class TicketHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final TextView refreshHeaderTitle;
    private final LinearLayout root;

    private TicketHeaderBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
        this.refreshHeaderTitle = textView;
    }

    /**
     * With only one child the ID is named directly in the error rather than through a tracked
     * variable. The cast to LinearLayout runs only after the title is found.
     */
    public static TicketHeaderBinding bind(View view) {
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.refreshHeaderTitle);
        if (textView != null) {
            return new TicketHeaderBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.refreshHeaderTitle)));
    }

    public static TicketHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so bind receives the LinearLayout root. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.wallet_item_ticket_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
