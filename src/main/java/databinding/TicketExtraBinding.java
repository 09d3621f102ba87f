/*
 * Holds typed references to the seven child views of view_ticket_extra under a LinearLayout root.
 * inflate creates the layout, optionally adds it to a parent and calls bind; bind can also wrap a
 * root that already exists. bind looks up each id in the order the fields are declared and
 * constructs the instance only if all seven are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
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
 * Binding of view_ticket_extra, TicketExtraView's own layout: icon, labels, description, prompt, warning icon and remove button.
 */
public final class TicketExtraBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /**
     * Two of the seven views are ImageViews, extraIcon and warningIcon; the rest are TextViews.
     */
    @androidx.annotation.NonNull
    public final ImageView extraIcon;
    @androidx.annotation.NonNull
    public final TextView leftLabel;
    @androidx.annotation.NonNull
    public final TextView rightLabel;
    @androidx.annotation.NonNull
    public final TextView extraDescription;
    @androidx.annotation.NonNull
    public final TextView promptLabel;
    @androidx.annotation.NonNull
    public final ImageView warningIcon;
    /**
     * Typed as TextView, so the layout may use any TextView subclass at this id.
     */
    @androidx.annotation.NonNull
    public final TextView removeButton;

    private TicketExtraBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final ImageView extraIcon,
            @androidx.annotation.NonNull final TextView leftLabel,
            @androidx.annotation.NonNull final TextView rightLabel,
            @androidx.annotation.NonNull final TextView extraDescription,
            @androidx.annotation.NonNull final TextView promptLabel,
            @androidx.annotation.NonNull final ImageView warningIcon,
            @androidx.annotation.NonNull final TextView removeButton) {
        this.rootView = rootView;
        this.extraIcon = extraIcon;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.extraDescription = extraDescription;
        this.promptLabel = promptLabel;
        this.warningIcon = warningIcon;
        this.removeButton = removeButton;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument inflate exists; pass null and false for a detached view the caller
     * attaches later.
     */
    @androidx.annotation.NonNull
    public static TicketExtraBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflation itself never attaches, so a null parent is fine when attachToParent is false
        // but fails at addView when it is true.
        final View root = inflater.inflate(R.layout.view_ticket_extra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TicketExtraBinding bind(@androidx.annotation.NonNull final View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // at the failing value, while the success path returns from inside the block.
        missingId:
        {
            id = R.id.extraIcon;
            final ImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
            if (extraIcon == null) {
                break missingId;
            }
            id = R.id.leftLabel;
            final TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
            if (leftLabel == null) {
                break missingId;
            }
            id = R.id.rightLabel;
            final TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
            if (rightLabel == null) {
                break missingId;
            }
            id = R.id.extraDescription;
            final TextView extraDescription = ViewBindings.findChildViewById(rootView, id);
            if (extraDescription == null) {
                break missingId;
            }
            id = R.id.promptLabel;
            final TextView promptLabel = ViewBindings.findChildViewById(rootView, id);
            if (promptLabel == null) {
                break missingId;
            }
            id = R.id.warningIcon;
            final ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }
            // removeButton is checked last, so it is reported only when all six other views are
            // present.
            id = R.id.removeButton;
            final TextView removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }
            // The root cast to LinearLayout throws ClassCastException if view_ticket_extra has
            // another root.
            return new TicketExtraBinding((LinearLayout) rootView, extraIcon, leftLabel, rightLabel, extraDescription, promptLabel, warningIcon, removeButton);
        }
        // getResourceName gives a name in the package:type/entry form, which becomes part of the
        // NullPointerException message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
