package com.selridex.myaccount.databinding;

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
 * Binding of purchase_holo_summary: the railcard being bought over its hologram band, with its duration, price and a button to change it.
 */
public final class PurchaseHoloSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView holoImage;

  @NonNull
  public final ImageView garvoriaIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button changeButton;

  private PurchaseHoloSummaryBinding(@NonNull FrameLayout rootView, @NonNull ImageView holoImage, @NonNull ImageView garvoriaIcon, @NonNull TextView nameText, @NonNull TextView durationText, @NonNull TextView priceText, @NonNull Button changeButton) {
    this.rootView = rootView;
    this.holoImage = holoImage;
    this.garvoriaIcon = garvoriaIcon;
    this.nameText = nameText;
    this.durationText = durationText;
    this.priceText = priceText;
    this.changeButton = changeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHoloSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_holo_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHoloSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.holo_image;
      ImageView holoImage = ViewBindings.findChildViewById(rootView, id);
      if (holoImage == null) {
        break missingId;
      }

      id = R.id.garvoria_icon;
      ImageView garvoriaIcon = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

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

      return new PurchaseHoloSummaryBinding((FrameLayout) rootView, holoImage, garvoriaIcon, nameText, durationText, priceText, changeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
