/*
 * Binds the driving-licence layout, whose one required child is the number field. inflate inflates
 * it unattached, optionally adds it to parent, then calls bind. bind returns the binding, or
 * throws a NullPointerException naming the field's resource when the field is absent.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of fragment_dl: the driving licence number.
 */
public final class FragmentDLBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDrivingLicenceNumber;

  private FragmentDLBinding(@NonNull LinearLayout rootView, @NonNull EditText etDrivingLicenceNumber) {
    this.rootView = rootView;
    this.etDrivingLicenceNumber = etDrivingLicenceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDLBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout's own root rather than parent; parent must be non-null when
    // attachToParent is true, since the root is added to it below.
    View root = inflater.inflate(R.layout.fragment_dl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDLBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the message below can name it.
    int id;
    missingId: {
      id = R.id.et_driving_licence_number;
      EditText etDrivingLicenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDrivingLicenceNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentDLBinding((LinearLayout) rootView, etDrivingLicenceNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
