/*
 * Builds the seat picker screen's typed view holder. inflate creates fragment_seat_picker and
 * passes its root to bind, which finds the coach picker, confirm button, overlay, seat layout and
 * WebView in that order. The progress overlay is wrapped in a nested ProgressOverlayBinding before
 * the remaining two lookups. Any absent id ends the search and is thrown as a NullPointerException
 * carrying its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;
import com.selridex.designcomponents.buttons.PrimaryButton;

import coachpicker.CoachPickerView;
import common.ProgressOverlayBinding;
import seatlayout.SeatLayoutView;

/**
 * Binding of fragment_seat_picker: the coach picker, the seat map WebView, the chosen seats, the
 * confirm button and a progress overlay.
 */
public final class SeatPickerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CoachPickerView coachPicker;
    public final PrimaryButton confirmButton;
    /**
     * A nested binding, not the raw overlay view found under the progressOverlay id.
     */
    public final ProgressOverlayBinding progressOverlay;
    public final SeatLayoutView seatLayout;
    public final WebView webView;

    private SeatPickerBinding(FrameLayout rootView, CoachPickerView coachPicker,
            PrimaryButton confirmButton, ProgressOverlayBinding progressOverlay,
            SeatLayoutView seatLayout, WebView webView) {
        this.rootView = rootView;
        this.coachPicker = coachPicker;
        this.confirmButton = confirmButton;
        this.progressOverlay = progressOverlay;
        this.seatLayout = seatLayout;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SeatPickerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static SeatPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below, so a true value with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_seat_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SeatPickerBinding bind(View rootView) {
        int id;
        // Each id assignment precedes its lookup; when a lookup returns null, the break skips the
        // rest and id names that view in the message.
        missingId: {
            id = R.id.coachPicker;
            CoachPickerView coachPicker = ViewBindings.findChildViewById(rootView, id);
            if (coachPicker == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            PrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.progressOverlay;
            View progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }
            // The overlay is bound before seatLayout and webView are looked for, so any error from
            // the nested bind comes ahead of their checks.
            ProgressOverlayBinding binding_progressOverlay = ProgressOverlayBinding.bind(progressOverlay);
            id = R.id.seatLayout;
            SeatLayoutView seatLayout = ViewBindings.findChildViewById(rootView, id);
            if (seatLayout == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new SeatPickerBinding((FrameLayout) rootView, coachPicker, confirmButton,
                    binding_progressOverlay, seatLayout, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
