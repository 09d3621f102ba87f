/*
 * Binds the large_banner layout, whose root is a LinearLayout, to its three required TextViews.
 * inflate loads the layout and hands the root to bind, which looks each child up by id in a fixed
 * order and builds the binding only when all are found; otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package bannerbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

public final class LargeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  private LargeBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText, @NonNull TextView bodyText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and attached afterwards; parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.large_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeBannerBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id being looked up, so after a break it names the missing view; lookups stop at
    // the first absent one, e.g. with no body_text the error names body_text and footer_text is
    // never checked.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new LargeBannerBinding((LinearLayout) rootView, headerText, bodyText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
