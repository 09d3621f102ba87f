/*
 * Binds the ticket_delivery layout: a Material Chip at ticket_info_text and a bottom icon and
 * text, under a LinearLayout root. inflate builds the layout and hands its root to bind, which
 * finds the three views in order and throws naming the first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.firsthulltrains.R;

/**
 * Immutable view holder; instances come only from bind, directly or via inflate.
 */
public final class TicketDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a Chip, so a view of another class at this id fails the cast made when the generic
   * result of findChildViewById is assigned.
   */
  @NonNull
  public final Chip ticketInfoText;

  @NonNull
  public final ImageView bottomInfoIcon;

  @NonNull
  public final TextView bottomInfoText;

  private TicketDeliveryBinding(@NonNull LinearLayout rootView, @NonNull Chip ticketInfoText, @NonNull ImageView bottomInfoIcon, @NonNull TextView bottomInfoText) {
    this.rootView = rootView;
    this.ticketInfoText = ticketInfoText;
    this.bottomInfoIcon = bottomInfoIcon;
    this.bottomInfoText = bottomInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here defers attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ticket_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ticket_info_text;
      Chip ticketInfoText = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoText == null) {
        break missingId;
      }

      id = R.id.bottom_info_icon;
      ImageView bottomInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoIcon == null) {
        break missingId;
      }

      id = R.id.bottom_info_text;
      TextView bottomInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new TicketDeliveryBinding((LinearLayout) rootView, ticketInfoText, bottomInfoIcon, bottomInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
