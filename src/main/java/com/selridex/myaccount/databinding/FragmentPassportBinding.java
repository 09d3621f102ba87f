/*
 * Binds the passport layout's six text fields, which bind looks up by id in a fixed order. inflate
 * inflates the layout unattached, adds it to parent when asked, and passes the root to bind. bind
 * stops at the first field not found and throws a NullPointerException naming that id, so a
 * returned binding always holds all six fields.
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
 * Binding of fragment_passport: the passport's machine-readable number typed in six segments.
 */
public final class FragmentPassportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFirstSegment;

  @NonNull
  public final EditText etSecondSegment;

  @NonNull
  public final EditText etThirdSegment;

  @NonNull
  public final EditText etFourthSegment;

  @NonNull
  public final EditText etFifthSegment;

  @NonNull
  public final EditText etDay;

  /**
   * Private: only bind builds a binding, after every field has been found.
   */
  private FragmentPassportBinding(@NonNull LinearLayout rootView, @NonNull EditText etFirstSegment, @NonNull EditText etSecondSegment, @NonNull EditText etThirdSegment, @NonNull EditText etFourthSegment, @NonNull EditText etFifthSegment, @NonNull EditText etDay) {
    this.rootView = rootView;
    this.etFirstSegment = etFirstSegment;
    this.etSecondSegment = etSecondSegment;
    this.etThirdSegment = etThirdSegment;
    this.etFourthSegment = etFourthSegment;
    this.etFifthSegment = etFifthSegment;
    this.etDay = etDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the call returns the layout's root, which carries parent's layout
    // params; parent must be non-null if the root is added next.
    View root = inflater.inflate(R.layout.fragment_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the field that was missing.
    int id;
    missingId: {
      id = R.id.et_first_segment;
      EditText etFirstSegment = ViewBindings.findChildViewById(rootView, id);
      if (etFirstSegment == null) {
        break missingId;
      }

      id = R.id.et_second_segment;
      EditText etSecondSegment = ViewBindings.findChildViewById(rootView, id);
      if (etSecondSegment == null) {
        break missingId;
      }

      id = R.id.et_third_segment;
      EditText etThirdSegment = ViewBindings.findChildViewById(rootView, id);
      if (etThirdSegment == null) {
        break missingId;
      }

      id = R.id.et_fourth_segment;
      EditText etFourthSegment = ViewBindings.findChildViewById(rootView, id);
      if (etFourthSegment == null) {
        break missingId;
      }

      id = R.id.et_fifth_segment;
      EditText etFifthSegment = ViewBindings.findChildViewById(rootView, id);
      if (etFifthSegment == null) {
        break missingId;
      }

      // etDay is looked up last; if etFirstSegment is missing, the error names et_first_segment
      // and the later fields are not checked.
      id = R.id.et_day;
      EditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException instead of the
      // missing-view error.
      return new FragmentPassportBinding((LinearLayout) rootView, etFirstSegment, etSecondSegment, etThirdSegment, etFourthSegment, etFifthSegment, etDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
