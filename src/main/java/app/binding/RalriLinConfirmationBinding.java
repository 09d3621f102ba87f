/*
 * Binds the fragment_change_of_journey_confirmation layout, rooted in a ConstraintLayout, to its
 * action button and label, header, loading indicator and overlay, scroll containers, confirmation
 * message and a list item. It also holds three nested bindings for included sub-layouts. bind
 * walks the children in a fixed order, hands each included sub-layout's root to that sub-layout's
 * own bind, and throws on the first ID it cannot find. inflate always creates the layout
 * unattached, optionally adds it to the parent, and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.designcomponents.graphicheaders.PrimaryLargeGraphicHeader;
import com.selridex.designcomponents.listview.ListItemView;
import com.selridex.designcomponents.text.AlertMessageView;
import com.firsthulltrains.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import common.ProgressOverlayBinding;

public final class RalriLinConfirmationBinding implements ViewBinding {
    public final ConstraintLayout btnAction;
    public final TextView btnActionText;
    public final ConstraintLayout clConfirmation;
    public final PrimaryLargeGraphicHeader graphicHeader;
    public final ProgressBar itsoLoading;
    public final FrameLayout itsoOverlay;
    /**
     * Nested binding built from the view with ID layoutPriceDetails; PromoCodeSummaryBinding.bind
     * resolves the children inside it.
     */
    public final PromoCodeSummaryBinding layoutPriceDetails;
    /**
     * Nested binding built from the layoutTripSummary view; TripSummaryBinding.bind resolves its
     * children.
     */
    public final TripSummaryBinding layoutTripSummary;
    public final ListItemView nectarPoints;
    /**
     * Nested binding for the progressOverlay include, produced by ProgressOverlayBinding.bind on
     * that child view.
     */
    public final ProgressOverlayBinding progressOverlay;
    private final ConstraintLayout root;
    /**
     * Resolved from the resource ID scroll_coj, which differs in spelling from this field's name.
     */
    public final ScrollView scrollCoj;
    public final ConstraintLayout scrollViewContainer;
    public final AlertMessageView tvConfirmation;

    private RalriLinConfirmationBinding(ConstraintLayout root, ConstraintLayout btnAction, TextView btnActionText, ConstraintLayout clConfirmation, PrimaryLargeGraphicHeader graphicHeader, ProgressBar itsoLoading, FrameLayout itsoOverlay, PromoCodeSummaryBinding layoutPriceDetails, TripSummaryBinding layoutTripSummary, ListItemView nectarPoints, ProgressOverlayBinding progressOverlay, ScrollView scrollCoj, ConstraintLayout scrollViewContainer, AlertMessageView tvConfirmation) {
        this.root = root;
        this.btnAction = btnAction;
        this.btnActionText = btnActionText;
        this.clConfirmation = clConfirmation;
        this.graphicHeader = graphicHeader;
        this.itsoLoading = itsoLoading;
        this.itsoOverlay = itsoOverlay;
        this.layoutPriceDetails = layoutPriceDetails;
        this.layoutTripSummary = layoutTripSummary;
        this.nectarPoints = nectarPoints;
        this.progressOverlay = progressOverlay;
        this.scrollCoj = scrollCoj;
        this.scrollViewContainer = scrollViewContainer;
        this.tvConfirmation = tvConfirmation;
    }

    /**
     * childView is reused for both the price-details and the progress-overlay lookups. Each time
     * it is assigned inside an if condition, and i is updated in the same expression so that a
     * failed lookup still reports the matching ID.
     */
    public static RalriLinConfirmationBinding bind(View view) {
        View childView;
        int i = R.id.btnAction;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.btnActionText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.clConfirmation;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout2 != null) {
                    i = R.id.graphicHeader;
                    PrimaryLargeGraphicHeader primaryLargeGraphicHeader = (PrimaryLargeGraphicHeader) ViewBindings.findChildViewById(view, i);
                    if (primaryLargeGraphicHeader != null) {
                        i = R.id.itsoLoading;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                        if (progressBar != null) {
                            i = R.id.itsoOverlay;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            // Because && short-circuits, the layoutPriceDetails lookup and the
                            // change of i run only when itsoOverlay was found. If itsoOverlay is
                            // null, i still holds R.id.itsoOverlay and the exception names it.
                            if (frameLayout != null && (childView = ViewBindings.findChildViewById(view, (i = R.id.layoutPriceDetails))) != null) {
                                // The nested bind can throw its own NullPointerException for a
                                // child missing inside the included layout; that message names the
                                // inner ID, not one of this layout's IDs.
                                PromoCodeSummaryBinding priceDetailsBinding = PromoCodeSummaryBinding.bind(childView);
                                i = R.id.layoutTripSummary;
                                View tripSummaryView = ViewBindings.findChildViewById(view, i);
                                if (tripSummaryView != null) {
                                    // The trip summary include is bound immediately after it is
                                    // found, before nectarPoints is looked up, so an error inside
                                    // it stops binding before later children are checked.
                                    TripSummaryBinding tripSummaryBinding = TripSummaryBinding.bind(tripSummaryView);
                                    i = R.id.nectarPoints;
                                    ListItemView listItemView = (ListItemView) ViewBindings.findChildViewById(view, i);
                                    // This follows the same pattern as the price-details check:
                                    // progressOverlay is looked up only after nectarPoints is
                                    // found, and i moves to R.id.progressOverlay within the
                                    // condition.
                                    if (listItemView != null && (childView = ViewBindings.findChildViewById(view, (i = R.id.progressOverlay))) != null) {
                                        ProgressOverlayBinding progressOverlayBinding = ProgressOverlayBinding.bind(childView);
                                        i = R.id.scroll_coj;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                                        if (scrollView != null) {
                                            i = R.id.scrollViewContainer;
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (constraintLayout3 != null) {
                                                i = R.id.tvConfirmation;
                                                AlertMessageView alertMessageView = (AlertMessageView) ViewBindings.findChildViewById(view, i);
                                                if (alertMessageView != null) {
                                                    // The root is cast to ConstraintLayout only after
                                                    // all thirteen child lookups succeed. The argument
                                                    // order must match the constructor's parameter
                                                    // order, because several parameters share a type and
                                                    // a swap would still compile.
                                                    return new RalriLinConfirmationBinding((ConstraintLayout) view, constraintLayout, textView, constraintLayout2, primaryLargeGraphicHeader, progressBar, frameLayout, priceDetailsBinding, tripSummaryBinding, listItemView, progressOverlayBinding, scrollView, constraintLayout3, alertMessageView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RalriLinConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives its own ConstraintLayout root.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_change_of_journey_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
