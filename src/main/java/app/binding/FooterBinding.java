/*
 * Builds the price footer's binding, either by inflating item_ticket_details_footer or by wrapping
 * an existing LinearLayout root. bind looks up sixteen required descendants in a fixed order and
 * stops at the first one that is absent. It then passes all of them, by position, to the private
 * constructor, which only stores them. The instance holds no other state, and the lookup order
 * decides which id is reported when several are missing. Callers reach the rows through the public
 * final fields and reach the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.designcomponents.listview.ListSummaryCompactView;
import com.selridex.designcomponents.listview.ListSummaryCompactViewWithStrikethrough;

/**
 * Binding of item_ticket_details_footer: the booking's price footer: the summary, the discount rows (outward and return, or one compound price) and the discount and total rows.
 */
public final class FooterBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ListSummaryCompactView cvSummary;
    /**
     * The six LinearLayout fields are containers for groups of rows. This class never changes
     * their visibility or content; it only exposes them.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llDiscounts;
    @androidx.annotation.NonNull
    public final LinearLayout llOutwardReturn;
    @androidx.annotation.NonNull
    public final LinearLayout llTotalDiscount;
    /**
     * The three strikethrough summary views (outward, return and discountedPriceView) share one
     * type, so the compiler cannot catch two of them being swapped in the constructor call.
     */
    @androidx.annotation.NonNull
    public final ListSummaryCompactViewWithStrikethrough cvOutwardDiscount;
    @androidx.annotation.NonNull
    public final TextView tvOutwardPrice;
    @androidx.annotation.NonNull
    public final LinearLayout llReturnDiscount;
    @androidx.annotation.NonNull
    public final ListSummaryCompactViewWithStrikethrough cvReturnDiscount;
    @androidx.annotation.NonNull
    public final TextView tvReturnPrice;
    @androidx.annotation.NonNull
    public final LinearLayout llCompoundDiscount;
    @androidx.annotation.NonNull
    public final ListSummaryCompactViewWithStrikethrough discountedPriceView;
    @androidx.annotation.NonNull
    public final LinearLayout llDiscountedPrice;
    /**
     * Typed as FrameLayout, unlike cvSummary, cvDiscountLabel and cvTotalLabel, so code that reads
     * it gets only FrameLayout methods.
     */
    @androidx.annotation.NonNull
    public final FrameLayout cvDiscountedPrice;
    @androidx.annotation.NonNull
    public final TextView tvPromoDiscount;
    @androidx.annotation.NonNull
    public final ListSummaryCompactView cvDiscountLabel;
    @androidx.annotation.NonNull
    public final ListSummaryCompactView cvTotalLabel;

    /**
     * Arguments are matched by position, and many share a type: six LinearLayouts, three TextViews
     * and three of each summary view type. The order here must therefore match the call in bind
     * exactly, because a swap still compiles and binds the wrong view.
     */
    private FooterBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final ListSummaryCompactView cvSummary,
            @androidx.annotation.NonNull final LinearLayout llDiscounts,
            @androidx.annotation.NonNull final LinearLayout llOutwardReturn,
            @androidx.annotation.NonNull final LinearLayout llTotalDiscount,
            @androidx.annotation.NonNull final ListSummaryCompactViewWithStrikethrough cvOutwardDiscount,
            @androidx.annotation.NonNull final TextView tvOutwardPrice,
            @androidx.annotation.NonNull final LinearLayout llReturnDiscount,
            @androidx.annotation.NonNull final ListSummaryCompactViewWithStrikethrough cvReturnDiscount,
            @androidx.annotation.NonNull final TextView tvReturnPrice,
            @androidx.annotation.NonNull final LinearLayout llCompoundDiscount,
            @androidx.annotation.NonNull final ListSummaryCompactViewWithStrikethrough discountedPriceView,
            @androidx.annotation.NonNull final LinearLayout llDiscountedPrice,
            @androidx.annotation.NonNull final FrameLayout cvDiscountedPrice,
            @androidx.annotation.NonNull final TextView tvPromoDiscount,
            @androidx.annotation.NonNull final ListSummaryCompactView cvDiscountLabel,
            @androidx.annotation.NonNull final ListSummaryCompactView cvTotalLabel) {
        this.rootView = rootView;
        this.cvSummary = cvSummary;
        this.llDiscounts = llDiscounts;
        this.llOutwardReturn = llOutwardReturn;
        this.llTotalDiscount = llTotalDiscount;
        this.cvOutwardDiscount = cvOutwardDiscount;
        this.tvOutwardPrice = tvOutwardPrice;
        this.llReturnDiscount = llReturnDiscount;
        this.cvReturnDiscount = cvReturnDiscount;
        this.tvReturnPrice = tvReturnPrice;
        this.llCompoundDiscount = llCompoundDiscount;
        this.discountedPriceView = discountedPriceView;
        this.llDiscountedPrice = llDiscountedPrice;
        this.cvDiscountedPrice = cvDiscountedPrice;
        this.tvPromoDiscount = tvPromoDiscount;
        this.cvDiscountLabel = cvDiscountLabel;
        this.cvTotalLabel = cvTotalLabel;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast from its argument, typed more narrowly than
        // View.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FooterBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Attach is false so inflate returns the footer root and not parent; attaching afterwards
        // with addView keeps the LinearLayout cast in bind valid.
        final View root = inflater.inflate(R.layout.item_ticket_details_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FooterBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // id always holds the last id tried, so after a break it names the view that was not
        // found. For example, if cvOutwardDiscount is absent, the first four lookups succeed, id
        // equals R.id.cvOutwardDiscount, and the remaining eleven views are never searched.
        missingId: {
            id = R.id.cvSummary;
            // findChildViewById searches the root's children and their descendants, but not the
            // root itself. A match of the wrong class throws ClassCastException on this
            // assignment.
            final ListSummaryCompactView cvSummary = ViewBindings.findChildViewById(rootView, id);
            if (cvSummary == null) {
                break missingId;
            }

            id = R.id.llDiscounts;
            final LinearLayout llDiscounts = ViewBindings.findChildViewById(rootView, id);
            if (llDiscounts == null) {
                break missingId;
            }

            id = R.id.llOutwardReturn;
            final LinearLayout llOutwardReturn = ViewBindings.findChildViewById(rootView, id);
            if (llOutwardReturn == null) {
                break missingId;
            }

            id = R.id.llTotalDiscount;
            final LinearLayout llTotalDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llTotalDiscount == null) {
                break missingId;
            }

            id = R.id.cvOutwardDiscount;
            final ListSummaryCompactViewWithStrikethrough cvOutwardDiscount = ViewBindings.findChildViewById(rootView, id);
            if (cvOutwardDiscount == null) {
                break missingId;
            }

            id = R.id.tvOutwardPrice;
            final TextView tvOutwardPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOutwardPrice == null) {
                break missingId;
            }

            id = R.id.llReturnDiscount;
            final LinearLayout llReturnDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llReturnDiscount == null) {
                break missingId;
            }

            id = R.id.cvReturnDiscount;
            final ListSummaryCompactViewWithStrikethrough cvReturnDiscount = ViewBindings.findChildViewById(rootView, id);
            if (cvReturnDiscount == null) {
                break missingId;
            }

            id = R.id.tvReturnPrice;
            final TextView tvReturnPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnPrice == null) {
                break missingId;
            }

            // The separate outward and return containers and the compound container are all
            // required, so the layout must contain every one of them even if only some are shown.
            id = R.id.llCompoundDiscount;
            final LinearLayout llCompoundDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llCompoundDiscount == null) {
                break missingId;
            }

            id = R.id.discountedPriceView;
            final ListSummaryCompactViewWithStrikethrough discountedPriceView = ViewBindings.findChildViewById(rootView, id);
            if (discountedPriceView == null) {
                break missingId;
            }

            id = R.id.llDiscountedPrice;
            final LinearLayout llDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
            if (llDiscountedPrice == null) {
                break missingId;
            }

            id = R.id.cvDiscountedPrice;
            final FrameLayout cvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
            if (cvDiscountedPrice == null) {
                break missingId;
            }

            id = R.id.tvPromoDiscount;
            final TextView tvPromoDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoDiscount == null) {
                break missingId;
            }

            id = R.id.cvDiscountLabel;
            final ListSummaryCompactView cvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
            if (cvDiscountLabel == null) {
                break missingId;
            }

            id = R.id.cvTotalLabel;
            final ListSummaryCompactView cvTotalLabel = ViewBindings.findChildViewById(rootView, id);
            if (cvTotalLabel == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view. The root cast assumes the layout
            // root is a LinearLayout and throws ClassCastException otherwise.
            return new FooterBinding((LinearLayout) rootView, cvSummary, llDiscounts, llOutwardReturn, llTotalDiscount, cvOutwardDiscount, tvOutwardPrice, llReturnDiscount, cvReturnDiscount, tvReturnPrice, llCompoundDiscount, discountedPriceView, llDiscountedPrice, cvDiscountedPrice, tvPromoDiscount, cvDiscountLabel, cvTotalLabel);
        }
        // getResourceName turns the numeric id into its full resource name, so the message states
        // which view the layout lacks.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
