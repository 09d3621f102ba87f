/*
 * Binds view_alert_message to typed fields. inflate builds the layout and hands it to bind, which
 * checks that the icon and the message exist below the root and then wraps them. The root
 * ConstraintLayout is also the alertContainer field, so both fields refer to one view. A missing
 * child stops binding with a NullPointerException that names its resource ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding of view_alert_message: a ConstraintLayout holding an icon and a message.
 */
public final class AlertMessageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout alertContainer;
    public final ImageView alertIcon;
    public final TextView alertMessage;

    private AlertMessageBinding(ConstraintLayout rootView, ConstraintLayout alertContainer,
            ImageView alertIcon, TextView alertMessage) {
        this.rootView = rootView;
        this.alertContainer = alertContainer;
        this.alertIcon = alertIcon;
        this.alertMessage = alertMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AlertMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root its layout params from parent;
        // addView attaches it only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.view_alert_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlertMessageBinding bind(View rootView) {
        int id;
        missingId: {
            ConstraintLayout alertContainer = (ConstraintLayout) rootView;
            id = R.id.alertIcon;
            ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
            if (alertIcon == null) {
                break missingId;
            }
            id = R.id.alertMessage;
            TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
            if (alertMessage == null) {
                break missingId;
            }
            return new AlertMessageBinding((ConstraintLayout) rootView, alertContainer, alertIcon, alertMessage);
        }
        // id still holds the ID whose lookup failed, e.g. alertMessage when the icon was found but
        // the message was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
