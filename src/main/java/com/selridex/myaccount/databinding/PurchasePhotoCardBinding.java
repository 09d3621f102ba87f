package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of purchase_photo_card: the preview of the railcard with the holder's photo, a second holder's photo, the proof document and the railcard code.
 */
public final class PurchasePhotoCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView otherImage;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final ImageView barcodeImage;

  private PurchasePhotoCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView photoImage, @NonNull ImageView otherImage, @NonNull ImageView documentImage, @NonNull ImageView barcodeImage) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.otherImage = otherImage;
    this.documentImage = documentImage;
    this.barcodeImage = barcodeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePhotoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_photo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePhotoCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.other_image;
      ImageView otherImage = ViewBindings.findChildViewById(rootView, id);
      if (otherImage == null) {
        break missingId;
      }

      id = R.id.document_image;
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      return new PurchasePhotoCardBinding((LinearLayout) rootView, photoImage, otherImage, documentImage, barcodeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
