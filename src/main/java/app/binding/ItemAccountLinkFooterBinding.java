/*
 * Inflates R.layout.item_account_link_footer and binds its ConstraintLayout root to a single
 * required TextView child. inflate and bind both end in the same one lookup, which throws if the
 * text view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

public final class ItemAccountLinkFooterBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final TextView accountLinkFooterText;

    private ItemAccountLinkFooterBinding(@androidx.annotation.NonNull final ConstraintLayout rootView,
            @androidx.annotation.NonNull final TextView accountLinkFooterText) {
        this.rootView = rootView;
        this.accountLinkFooterText = accountLinkFooterText;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemAccountLinkFooterBinding inflate(
            @androidx.annotation.NonNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflated detached so the view exists before any attaching; when attachToParent is true
        // the same view is added to parent, which must then be non-null.
        final View root = inflater.inflate(R.layout.item_account_link_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemAccountLinkFooterBinding bind(@androidx.annotation.NonNull final View rootView) {
        // With only one child there is no labelled block, and the id is written out twice;
        // changing one occurrence without the other would make the message name the wrong view.
        final TextView accountLinkFooterText = ViewBindings.findChildViewById(rootView, R.id.accountLinkFooterText);
        if (accountLinkFooterText == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.accountLinkFooterText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast waits until the child is found; a root that is not a ConstraintLayout fails
        // here with ClassCastException.
        return new ItemAccountLinkFooterBinding((ConstraintLayout) rootView, accountLinkFooterText);
    }
}
