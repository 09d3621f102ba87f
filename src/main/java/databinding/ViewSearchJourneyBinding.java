/*
 * Holds typed references to the search journey layout's root LinearLayout and fourteen of its
 * child views, so screens reach the from/to texts, swap button, via/avoid row and recent-search
 * list without their own lookups. inflate builds the view tree from the layout, attaches it to the
 * parent only when asked, and passes the root to bind. bind looks up each required id in a fixed
 * order. It either returns a binding holding every view or throws, naming the first id it failed
 * to find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of view_search_journey: the from/to stations, swap, via/avoid row and recent searches of the ticket search form.
 */
public final class ViewSearchJourneyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerJourney;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textTo;

  @NonNull
  public final ImageView buttonSwap;

  @NonNull
  public final TextView viaAvoidBtn;

  @NonNull
  public final View viewViaIndicator;

  @NonNull
  public final View viewAvoidIndicator;

  @NonNull
  public final View viewDefaultIndicator;

  @NonNull
  public final LinearLayout containerViaAvoid;

  @NonNull
  public final TextView textViaAvoidTitle;

  @NonNull
  public final TextView textViaAvoidStation;

  @NonNull
  public final ImageView buttonViaAvoidRemove;

  @NonNull
  public final RecyclerView recentSearchesRecyclerView;

  @NonNull
  public final Space recentSearchesSpace;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ViewSearchJourneyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerJourney, @NonNull TextView textFrom, @NonNull TextView textTo, @NonNull ImageView buttonSwap, @NonNull TextView viaAvoidBtn, @NonNull View viewViaIndicator, @NonNull View viewAvoidIndicator, @NonNull View viewDefaultIndicator, @NonNull LinearLayout containerViaAvoid, @NonNull TextView textViaAvoidTitle, @NonNull TextView textViaAvoidStation, @NonNull ImageView buttonViaAvoidRemove, @NonNull RecyclerView recentSearchesRecyclerView, @NonNull Space recentSearchesSpace) {
    this.rootView = rootView;
    this.containerJourney = containerJourney;
    this.textFrom = textFrom;
    this.textTo = textTo;
    this.buttonSwap = buttonSwap;
    this.viaAvoidBtn = viaAvoidBtn;
    this.viewViaIndicator = viewViaIndicator;
    this.viewAvoidIndicator = viewAvoidIndicator;
    this.viewDefaultIndicator = viewDefaultIndicator;
    this.containerViaAvoid = containerViaAvoid;
    this.textViaAvoidTitle = textViaAvoidTitle;
    this.textViaAvoidStation = textViaAvoidStation;
    this.buttonViaAvoidRemove = buttonViaAvoidRemove;
    this.recentSearchesRecyclerView = recentSearchesRecyclerView;
    this.recentSearchesSpace = recentSearchesSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, while a
    // non-null parent still supplies its layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.view_search_journey, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchJourneyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw after it; the return inside
    // is reached only when all fourteen children were found.
    missingId: {
      id = R.id.containerJourney;
      // Lookups run in declaration order and stop at the first miss: if textTo is absent,
      // containerJourney and textFrom are found, then the break leaves id at R.id.textTo.
      LinearLayout containerJourney = ViewBindings.findChildViewById(rootView, id);
      if (containerJourney == null) {
        break missingId;
      }

      id = R.id.textFrom;
      TextView textFrom = ViewBindings.findChildViewById(rootView, id);
      if (textFrom == null) {
        break missingId;
      }

      id = R.id.textTo;
      TextView textTo = ViewBindings.findChildViewById(rootView, id);
      if (textTo == null) {
        break missingId;
      }

      id = R.id.buttonSwap;
      ImageView buttonSwap = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwap == null) {
        break missingId;
      }

      id = R.id.viaAvoidBtn;
      TextView viaAvoidBtn = ViewBindings.findChildViewById(rootView, id);
      if (viaAvoidBtn == null) {
        break missingId;
      }

      id = R.id.viewViaIndicator;
      View viewViaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewViaIndicator == null) {
        break missingId;
      }

      id = R.id.viewAvoidIndicator;
      View viewAvoidIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewAvoidIndicator == null) {
        break missingId;
      }

      id = R.id.viewDefaultIndicator;
      View viewDefaultIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewDefaultIndicator == null) {
        break missingId;
      }

      id = R.id.containerViaAvoid;
      LinearLayout containerViaAvoid = ViewBindings.findChildViewById(rootView, id);
      if (containerViaAvoid == null) {
        break missingId;
      }

      id = R.id.textViaAvoidTitle;
      TextView textViaAvoidTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViaAvoidTitle == null) {
        break missingId;
      }

      id = R.id.textViaAvoidStation;
      TextView textViaAvoidStation = ViewBindings.findChildViewById(rootView, id);
      if (textViaAvoidStation == null) {
        break missingId;
      }

      id = R.id.buttonViaAvoidRemove;
      ImageView buttonViaAvoidRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonViaAvoidRemove == null) {
        break missingId;
      }

      id = R.id.recentSearchesRecyclerView;
      RecyclerView recentSearchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentSearchesSpace;
      // The last lookup; a layout without this Space fails here even when the list before it was
      // found.
      Space recentSearchesSpace = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesSpace == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails here with
      // ClassCastException, after all lookups have passed.
      return new ViewSearchJourneyBinding((LinearLayout) rootView, containerJourney, textFrom, textTo, buttonSwap, viaAvoidBtn, viewViaIndicator, viewAvoidIndicator, viewDefaultIndicator, containerViaAvoid, textViaAvoidTitle, textViaAvoidStation, buttonViaAvoidRemove, recentSearchesRecyclerView, recentSearchesSpace);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
