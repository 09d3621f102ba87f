/*
 * Binds the purchase_garvoria_item layout: a LinearLayout root holding an image, name, duration,
 * price and a change button. bind checks the five child ids in declaration order and builds the
 * binding only when every one resolves. inflate is a thin front that creates the view tree first
 * and then calls bind.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of purchase_garvoria_item: the railcard being bought, with its duration and price and a button to change it.
 */
public final class PurchaseGarvoriaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView price;

  @NonNull
  public final Button changeButton;

  private PurchaseGarvoriaItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView duration, @NonNull TextView price, @NonNull Button changeButton) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.duration = duration;
    this.price = price;
    this.changeButton = changeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseGarvoriaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached only when attachToParent is true. A caller that adds the root itself
    // must pass false, because addView on a view that already has a parent throws.
    View root = inflater.inflate(R.layout.purchase_garvoria_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseGarvoriaItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one exit: break skips the constructor call
    // and drops to the code after the block, where id still holds the id just tried. For example,
    // if price is absent, image, name and duration are found, id is set to R.id.price, and the
    // exception names price.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.change_button;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the field type that getRoot returns.
      return new PurchaseGarvoriaItemBinding((LinearLayout) rootView, image, name, duration, price, changeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
