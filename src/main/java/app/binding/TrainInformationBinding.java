/*
 * Binds fragment_train_information, a ConstraintLayout holding a ComposeView and a toolbar, and
 * keeps the root twice, as root and as container. Either inflate overload ends in bind, which
 * looks up the ComposeView and then the toolbar, throwing with the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firsthulltrains.R;

public final class TrainInformationBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout container;
    private final ConstraintLayout root;
    public final ComposeView trainInformationComposable;
    public final Toolbar trainInformationToolbar;

    private TrainInformationBinding(ConstraintLayout root, ComposeView trainInformationComposable, ConstraintLayout container, Toolbar trainInformationToolbar) {
        this.root = root;
        this.trainInformationComposable = trainInformationComposable;
        this.container = container;
        this.trainInformationToolbar = trainInformationToolbar;
    }

    /**
     * i starts at the ComposeView ID. The toolbar lookup uses its constant directly, and i is
     * switched to the toolbar ID only after that lookup fails, so the error names the correct
     * view.
     */
    public static TrainInformationBinding bind(View view) {
        int i = R.id.trainInformationComposable;
        ComposeView composeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (composeView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.trainInformationToolbar);
            if (toolbar != null) {
                // The constructor takes root, composable, container, toolbar in that order, so the
                // same root fills the first and third positions.
                return new TrainInformationBinding(constraintLayout, composeView, constraintLayout, toolbar);
            }
            i = R.id.trainInformationToolbar;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TrainInformationBinding inflate(LayoutInflater inflater) {
        // Supplies a null parent with attachToParent false, so the layout is created unattached
        // and addView is never reached.
        return inflate(inflater, null, false);
    }

    public static TrainInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so bind receives the ConstraintLayout itself. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_train_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
