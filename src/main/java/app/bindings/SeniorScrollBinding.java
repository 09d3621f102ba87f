/*
 * Binds senior_scroll, a ScrollView whose one named child is the termsIntro text view. inflate
 * creates the layout and passes its root to bind. bind returns the binding only if terms_intro is
 * found below that root, and otherwise throws a NullPointerException naming the id.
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
 * Binding of senior_scroll: the Senior Railcard terms and conditions, scrolling.
 */
public final class SeniorScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView termsIntro;

  private SeniorScrollBinding(@NonNull ScrollView rootView, @NonNull TextView termsIntro) {
    this.rootView = rootView;
    this.termsIntro = termsIntro;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeniorScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.senior_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeniorScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // terms_intro also exists in two_together_scroll. The search is limited to this rootView, so
      // each binding gets the text view from its own scroll layout.
      id = R.id.terms_intro;
      TextView termsIntro = ViewBindings.findChildViewById(rootView, id);
      if (termsIntro == null) {
        break missingId;
      }

      // The root must be a ScrollView, matching the return type of getRoot.
      return new SeniorScrollBinding((ScrollView) rootView, termsIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
