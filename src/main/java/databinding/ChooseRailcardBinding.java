/*
 * Binds choose_railcard, whose root is a LinearLayout, to its toolbar binding, the rv_braroza
 * RecyclerView and a progress bar. inflate creates the layout and defers to bind. bind finds each
 * child below the root, binds the toolbar as a nested PurchaseToolbarBinding, and constructs this
 * binding only once all three are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of choose_railcard: the railcard types that can be bought, listed under a toolbar, with a progress bar while they load.
 */
public final class ChooseRailcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PurchaseToolbarBinding toolbar;

  /**
   * This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvBraroza;

  @NonNull
  public final ProgressBar progressBar;

  private ChooseRailcardBinding(@NonNull LinearLayout rootView, @NonNull PurchaseToolbarBinding toolbar, @NonNull RecyclerView rvBraroza, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvBraroza = rvBraroza;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRailcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_railcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRailcardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar's bind checks the toolbar's own children and can throw before the list is
      // looked up.
      PurchaseToolbarBinding toolbar = PurchaseToolbarBinding.bind(toolbarView);

      id = R.id.rv_braroza;
      // The found view is cast to RecyclerView on assignment, so a view of another type with this
      // ID throws ClassCastException.
      RecyclerView rvBraroza = ViewBindings.findChildViewById(rootView, id);
      if (rvBraroza == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ChooseRailcardBinding((LinearLayout) rootView, toolbar, rvBraroza, progressBar);
    }
    // Reached only by a break; id names the toolbar, the list or the progress bar, whichever was
    // found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
