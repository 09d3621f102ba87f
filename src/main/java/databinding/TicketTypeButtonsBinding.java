/*
 * Gives typed access to the five RadioButtons of view_ticket_type_buttons under a LinearLayout
 * root. inflate creates the layout and passes the root to bind. bind finds the buttons in the
 * order single, return, open return, season, flexi, and returns the binding only when all five
 * exist. A missing button stops the search, and its resource name goes into a thrown
 * NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;

/**
 * Binding of view_ticket_type_buttons: the five ticket type choices of the search form.
 */
public final class TicketTypeButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields hold the buttons only; which one is checked is state of the views themselves, not
   * of this binding.
   */
  @NonNull
  public final RadioButton ticketTypeButtonSingle;

  @NonNull
  public final RadioButton ticketTypeButtonReturn;

  @NonNull
  public final RadioButton ticketTypeButtonOpenReturn;

  @NonNull
  public final RadioButton ticketTypeButtonSeason;

  @NonNull
  public final RadioButton ticketTypeButtonFlexi;

  private TicketTypeButtonsBinding(@NonNull LinearLayout rootView, @NonNull RadioButton ticketTypeButtonSingle, @NonNull RadioButton ticketTypeButtonReturn, @NonNull RadioButton ticketTypeButtonOpenReturn, @NonNull RadioButton ticketTypeButtonSeason, @NonNull RadioButton ticketTypeButtonFlexi) {
    this.rootView = rootView;
    this.ticketTypeButtonSingle = ticketTypeButtonSingle;
    this.ticketTypeButtonReturn = ticketTypeButtonReturn;
    this.ticketTypeButtonOpenReturn = ticketTypeButtonOpenReturn;
    this.ticketTypeButtonSeason = ticketTypeButtonSeason;
    this.ticketTypeButtonFlexi = ticketTypeButtonFlexi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists; callers without a parent pass null with false.
   */
  @NonNull
  public static TicketTypeButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the view by hand gives the root parent layout params while
    // letting the flag decide attachment; a null parent with a true flag fails at addView.
    View root = inflater.inflate(R.layout.view_ticket_type_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketTypeButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If ticketTypeButtonSeason is missing, for example, the
    // break leaves id at R.id.ticketTypeButtonSeason after single, return and open return were
    // found, and the message names it.
    missingId: {
      id = R.id.ticketTypeButtonSingle;
      RadioButton ticketTypeButtonSingle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeButtonSingle == null) {
        break missingId;
      }

      id = R.id.ticketTypeButtonReturn;
      RadioButton ticketTypeButtonReturn = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeButtonReturn == null) {
        break missingId;
      }

      id = R.id.ticketTypeButtonOpenReturn;
      RadioButton ticketTypeButtonOpenReturn = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeButtonOpenReturn == null) {
        break missingId;
      }

      id = R.id.ticketTypeButtonSeason;
      RadioButton ticketTypeButtonSeason = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeButtonSeason == null) {
        break missingId;
      }

      id = R.id.ticketTypeButtonFlexi;
      RadioButton ticketTypeButtonFlexi = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeButtonFlexi == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root type.
      return new TicketTypeButtonsBinding((LinearLayout) rootView, ticketTypeButtonSingle, ticketTypeButtonReturn, ticketTypeButtonOpenReturn, ticketTypeButtonSeason, ticketTypeButtonFlexi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
