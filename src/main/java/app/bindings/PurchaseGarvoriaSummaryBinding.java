/*
 * Binds purchase_garvoria_summary, giving typed fields for a header image, the railcard image and
 * four text views, one of which, tvChange, serves as the change link. bind looks the six views up
 * below the root in a fixed order and returns a binding only when all are present. inflate builds
 * the layout from resources and routes through the same bind. The fields are final, so a binding
 * always refers to the views it found at bind time.
 */
package app.bindings;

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
import com.firsthulltrains.R;

/**
 * Binding of purchase_garvoria_summary: a header picture and the railcard being bought, with its duration, price and a link to change it.
 */
public final class PurchaseGarvoriaSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivGarvoria;

  @NonNull
  public final TextView tvGarvoriaName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvChange;

  private PurchaseGarvoriaSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader, @NonNull ImageView ivGarvoria, @NonNull TextView tvGarvoriaName, @NonNull TextView tvDuration, @NonNull TextView tvPrice, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivGarvoria = ivGarvoria;
    this.tvGarvoriaName = tvGarvoriaName;
    this.tvDuration = tvDuration;
    this.tvPrice = tvPrice;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseGarvoriaSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached; attachment, when asked for, happens next through
    // addView.
    View root = inflater.inflate(R.layout.purchase_garvoria_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseGarvoriaSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first id that finds nothing ends the block with id
      // left at that value. So if both iv_header and tv_price are missing, only iv_header is
      // reported.
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_garvoria;
      ImageView ivGarvoria = ViewBindings.findChildViewById(rootView, id);
      if (ivGarvoria == null) {
        break missingId;
      }

      id = R.id.tv_garvoria_name;
      TextView tvGarvoriaName = ViewBindings.findChildViewById(rootView, id);
      if (tvGarvoriaName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      return new PurchaseGarvoriaSummaryBinding((LinearLayout) rootView, ivHeader, ivGarvoria, tvGarvoriaName, tvDuration, tvPrice, tvChange);
    }
    // Turns the numeric id into its resource name, so the error shows a readable id such as
    // package:id/tv_change instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
