/*
 * Wraps the inflated refund_unavailable root and keeps a reference to its retry button, found once
 * in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firsthulltrains.R;

/** Holds the refund_unavailable views: the message and its button. */
public final class RefundUnavailableBinding implements androidx.viewbinding.ViewBinding {
    private final View root;
    public final View retryButton;

    private RefundUnavailableBinding(View root) {
        this.root = root;
        // Plain findViewById with no null check: if the layout lacks this id, retryButton stays
        // null rather than throwing as the other bindings do.
        retryButton = root.findViewById(R.id.retryButton);
    }

    public static RefundUnavailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.refund_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RefundUnavailableBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
