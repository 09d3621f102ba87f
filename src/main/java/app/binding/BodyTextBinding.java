/*
 * Ties the layout item_ticket_details_journey_description_header to a binding whose root and
 * summary field are the same IconHeadlineTextView. inflate inflates without attaching, adds the
 * root to parent when asked, and passes it to bind, which only casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.firsthulltrains.R;
import com.selridex.designcomponents.text.IconHeadlineTextView;

/**
 * Binding of item_ticket_details_journey_description_header: a row that is one IconHeadlineTextView (id summary).
 */
public final class BodyTextBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final IconHeadlineTextView rootView;
    @androidx.annotation.NonNull
    public final IconHeadlineTextView summary;

    private BodyTextBinding(@androidx.annotation.NonNull final IconHeadlineTextView rootView,
            @androidx.annotation.NonNull final IconHeadlineTextView summary) {
        this.rootView = rootView;
        this.summary = summary;
    }

    @androidx.annotation.NonNull
    @Override
    public IconHeadlineTextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BodyTextBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        final View root = inflater.inflate(R.layout.item_ticket_details_journey_description_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookup happens, so bind never throws for a missing id; a root of another type fails
     * the cast with a ClassCastException instead.
     */
    @androidx.annotation.NonNull
    public static BodyTextBinding bind(@androidx.annotation.NonNull final View rootView) {
        // The summary is the root view itself.
        return new BodyTextBinding((IconHeadlineTextView) rootView, (IconHeadlineTextView) rootView);
    }
}
