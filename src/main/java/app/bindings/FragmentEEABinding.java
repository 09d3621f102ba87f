/*
 * Binds fragment_eea, a LinearLayout of five edit texts. bind looks them up from edit_text_1 to
 * edit_text_5 and builds the binding only when all five exist, otherwise throwing with the id of
 * the first one missing; inflate builds the tree and delegates to bind.
 */
package app.bindings;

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
 * Binding of fragment_eea: the EEA national identity card number typed in five segments.
 */
public final class FragmentEEABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  private FragmentEEABinding(@NonNull LinearLayout rootView, @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4, @NonNull EditText editText5) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEEABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so bind gets the inflated root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_eea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEEABinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the root's children one by one, depth-first, and return the first match, so
      // a duplicated id in the layout binds the earlier view.
      id = R.id.edit_text_1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.edit_text_2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.edit_text_3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.edit_text_4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.edit_text_5;
      EditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameters one to one; as all five are EditTexts, a
      // reordering would compile and silently swap segments.
      return new FragmentEEABinding((LinearLayout) rootView, editText1, editText2, editText3, editText4, editText5);
    }
    // With edit_text_3 absent, edit_text_1 and edit_text_2 are found, the break leaves id at
    // R.id.edit_text_3, and the message names that id while edit_text_4 and edit_text_5 are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
