/*
 * Gives typed access to the views of the list_empty_view layout: a top title, an image, title and
 * subtitle texts, three text-with-icon rows and a primary button. Both inflate overloads create
 * the layout and hand its root to bind. bind looks up every child by id and either returns a fully
 * populated instance or throws, naming the first absent id. The three extra info rows are nested
 * TextWithIconBinding instances built from included views, so a child missing inside one of them
 * fails in that nested bind instead.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selridex.designcomponents.buttons.PrimaryButton;
import com.firsthulltrains.R;

/**
 * Immutable holder: every field is set once by the private constructor, which is reached only
 * through bind.
 */
public final class ListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listEmptyViewTitleTop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView listEmptyViewTitleText;

  @NonNull
  public final TextView listEmptyViewSubTitle;

  /**
   * Each of the three extra info fields wraps a separate included text_with_icon root, so their
   * icon and text views are distinct objects.
   */
  @NonNull
  public final TextWithIconBinding extraInfo1;

  @NonNull
  public final TextWithIconBinding extraInfo2;

  @NonNull
  public final TextWithIconBinding extraInfo3;

  @NonNull
  public final PrimaryButton listEmptyViewButton;

  private ListEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView listEmptyViewTitleTop, @NonNull ImageView imageView, @NonNull TextView listEmptyViewTitleText, @NonNull TextView listEmptyViewSubTitle, @NonNull TextWithIconBinding extraInfo1, @NonNull TextWithIconBinding extraInfo2, @NonNull TextWithIconBinding extraInfo3, @NonNull PrimaryButton listEmptyViewButton) {
    this.rootView = rootView;
    this.listEmptyViewTitleTop = listEmptyViewTitleTop;
    this.imageView = imageView;
    this.listEmptyViewTitleText = listEmptyViewTitleText;
    this.listEmptyViewSubTitle = listEmptyViewSubTitle;
    this.extraInfo1 = extraInfo1;
    this.extraInfo2 = extraInfo2;
    this.extraInfo3 = extraInfo3;
    this.listEmptyViewButton = listEmptyViewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent without
    // attaching it. Attaching is done below, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first view that
    // could not be found, and later lookups never run.
    missingId: {
      id = R.id.list_empty_view_title_top;
      TextView listEmptyViewTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyViewTitleTop == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.list_empty_view_title_text;
      TextView listEmptyViewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyViewTitleText == null) {
        break missingId;
      }

      id = R.id.list_empty_view_sub_title;
      TextView listEmptyViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyViewSubTitle == null) {
        break missingId;
      }

      id = R.id.extra_info_1;
      View extraInfo1_ = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo1_ == null) {
        break missingId;
      }
      // A found view is bound straight away; if text_with_icon's own children are missing,
      // TextWithIconBinding.bind throws with that inner id rather than extra_info_1.
      TextWithIconBinding extraInfo1 = TextWithIconBinding.bind(extraInfo1_);

      id = R.id.extra_info_2;
      View extraInfo2_ = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo2_ == null) {
        break missingId;
      }
      TextWithIconBinding extraInfo2 = TextWithIconBinding.bind(extraInfo2_);

      id = R.id.extra_info_3;
      View extraInfo3_ = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo3_ == null) {
        break missingId;
      }
      TextWithIconBinding extraInfo3 = TextWithIconBinding.bind(extraInfo3_);

      id = R.id.list_empty_view_button;
      PrimaryButton listEmptyViewButton = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyViewButton == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other type fails here with a
      // ClassCastException.
      return new ListEmptyViewBinding((LinearLayout) rootView, listEmptyViewTitleTop, imageView, listEmptyViewTitleText, listEmptyViewSubTitle, extraInfo1, extraInfo2, extraInfo3, listEmptyViewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
