/*
 * Wraps the inflated terms and conditions layout in an object that exposes its root LinearLayout
 * and seven child views as fields. inflate creates the view tree and hands it to bind. bind looks
 * up each child in a fixed order, then either builds the binding or throws with the first id it
 * could not find. Every field is final and set only in the private constructor, which only bind
 * calls, so a binding always holds the views that were found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of item_ticket_details_terms_and_conditions: the terms and conditions section: header, title with its expand arrow, and the collapsible content.
 */
public final class TermsAndConditionsBinding implements ViewBinding {
    /**
     * Root of the layout: the same object bind received, cast to LinearLayout, and the value
     * getRoot returns.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView header;
    @androidx.annotation.NonNull
    public final TextView title;
    @androidx.annotation.NonNull
    public final ImageView arrow;
    @androidx.annotation.NonNull
    public final LinearLayout content;
    @androidx.annotation.NonNull
    public final TextView termsContent;
    @androidx.annotation.NonNull
    public final TextView linkView;
    @androidx.annotation.NonNull
    public final TextView boldView;

    private TermsAndConditionsBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final TextView header,
            @androidx.annotation.NonNull final TextView title,
            @androidx.annotation.NonNull final ImageView arrow,
            @androidx.annotation.NonNull final LinearLayout content,
            @androidx.annotation.NonNull final TextView termsContent,
            @androidx.annotation.NonNull final TextView linkView,
            @androidx.annotation.NonNull final TextView boldView) {
        this.rootView = rootView;
        this.header = header;
        this.title = title;
        this.arrow = arrow;
        this.content = content;
        this.termsContent = termsContent;
        this.linkView = linkView;
        this.boldView = boldView;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TermsAndConditionsBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The add happens on the next line, and attachToParent true
        // requires a non-null parent.
        final View root = inflater.inflate(R.layout.item_ticket_details_terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TermsAndConditionsBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // id is reassigned before each lookup, so a break out of the labelled block leaves it
        // naming the missing view. For example, if header and title are found but arrow is not,
        // the message is built from R.id.arrow and the four later lookups never run.
        missingId: {
            id = R.id.header;
            final TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.arrow;
            final ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.content;
            final LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.termsContent;
            final TextView termsContent = ViewBindings.findChildViewById(rootView, id);
            if (termsContent == null) {
                break missingId;
            }

            id = R.id.linkView;
            final TextView linkView = ViewBindings.findChildViewById(rootView, id);
            if (linkView == null) {
                break missingId;
            }

            id = R.id.boldView;
            final TextView boldView = ViewBindings.findChildViewById(rootView, id);
            if (boldView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other type throws
            // ClassCastException here, and only after every child was found.
            return new TermsAndConditionsBinding((LinearLayout) rootView, header, title, arrow, content, termsContent, linkView, boldView);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
