/*
 * Holds typed references to every view of the reserve seats layout: a ConstraintLayout root,
 * nested header and footer bindings, text views for the price breakdown, two buttons, a name input
 * and several LinearLayoutCompat containers. inflate creates the tree detached, attaches it only
 * on request and passes it to bind. bind resolves each child in a fixed order, handing the header
 * and footer views to their own binding classes, so a gap inside the header surfaces as its own
 * error. A binding is returned only when every view resolves; the first absent id ends the search
 * with a NullPointerException.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ArrowPosition;
import app.resources.ResourceIdsPrimary;

public final class ReserveSeatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the view found under the header id, so its children follow ItemHeaderBinding's
   * lookup rules.
   */
  @NonNull
  public final ItemHeaderBinding headerBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final EditText nameInput;

  /**
   * The options, passengers, summary and actions containers must be LinearLayoutCompat; a layout
   * using another class under these ids fails the cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat optionsLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView fareText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayoutCompat passengersLayout;

  @NonNull
  public final LinearLayoutCompat summaryLayout;

  /**
   * Resolved from the footer id between the summary and actions lookups, so the actions container
   * is never searched when the footer view is absent.
   */
  @NonNull
  public final FooterBinding footerBinding;

  @NonNull
  public final LinearLayoutCompat actionsLayout;

  /**
   * Private so instances come only from bind, which has already found every argument.
   */
  private ReserveSeatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHeaderBinding headerBinding, @NonNull TextView titleText,
      @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull EditText nameInput,
      @NonNull LinearLayoutCompat optionsLayout, @NonNull TextView priceText,
      @NonNull TextView totalText, @NonNull TextView fareText, @NonNull TextView discountText,
      @NonNull TextView taxText, @NonNull TextView feeText, @NonNull TextView noteText,
      @NonNull LinearLayoutCompat passengersLayout, @NonNull LinearLayoutCompat summaryLayout,
      @NonNull FooterBinding footerBinding, @NonNull LinearLayoutCompat actionsLayout) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.nameInput = nameInput;
    this.optionsLayout = optionsLayout;
    this.priceText = priceText;
    this.totalText = totalText;
    this.fareText = fareText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.feeText = feeText;
    this.noteText = noteText;
    this.passengersLayout = passengersLayout;
    this.summaryLayout = summaryLayout;
    this.footerBinding = footerBinding;
    this.actionsLayout = actionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReserveSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately means the returned view is always the layout root,
    // whatever attachToParent says; parent then only supplies layout parameters. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(ArrowPosition.reserve_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReserveSeatsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so on any break id holds exactly the missing one;
    // for example, if price is absent, id equals ResourceIdsPrimary.price and the later lookups
    // never run.
    missingId: {
      id = ResourceIdsPrimary.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Binding the header first means a header lacking its own children throws from
      // ItemHeaderBinding.bind before any other view of this layout is looked up.
      ItemHeaderBinding binding_headerBinding = ItemHeaderBinding.bind(headerBinding);

      id = ResourceIdsPrimary.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.options;
      LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.fare;
      TextView fareText = ViewBindings.findChildViewById(rootView, id);
      if (fareText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.discount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.tax;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.fee;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.note;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.passengers;
      LinearLayoutCompat passengersLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengersLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.summary;
      LinearLayoutCompat summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.footer;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      FooterBinding binding_footerBinding = FooterBinding.bind(footerBinding);

      id = ResourceIdsPrimary.actions;
      LinearLayoutCompat actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException even when every child exists.
      return new ReserveSeatsBinding((ConstraintLayout) rootView, binding_headerBinding, titleText,
          primaryButton, secondaryButton, nameInput, optionsLayout, priceText, totalText, fareText,
          discountText, taxText, feeText, noteText, passengersLayout, summaryLayout,
          binding_footerBinding, actionsLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // missing view's entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
