/*
 * Gives typed access to the form's submit bar: a LinearLayout root holding the button container,
 * the button's label and a signed-in status text. It has only bind, so it works on a view already
 * inflated as part of a larger layout. EvraTorDetailsContentBinding calls it with the view whose
 * id is button_container_stateful_state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding for the season ticket holder form's submit bar (button_container_stateful_state): the
 * signed-in label and the button with its label.
 */
public final class EvraTorSubmitBarBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final FrameLayout buttonContainer;
    @androidx.annotation.NonNull
    public final TextView buttonLabel;
    @androidx.annotation.NonNull
    public final TextView loggedInState;

    /**
     * Private; bind is the only caller and passes only views it has found.
     */
    private EvraTorSubmitBarBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull FrameLayout buttonContainer,
            @androidx.annotation.NonNull TextView buttonLabel,
            @androidx.annotation.NonNull TextView loggedInState) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.buttonLabel = buttonLabel;
        this.loggedInState = loggedInState;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EvraTorSubmitBarBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The ids are tried in the order button_container, button_label, logged_in_state; the
        // first one not found stays in id and ends the block.
        missingId: {
            id = R.id.button_container;
            FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) break missingId;
            id = R.id.button_label;
            TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
            if (buttonLabel == null) break missingId;
            id = R.id.logged_in_state;
            TextView loggedInState = ViewBindings.findChildViewById(rootView, id);
            if (loggedInState == null) break missingId;
            // The cast requires the bar's root to be a LinearLayout.
            return new EvraTorSubmitBarBinding((LinearLayout) rootView, buttonContainer, buttonLabel, loggedInState);
        }
        // The message names this bar's own child id, so a failure during the form's bind can be
        // traced to the submit bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
