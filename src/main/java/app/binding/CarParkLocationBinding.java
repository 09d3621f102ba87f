/*
 * Binds a car park location panel that is inflated directly into a given parent: an address text,
 * a click target, a directions button, a location label and a MapView. inflate requires a non-null
 * parent, attaches the layout there and binds the parent, so rootView is that parent. bind checks
 * the five ids in a fixed order and throws for the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.firsthulltrains.R;
import com.google.android.gms.maps.MapView;


/**
 * Instances exist only through bind, so every field is non-null once an object is returned.
 */
public final class CarParkLocationBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView addressValue;

    @NonNull
    public final View clickView;

    @NonNull
    public final Button getDirectionButton;

    @NonNull
    public final TextView labelLocation;

    @NonNull
    public final MapView mapView;

    private CarParkLocationBinding(@NonNull View rootView, @NonNull TextView addressValue,
            @NonNull View clickView, @NonNull Button getDirectionButton,
            @NonNull TextView labelLocation, @NonNull MapView mapView) {
        this.rootView = rootView;
        this.addressValue = addressValue;
        this.clickView = clickView;
        this.getDirectionButton = getDirectionButton;
        this.labelLocation = labelLocation;
        this.mapView = mapView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CarParkLocationBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Without a parent there is nowhere to attach the layout, so a null parent is rejected
        // before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_car_parking_location, parent);
        return bind(parent);
    }

    @NonNull
    public static CarParkLocationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.addressValue;
            TextView addressValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addressValue == null) {
                break missingId;
            }
            id = R.id.clickView;
            View clickView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clickView == null) {
                break missingId;
            }
            // The layout id getDirection is stored in the field getDirectionButton.
            id = R.id.getDirection;
            Button getDirectionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (getDirectionButton == null) {
                break missingId;
            }
            id = R.id.labelLocation;
            TextView labelLocation = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelLocation == null) {
                break missingId;
            }
            id = R.id.mapView;
            // Nothing in this class forwards lifecycle calls to the MapView; that stays with the
            // code holding this binding.
            MapView mapView = (MapView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }
            return new CarParkLocationBinding(rootView, addressValue, clickView, getDirectionButton, labelLocation, mapView);
        }
        // If only mapView is missing, the four earlier lookups succeed and id ends as
        // R.id.mapView. Its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
