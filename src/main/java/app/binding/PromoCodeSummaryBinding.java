/*
 * Wraps a LinearLayout view tree in a ViewBinding whose public final fields reference its
 * children, typed with eleven classes from the Android platform, the AndroidX and Material card
 * libraries and a design-component library. bind looks the children up one by one in a fixed
 * order; the first that comes back null ends the search, and its id becomes the exception message.
 * The constructor only stores what bind passes, and getRoot hands back the same root view. No
 * inflate method exists, so the caller supplies an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.selridex.designcomponents.headers.SubHeaderSurface;
import com.selridex.designcomponents.listview.ListSummaryCompactView;
import com.selridex.designcomponents.listview.ListSummaryCompactViewWithStrikethrough;
import com.selridex.designcomponents.text.AlertMessageView;
import com.firsthulltrains.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a LinearLayout root with forty required children. It is built only through
 * bind, which fails unless every one of them is found with the declared type.
 */
public final class PromoCodeSummaryBinding implements ViewBinding {
    /**
     * The view given to bind, kept as its LinearLayout cast; getRoot returns it unchanged.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /**
     * Bound from R.id.add_promotional_code: ids here mix snake_case and camelCase while every
     * field is camelCase, so check the lookup in bind rather than guess an id from a field name.
     */
    @androidx.annotation.NonNull
    public final TextView addPromotionalCode;
    @androidx.annotation.NonNull
    public final ListSummaryCompactView adminFee;
    @androidx.annotation.NonNull
    public final AlertMessageView adminFeeAvoidanceMessage;
    /**
     * Declared as a TextView, not a Button, so any TextView subclass, Button included, passes the
     * lookup for R.id.btn_add_promocode.
     */
    @androidx.annotation.NonNull
    public final TextView btnAddPromocode;
    /**
     * Not to be confused with tickmarkPromoAdded below: this ImageView comes from
     * R.id.btn_tickmark_promo_added, the other is a CardView from R.id.tickmark_promo_added.
     */
    @androidx.annotation.NonNull
    public final ImageView btnTickmarkPromoAdded;
    /**
     * Declared as the plain CardView type, so a MaterialCardView, which extends it, also satisfies
     * this lookup.
     */
    @androidx.annotation.NonNull
    public final CardView cvAddPromo;
    /**
     * cvDiscount, cvOutwardDiscount and cvReturnDiscount all require MaterialCardView itself; a
     * plain CardView under any of these ids fails the cast.
     */
    @androidx.annotation.NonNull
    public final MaterialCardView cvDiscount;
    @androidx.annotation.NonNull
    public final MaterialCardView cvOutwardDiscount;
    @androidx.annotation.NonNull
    public final MaterialCardView cvReturnDiscount;
    /**
     * One of three TextView fields with percentage ids (discount_percentage,
     * outward_discount_percentage, return_discount_percentage); each is bound only from its own
     * id.
     */
    @androidx.annotation.NonNull
    public final TextView discountPercentage;
    /**
     * Unlike discountPercentage, a TextView from a snake_case id, this is a ListSummaryCompactView
     * bound from R.id.discountValue.
     */
    @androidx.annotation.NonNull
    public final ListSummaryCompactView discountValue;
    /**
     * EditText is required here; a plain TextView with R.id.et_promocode would fail with
     * ClassCastException, even though EditText extends TextView.
     */
    @androidx.annotation.NonNull
    public final EditText etPromocode;
    /**
     * Like the other ListSummaryCompactView fields, firstBusPrice is bound from an id spelled
     * exactly as the field, R.id.firstBusPrice.
     */
    @androidx.annotation.NonNull
    public final ListSummaryCompactView firstBusPrice;
    @androidx.annotation.NonNull
    public final SubHeaderSurface headerTitle;
    /**
     * The ten LinearLayout fields, the nine ll-prefixed ones and promoLl further down, are bound
     * from ids that must all resolve to LinearLayout, so the compiler cannot catch a mix-up
     * between them in bind.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llCompoundDiscount;
    @androidx.annotation.NonNull
    public final LinearLayout llDiscountedPrice;
    @androidx.annotation.NonNull
    public final LinearLayout llDiscountedSection;
    @androidx.annotation.NonNull
    public final LinearLayout llOutwardDiscount;
    @androidx.annotation.NonNull
    public final LinearLayout llOutwardReturn;
    @androidx.annotation.NonNull
    public final LinearLayout llPromocode;
    @androidx.annotation.NonNull
    public final LinearLayout llPromocodeStatus;
    @androidx.annotation.NonNull
    public final LinearLayout llPromocodeText;
    @androidx.annotation.NonNull
    public final LinearLayout llReturnDiscount;
    @androidx.annotation.NonNull
    public final TextView outwardDiscountPercentage;
    /**
     * One of three ListSummaryCompactViewWithStrikethrough fields, with returnPrice and
     * trainPriceWithDiscounted; similarly named fields such as trainPrice use
     * ListSummaryCompactView instead, so changing a view's class in the layout means changing its
     * type here.
     */
    @androidx.annotation.NonNull
    public final ListSummaryCompactViewWithStrikethrough outwardPrice;
    /**
     * Name and id match exactly (R.id.caltaRenPrice); it is looked up between outwardPrice and
     * promoHeaderTitle, and that position decides when it is reported as missing.
     */
    @androidx.annotation.NonNull
    public final ListSummaryCompactView caltaRenPrice;
    @androidx.annotation.NonNull
    public final TextView promoHeaderTitle;
    /**
     * promoLl is a LinearLayout like the ll-prefixed fields but sits outside their run, both in
     * bind and in the constructor call, between promoHeaderTitle and promocodeTextNegative.
     */
    @androidx.annotation.NonNull
    public final LinearLayout promoLl;
    @androidx.annotation.NonNull
    public final TextView promocodeTextNegative;
    @androidx.annotation.NonNull
    public final TextView promocodeTextPositive;
    /**
     * removePromoBtn is a TextView, like btnAddPromocode; neither is typed as Button.
     */
    @androidx.annotation.NonNull
    public final TextView removePromoBtn;
    @androidx.annotation.NonNull
    public final TextView returnDiscountPercentage;
    @androidx.annotation.NonNull
    public final ListSummaryCompactViewWithStrikethrough returnPrice;
    /**
     * The only RelativeLayout child, bound from R.id.rl_edittext_description.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rlEdittextDescription;
    @androidx.annotation.NonNull
    public final ListSummaryCompactView ticketDifference;
    @androidx.annotation.NonNull
    public final CardView tickmarkPromoAdded;
    /**
     * totalToPay, trainPrice and travelCardPrice are among the last lookups, so a layout missing
     * only one of them is detected after every earlier child has been found.
     */
    @androidx.annotation.NonNull
    public final ListSummaryCompactView totalToPay;
    @androidx.annotation.NonNull
    public final ListSummaryCompactView trainPrice;
    @androidx.annotation.NonNull
    public final ListSummaryCompactViewWithStrikethrough trainPriceWithDiscounted;
    /**
     * Last field and last lookup; the constructor's final parameter and bind's final argument must
     * stay in step with it.
     */
    @androidx.annotation.NonNull
    public final ListSummaryCompactView travelCardPrice;

    /**
     * The parameters are positional, and many share a type: nine TextView, ten LinearLayout,
     * eight ListSummaryCompactView and three of each card and strikethrough type. A swapped
     * argument of the same type still compiles and silently binds the wrong view. Keep this order
     * identical to the call at the end of bind.
     */
    private PromoCodeSummaryBinding(@androidx.annotation.NonNull final LinearLayout rootView,
            @androidx.annotation.NonNull final TextView addPromotionalCode,
            @androidx.annotation.NonNull final ListSummaryCompactView adminFee,
            @androidx.annotation.NonNull final AlertMessageView adminFeeAvoidanceMessage,
            @androidx.annotation.NonNull final TextView btnAddPromocode,
            @androidx.annotation.NonNull final ImageView btnTickmarkPromoAdded,
            @androidx.annotation.NonNull final CardView cvAddPromo,
            @androidx.annotation.NonNull final MaterialCardView cvDiscount,
            @androidx.annotation.NonNull final MaterialCardView cvOutwardDiscount,
            @androidx.annotation.NonNull final MaterialCardView cvReturnDiscount,
            @androidx.annotation.NonNull final TextView discountPercentage,
            @androidx.annotation.NonNull final ListSummaryCompactView discountValue,
            @androidx.annotation.NonNull final EditText etPromocode,
            @androidx.annotation.NonNull final ListSummaryCompactView firstBusPrice,
            @androidx.annotation.NonNull final SubHeaderSurface headerTitle,
            @androidx.annotation.NonNull final LinearLayout llCompoundDiscount,
            @androidx.annotation.NonNull final LinearLayout llDiscountedPrice,
            @androidx.annotation.NonNull final LinearLayout llDiscountedSection,
            @androidx.annotation.NonNull final LinearLayout llOutwardDiscount,
            @androidx.annotation.NonNull final LinearLayout llOutwardReturn,
            @androidx.annotation.NonNull final LinearLayout llPromocode,
            @androidx.annotation.NonNull final LinearLayout llPromocodeStatus,
            @androidx.annotation.NonNull final LinearLayout llPromocodeText,
            @androidx.annotation.NonNull final LinearLayout llReturnDiscount,
            @androidx.annotation.NonNull final TextView outwardDiscountPercentage,
            @androidx.annotation.NonNull final ListSummaryCompactViewWithStrikethrough outwardPrice,
            @androidx.annotation.NonNull final ListSummaryCompactView caltaRenPrice,
            @androidx.annotation.NonNull final TextView promoHeaderTitle,
            @androidx.annotation.NonNull final LinearLayout promoLl,
            @androidx.annotation.NonNull final TextView promocodeTextNegative,
            @androidx.annotation.NonNull final TextView promocodeTextPositive,
            @androidx.annotation.NonNull final TextView removePromoBtn,
            @androidx.annotation.NonNull final TextView returnDiscountPercentage,
            @androidx.annotation.NonNull final ListSummaryCompactViewWithStrikethrough returnPrice,
            @androidx.annotation.NonNull final RelativeLayout rlEdittextDescription,
            @androidx.annotation.NonNull final ListSummaryCompactView ticketDifference,
            @androidx.annotation.NonNull final CardView tickmarkPromoAdded,
            @androidx.annotation.NonNull final ListSummaryCompactView totalToPay,
            @androidx.annotation.NonNull final ListSummaryCompactView trainPrice,
            @androidx.annotation.NonNull final ListSummaryCompactViewWithStrikethrough trainPriceWithDiscounted,
            @androidx.annotation.NonNull final ListSummaryCompactView travelCardPrice) {
        // Plain stores with no checks; NonNull holds only because bind passes nothing it has not
        // tested.
        this.rootView = rootView;
        this.addPromotionalCode = addPromotionalCode;
        this.adminFee = adminFee;
        this.adminFeeAvoidanceMessage = adminFeeAvoidanceMessage;
        this.btnAddPromocode = btnAddPromocode;
        this.btnTickmarkPromoAdded = btnTickmarkPromoAdded;
        this.cvAddPromo = cvAddPromo;
        this.cvDiscount = cvDiscount;
        this.cvOutwardDiscount = cvOutwardDiscount;
        this.cvReturnDiscount = cvReturnDiscount;
        this.discountPercentage = discountPercentage;
        this.discountValue = discountValue;
        this.etPromocode = etPromocode;
        this.firstBusPrice = firstBusPrice;
        this.headerTitle = headerTitle;
        this.llCompoundDiscount = llCompoundDiscount;
        this.llDiscountedPrice = llDiscountedPrice;
        this.llDiscountedSection = llDiscountedSection;
        this.llOutwardDiscount = llOutwardDiscount;
        this.llOutwardReturn = llOutwardReturn;
        this.llPromocode = llPromocode;
        this.llPromocodeStatus = llPromocodeStatus;
        this.llPromocodeText = llPromocodeText;
        this.llReturnDiscount = llReturnDiscount;
        this.outwardDiscountPercentage = outwardDiscountPercentage;
        this.outwardPrice = outwardPrice;
        this.caltaRenPrice = caltaRenPrice;
        this.promoHeaderTitle = promoHeaderTitle;
        this.promoLl = promoLl;
        this.promocodeTextNegative = promocodeTextNegative;
        this.promocodeTextPositive = promocodeTextPositive;
        this.removePromoBtn = removePromoBtn;
        this.returnDiscountPercentage = returnDiscountPercentage;
        this.returnPrice = returnPrice;
        this.rlEdittextDescription = rlEdittextDescription;
        this.ticketDifference = ticketDifference;
        this.tickmarkPromoAdded = tickmarkPromoAdded;
        this.totalToPay = totalToPay;
        this.trainPrice = trainPrice;
        this.trainPriceWithDiscounted = trainPriceWithDiscounted;
        this.travelCardPrice = travelCardPrice;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PromoCodeSummaryBinding bind(@androidx.annotation.NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // The labelled block lets one throw serve forty lookups: a null result breaks out past the
        // return while id still holds that lookup's id. With et_promocode and travelCardPrice both
        // missing, lookups stop at R.id.et_promocode, the twelfth, the message names it, and the
        // later twenty-eight children are never searched.
        missingId: {
            // The order of these lookups fixes which id is reported first, not which views are
            // required: every one must be found before the constructor runs, so reordering changes
            // only the message.
            id = R.id.add_promotional_code;
            // findChildViewById searches the children of rootView, and its generic result is cast
            // at this assignment, so a view with this id but an unrelated class throws
            // ClassCastException here instead of the missing-view exception.
            final TextView addPromotionalCode = ViewBindings.findChildViewById(rootView, id);
            if (addPromotionalCode == null) {
                break missingId;
            }

            id = R.id.adminFee;
            final ListSummaryCompactView adminFee = ViewBindings.findChildViewById(rootView, id);
            if (adminFee == null) {
                break missingId;
            }

            // AlertMessageView is required like every other child; nothing in this binding is
            // optional, so a layout without this message view cannot be bound.
            id = R.id.adminFeeAvoidanceMessage;
            final AlertMessageView adminFeeAvoidanceMessage = ViewBindings.findChildViewById(rootView, id);
            if (adminFeeAvoidanceMessage == null) {
                break missingId;
            }

            id = R.id.btn_add_promocode;
            final TextView btnAddPromocode = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPromocode == null) {
                break missingId;
            }

            id = R.id.btn_tickmark_promo_added;
            final ImageView btnTickmarkPromoAdded = ViewBindings.findChildViewById(rootView, id);
            if (btnTickmarkPromoAdded == null) {
                break missingId;
            }

            id = R.id.cv_add_promo;
            final CardView cvAddPromo = ViewBindings.findChildViewById(rootView, id);
            if (cvAddPromo == null) {
                break missingId;
            }

            id = R.id.cv_discount;
            // The constructor call passes the three MaterialCardView values by position, so their
            // order there, not their names, decides which field each card lands in.
            final MaterialCardView cvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (cvDiscount == null) {
                break missingId;
            }

            id = R.id.cv_outward_discount;
            final MaterialCardView cvOutwardDiscount = ViewBindings.findChildViewById(rootView, id);
            if (cvOutwardDiscount == null) {
                break missingId;
            }

            id = R.id.cv_return_discount;
            final MaterialCardView cvReturnDiscount = ViewBindings.findChildViewById(rootView, id);
            if (cvReturnDiscount == null) {
                break missingId;
            }

            id = R.id.discount_percentage;
            final TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
            if (discountPercentage == null) {
                break missingId;
            }

            id = R.id.discountValue;
            final ListSummaryCompactView discountValue = ViewBindings.findChildViewById(rootView, id);
            if (discountValue == null) {
                break missingId;
            }

            id = R.id.et_promocode;
            final EditText etPromocode = ViewBindings.findChildViewById(rootView, id);
            if (etPromocode == null) {
                break missingId;
            }

            id = R.id.firstBusPrice;
            final ListSummaryCompactView firstBusPrice = ViewBindings.findChildViewById(rootView, id);
            if (firstBusPrice == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            // SubHeaderSurface from R.id.headerTitle is a different view from promoHeaderTitle, a
            // TextView from R.id.promo_header_title.
            final SubHeaderSurface headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            // Nine LinearLayout lookups run back to back from here through ll_return_discount; a
            // missing one among them is reported by its own id, because each sets id before
            // searching.
            id = R.id.ll_compound_discount;
            final LinearLayout llCompoundDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llCompoundDiscount == null) {
                break missingId;
            }

            id = R.id.ll_discounted_price;
            final LinearLayout llDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
            if (llDiscountedPrice == null) {
                break missingId;
            }

            id = R.id.ll_discounted_section;
            final LinearLayout llDiscountedSection = ViewBindings.findChildViewById(rootView, id);
            if (llDiscountedSection == null) {
                break missingId;
            }

            id = R.id.ll_outward_discount;
            final LinearLayout llOutwardDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llOutwardDiscount == null) {
                break missingId;
            }

            id = R.id.ll_outward_return;
            final LinearLayout llOutwardReturn = ViewBindings.findChildViewById(rootView, id);
            if (llOutwardReturn == null) {
                break missingId;
            }

            id = R.id.ll_promocode;
            final LinearLayout llPromocode = ViewBindings.findChildViewById(rootView, id);
            if (llPromocode == null) {
                break missingId;
            }

            id = R.id.ll_promocode_status;
            final LinearLayout llPromocodeStatus = ViewBindings.findChildViewById(rootView, id);
            if (llPromocodeStatus == null) {
                break missingId;
            }

            id = R.id.ll_promocode_text;
            final LinearLayout llPromocodeText = ViewBindings.findChildViewById(rootView, id);
            if (llPromocodeText == null) {
                break missingId;
            }

            id = R.id.ll_return_discount;
            final LinearLayout llReturnDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llReturnDiscount == null) {
                break missingId;
            }

            id = R.id.outward_discount_percentage;
            final TextView outwardDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
            if (outwardDiscountPercentage == null) {
                break missingId;
            }

            id = R.id.outwardPrice;
            final ListSummaryCompactViewWithStrikethrough outwardPrice = ViewBindings.findChildViewById(rootView, id);
            if (outwardPrice == null) {
                break missingId;
            }

            id = R.id.caltaRenPrice;
            final ListSummaryCompactView caltaRenPrice = ViewBindings.findChildViewById(rootView, id);
            if (caltaRenPrice == null) {
                break missingId;
            }

            id = R.id.promo_header_title;
            final TextView promoHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (promoHeaderTitle == null) {
                break missingId;
            }

            id = R.id.promo_ll;
            final LinearLayout promoLl = ViewBindings.findChildViewById(rootView, id);
            if (promoLl == null) {
                break missingId;
            }

            id = R.id.promocode_text_negative;
            final TextView promocodeTextNegative = ViewBindings.findChildViewById(rootView, id);
            if (promocodeTextNegative == null) {
                break missingId;
            }

            // promocode_text_negative and promocode_text_positive are both TextView and adjacent
            // in the constructor call, so swapping them there compiles and wires each field to the
            // other's view.
            id = R.id.promocode_text_positive;
            final TextView promocodeTextPositive = ViewBindings.findChildViewById(rootView, id);
            if (promocodeTextPositive == null) {
                break missingId;
            }

            id = R.id.remove_promo_btn;
            final TextView removePromoBtn = ViewBindings.findChildViewById(rootView, id);
            if (removePromoBtn == null) {
                break missingId;
            }

            id = R.id.return_discount_percentage;
            final TextView returnDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
            if (returnDiscountPercentage == null) {
                break missingId;
            }

            id = R.id.returnPrice;
            final ListSummaryCompactViewWithStrikethrough returnPrice = ViewBindings.findChildViewById(rootView, id);
            if (returnPrice == null) {
                break missingId;
            }

            id = R.id.rl_edittext_description;
            final RelativeLayout rlEdittextDescription = ViewBindings.findChildViewById(rootView, id);
            if (rlEdittextDescription == null) {
                break missingId;
            }

            id = R.id.ticketDifference;
            final ListSummaryCompactView ticketDifference = ViewBindings.findChildViewById(rootView, id);
            if (ticketDifference == null) {
                break missingId;
            }

            id = R.id.tickmark_promo_added;
            final CardView tickmarkPromoAdded = ViewBindings.findChildViewById(rootView, id);
            if (tickmarkPromoAdded == null) {
                break missingId;
            }

            id = R.id.totalToPay;
            final ListSummaryCompactView totalToPay = ViewBindings.findChildViewById(rootView, id);
            if (totalToPay == null) {
                break missingId;
            }

            id = R.id.trainPrice;
            final ListSummaryCompactView trainPrice = ViewBindings.findChildViewById(rootView, id);
            if (trainPrice == null) {
                break missingId;
            }

            // trainPriceWithDiscounted must be the strikethrough class, while trainPrice just
            // above must be ListSummaryCompactView; the near-identical names do not share a type.
            id = R.id.trainPriceWithDiscounted;
            final ListSummaryCompactViewWithStrikethrough trainPriceWithDiscounted = ViewBindings.findChildViewById(rootView, id);
            if (trainPriceWithDiscounted == null) {
                break missingId;
            }

            // Final lookup; getting past it means all forty children exist with their declared
            // types.
            id = R.id.travelCardPrice;
            final ListSummaryCompactView travelCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (travelCardPrice == null) {
                break missingId;
            }

            // Reached only when no break ran; a root that is not a LinearLayout still fails here
            // with ClassCastException, after all forty children were found.
            return new PromoCodeSummaryBinding((LinearLayout) rootView, addPromotionalCode, adminFee,
                    adminFeeAvoidanceMessage, btnAddPromocode, btnTickmarkPromoAdded, cvAddPromo,
                    cvDiscount, cvOutwardDiscount, cvReturnDiscount, discountPercentage,
                    discountValue, etPromocode, firstBusPrice, headerTitle, llCompoundDiscount,
                    llDiscountedPrice, llDiscountedSection, llOutwardDiscount, llOutwardReturn,
                    llPromocode, llPromocodeStatus, llPromocodeText, llReturnDiscount, outwardDiscountPercentage,
                    outwardPrice, caltaRenPrice, promoHeaderTitle, promoLl, promocodeTextNegative,
                    promocodeTextPositive, removePromoBtn, returnDiscountPercentage, returnPrice,
                    rlEdittextDescription, ticketDifference, tickmarkPromoAdded, totalToPay,
                    trainPrice, trainPriceWithDiscounted, travelCardPrice);
        }
        // id is always assigned here, since every break follows an assignment; getResourceName
        // turns it into the resource's full name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
