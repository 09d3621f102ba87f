/*
 * Binds three child views (label, separator and value) of a layout that is inflated straight into
 * a caller-supplied parent. inflate attaches the layout to the parent and then binds against the
 * parent itself, so getRoot returns that parent rather than a separate root view. bind stops at
 * the first missing id and throws, naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.firsthulltrains.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarParkInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView value;

    private CarParkInfoBinding(@NonNull View rootView, @NonNull TextView label,
            @NonNull View separator, @NonNull TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.separator = separator;
        this.value = value;
    }

    @NonNull
    public static CarParkInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the layout is added directly into it. A null parent fails
        // here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.item_car_park_info, parent);
        // Binding the parent works because the inflated children now sit under it, so the same id
        // lookups find them there.
        return bind(parent);
    }

    @NonNull
    public static CarParkInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            return new CarParkInfoBinding(rootView, label, separator, value);
        }
        // id holds whichever of label, separator or value was checked last. A missing separator
        // therefore yields its resource name even though label was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public View getRoot() {
        return rootView;
    }
}
