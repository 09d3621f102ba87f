/*
 * Gives typed access to a ticket card layout: a ConstraintLayout root containing a CardView, a
 * FrameLayout for card content, two divider views, an icon, an overlay view and a label. inflate
 * builds the tree detached, attaches it on request and calls bind, which resolves the seven ids in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ArrowPosition;
import app.resources.ResourceIdsPrimary;

public final class TicketCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * dividerTop, dividerBottom and overlayView are typed as plain View, so any widget under those
   * ids satisfies bind; only card, card_content, icon and label must match a specific class.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView labelText;

  private TicketCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout contentFrame, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull ImageView iconImage, @NonNull View overlayView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentFrame = contentFrame;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.iconImage = iconImage;
    this.overlayView = overlayView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root pointing at the card layout itself; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(ArrowPosition.ticket_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIdsPrimary.card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.card_content;
      // card_content is searched from rootView, not from the CardView, so it may sit anywhere
      // under the root, including inside the card.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.overlay;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Reaching here means all seven views resolved; the root cast still requires a
      // ConstraintLayout root.
      return new TicketCardBinding((ConstraintLayout) rootView, cardView, contentFrame, dividerTop,
          dividerBottom, iconImage, overlayView, labelText);
    }
    // Example: if label is the only absent view, the six earlier lookups succeed, id equals
    // ResourceIdsPrimary.label and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
