/*
 * Wraps the inflated post-sales error layout so callers reach its four child views through typed
 * fields instead of repeated lookups. inflate creates the view tree and hands its root to bind,
 * which finds each child by id and only then builds the binding through the private constructor.
 * bind can also be called on its own for a view inflated elsewhere. Every field is final and
 * nothing is shared between instances, so a binding never changes after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of item_ticket_details_post_sales_error: a post-sales error: a container holding its title, description and an optional second description.
 */
public final class PostSalesErrorBinding implements ViewBinding {
    /**
     * The root is kept private and reached only through getRoot, which the ViewBinding interface
     * requires.
     */
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final LinearLayout postSalesErrorContainer;
    @androidx.annotation.NonNull
    public final TextView postSalesErrorTitle;
    @androidx.annotation.NonNull
    public final TextView postSalesErrorDescription;
    @androidx.annotation.NonNull
    public final TextView postSalesErrorSecondaryDescription;

    private PostSalesErrorBinding(@androidx.annotation.NonNull final FrameLayout rootView,
            @androidx.annotation.NonNull final LinearLayout postSalesErrorContainer,
            @androidx.annotation.NonNull final TextView postSalesErrorTitle,
            @androidx.annotation.NonNull final TextView postSalesErrorDescription,
            @androidx.annotation.NonNull final TextView postSalesErrorSecondaryDescription) {
        this.rootView = rootView;
        this.postSalesErrorContainer = postSalesErrorContainer;
        this.postSalesErrorTitle = postSalesErrorTitle;
        this.postSalesErrorDescription = postSalesErrorDescription;
        this.postSalesErrorSecondaryDescription = postSalesErrorSecondaryDescription;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PostSalesErrorBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater give the root layout params
        // suited to parent without attaching it. Attaching is done explicitly below, so parent may
        // be null only when attachToParent is false.
        final View root = inflater.inflate(R.layout.item_ticket_details_post_sales_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PostSalesErrorBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // Each failed lookup breaks out of this block and skips the return, with id still holding
        // the id that failed. For example, with the container found but the title missing, id is
        // R.id.postSalesErrorTitle and the error names that view.
        missingId: {
            id = R.id.postSalesErrorContainer;
            final LinearLayout postSalesErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (postSalesErrorContainer == null) {
                break missingId;
            }

            id = R.id.postSalesErrorTitle;
            final TextView postSalesErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (postSalesErrorTitle == null) {
                break missingId;
            }

            id = R.id.postSalesErrorDescription;
            final TextView postSalesErrorDescription = ViewBindings.findChildViewById(rootView, id);
            if (postSalesErrorDescription == null) {
                break missingId;
            }

            id = R.id.postSalesErrorSecondaryDescription;
            final TextView postSalesErrorSecondaryDescription = ViewBindings.findChildViewById(rootView, id);
            if (postSalesErrorSecondaryDescription == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; a root of another type makes bind
            // throw ClassCastException.
            return new PostSalesErrorBinding((FrameLayout) rootView, postSalesErrorContainer, postSalesErrorTitle, postSalesErrorDescription, postSalesErrorSecondaryDescription);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
