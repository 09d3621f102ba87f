/*
 * Gives typed access to the three required children of an inflated layout, so callers need no
 * lookups of their own. inflate builds the view tree and passes its root to bind. bind can also be
 * called directly on a tree inflated elsewhere, and it throws as soon as a required child is
 * absent. Each field is set once in the private constructor.
 */
package databinding;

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
 * Binding of view_icon_headline, IconHeadlineTextView's own layout: an optional icon and a header above the body text.
 */
public final class IconHeadlineBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView icon;
    @androidx.annotation.NonNull
    public final TextView headerText;
    @androidx.annotation.NonNull
    public final TextView bodyText;

    private IconHeadlineBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final ImageView icon,
            @androidx.annotation.NonNull final TextView headerText,
            @androidx.annotation.NonNull final TextView bodyText) {
        this.rootView = rootView;
        this.icon = icon;
        this.headerText = headerText;
        this.bodyText = bodyText;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static IconHeadlineBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while
        // inflate still returns the layout's own root. With true it would return parent, and bind
        // would search and cast the wrong view. A true attachToParent needs a non-null parent.
        final View root = inflater.inflate(R.layout.view_icon_headline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static IconHeadlineBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id naming the first missing child.
        // For example, if icon and headerText are found but bodyText is not, id is R.id.bodyText
        // and only that name is reported.
        missingId:
        {
            id = R.id.icon;
            final ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.headerText;
            final TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.bodyText;
            final TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root view is not a LinearLayout.
            return new IconHeadlineBinding((LinearLayout) rootView, icon, headerText, bodyText);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
