/*
 * Binds fragment_ticket_search, whose root is a FrameLayout, to one typed field for each view the
 * search form uses. These cover the date texts, season checkboxes and switches, filter switches
 * with their containers, the see-more label and content, further containers, the journey info and
 * alert texts, the passenger steppers and four nested bindings. inflate creates the layout and
 * calls bind. bind looks up each ID below the root in field order, hands the four included layouts
 * to their own bind methods, and calls the private constructor only when all 42 lookups succeed.
 * Any missing view ends binding with a NullPointerException that names its resource ID, and no
 * partial binding is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firsthulltrains.R;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.ui.PassengerSteppers;
import common.ProgressOverlayBinding;
import databinding.LayoutSearchBinding;
import databinding.TicketTypeButtonsBinding;
import databinding.ViewSearchJourneyBinding;

/**
 * Binding of fragment_ticket_search: the ticket search form (stations, ticket type, dates, passengers, railcards, promo code, filters and the search button).
 */
public final class FragmentTicketSearchBinding implements ViewBinding {
  /**
   * The FrameLayout that the layout inflates to, returned by getRoot; it is not among the views
   * that bind looks up.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * scrollView is the first lookup in bind, so a layout missing it fails before any other view is
   * checked.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView labelOutwardDate;

  /**
   * textOutwardDate and textReturnDate are the date texts; their containers, containerOutwardDate
   * and containerReturnDate, are bound further down as separate fields.
   */
  @NonNull
  public final TextView textOutwardDate;

  @NonNull
  public final TextView textReturnDate;

  /**
   * The three season CheckBoxes are bound independently; nothing here makes checking one uncheck
   * another.
   */
  @NonNull
  public final CheckBox checkboxSeasonWeekly;

  @NonNull
  public final CheckBox checkboxSeasonMonthly;

  @NonNull
  public final CheckBox checkboxSeasonAnnual;

  /**
   * SwitchCompat comes from AppCompat; a plain Switch with this ID in the layout would fail the
   * cast in bind.
   */
  @NonNull
  public final SwitchCompat switchSeasonOption;

  /**
   * There are two season switches, option and expiry, and each has its own container field below.
   */
  @NonNull
  public final SwitchCompat switchSeasonExpiry;

  @NonNull
  public final TextView textExpiryDate;

  @NonNull
  public final SwitchCompat switchJcpTravelDiscountCard;

  @NonNull
  public final TextView textSeeMore;

  /**
   * Each filter switch has a matching LinearLayout container bound below, so the switch and its
   * row can be reached separately.
   */
  @NonNull
  public final SwitchCompat switchFilterCurrentOperator;

  @NonNull
  public final SwitchCompat switchFilterDirectTrains;

  @NonNull
  public final SwitchCompat switchFilterFirstClass;

  @NonNull
  public final LinearLayout containerFilterCurrentOperator;

  @NonNull
  public final LinearLayout containerFilterDirectTrains;

  @NonNull
  public final LinearLayout containerFilterFirstClass;

  /**
   * containerSeeMoreLabel and containerSeeMoreContent are separate containers, each reachable on
   * its own.
   */
  @NonNull
  public final LinearLayout containerSeeMoreLabel;

  @NonNull
  public final LinearLayout containerSeeMoreContent;

  @NonNull
  public final LinearLayout containerOutwardDate;

  @NonNull
  public final LinearLayout containerReturnDate;

  @NonNull
  public final LinearLayout containerGarriVexTypes;

  @NonNull
  public final LinearLayout containerSeasonOption;

  @NonNull
  public final LinearLayout containerSeasonExpiry;

  /**
   * Field names match the layout IDs, which in this layout are already camelCase; for example,
   * R.id.expiryDateContainer1617 becomes this field.
   */
  @NonNull
  public final LinearLayout expiryDateContainer1617;

  @NonNull
  public final LinearLayout containerJcpTravelDiscountCard;

  @NonNull
  public final LinearLayout containerPromoCode;

  @NonNull
  public final LinearLayout containerPromoCodeAvanti;

  @NonNull
  public final LinearLayout containerOptions;

  @NonNull
  public final LinearLayout containerFilters;

  /**
   * textJourneyInfo and textJourneyInfoCompact are two separate TextViews, and bind requires both.
   */
  @NonNull
  public final TextView textJourneyInfo;

  @NonNull
  public final TextView textJourneyInfoCompact;

  @NonNull
  public final TextView textAlert;

  /**
   * PassengerSteppers is the app's own view class; the lookup returns whatever view has this ID,
   * and the assignment cast checks its type.
   */
  @NonNull
  public final PassengerSteppers passengerSteppers;

  /**
   * buttonAddGarvoria is a plain Button; clicking it does nothing until a listener is set on this
   * field.
   */
  @NonNull
  public final Button buttonAddGarvoria;

  @NonNull
  public final LinearLayout containerBraroza;

  @NonNull
  public final LinearLayout containerTicketSearch;

  /**
   * The four nested bindings wrap included layouts; each is built by its own bind call and exposes
   * that layout's views.
   */
  @NonNull
  public final ViewSearchJourneyBinding viewSearchJourney;

  @NonNull
  public final TicketTypeButtonsBinding ticketTypeButtons;

  /**
   * layoutSearch wraps the included search layout; its views are reached through this field's own
   * members.
   */
  @NonNull
  public final LayoutSearchBinding layoutSearch;

  /**
   * progressOverlay is a binding from the common package and is built through its static bind,
   * like the other three nested bindings.
   */
  @NonNull
  public final ProgressOverlayBinding progressOverlay;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is
   * non-null once it exists.
   */
  private FragmentTicketSearchBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView, @NonNull TextView labelOutwardDate, @NonNull TextView textOutwardDate, @NonNull TextView textReturnDate, @NonNull CheckBox checkboxSeasonWeekly, @NonNull CheckBox checkboxSeasonMonthly, @NonNull CheckBox checkboxSeasonAnnual, @NonNull SwitchCompat switchSeasonOption, @NonNull SwitchCompat switchSeasonExpiry, @NonNull TextView textExpiryDate, @NonNull SwitchCompat switchJcpTravelDiscountCard, @NonNull TextView textSeeMore, @NonNull SwitchCompat switchFilterCurrentOperator, @NonNull SwitchCompat switchFilterDirectTrains, @NonNull SwitchCompat switchFilterFirstClass, @NonNull LinearLayout containerFilterCurrentOperator, @NonNull LinearLayout containerFilterDirectTrains, @NonNull LinearLayout containerFilterFirstClass, @NonNull LinearLayout containerSeeMoreLabel, @NonNull LinearLayout containerSeeMoreContent, @NonNull LinearLayout containerOutwardDate, @NonNull LinearLayout containerReturnDate, @NonNull LinearLayout containerGarriVexTypes, @NonNull LinearLayout containerSeasonOption, @NonNull LinearLayout containerSeasonExpiry, @NonNull LinearLayout expiryDateContainer1617, @NonNull LinearLayout containerJcpTravelDiscountCard, @NonNull LinearLayout containerPromoCode, @NonNull LinearLayout containerPromoCodeAvanti, @NonNull LinearLayout containerOptions, @NonNull LinearLayout containerFilters, @NonNull TextView textJourneyInfo, @NonNull TextView textJourneyInfoCompact, @NonNull TextView textAlert, @NonNull PassengerSteppers passengerSteppers, @NonNull Button buttonAddGarvoria, @NonNull LinearLayout containerBraroza, @NonNull LinearLayout containerTicketSearch, @NonNull ViewSearchJourneyBinding viewSearchJourney, @NonNull TicketTypeButtonsBinding ticketTypeButtons, @NonNull LayoutSearchBinding layoutSearch, @NonNull ProgressOverlayBinding progressOverlay) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.labelOutwardDate = labelOutwardDate;
    this.textOutwardDate = textOutwardDate;
    this.textReturnDate = textReturnDate;
    this.checkboxSeasonWeekly = checkboxSeasonWeekly;
    this.checkboxSeasonMonthly = checkboxSeasonMonthly;
    this.checkboxSeasonAnnual = checkboxSeasonAnnual;
    this.switchSeasonOption = switchSeasonOption;
    this.switchSeasonExpiry = switchSeasonExpiry;
    this.textExpiryDate = textExpiryDate;
    this.switchJcpTravelDiscountCard = switchJcpTravelDiscountCard;
    this.textSeeMore = textSeeMore;
    this.switchFilterCurrentOperator = switchFilterCurrentOperator;
    this.switchFilterDirectTrains = switchFilterDirectTrains;
    this.switchFilterFirstClass = switchFilterFirstClass;
    this.containerFilterCurrentOperator = containerFilterCurrentOperator;
    this.containerFilterDirectTrains = containerFilterDirectTrains;
    this.containerFilterFirstClass = containerFilterFirstClass;
    this.containerSeeMoreLabel = containerSeeMoreLabel;
    this.containerSeeMoreContent = containerSeeMoreContent;
    this.containerOutwardDate = containerOutwardDate;
    this.containerReturnDate = containerReturnDate;
    this.containerGarriVexTypes = containerGarriVexTypes;
    this.containerSeasonOption = containerSeasonOption;
    this.containerSeasonExpiry = containerSeasonExpiry;
    this.expiryDateContainer1617 = expiryDateContainer1617;
    this.containerJcpTravelDiscountCard = containerJcpTravelDiscountCard;
    this.containerPromoCode = containerPromoCode;
    this.containerPromoCodeAvanti = containerPromoCodeAvanti;
    this.containerOptions = containerOptions;
    this.containerFilters = containerFilters;
    this.textJourneyInfo = textJourneyInfo;
    this.textJourneyInfoCompact = textJourneyInfoCompact;
    this.textAlert = textAlert;
    this.passengerSteppers = passengerSteppers;
    this.buttonAddGarvoria = buttonAddGarvoria;
    this.containerBraroza = containerBraroza;
    this.containerTicketSearch = containerTicketSearch;
    this.viewSearchJourney = viewSearchJourney;
    this.ticketTypeButtons = ticketTypeButtons;
    this.layoutSearch = layoutSearch;
    this.progressOverlay = progressOverlay;
  }

  /**
   * Returns the root captured at construction; the narrower FrameLayout return type still
   * satisfies ViewBinding.getRoot, which returns View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null when attachToParent is false.
   */
  @NonNull
  public static FragmentTicketSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies the root's layout params; the view joins parent only through the addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_ticket_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to parent, so a failed lookup throws with the view
    // already attached.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 42 IDs and whose root is a FrameLayout, whether or
   * not it came from inflate.
   */
  @NonNull
  public static FragmentTicketSearchBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, on a break, it names the view that was not found.
    int id;
    // Leaving this labelled block by break skips the return and reaches the throw below.
    missingId: {
      id = R.id.scrollView;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when none has the ID.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.labelOutwardDate;
      TextView labelOutwardDate = ViewBindings.findChildViewById(rootView, id);
      if (labelOutwardDate == null) {
        break missingId;
      }

      id = R.id.textOutwardDate;
      TextView textOutwardDate = ViewBindings.findChildViewById(rootView, id);
      if (textOutwardDate == null) {
        break missingId;
      }

      id = R.id.textReturnDate;
      TextView textReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (textReturnDate == null) {
        break missingId;
      }

      id = R.id.checkboxSeasonWeekly;
      // The result is cast to CheckBox on assignment; a view of another type with this ID throws
      // ClassCastException instead of breaking out.
      CheckBox checkboxSeasonWeekly = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeasonWeekly == null) {
        break missingId;
      }

      id = R.id.checkboxSeasonMonthly;
      CheckBox checkboxSeasonMonthly = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeasonMonthly == null) {
        break missingId;
      }

      id = R.id.checkboxSeasonAnnual;
      CheckBox checkboxSeasonAnnual = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeasonAnnual == null) {
        break missingId;
      }

      id = R.id.switchSeasonOption;
      SwitchCompat switchSeasonOption = ViewBindings.findChildViewById(rootView, id);
      if (switchSeasonOption == null) {
        break missingId;
      }

      id = R.id.switchSeasonExpiry;
      SwitchCompat switchSeasonExpiry = ViewBindings.findChildViewById(rootView, id);
      if (switchSeasonExpiry == null) {
        break missingId;
      }

      id = R.id.textExpiryDate;
      TextView textExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (textExpiryDate == null) {
        break missingId;
      }

      id = R.id.switchJcpTravelDiscountCard;
      SwitchCompat switchJcpTravelDiscountCard = ViewBindings.findChildViewById(rootView, id);
      if (switchJcpTravelDiscountCard == null) {
        break missingId;
      }

      id = R.id.textSeeMore;
      TextView textSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (textSeeMore == null) {
        break missingId;
      }

      // The three filter switches are looked up before their containers, so a missing switch is
      // reported even if its container is also absent.
      id = R.id.switchFilterCurrentOperator;
      SwitchCompat switchFilterCurrentOperator = ViewBindings.findChildViewById(rootView, id);
      if (switchFilterCurrentOperator == null) {
        break missingId;
      }

      id = R.id.switchFilterDirectTrains;
      SwitchCompat switchFilterDirectTrains = ViewBindings.findChildViewById(rootView, id);
      if (switchFilterDirectTrains == null) {
        break missingId;
      }

      id = R.id.switchFilterFirstClass;
      SwitchCompat switchFilterFirstClass = ViewBindings.findChildViewById(rootView, id);
      if (switchFilterFirstClass == null) {
        break missingId;
      }

      // Containers are matched by ID only; whether each one holds its switch is decided by the
      // layout file.
      id = R.id.containerFilterCurrentOperator;
      LinearLayout containerFilterCurrentOperator = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterCurrentOperator == null) {
        break missingId;
      }

      id = R.id.containerFilterDirectTrains;
      LinearLayout containerFilterDirectTrains = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterDirectTrains == null) {
        break missingId;
      }

      id = R.id.containerFilterFirstClass;
      LinearLayout containerFilterFirstClass = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterFirstClass == null) {
        break missingId;
      }

      id = R.id.containerSeeMoreLabel;
      LinearLayout containerSeeMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerSeeMoreLabel == null) {
        break missingId;
      }

      id = R.id.containerSeeMoreContent;
      LinearLayout containerSeeMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (containerSeeMoreContent == null) {
        break missingId;
      }

      // Lookups run in field order; for example, if both containerOutwardDate and textAlert are
      // missing, only containerOutwardDate is reported.
      id = R.id.containerOutwardDate;
      LinearLayout containerOutwardDate = ViewBindings.findChildViewById(rootView, id);
      if (containerOutwardDate == null) {
        break missingId;
      }

      id = R.id.containerReturnDate;
      LinearLayout containerReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (containerReturnDate == null) {
        break missingId;
      }

      id = R.id.containerGarriVexTypes;
      LinearLayout containerGarriVexTypes = ViewBindings.findChildViewById(rootView, id);
      if (containerGarriVexTypes == null) {
        break missingId;
      }

      id = R.id.containerSeasonOption;
      LinearLayout containerSeasonOption = ViewBindings.findChildViewById(rootView, id);
      if (containerSeasonOption == null) {
        break missingId;
      }

      id = R.id.containerSeasonExpiry;
      LinearLayout containerSeasonExpiry = ViewBindings.findChildViewById(rootView, id);
      if (containerSeasonExpiry == null) {
        break missingId;
      }

      id = R.id.expiryDateContainer1617;
      LinearLayout expiryDateContainer1617 = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateContainer1617 == null) {
        break missingId;
      }

      id = R.id.containerJcpTravelDiscountCard;
      LinearLayout containerJcpTravelDiscountCard = ViewBindings.findChildViewById(rootView, id);
      if (containerJcpTravelDiscountCard == null) {
        break missingId;
      }

      id = R.id.containerPromoCode;
      LinearLayout containerPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (containerPromoCode == null) {
        break missingId;
      }

      // Every container is required; a layout variant that omits one cannot be bound by this
      // class.
      id = R.id.containerPromoCodeAvanti;
      LinearLayout containerPromoCodeAvanti = ViewBindings.findChildViewById(rootView, id);
      if (containerPromoCodeAvanti == null) {
        break missingId;
      }

      id = R.id.containerOptions;
      LinearLayout containerOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerOptions == null) {
        break missingId;
      }

      id = R.id.containerFilters;
      LinearLayout containerFilters = ViewBindings.findChildViewById(rootView, id);
      if (containerFilters == null) {
        break missingId;
      }

      id = R.id.textJourneyInfo;
      TextView textJourneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (textJourneyInfo == null) {
        break missingId;
      }

      id = R.id.textJourneyInfoCompact;
      TextView textJourneyInfoCompact = ViewBindings.findChildViewById(rootView, id);
      if (textJourneyInfoCompact == null) {
        break missingId;
      }

      id = R.id.textAlert;
      TextView textAlert = ViewBindings.findChildViewById(rootView, id);
      if (textAlert == null) {
        break missingId;
      }

      id = R.id.passengerSteppers;
      // A view with this ID that is not a PassengerSteppers fails the assignment cast with
      // ClassCastException.
      PassengerSteppers passengerSteppers = ViewBindings.findChildViewById(rootView, id);
      if (passengerSteppers == null) {
        break missingId;
      }

      id = R.id.buttonAddGarvoria;
      Button buttonAddGarvoria = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddGarvoria == null) {
        break missingId;
      }

      id = R.id.containerBraroza;
      LinearLayout containerBraroza = ViewBindings.findChildViewById(rootView, id);
      if (containerBraroza == null) {
        break missingId;
      }

      // containerTicketSearch is the last plain view looked up before the included layouts.
      id = R.id.containerTicketSearch;
      LinearLayout containerTicketSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerTicketSearch == null) {
        break missingId;
      }

      id = R.id.viewSearchJourney;
      // Included layouts are found as plain Views first, so the null check covers the include
      // itself.
      View viewSearchJourneyView = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchJourneyView == null) {
        break missingId;
      }
      // ViewSearchJourneyBinding.bind checks the included layout's own children and may throw for
      // one of them, naming that child's ID rather than viewSearchJourney.
      ViewSearchJourneyBinding viewSearchJourney = ViewSearchJourneyBinding.bind(viewSearchJourneyView);

      id = R.id.ticketTypeButtons;
      View ticketTypeButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeButtonsView == null) {
        break missingId;
      }
      // As above, ticketTypeButtons is bound through its own binding; its children are not fields
      // of this class.
      TicketTypeButtonsBinding ticketTypeButtons = TicketTypeButtonsBinding.bind(ticketTypeButtonsView);

      id = R.id.layoutSearch;
      View layoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchView == null) {
        break missingId;
      }
      // LayoutSearchBinding.bind runs only after viewSearchJourney and ticketTypeButtons are
      // bound, so their errors surface first.
      LayoutSearchBinding layoutSearch = LayoutSearchBinding.bind(layoutSearchView);

      id = R.id.progressOverlay;
      View progressOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlayView == null) {
        break missingId;
      }
      // progressOverlay is the last lookup; once it is bound, every required view has been found.
      ProgressOverlayBinding progressOverlay = ProgressOverlayBinding.bind(progressOverlayView);

      // The root is cast to FrameLayout here, after all lookups, so a layout with another root
      // type fails only at this point.
      return new FragmentTicketSearchBinding((FrameLayout) rootView, scrollView, labelOutwardDate, textOutwardDate, textReturnDate, checkboxSeasonWeekly, checkboxSeasonMonthly, checkboxSeasonAnnual, switchSeasonOption, switchSeasonExpiry, textExpiryDate, switchJcpTravelDiscountCard, textSeeMore, switchFilterCurrentOperator, switchFilterDirectTrains, switchFilterFirstClass, containerFilterCurrentOperator, containerFilterDirectTrains, containerFilterFirstClass, containerSeeMoreLabel, containerSeeMoreContent, containerOutwardDate, containerReturnDate, containerGarriVexTypes, containerSeasonOption, containerSeasonExpiry, expiryDateContainer1617, containerJcpTravelDiscountCard, containerPromoCode, containerPromoCodeAvanti, containerOptions, containerFilters, textJourneyInfo, textJourneyInfoCompact, textAlert, passengerSteppers, buttonAddGarvoria, containerBraroza, containerTicketSearch, viewSearchJourney, ticketTypeButtons, layoutSearch, progressOverlay);
    }
    // getResourceName gives package:type/entry, e.g. <package>:id/textAlert when textAlert was the
    // first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null being returned, so callers get either a full
    // binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
