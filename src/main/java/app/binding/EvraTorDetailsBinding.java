/*
 * Binds activity_evrator_details in three levels. This class keeps the toolbar and the view
 * animator, and bind hands the form's root to EvraTorDetailsContentBinding.bind, which in turn
 * binds the title bar and submit bar. A failure at any level throws a NullPointerException naming
 * the missing id at that level, so one call to bind checks the whole tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding for activity_evrator_details: the toolbar and the animator whose children are 0 loading,
 * 1 the form (viewEvraTorDetailsContent), 2 submitting and 3 the error state.
 */
public final class EvraTorDetailsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;
    @androidx.annotation.NonNull
    public final ViewAnimator buttonContainerStatefulViewAnimator;
    @androidx.annotation.NonNull
    public final EvraTorDetailsContentBinding viewEvraTorDetailsContent;

    /**
     * Called only from bind, after all three lookups have succeeded and the form has been bound.
     */
    private EvraTorDetailsBinding(LinearLayout rootView, Toolbar toolbar, ViewAnimator animator,
            EvraTorDetailsContentBinding content) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.buttonContainerStatefulViewAnimator = animator;
        this.viewEvraTorDetailsContent = content;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EvraTorDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EvraTorDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's own root comes back for bind. When attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_evrator_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EvraTorDetailsBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is set before each of the three lookups, so a break names toolbar,
        // button_container_stateful_view_animator or view_evra_tor_details_content, whichever is
        // missing first.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.button_container_stateful_view_animator;
            ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
            if (animator == null) break missingId;
            id = R.id.view_evra_tor_details_content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;
            // The nested bind runs only after this level's lookups pass. If it throws, the
            // exception names the missing inner id and no EvraTorDetailsBinding is created. The
            // root cast requires a LinearLayout.
            return new EvraTorDetailsBinding((LinearLayout) rootView, toolbar, animator,
                    EvraTorDetailsContentBinding.bind(content));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
