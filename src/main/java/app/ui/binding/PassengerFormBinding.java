/*
 * View binding for a ConstraintLayout form with three text inputs and their layouts, eight labels
 * and a ConstraintLayout Group. inflate builds the layout detached, optionally adds it to a
 * parent, then hands it to bind, which looks up all fifteen children by ID in declaration order.
 * If any lookup fails, bind throws a NullPointerException naming the first absent ID, so a
 * returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ui.R;

public final class PassengerFormBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and exposed through getRoot, and typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdLayout;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  /**
   * A ConstraintLayout Group holds no views itself; it changes the visibility and elevation of the
   * views it references together.
   */
  @NonNull
  public final Group optionalGroup;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  /**
   * Private so that instances come only from bind, which ensures every argument was found.
   */
  private PassengerFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText firstInput, @NonNull TextInputLayout firstLayout,
      @NonNull TextInputEditText secondInput, @NonNull TextInputLayout secondLayout,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputLayout thirdLayout,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull Group optionalGroup,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.firstLayout = firstLayout;
    this.secondInput = secondInput;
    this.secondLayout = secondLayout;
    this.thirdInput = thirdInput;
    this.thirdLayout = thirdLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.optionalGroup = optionalGroup;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the bindings here that inflate into a parent, this one accepts a null parent because
   * the form is inflated as its own root.
   */
  @NonNull
  public static PassengerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply LayoutParams from the root's
    // layout attributes without attaching the root yet.
    View root = inflater.inflate(R.layout.passenger_form, parent, false);
    // With attachToParent true the parent must be non-null, because a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so lookups search only this form's subtree.
    return bind(root);
  }

  @NonNull
  public static PassengerFormBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: if first_input and label_8 are both absent, the
      // exception reports first_input.
      id = R.id.first_input;
      TextInputEditText firstInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.first_layout;
      TextInputLayout firstLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_input;
      TextInputEditText secondInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.second_layout;
      TextInputLayout secondLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_input;
      TextInputEditText thirdInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.third_layout;
      TextInputLayout thirdLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // The Group is looked up like any other view, so a layout without optional_group fails bind
      // even when all the text views exist.
      id = R.id.optional_group;
      Group optionalGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionalGroup == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView label3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView label4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label_5;
      TextView label5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label_6;
      TextView label6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label_7;
      TextView label7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label_8;
      TextView label8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another type raises ClassCastException
      // only once every child has been found.
      return new PassengerFormBinding((ConstraintLayout) rootView, firstInput, firstLayout,
          secondInput, secondLayout, thirdInput, thirdLayout, label1, label2, optionalGroup, label3,
          label4, label5, label6, label7, label8);
    }
    // Reached only through a break, with id holding the last ID assigned; getResourceName turns it
    // into a name such as package:id/label_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
