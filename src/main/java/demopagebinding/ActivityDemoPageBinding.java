/*
 * Holds typed references to the demo page layout's root LinearLayout and its seven children: the
 * toolbar, the logo, three texts, and the done and skip buttons. The one-argument inflate
 * delegates with no parent and no attaching. The three-argument form inflates, attaches only on
 * request and passes the root to bind. bind finds each id in a fixed order and returns a binding
 * only when all are present; otherwise it throws, naming the missing id.
 */
package demopagebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of activity_demo_page (generated ViewBinding form).
 */
public final class ActivityDemoPageBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView mainText;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final Button skipButton;

    private ActivityDemoPageBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView logoImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView mainText, @NonNull Button doneButton, @NonNull Button skipButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.mainText = mainText;
        this.doneButton = doneButton;
        this.skipButton = skipButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDemoPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attach false, so the addView in the three-argument form is
        // never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDemoPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false returns the inflated root itself; a true attachToParent needs a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.activity_demo_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDemoPageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw after this block, so the constructor call inside
        // runs only when all seven views were found; id then still holds the missing view's id.
        missingId:
        {
            id = R.id.toolbar;
            // The order of lookups decides which id is reported: with both toolbar and skipButton
            // missing, only the toolbar id appears in the message.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.mainText;
            TextView mainText = ViewBindings.findChildViewById(rootView, id);
            if (mainText == null) {
                break missingId;
            }
            id = R.id.doneButton;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            id = R.id.skipButton;
            Button skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }
            // The cast requires the bound root to be a LinearLayout; another type fails with
            // ClassCastException.
            return new ActivityDemoPageBinding((LinearLayout) rootView, toolbar, logoImage, titleText, subtitleText, mainText, doneButton, skipButton);
        }
        // getResourceName turns the id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
