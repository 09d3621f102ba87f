/*
 * Binds the fragment_elviria layout: a LinearLayout root holding a swipe-refresh layout, a
 * ViewFlipper, a message text and a content section. bind resolves the three direct views, then
 * finds the content view and wraps it through ElviRiaContentBinding.bind. Callers thus reach
 * nested views through fields such as content.recyclerView. Both inflate overloads reach the same
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of fragment_elviria (generated ViewBinding form).
 */
public final class ElviRiaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ViewFlipper viewFlipper;
    @NonNull
    public final TextView messageText;
    /**
     * A nested binding rather than a view: it holds the typed children of the content section.
     */
    @NonNull
    public final ElviRiaContentBinding content;

    private ElviRiaBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ViewFlipper viewFlipper, @NonNull TextView messageText, @NonNull ElviRiaContentBinding content) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.viewFlipper = viewFlipper;
        this.messageText = messageText;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ElviRiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElviRiaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_elviria, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElviRiaBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.viewFlipper;
            ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            // The content section is looked up as a plain View because only its presence is
            // checked here; its own children are checked by the nested bind.
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            // Runs only after all four lookups succeed. If a view inside the content section is
            // missing, ElviRiaContentBinding.bind throws its own NullPointerException naming that
            // inner id, not R.id.content.
            ElviRiaContentBinding content = ElviRiaContentBinding.bind(contentView);
            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new ElviRiaBinding((LinearLayout) rootView, swipeRefresh, viewFlipper, messageText, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
