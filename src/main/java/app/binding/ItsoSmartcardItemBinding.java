/*
 * Inflates the smartcard row and keeps references to its icon and text, which the constructor
 * finds once with findViewById. There is no bind method, so a row can only be created through
 * inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.firsthulltrains.R;

/** Binding for item_itso_smartcard: a smartcard row with its logo and masked number. */
public final class ItsoSmartcardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    private ItsoSmartcardItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.icon = rootView.findViewById(R.id.icon);
        this.text = rootView.findViewById(R.id.text);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItsoSmartcardItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_itso_smartcard, parent, attachToParent);
        // When it attaches, inflate returns parent rather than the row, so the row is taken as
        // parent's last child, the one just added. Otherwise the returned view is the row itself.
        return new ItsoSmartcardItemBinding((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }
}
