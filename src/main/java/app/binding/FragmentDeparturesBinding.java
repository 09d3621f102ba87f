/*
 * Builds and holds a RelativeLayout view tree with six required children: a toolbar, a search
 * icon, a text view, a view switcher, a RecyclerView and a footer image. inflate creates the tree
 * from R.layout.fragment_departures, optionally adds it to a parent, and hands it to bind. bind
 * resolves every child by id, throws on the first one missing, and otherwise returns an object
 * whose public fields give direct access to them, with getRoot returning the RelativeLayout
 * itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

public final class FragmentDeparturesBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final TextView checkDepartureArrivalsTimesText;
    @androidx.annotation.NonNull
    public final ViewSwitcher contentViewSwitcher;
    @androidx.annotation.NonNull
    public final ImageView footerImage;
    @androidx.annotation.NonNull
    public final RecyclerView recentDepartureBoardsList;
    @androidx.annotation.NonNull
    public final ImageView searchIcon;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    private FragmentDeparturesBinding(@androidx.annotation.NonNull final RelativeLayout rootView,
            @androidx.annotation.NonNull final TextView checkDepartureArrivalsTimesText,
            @androidx.annotation.NonNull final ViewSwitcher contentViewSwitcher,
            @androidx.annotation.NonNull final ImageView footerImage,
            @androidx.annotation.NonNull final RecyclerView recentDepartureBoardsList,
            @androidx.annotation.NonNull final ImageView searchIcon,
            @androidx.annotation.NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.checkDepartureArrivalsTimesText = checkDepartureArrivalsTimesText;
        this.contentViewSwitcher = contentViewSwitcher;
        this.footerImage = footerImage;
        this.recentDepartureBoardsList = recentDepartureBoardsList;
        this.searchIcon = searchIcon;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentDeparturesBinding inflate(
            @androidx.annotation.NonNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false so the root comes back on its own, while a non-null parent still
        // supplies its layout params; attaching is then done by addView, which needs parent to be
        // non-null whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_departures, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already added to
        // parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentDeparturesBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // Each lookup sets id before searching, and a null result breaks to the throw with that
        // id; with both searchIcon and toolbar absent, the message names R.id.searchIcon, the
        // earlier of the two, and toolbar is never searched.
        missingId: {
            id = R.id.checkDepartureArrivalsTimesText;
            final TextView checkDepartureArrivalsTimesText = ViewBindings.findChildViewById(rootView, id);
            if (checkDepartureArrivalsTimesText == null) {
                break missingId;
            }

            id = R.id.contentViewSwitcher;
            final ViewSwitcher contentViewSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (contentViewSwitcher == null) {
                break missingId;
            }

            id = R.id.footerImage;
            final ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }

            id = R.id.recentDepartureBoardsList;
            final RecyclerView recentDepartureBoardsList = ViewBindings.findChildViewById(rootView, id);
            if (recentDepartureBoardsList == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            final ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all six lookups return non-null; the root is cast here, so a root
            // that is not a RelativeLayout fails with ClassCastException after its children were
            // found.
            return new FragmentDeparturesBinding((RelativeLayout) rootView, checkDepartureArrivalsTimesText,
                    contentViewSwitcher, footerImage, recentDepartureBoardsList, searchIcon,
                    toolbar);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable id rather than a number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
