/*
 * Binds a LinearLayout with adult and child containers and two QuantityStepper views. inflate
 * creates the root detached, optionally adds it to a parent and binds it. bind checks the two
 * containers before the two steppers and throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.app.ui.stepper.QuantityStepper;
import com.firsthulltrains.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PassengerSteppersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The containers and steppers are separate fields, each found by its own id; nothing here ties
     * a stepper to its container.
     */
    @NonNull
    public final ConstraintLayout adultContainer;

    @NonNull
    public final ConstraintLayout childContainer;

    @NonNull
    public final QuantityStepper adultStepper;

    @NonNull
    public final QuantityStepper childStepper;

    private PassengerSteppersBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout adultContainer, @NonNull ConstraintLayout childContainer,
            @NonNull QuantityStepper adultStepper, @NonNull QuantityStepper childStepper) {
        this.rootView = rootView;
        this.adultContainer = adultContainer;
        this.childContainer = childContainer;
        this.adultStepper = adultStepper;
        this.childStepper = childStepper;
    }

    @NonNull
    public static PassengerSteppersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag means the parent only lends layout parameters; attachToParent decides
        // attachment below.
        View root = inflater.inflate(R.layout.view_passenger_steppers, parent, false);
        // Attaching needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PassengerSteppersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adultContainer;
            ConstraintLayout adultContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (adultContainer == null) {
                break missingId;
            }
            id = R.id.childContainer;
            ConstraintLayout childContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (childContainer == null) {
                break missingId;
            }
            // The stepper ids quantity_adult and quantity_child become the fields adultStepper and
            // childStepper.
            id = R.id.quantity_adult;
            QuantityStepper adultStepper = (QuantityStepper) ViewBindings.findChildViewById(rootView, id);
            if (adultStepper == null) {
                break missingId;
            }
            id = R.id.quantity_child;
            QuantityStepper childStepper = (QuantityStepper) ViewBindings.findChildViewById(rootView, id);
            if (childStepper == null) {
                break missingId;
            }
            return new PassengerSteppersBinding((LinearLayout) rootView, adultContainer, childContainer, adultStepper, childStepper);
        }
        // If childContainer is absent, id stops at R.id.childContainer and neither stepper is
        // looked up before the exception is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the LinearLayout passed to the constructor, which bind supplies only from its
     * rootView argument.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
