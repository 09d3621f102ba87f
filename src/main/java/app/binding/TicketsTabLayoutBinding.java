/*
 * Binds the tickets tab layout: a LinearLayout holding an included toolbar layout, a TabLayout and
 * a ViewPager. bind finds the included view by toolbar_binding and passes it to
 * TicketsToolbarBinding.bind, so the nested binding is built before the tab layout and pager are
 * checked. inflate creates the tree, adds it to parent when asked, and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.firsthulltrains.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of tickets_tab_layout: the tickets tab's title bar, its tabs and the pager they drive.
 */
public final class TicketsTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included toolbar layout; its root is the view that carries the
   * toolbar_binding id in this layout.
   */
  @NonNull
  public final TicketsToolbarBinding toolbarBinding;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private TicketsTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TicketsToolbarBinding toolbarBinding, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tickets_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_binding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // The nested bind casts this view to Toolbar and throws its own NullPointerException if the
      // inner toolbar is missing. In that case the error names R.id.toolbar rather than an id from
      // this layout, and tab_layout and view_pager are never checked.
      TicketsToolbarBinding toolbarBinding = TicketsToolbarBinding.bind(toolbarBindingView);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; it runs only after all three lookups
      // succeed.
      return new TicketsTabLayoutBinding((LinearLayout) rootView, toolbarBinding, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
