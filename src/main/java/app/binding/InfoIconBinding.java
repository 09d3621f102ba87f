/*
 * Binds a small LinearLayoutCompat row holding an info text and an icon. bind finds both by id and
 * throws, naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.firsthulltrains.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * No inflate method is provided, so callers inflate the layout themselves and pass its root to
 * bind.
 */
public final class InfoIconBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView infoIcon;

    private InfoIconBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView infoText,
            @NonNull ImageView infoIcon) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.infoIcon = infoIcon;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoIconBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.info;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            // A missing info view breaks out with id still set to R.id.info, and info_icon is
            // never looked up.
            if (infoText == null) {
                break missingId;
            }
            id = R.id.info_icon;
            ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }
            // The root cast comes last, so a root of another type fails only after both children
            // are found.
            return new InfoIconBinding((LinearLayoutCompat) rootView, infoText, infoIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
