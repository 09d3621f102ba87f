/*
 * Binds purchase_garvoria_card, whose root is a FrameLayout, to six typed fields: two images,
 * three text views and a change button. inflate creates the layout and passes its root to bind.
 * bind resolves each child id in turn and builds the binding through the private constructor only
 * after all six are found. Any missing view stops the sequence and raises a NullPointerException
 * naming that view's id.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of purchase_garvoria_card: the railcard being bought on its card background, with its duration and price and a button to change it.
 */
public final class PurchaseGarvoriaCardBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, the class of this layout's root, so callers of getRoot get that type
   * without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cardBackground;

  @NonNull
  public final ImageView garvoriaIcon;

  @NonNull
  public final TextView garvoriaNameText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button changeButton;

  private PurchaseGarvoriaCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView cardBackground, @NonNull ImageView garvoriaIcon, @NonNull TextView garvoriaNameText, @NonNull TextView yearText, @NonNull TextView priceText, @NonNull Button changeButton) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.garvoriaIcon = garvoriaIcon;
    this.garvoriaNameText = garvoriaNameText;
    this.yearText = yearText;
    this.priceText = priceText;
    this.changeButton = changeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseGarvoriaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself, and parent, when given,
    // only supplies layout params. With attachToParent true the root is added below, so a null
    // parent then fails in addView.
    View root = inflater.inflate(R.layout.purchase_garvoria_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseGarvoriaCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_background;
      ImageView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.garvoria_icon;
      ImageView garvoriaIcon = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaIcon == null) {
        break missingId;
      }

      id = R.id.garvoria_name_text;
      TextView garvoriaNameText = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaNameText == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // price_text and change_button are ids that other purchase layouts also use. The lookup
      // searches only below this rootView, so it cannot return a view from another layout placed
      // elsewhere in the window.
      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.change_button;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      return new PurchaseGarvoriaCardBinding((FrameLayout) rootView, cardBackground, garvoriaIcon, garvoriaNameText, yearText, priceText, changeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
