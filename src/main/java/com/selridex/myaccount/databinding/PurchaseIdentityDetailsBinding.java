package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of purchase_identity_details: the container that holds the proof-of-identity form.
 */
public final class PurchaseIdentityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout identityContainerView;

  private PurchaseIdentityDetailsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout identityContainerView) {
    this.rootView = rootView;
    this.identityContainerView = identityContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseIdentityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_identity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseIdentityDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.identity_container_view;
      FrameLayout identityContainerView = ViewBindings.findChildViewById(rootView, id);
      if (identityContainerView == null) {
        break missingId;
      }

      return new PurchaseIdentityDetailsBinding((LinearLayout) rootView, identityContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
