/*
 * Maps the scrolling details layout, whose root is a ScrollView, to sixteen TextView fields
 * covering title, subtitle, date, time, origin, destination, duration, class, price, total,
 * discount, tax, fee, note, footer and action text. inflate creates the tree detached, attaches it
 * when asked and then calls bind. bind reads each details_ id in turn with no nested bindings,
 * returns a binding only when all sixteen resolve, and otherwise throws a NullPointerException
 * naming the first absent id.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ArrowPosition;
import app.resources.ResourceIdsPrimary;

/**
 * Every field is final and assigned once in the private constructor, so a binding never changes
 * after bind returns it.
 */
public final class ScrollDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView originText;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView noteText;

  /**
   * footerText and actionText are plain TextViews here, unlike the nested footer binding used by
   * other layouts, so nothing beneath them is bound.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView actionText;

  /**
   * Private so every instance comes from bind with all sixteen views present.
   */
  private ScrollDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull TextView originText, @NonNull TextView destinationText,
      @NonNull TextView durationText, @NonNull TextView classText, @NonNull TextView priceText,
      @NonNull TextView totalText, @NonNull TextView discountText, @NonNull TextView taxText,
      @NonNull TextView feeText, @NonNull TextView noteText, @NonNull TextView footerText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.originText = originText;
    this.destinationText = destinationText;
    this.durationText = durationText;
    this.classText = classText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.feeText = feeText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ScrollView itself; with true and a non-null
    // parent, inflate would return parent and the cast in bind would fail. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(ArrowPosition.scroll_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup starts at rootView's children, and a ScrollView holds only one direct child, so
    // all these texts must sit in that child's subtree.
    missingId: {
      id = ResourceIdsPrimary.details_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.details_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Order matters for the error: if both date and time are missing, the message names
      // details_date because that lookup runs first.
      id = ResourceIdsPrimary.details_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.details_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.details_origin;
      TextView originText = ViewBindings.findChildViewById(rootView, id);
      if (originText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.details_destination;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.details_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.details_class;
      TextView classText = ViewBindings.findChildViewById(rootView, id);
      if (classText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.details_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.details_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.details_discount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.details_tax;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.details_fee;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.details_note;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.details_footer;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.details_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; a NestedScrollView or any other root
      // type throws ClassCastException.
      return new ScrollDetailsBinding((ScrollView) rootView, titleText, subtitleText, dateText,
          timeText, originText, destinationText, durationText, classText, priceText, totalText,
          discountText, taxText, feeText, noteText, footerText, actionText);
    }
    // id still holds the last id tried, which is the missing one; getResourceName expands it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
