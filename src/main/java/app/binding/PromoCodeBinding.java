/*
 * Wraps the promo code layout. bind finds the toolbar, the input field and the clear button under
 * the root and returns them together with the LinearLayout root, or throws naming the first one it
 * could not find. inflate builds the layout and passes its root to bind. None of these fields
 * carry nullness annotations, but the private constructor is called only from bind, after all
 * three lookups succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding for view_promo_code: the toolbar, the promo code field and its clear button.
 */
public final class PromoCodeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final EditText promoCodeInput;

    public final ImageButton clearButton;

    private PromoCodeBinding(LinearLayout rootView, Toolbar toolbar, EditText promoCodeInput,
            ImageButton clearButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.promoCodeInput = promoCodeInput;
        this.clearButton = clearButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PromoCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used here for layout params only. It is added to separately and must exist
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.view_promo_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromoCodeBinding bind(View rootView) {
        int id;
        // Lookups run in the order toolbar, input, clear button. id is reassigned before each one,
        // so after a break it names exactly the view that was missing.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.promoCodeInput;
            EditText promoCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeInput == null) {
                break missingId;
            }
            id = R.id.clearButton;
            ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            return new PromoCodeBinding((LinearLayout) rootView, toolbar, promoCodeInput, clearButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
