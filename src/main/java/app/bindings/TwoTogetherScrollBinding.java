/*
 * Binds two_together_scroll, whose ScrollView root holds the termsIntro text view. Callers use
 * inflate to create and bind the layout in one step, or bind on a view tree they already hold.
 * Both reach the private constructor only after terms_intro is found.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of two_together_scroll: the Two Together Railcard terms and conditions, scrolling.
 */
public final class TwoTogetherScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView termsIntro;

  private TwoTogetherScrollBinding(@NonNull ScrollView rootView, @NonNull TextView termsIntro) {
    this.rootView = rootView;
    this.termsIntro = termsIntro;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTogetherScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the root is added below, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.two_together_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTogetherScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.terms_intro;
      TextView termsIntro = ViewBindings.findChildViewById(rootView, id);
      if (termsIntro == null) {
        break missingId;
      }

      // A ScrollView root is assumed; any other root type fails with a ClassCastException.
      return new TwoTogetherScrollBinding((ScrollView) rootView, termsIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
