/*
 * Binds registration_nested_nectar_card, exposing a title, a Material TextInputLayout and the
 * TextInputEditText inside it. The one-argument inflate delegates with no parent and no
 * attachment. The three-argument inflate creates the view tree and passes its root to bind, which
 * finds all three views or throws.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firsthulltrains.R;

/**
 * Binding for registration_nested_nectar_card: the optional Nectar card number field of the registration form.
 */
public final class RegistrationNestedNectarCardBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * This is the Material wrapper around the text field. It and nestedNectarEditText are looked up
   * separately by their own ids, so both must exist below the root.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout cardNumberInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText nestedNectarEditText;

  private RegistrationNestedNectarCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull com.google.android.material.textfield.TextInputLayout cardNumberInputLayout, @NonNull com.google.android.material.textfield.TextInputEditText nestedNectarEditText) {
    this.rootView = rootView;
    this.title = title;
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.nestedNectarEditText = nestedNectarEditText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationNestedNectarCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back without layout params from a container; a caller that
    // adds it later supplies them through addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationNestedNectarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_nested_nectar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationNestedNectarCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }


      // The edit text is then searched for from the root as well, not from inside this wrapper, so
      // it is found wherever it sits below rootView.
      id = R.id.cardNumberInputLayout;
      com.google.android.material.textfield.TextInputLayout cardNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputLayout == null) {
        break missingId;
      }


      id = R.id.nestedNectarEditText;
      com.google.android.material.textfield.TextInputEditText nestedNectarEditText = ViewBindings.findChildViewById(rootView, id);
      if (nestedNectarEditText == null) {
        break missingId;
      }


      return new RegistrationNestedNectarCardBinding((android.widget.LinearLayout) rootView, title, cardNumberInputLayout, nestedNectarEditText);
    }

    // id holds the last value set before the break, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
