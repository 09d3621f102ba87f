/*
 * Wraps the smartcard prompt layout, exposing its image, title, message and button as typed fields
 * alongside the LinearLayout root. inflate here has no attach flag: it always adds the new view to
 * parent, so parent must be non-null. bind finds the four children in order and throws naming the
 * first missing one; otherwise it builds the binding through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding for view_read_smartcard: a card picture, a title, a message and a button, asking the user to hold their smartcard to the device.
 */
public final class ReadSmartcardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button button;

    private ReadSmartcardBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView title, @NonNull TextView message, @NonNull Button button) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.message = message;
        this.button = button;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadSmartcardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The root takes layout params from parent during inflation and is then appended to parent
        // with addView.
        View root = inflater.inflate(R.layout.view_read_smartcard, parent, false);
        parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ReadSmartcardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The layout ids carry a readSmartcard prefix while the fields use short names. Lookup
            // goes by these ids, so renaming a field does not affect binding.
            id = R.id.readSmartcardImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.readSmartcardTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.readSmartcardMessage;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.readSmartcardButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // Reached only when all four lookups succeeded; the root must be a LinearLayout for
            // this cast.
            return new ReadSmartcardBinding((LinearLayout) rootView, image, title, message, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
