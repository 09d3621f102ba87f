/*
 * Drives the rail ticket search form as a passive view. An injected presenter calls the override
 * methods to set texts, switch states, visibility and dialogs, and the listeners wired in
 * showEmptyState, on the ticket type buttons and on the season checkboxes send user input back to
 * that presenter. The station search, braroza, season type and promotion code screens are started
 * with fixed request codes, and onActivityResult turns their extras into presenter calls. Form
 * state round-trips through the presenter's EditJourneyState: saveFormState writes it to the
 * instance-state Bundle under "ticket_" keys, and readSavedState reads it back in onViewCreated.
 * The lateinit fields are filled by the injection in initViews, which has to run before
 * onViewCreated attaches the presenter, and selectedTicketType lets onTicketTypeClicked drop
 * layout transitions when the form switches between journey-style and season-style types.
 */
package app.ticketsearch

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import app.fragment.base.ActivityLauncher
import app.fragment.base.BaseFragment2

import com.selridex.app.App
import com.selridex.app.GarriVexType
import com.selridex.app.model.TicketType
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.braroza.Garvoria
import com.selridex.main.controller.BottomBarHostBaseActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.controller.PromotionCodeActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.seasontypes.mvp.SeasonTypesActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.ui.PassengerSteppers
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.selridex.myaccount.MyAccountContainerActivity
import com.firsthulltrains.R

import controllers.ParentController

import databinding.FragmentTicketSearchBinding

import datepicker.DatePickerHelper

import di.TicketSearchModule

import dialogs.DialogHelper
import dialogs.showAlertDialog

import common.safeLet

import io.reactivex.Observable

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import logging.Logger

import flavour.FlavourProvider
import providers.RemoteConfigProvider
import providers.ResourceProvider

import app.ui.inflater.InflatingViewBinder
import app.ui.inflater.ViewCallbackHolder

import com.selridex.app.model.business.RecentTicketSearch
import recentsearches.TicketSearchAdapter

import time.TimeUtils

import app.datetimepicker.TimePickerDialog

import app.flavour.pager.TitleProvider

import viaavoid.ViaAvoidData
import viaavoid.ViaType

import fu.viewBinding

/**
 * Implements the presenter-facing view contracts, and also serves as the shared CompoundButton
 * listener for the three season checkboxes bound in bindSeasonTypeChecks.
 */
class TicketSearchFragment : BaseFragment2(), RailSelvoDorView, TitleProvider, CompoundButton.OnCheckedChangeListener, TicketSearchContract {
  /**
   * The title is read through the App singleton rather than the fragment's own context.
   */
  override fun getTitle(): CharSequence =
      App.getInstance().getString(R.string.title_buy_train_tickets)

  /**
   * Receives nearly every user action from this fragment. It is available only after initViews has
   * injected it, which is why onHiddenChanged checks isInitialized before using it.
   */
  @Inject lateinit var presenter: SeasonTicketsView

  @Inject lateinit var resourceProvider: ResourceProvider

  @Inject lateinit var parentController: ParentController

  /**
   * Backs the horizontal recent-searches list set up in onViewCreated and refilled by
   * showSuggestions.
   */
  @Inject lateinit var recentTicketSearchesAdapter: TicketSearchAdapter

  @Inject lateinit var flavourProvider: FlavourProvider

  @Inject lateinit var remoteConfigProvider: RemoteConfigProvider

  /**
   * Binds to the root view that onCreateView inflates, so binding is only usable while that view
   * exists.
   */
  private val binding by viewBinding(FragmentTicketSearchBinding::bind)

  /**
   * Created in onViewCreated over containerBraroza, with this fragment as its listener.
   */
  private var garvoriaListHelper: ViewCallbackHolder? = null

  /**
   * Loaded in onCreateView and played on the expiry date text by hideSearchResults.
   */
  private lateinit var expiryDateAnimation: Animation

  /**
   * Holds the type in force before a click, so onTicketTypeClicked can compare the old and new
   * types before overwriting this value.
   */
  private var selectedTicketType: TicketType = TicketType.SINGLE

  override fun initViews() {
    // Builds a subcomponent around TicketSearchModule(this) and fills every @Inject field of this
    // fragment in one call.
    App.getInstance().getAppComponent().plus(TicketSearchModule(this)).inject(this)
  }

  override fun clearSearch() {
    // Only rotates the swap button by 180 degrees; no field text is changed here.
    val animation = AnimationUtils.loadAnimation(context, R.anim.rotate_180_right)
    binding.viewSearchJourney.buttonSwap.startAnimation(animation)
  }

  override fun showOutwardReturnDates(title: String?, targetDate: Calendar, maxDate: Calendar) {
    // The chosen date goes to presenter.onStartDateSelected. The nullable cast means a fragment
    // with no activity hands a null fragment manager to DatePickerHelper.
    DatePickerHelper(
            { presenter.onStartDateSelected(it) },
            (activity as FragmentActivity?)?.supportFragmentManager,
            R.style.MaterialDatePicker,
            title,
            targetDate,
            TimeUtils.now(),
            maxDate
        )
        .show()
  }

  override fun showDates(title: String?, targetDate: Calendar, maxDate: Calendar) {
    // Same picker setup as showOutwardReturnDates; only the callback differs, reporting to
    // onExpiryDateSelected.
    DatePickerHelper(
            { presenter.onExpiryDateSelected(it) },
            (activity as FragmentActivity?)?.supportFragmentManager,
            R.style.MaterialDatePicker,
            title,
            targetDate,
            TimeUtils.now(),
            maxDate
        )
        .show()
  }

  override fun showJourneyLabels(searchType: String, fieldText: String) {
    // Request code 10 brings the picked station back through onActivityResult to
    // presenter.onFromLocationSelected.
    openStationSearch(10, searchType, fieldText)
  }

  override fun showJourneyError(text: String) {
    // The same text goes to both the full and the compact info views, so neither layout shows
    // stale text.
    binding.textJourneyInfo.text = text
    binding.textJourneyInfoCompact.text = text
  }

  override fun setProgressVisible(visible: Boolean) {
    // Changing the checked state fires the first-class listener installed in showEmptyState, which
    // updates the content description and calls presenter.onFirstClassOnlyChanged. CompoundButton
    // skips the listener when the value does not change.
    binding.switchFilterFirstClass.isChecked = visible
  }

  override fun setDateEnabled(enabled: Boolean) {
    // Shows or hides the via/avoid button.
    binding.viewSearchJourney.viaAvoidBtn.isVisible = enabled
  }

  override fun setSearchEnabled(enabled: Boolean) {
    // Goes through the direct-trains switch listener from showEmptyState, which calls
    // presenter.onDirectTrainsOnlyChanged when the state actually changes.
    binding.switchFilterDirectTrains.isChecked = enabled
  }

  override fun setPassengerCounts(adults: Int, children: Int) {
    // Both ints are used as resource ids: adults selects the string resource shown, and children
    // the drawable placed on the right, where 0 means no drawable.
    binding.textSeeMore.setText(adults)
    binding.textSeeMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, children, 0)
  }

  override fun showOriginDestination(searchType: String, fieldText: String) {
    // Request code 11 returns the station to presenter.onToLocationSelected.
    openStationSearch(11, searchType, fieldText)
  }

  override fun showTimePickerDialog(
      title: String?,
      targetDate: Calendar,
      maxDate: Calendar?,
      useLeaveBy: Boolean,
      isOutBound: Boolean,
      subtitle: String?,
      from: FirstGroupLocation?,
      to: FirstGroupLocation?
  ) {
    // Without an attached activity there is no fragment manager, and no picker is shown.
    val supportFragmentManager = activity?.supportFragmentManager ?: return
    TimePickerDialog.Builder(supportFragmentManager)
        .calendarTitle(title)
        .filterCalendar(targetDate)
        .minDate(TimeUtils.now())
        .maxDate(maxDate)
        .withHeaderMode("leave_at_arrive_by", useLeaveBy)
        .calledFrom("tickets_rail")
        .withLocations(from, to)
        .infoText(subtitle)
        .listener { time: Calendar?, leaveBy: Boolean -> time?.let { onDateTimePicked(isOutBound, it, leaveBy) } }
        .show()
  }

  override fun showAdultChildCount(adults: Int, children: Int) {
    // Request code 20; a successful result carries one Garvoria that onActivityResult passes to
    // presenter.onGarvoriaAdded.
    BrarozaActivity.startForResult(this, 20, adults, children)
  }

  override fun showSeasonTypes() {
    // Request code 71; every outcome of this screen ends in onSeasonTypeSelected or
    // onSeasonTypeNotSelected.
    SeasonTypesActivity.startForResult(this, 71)
  }

  override fun showAlert(text: String) {
    binding.textAlert.text = text
  }

  override fun showSuggestions(recentTicketSearches: List<RecentTicketSearch>) {
    // The adapter gets the list even when it is empty, and the list and its spacer are then hidden
    // together. For example, zero items hides both, and one item shows both.
    recentTicketSearchesAdapter.setItems(recentTicketSearches)
    val isEmpty = recentTicketSearches.isEmpty()
    binding.viewSearchJourney.recentSearchesRecyclerView.isVisible = !isEmpty
    binding.viewSearchJourney.recentSearchesSpace.isVisible = !isEmpty
  }

  override fun setFilterVisible(visible: Boolean) {
    // The expiry switch listener is set only in showSeasonForm. Once that has run, this call
    // triggers presenter.onSeasonExpiryChanged and re-evaluates the expiry date row.
    binding.switchSeasonExpiry.isChecked = visible
  }

  override fun setBookingEnabled(isEnabled: Boolean) {
    binding.containerSeeMoreLabel.isVisible = isEnabled
  }

  override fun setLoading(isLoading: Boolean) {
    val destinationsLayout = binding.progressOverlay.root
    // The progress overlay's root view covers the form while isLoading is true.
    destinationsLayout.isVisible = isLoading
  }

  override fun setOptionsEnabled(isFilter: Boolean, ourTrainSupported: Boolean,
      isSingleDestination: Boolean) {
    // The second promo code entry needs both ourTrainSupported and the Avanti flavour. The other
    // promo container is handled by the ticket form builders with the opposite flavour check.
    binding.containerPromoCodeAvanti.isVisible = ourTrainSupported && flavourProvider.isAvanti()
    binding.containerSeeMoreContent.isVisible = isFilter
    // The three filter rows share the single isSingleDestination flag.
    binding.containerFilterCurrentOperator.isVisible = isSingleDestination
    binding.containerFilterDirectTrains.isVisible = isSingleDestination
    binding.containerFilterFirstClass.isVisible = isSingleDestination
    // Content descriptions here use the literal words "on" and "off" read from each switch's
    // current state, while the switch listeners in showEmptyState use string resources for the
    // same slot.
    binding.containerFilterCurrentOperator.contentDescription = getString(
        R.string.content_description_our_trains_only,
        getString(R.string.toc_long_name),
        if (binding.switchFilterCurrentOperator.isChecked) "on" else "off")
    binding.containerFilterDirectTrains.contentDescription = getString(R.string.content_description_direct_trains_only,
        if (binding.switchFilterDirectTrains.isChecked) "on" else "off")
    binding.containerFilterFirstClass.contentDescription = getString(R.string.content_description_first_class_only,
        if (binding.switchFilterFirstClass.isChecked) "on" else "off")
  }

  override fun setTicketsVisible(isVisible: Boolean) {
    // Reaches presenter.onOurTrainsOnlyChanged through the current-operator switch listener
    // whenever the checked state changes.
    binding.switchFilterCurrentOperator.isChecked = isVisible
  }

  override fun setPricesVisible(isVisible: Boolean) {
    // Enables or disables the add-garvoria button.
    binding.buttonAddGarvoria.isEnabled = isVisible
  }

  override fun setLocationVisible(isVisible: Boolean) {
    // Controls whether the search button in layoutSearch can be pressed.
    binding.layoutSearch.buttonSearch.isEnabled = isVisible
  }

  override fun setSwapVisible(isVisible: Boolean) {
    // Checks the JCP discount card switch. Its listener from showSeasonForm, once set, reports to
    // presenter.onJcpTravelDiscountCardChanged.
    binding.switchJcpTravelDiscountCard.isChecked = isVisible
  }

  override fun setSwapEnabled(enabled: Boolean) {
    // Checks the season option switch. Its showSeasonForm listener forwards the change to
    // presenter.onSeasonOptionChanged.
    binding.switchSeasonOption.isChecked = enabled
  }

  override fun showTicketDetails(
      ticketType: TicketType,
      outwardDateTimeText: String,
      showOption: Boolean,
      useRestriction: Boolean,
      isSelected: Boolean,
      validDate: Boolean,
      isValidity: Boolean
  ) {
    // SEASON and FLEXI share one form. Any other TicketType value leaves the current form as it is
    // but still reaches setupLayoutTransitions.
    when (ticketType) {
      TicketType.SINGLE -> showSingleForm(outwardDateTimeText)
      TicketType.RETURN -> showReturnForm(outwardDateTimeText)
      TicketType.OPEN_RETURN -> showOpenReturnForm(outwardDateTimeText)
      TicketType.SEASON, TicketType.FLEXI -> showSeasonForm(
          outwardDateTimeText, showOption, useRestriction, isSelected, validDate, isValidity)
      else -> {}
    }
    // Installs fresh transitions after each form change. A type switch that went through
    // clearLayoutTransitions therefore draws its new form without animation and gets transitions
    // back for later changes.
    setupLayoutTransitions()
  }

  override fun showStationName(text: String) {
    // The station name is written into textReturnDate.
    binding.textReturnDate.text = text
  }

  override fun showTimetable(searchType: String, action: () -> Unit) {
    // Shows the invalid to/from station dialog; action runs only after the user presses OK.
    showErrorDialog(
        R.string.search_error_dialog_invalid_to_from_station_title,
        R.string.search_error_dialog_invalid_to_from_station_message,
        action)
  }

  override fun showSearchResults(action: () -> Unit) {
    showErrorDialog(
        R.string.search_error_dialog_invalid_avoid_station_title,
        R.string.search_error_dialog_invalid_avoid_station_message,
        action)
  }

  override fun showRouteResults(action: () -> Unit) {
    showErrorDialog(
        R.string.search_error_dialog_invalid_via_station_title,
        R.string.search_error_dialog_invalid_via_station_message,
        action)
  }

  override fun showPassengerCount(segment: Int, count: Int) {
    // Passes the segment index and count straight to PassengerSteppers.
    binding.passengerSteppers.setValues(segment, count)
  }

  override fun showFareName(locationFrom: String) {
    // Writes the given location text into the from field of the journey view.
    binding.viewSearchJourney.textFrom.text = locationFrom
  }

  override fun showPostcodeError(locationTo: String) {
    // Writes the given location text into the to field of the journey view.
    binding.viewSearchJourney.textTo.text = locationTo
  }

  override fun showSearchError(title: String,
      message: String,
      primaryButtonText: String?,
      secondaryButtonText: String?,
      action: (() -> Unit)?) {
    // The dialog built by the showAlertDialog extension is kept in dialog. With no context, dialog
    // becomes null and nothing is shown.
    dialog = context?.let {
      it.showAlertDialog(
          title,
          null,
          message,
          null,
          null,
          secondaryButtonText,
          null,
          null,
          primaryButtonText,
          null,
          action)
    }
  }

  /**
   * Removes only the first child whose tag equals the garvoria's tag. The break also avoids
   * reading shifted indices after removeView. If no child matches, nothing changes.
   */
  override fun showGarvoria(garvoria: Garvoria) {
    for (i in 0 until binding.containerBraroza.childCount) {
      val child = binding.containerBraroza.getChildAt(i)
      // == on the tags compares with equals, so a tag equal in value matches even when it is a
      // different object.
      if (child.tag == garvoria.tag) {
        binding.containerBraroza.removeView(child)
        break
      }
    }
  }

  /**
   * Removing every row also drops the tags that showGarvoria matches on.
   */
  override fun clearBraroza() = binding.containerBraroza.removeAllViews()

  override fun addGarvoria(garvoria: Garvoria) {
    // Inflating with attachToRoot false gives the row containerBraroza's layout params without
    // adding it; addView at the end attaches it.
    val view: View = layoutInflater.inflate(
            R.layout.item_ticket_search_garvoria, binding.containerBraroza, false)
    // The resource string is used as a format pattern, with the garvoria name filled into its
    // placeholder.
    view.contentDescription = String.format(
        getString(R.string.content_description_added_garvoria),
        garvoria.name)
    // This tag is the key that showGarvoria uses later to find and remove this row.
    view.tag = garvoria.tag
    (view.findViewById<View>(R.id.textGarvoriaName) as TextView).text = garvoria.name
    // The click only tells the presenter. The row stays until showGarvoria removes the child with
    // the matching tag.
    view.findViewById<ImageView>(R.id.buttonGarvoriaRemove).setOnClickListener { v ->
      onGarvoriaRemoveClicked(
          garvoria, v)
    }
    // Rows are appended, so they appear in the order the presenter adds them.
    binding.containerBraroza.addView(view)
  }

  /**
   * Simulates a button click instead of setting state directly. The checked buttons, the
   * transitions, selectedTicketType and presenter.onTicketTypeSelected therefore all follow. A
   * null type or SINGLE selects the single button.
   */
  override fun showTicketType(type: TicketType?) {
    val ticketTypeButtons = binding.ticketTypeButtons
    when (type) {
      TicketType.RETURN -> onTicketTypeClicked(ticketTypeButtons.ticketTypeButtonReturn)
      TicketType.OPEN_RETURN -> onTicketTypeClicked(ticketTypeButtons.ticketTypeButtonOpenReturn)
      TicketType.SEASON -> onTicketTypeClicked(ticketTypeButtons.ticketTypeButtonSeason)
      TicketType.FLEXI -> onTicketTypeClicked(ticketTypeButtons.ticketTypeButtonFlexi)
      else -> onTicketTypeClicked(ticketTypeButtons.ticketTypeButtonSingle)
    }
  }

  private fun onGarvoriaRemoveClicked(garvoria: Garvoria, view: View) {
    // Only the presenter is told; any change to the row comes through showGarvoria or
    // clearBraroza.
    presenter.onGarvoriaRemoved(garvoria)
  }

  override fun showDepartureStation(text: String) {
    // Writes into textExpiryDate and then asks the presenter to validate the search with the new
    // value.
    binding.textExpiryDate.text = text
    presenter.validateSearch()
  }

  /**
   * Open return shows the outward date only: the return date container and text are hidden, while
   * passengers and braroza stay visible.
   */
  private fun showOpenReturnForm(shortOutboundDateTime: String) {
    with(binding) {
      labelOutwardDate.setText(R.string.tickets_journey_outward)
      // Passing false keeps setOutwardDateTimeText from triggering validateSearch while the form
      // is being rebuilt.
      setOutwardDateTimeText(shortOutboundDateTime, false)
      containerSeasonOption.visibility = View.GONE
      containerSeasonExpiry.visibility = View.GONE
      expiryDateContainer1617.visibility = View.GONE
      containerJcpTravelDiscountCard.isVisible = false
      passengerSteppers.visibility = View.VISIBLE
      containerOutwardDate.visibility = View.VISIBLE
      containerReturnDate.visibility = View.GONE
      buttonAddGarvoria.visibility = View.VISIBLE
      containerBraroza.visibility = View.VISIBLE
      textReturnDate.visibility = View.GONE
      containerGarriVexTypes.visibility = View.GONE
      // The promo code row needs promotions enabled in configManager and a non-Avanti flavour.
      containerPromoCode.isVisible = configManager.isPromoEnabled() && !flavourProvider.isAvanti()
    }
  }

  /**
   * Matches the open return form except that the return date container and its text are visible.
   */
  private fun showReturnForm(shortOutboundDateTime: String) {
    with(binding) {
      labelOutwardDate.setText(R.string.tickets_journey_outward)
      setOutwardDateTimeText(shortOutboundDateTime, false)
      containerSeasonOption.visibility = View.GONE
      containerSeasonExpiry.visibility = View.GONE
      expiryDateContainer1617.visibility = View.GONE
      containerJcpTravelDiscountCard.isVisible = false
      passengerSteppers.visibility = View.VISIBLE
      containerOutwardDate.visibility = View.VISIBLE
      containerReturnDate.visibility = View.VISIBLE
      buttonAddGarvoria.visibility = View.VISIBLE
      containerBraroza.visibility = View.VISIBLE
      textReturnDate.visibility = View.VISIBLE
      containerGarriVexTypes.visibility = View.GONE
      containerPromoCode.isVisible = configManager.isPromoEnabled() && !flavourProvider.isAvanti()
    }
  }

  /**
   * Called with the validity flag from showTicketDetails as isAssociate. Passenger, braroza,
   * return date and promo code views are hidden, and the switch listeners are set again on each
   * call.
   */
  private fun showSeasonForm(shortOutboundDateTime: String, showOption: Boolean, useRestriction: Boolean, isSelected: Boolean, validDate: Boolean, isAssociate: Boolean) {
    with(binding) {
      labelOutwardDate.setText(R.string.tickets_journey_start_date)
      setOutwardDateTimeText(shortOutboundDateTime, false)
      // Rebuilds the season checkboxes from the resource array before the switches are configured.
      bindSeasonTypeChecks()
      containerSeasonOption.isVisible = useRestriction
      switchSeasonOption.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
        onSeasonSwitchToggled(buttonView, isChecked)
      }
      containerSeasonExpiry.isVisible = isSelected
      switchSeasonExpiry.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
        onExpirySwitchToggled(
            validDate, buttonView, isChecked)
      }
      // Uses the expiry switch state as it is now; onExpirySwitchToggled keeps this row in step
      // with later toggles.
      expiryDateContainer1617.isVisible = validDate && binding.switchSeasonExpiry.isChecked
      containerJcpTravelDiscountCard.isVisible = isAssociate
      binding.switchJcpTravelDiscountCard.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
        onSeasonTypesToggled(buttonView, isChecked)
      }
      // The season type container shows unless showOption is true, except on the Avanti flavour,
      // where it always shows. For example, showOption true on another flavour hides it.
      containerGarriVexTypes.isVisible = !showOption || flavourProvider.isAvanti()
      containerOutwardDate.visibility = View.VISIBLE
      containerReturnDate.visibility = View.GONE
      buttonAddGarvoria.visibility = View.GONE
      passengerSteppers.visibility = View.GONE
      containerBraroza.visibility = View.GONE
      textReturnDate.visibility = View.GONE
      containerPromoCode.isVisible = false
    }
  }

  /**
   * Single journey: outward date and passengers are shown, and the return date container is
   * hidden.
   */
  private fun showSingleForm(shortOutboundDateTime: String) {
    with(binding) {
      labelOutwardDate.setText(R.string.tickets_journey_outward)
      setOutwardDateTimeText(shortOutboundDateTime, false)
      containerGarriVexTypes.visibility = View.GONE
      containerOutwardDate.visibility = View.VISIBLE
      containerSeasonOption.visibility = View.GONE
      containerSeasonExpiry.visibility = View.GONE
      expiryDateContainer1617.visibility = View.GONE
      containerJcpTravelDiscountCard.isVisible = false
      passengerSteppers.visibility = View.VISIBLE
      containerReturnDate.visibility = View.GONE
      buttonAddGarvoria.visibility = View.VISIBLE
      containerBraroza.visibility = View.VISIBLE
      containerPromoCode.isVisible = configManager.isPromoEnabled() && !flavourProvider.isAvanti()
    }
  }

  private fun onSeasonSwitchToggled(buttonView: CompoundButton?, isChecked: Boolean) {
    // Forwards the new state to the presenter.
    presenter.onSeasonOptionChanged(isChecked)
  }

  /**
   * hasOption is the validDate value captured when showSeasonForm set up this listener. The expiry
   * date row shows only when that flag and the new checked state are both true.
   */
  private fun onExpirySwitchToggled(hasOption: Boolean, buttonView: CompoundButton?, isChecked: Boolean) {
    presenter.onSeasonExpiryChanged(isChecked)
    binding.expiryDateContainer1617.isVisible = isChecked && hasOption
  }

  private fun onSeasonTypesToggled(buttonView: CompoundButton?, isChecked: Boolean) {
    presenter.onJcpTravelDiscountCardChanged(isChecked)
  }

  private fun onDateTimePicked(isOutBound: Boolean, time: Calendar, leaveBy: Boolean) {
    // The outbound flag set when the picker opened decides whether the time goes to the outward or
    // the return callback.
    if (isOutBound) {
      presenter.onOutwardDateTimeSelected(time, leaveBy)
    } else {
      presenter.onReturnDateTimeSelected(time, leaveBy)
    }
  }

  override fun showSubtitle(errorMessage: String) {
    val toast = Toast.makeText(context, errorMessage, Toast.LENGTH_LONG)
    // For plain text toasts toast.view can be null, and then the message keeps its default
    // alignment.
    val view = toast.view
    if (view != null) {
      val textView = view.findViewById<TextView>(android.R.id.message)
      textView?.gravity = Gravity.CENTER
    }
    toast.show()
  }

  override fun setOutwardDateTimeText(text: String, isOutward: Boolean) {
    val button = binding.textOutwardDate
    button.text = text
    // Only outward updates validate the search; the form builders pass false so that redrawing a
    // form does not cause validation.
    if(isOutward) {
      presenter.validateSearch()}
  }

  override fun setRetryVisible(shouldRetry: Boolean) {
    // true gives the normal grey colour and false the error colour. For example,
    // setRetryVisible(false) turns the expiry date text to error_color.
    binding.textExpiryDate.setTextColor(ContextCompat.getColor(requireContext(),
        if (shouldRetry) R.color.grey_light else R.color.error_color))
  }

  override fun showJourneyDetails(title: String?, message: String?, buttonText: String?) {
    // Not cancelable, so the single negative button is the only way out, and it only dismisses.
    dialog = context?.let {
      DialogHelper.builder(it)
          .title(title)
          .message(message)
          .negativeButton(buttonText) { dialogInterface, _ ->
            dialogInterface.dismiss()
          }
          .cancelable(false)
          .show()
    }
  }

  /**
   * Not cancelable, so the action can only run through OK, and it runs after the dialog has been
   * dismissed.
   */
  private fun showErrorDialog(titleRes: Int, messageRes: Int, action: (() -> Unit)?) {
    dialog = context?.let {
      DialogHelper.builder(it)
          .titleRes(titleRes)
          .messageRes(messageRes)
          .positiveButton(R.string.ok) { dialogInterface, _ ->
            dialogInterface.dismiss()
            action?.invoke()
          }
          .cancelable(false)
          .show()
    }
  }

  /**
   * Checks exactly the button passed in, by comparing it with each of the five buttons, and then
   * reads the new type back from the checked states. A view that is none of the five leaves all
   * unchecked and results in SINGLE.
   */
  private fun onTicketTypeClicked(selectedButton: View) {
    val ticketTypeButtons = binding.ticketTypeButtons
    with(ticketTypeButtons) {
      ticketTypeButtonSingle.isChecked = ticketTypeButtonSingle == selectedButton
      ticketTypeButtonReturn.isChecked = ticketTypeButtonReturn == selectedButton
      ticketTypeButtonOpenReturn.isChecked = ticketTypeButtonOpenReturn == selectedButton
      ticketTypeButtonSeason.isChecked = ticketTypeButtonSeason == selectedButton
      ticketTypeButtonFlexi.isChecked = ticketTypeButtonFlexi == selectedButton
    }
    val newTicketType = when {
      ticketTypeButtons.ticketTypeButtonSingle.isChecked -> TicketType.SINGLE
      ticketTypeButtons.ticketTypeButtonReturn.isChecked -> TicketType.RETURN
      ticketTypeButtons.ticketTypeButtonOpenReturn.isChecked -> TicketType.OPEN_RETURN
      ticketTypeButtons.ticketTypeButtonSeason.isChecked -> TicketType.SEASON
      ticketTypeButtons.ticketTypeButtonFlexi.isChecked -> TicketType.FLEXI
      else -> TicketType.SINGLE
    }
    Logger.debug(newTicketType.name)
    // Must run before selectedTicketType is overwritten, because it needs the old type. For
    // example, SINGLE to SEASON clears the transitions.
    updateTransitionsForType(selectedTicketType, newTicketType)
    selectedTicketType = newTicketType
    // The presenter is notified last, after the buttons and selectedTicketType already show the
    // new type.
    presenter.onTicketTypeSelected(newTicketType)
  }

  /**
   * Reads binding again on each access, so it always refers to the current view.
   */
  private val ticketFormUi
    get() = binding.viewSearchJourney

  /**
   * Hides each button whose TicketType name is missing from the configured list. For example, a
   * list of SINGLE and RETURN hides open return, season and flexi. Nothing here makes a hidden
   * button visible again.
   */
  private fun hideUnavailableTicketTypes() {
    val enabledTicketTypes = configManager.getEnabledTicketTypes()
    val ticketTypeButtons = binding.ticketTypeButtons
    with(ticketTypeButtons) {
      val ticketTypeMap = mapOf(
          ticketTypeButtonSingle to TicketType.SINGLE.name,
          ticketTypeButtonReturn to TicketType.RETURN.name,
          ticketTypeButtonOpenReturn to TicketType.OPEN_RETURN.name,
          ticketTypeButtonSeason to TicketType.SEASON.name,
          ticketTypeButtonFlexi to TicketType.FLEXI.name)
      ticketTypeMap.filterValues { !enabledTicketTypes.contains(it) }.forEach { (button, _) ->
        button.visibility = View.GONE
      }

    }
  }

  private fun openStationSearch(requestCode: Int, searchType: String, fieldText: String) {
    // The request code passed here decides which presenter callback receives the station in
    // onActivityResult.
    ActivityLauncher.startForResult(SearchStationsActivity::class.java, this, requestCode, searchType, fieldText)
  }

  /**
   * Each of the three known values in the season_ticket_types array makes its checkbox visible and
   * checked; other values are ignored, and a missing value hides its checkbox.
   */
  private fun bindSeasonTypeChecks() {
    val stringArrayTypes = resourceProvider.getStringArray(R.array.season_ticket_types)
    var showWeekly = false
    var showMonthly = false
    var showAnnual = false
    for (type in stringArrayTypes) {
      when (type) {
        "SEASON_WEEKLY" -> showWeekly = true
        "SEASON_MONTHLY" -> showMonthly = true
        "SEASON_ANNUAL" -> showAnnual = true
      }
    }
    // On the first bind no listener exists yet, so these isChecked changes stay silent. On later
    // binds the fragment is already the listener, and any change in state reaches
    // onCheckedChanged.
    binding.checkboxSeasonWeekly.isChecked = showWeekly
    binding.checkboxSeasonMonthly.isChecked = showMonthly
    binding.checkboxSeasonAnnual.isChecked = showAnnual
    binding.checkboxSeasonWeekly.visibility = if (showWeekly) View.VISIBLE else View.GONE
    binding.checkboxSeasonMonthly.visibility = if (showMonthly) View.VISIBLE else View.GONE
    binding.checkboxSeasonAnnual.visibility = if (showAnnual) View.VISIBLE else View.GONE
    binding.checkboxSeasonWeekly.setOnCheckedChangeListener(this@TicketSearchFragment)
    binding.checkboxSeasonMonthly.setOnCheckedChangeListener(this@TicketSearchFragment)
    binding.checkboxSeasonAnnual.setOnCheckedChangeListener(this@TicketSearchFragment)
  }

  override fun showBannerMessage(viaAvoidData: ViaAvoidData) {
    binding.viewSearchJourney.let {
      it.textViaAvoidTitle.text = viaAvoidData.label
      it.textViaAvoidStation.hint = viaAvoidData.hint
      // A null location clears the text, so the hint from viaAvoidData shows instead.
      it.textViaAvoidStation.text = viaAvoidData.location?.title ?: ""
      it.containerViaAvoid.visibility = View.VISIBLE
      when {
        // VIA_TYPE shows only the via indicator. Any other type shows both the avoid and the
        // default indicators.
        viaAvoidData.type == ViaType.VIA_TYPE -> {
          it.viewViaIndicator.visibility = View.VISIBLE
          it.viewDefaultIndicator.visibility = View.GONE
          it.viewAvoidIndicator.visibility = View.GONE
        }
        else -> {
          it.viewViaIndicator.visibility = View.GONE
          it.viewAvoidIndicator.visibility = View.VISIBLE
          it.viewDefaultIndicator.visibility = View.VISIBLE
        }
      }
    }
  }

  /**
   * Returns null when there is no bundle. Missing keys read as false, 0 or null depending on their
   * type.
   */
  private fun readSavedState(savedState: Bundle?): EditJourneyState? {
    if (savedState != null) {
      val viaAvoid = savedState.getParcelable<ViaAvoidData>("ticket_via_avoid_data")
      val ticketType = savedState.getString("ticket_ticket_type")
      // The cast accepts a missing value as null.
      val outboundTime = savedState.getSerializable("ticket_outbound_time") as Calendar?
      val outboundLeaveBy = savedState.getBoolean("ticket_outbound_leave_by")
      val returnTime = savedState.getSerializable("ticket_return_time") as Calendar?
      val returnLeaveBy = savedState.getBoolean("ticket_return_leave_by")
      val adults = savedState.getInt("ticket_adults")
      val children = savedState.getInt("ticket_children")
      val braroza = savedState.getParcelableArrayList<Garvoria>("ticket_braroza")
      val promotionCode = savedState.getString("ticket_promo_code")
      // Clearing the bundle after reading means later readers of this same savedInstanceState
      // object find none of these keys.
      savedState.clear()
      // TicketType.valueOf needs the exact constant name, and saveFormState stores the type with
      // toString().
      return EditJourneyState(
          viaAvoid,
          if (ticketType != null) TicketType.valueOf(ticketType) else null,
          outboundTime,
          outboundLeaveBy,
          returnTime,
          returnLeaveBy,
          adults,
          children,
          braroza,
          promotionCode)
    }
    return null
  }

  /**
   * New LayoutTransition objects are made on each call. CHANGING is off by default in
   * LayoutTransition, so only containerTicketSearch also animates size changes of children that
   * stay.
   */
  private fun setupLayoutTransitions() {
    Logger.debug("ADDED Animation")
    with(binding) {
      val destinationsLayoutTransition = LayoutTransition()
      destinationsLayoutTransition.enableTransitionType(LayoutTransition.CHANGING)
      containerTicketSearch.layoutTransition = destinationsLayoutTransition
      containerOptions.layoutTransition = LayoutTransition()
    }
  }

  /**
   * Setting null removes all layout animation from both containers until setupLayoutTransitions
   * runs again.
   */
  private fun clearLayoutTransitions() {
    Logger.debug("REMOVED Animation")
    binding.let {
      it.containerTicketSearch.layoutTransition = null
      it.containerOptions.layoutTransition = null
    }
  }

  override fun dismissDialog() {
    // Scrolls to a y value equal to the scroll view's own bottom edge within its parent.
    binding.scrollView.smoothScrollTo(0, binding.scrollView.bottom)
  }


  /**
   * Transitions are cleared only when the form crosses between the journey group and the season
   * group. For example, RETURN to FLEXI clears them, while SINGLE to RETURN or SEASON to FLEXI
   * keeps them.
   */
  private fun updateTransitionsForType(oldType: TicketType, newType: TicketType) {
    when (oldType) {
      TicketType.SINGLE, TicketType.RETURN, TicketType.OPEN_RETURN -> when (newType) {
        TicketType.SEASON, TicketType.FLEXI -> clearLayoutTransitions()
        else -> {}
      }

      TicketType.SEASON, TicketType.FLEXI -> when (newType) {
        TicketType.SINGLE, TicketType.RETURN, TicketType.OPEN_RETURN -> clearLayoutTransitions()
        else -> {}
      }

      else -> {}
    }
  }

  private fun requestUnconfirmedTimetables() {
    // Loading happens only when both the local configuration and the remote configuration enable
    // unconfirmed timetables.
    if (configManager.isUnconfirmedTimetablesEnabled() && remoteConfigProvider.isUnconfirmedTimetablesEnabled()) {
      presenter.loadUnconfirmedTimetables()
    }
  }

  /**
   * Wires the click, switch and stepper listeners of the whole form to the presenter or to
   * onTicketTypeClicked. Each call replaces the earlier listeners on these views.
   */
  override fun showEmptyState() {
    with(ticketFormUi) {
      // The current field text is read at click time and handed to the presenter.
      textFrom.setOnClickListener { presenter.onFromClicked(textFrom.text.toString()) }
      textTo.setOnClickListener { presenter.onToClicked(textTo.text.toString()) }
      buttonSwap.setOnClickListener { presenter.onSwapClicked() }
      viaAvoidBtn.setOnClickListener { presenter.onViaAvoidClicked() }
      textViaAvoidStation.setOnClickListener { presenter.onViaAvoidStationClicked() }
      buttonViaAvoidRemove.setOnClickListener { presenter.onViaAvoidRemoveClicked() }
    }
    with(binding.ticketTypeButtons) {
      ticketTypeButtonSingle.setOnClickListener { onTicketTypeClicked(it) }
      ticketTypeButtonReturn.setOnClickListener { onTicketTypeClicked(it) }
      ticketTypeButtonOpenReturn.setOnClickListener { onTicketTypeClicked(it) }
      ticketTypeButtonSeason.setOnClickListener { onTicketTypeClicked(it) }
      ticketTypeButtonFlexi.setOnClickListener { onTicketTypeClicked(it) }
    }
    with(binding) {
      containerOutwardDate.setOnClickListener { presenter.onOutwardDateClicked() }
      containerReturnDate.setOnClickListener { presenter.onReturnDateClicked() }
      expiryDateContainer1617.setOnClickListener { presenter.onExpiryDateClicked() }
      // Any stepper change reports both counts together.
      passengerSteppers.setOnValueChangedListener(object : PassengerSteppers.OnValueChangedListener {
        override fun onValueChanged(adults: Int, children: Int) {
          presenter.onPassengersChanged(adults, children)
        }
      })
      buttonAddGarvoria.setOnClickListener { presenter.onAddGarvoriaClicked() }
      containerPromoCodeAvanti.setOnClickListener { presenter.onPromoCodeClicked() }
      containerPromoCode.setOnClickListener { presenter.onPromoCodeClicked() }
      containerSeeMoreLabel.setOnClickListener { presenter.onSeeMoreClicked() }
      textSeeMore.setOnClickListener { presenter.onSeeMoreClicked() }
      // Programmatic changes from setTicketsVisible also come through here, so the description and
      // presenter stay in step with the switch.
      switchFilterCurrentOperator.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
        containerFilterCurrentOperator.contentDescription = getString(
            R.string.content_description_our_trains_only,
            getString(R.string.toc_long_name),
            if (isChecked) getString(R.string.content_description_switch_on)
            else getString(R.string.content_description_switch_off))
        presenter.onOurTrainsOnlyChanged(
            isChecked)
      }
      switchFilterDirectTrains.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
        containerFilterDirectTrains.contentDescription = getString(
            R.string.content_description_direct_trains_only,
            if (isChecked) getString(R.string.content_description_switch_on)
            else getString(R.string.content_description_switch_off))
        presenter.onDirectTrainsOnlyChanged(
            isChecked)
      }
      // setProgressVisible drives this switch from the presenter side as well.
      switchFilterFirstClass.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
        containerFilterFirstClass.contentDescription = getString(
            R.string.content_description_first_class_only,
            if (isChecked) getString(R.string.content_description_switch_on)
            else getString(R.string.content_description_switch_off))
        presenter.onFirstClassOnlyChanged(
            isChecked)
      }
      // With the two-second throttle, clicks at 0 s, 1.2 s and 2.5 s start searches at 0 s and 2.5
      // s only.
      val buttonSearch = layoutSearch.buttonSearch
      // Each click on the search button is emitted as an event and timed over two seconds
      Observable.create<Int> { emitter ->
            buttonSearch.setOnClickListener {
              // The emitted value is ignored; the subscriber only counts that a click happened.
              emitter.onNext(1)
            }
          }
          .throttleFirst(2L, TimeUnit.SECONDS)
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe { presenter.onSearchClicked() }
      // The button label is set after its listener is in place.
      buttonSearch.setText(R.string.tickets_search_updated)
    }
  }

  override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
    // Only the three season checkboxes use this fragment as their listener; any other id is mapped
    // to SEASON_CUSTOM.
    val ticketType = when (button.id) {
      R.id.checkboxSeasonAnnual -> GarriVexType.SEASON_ANNUAL
      R.id.checkboxSeasonMonthly -> GarriVexType.SEASON_MONTHLY
      R.id.checkboxSeasonWeekly -> GarriVexType.SEASON_WEEKLY
      else -> GarriVexType.SEASON_CUSTOM
    }
    if (isChecked) {
      presenter.onSeasonTypeChecked(ticketType)
    } else {
      presenter.onSeasonTypeUnchecked(ticketType)
    }
  }

  override fun showRefNumber(promoCode: String) {
    // Request code 80 carries the current code to the promotion screen; onActivityResult reads the
    // new one back.
    PromotionCodeActivity.startForResult(this, 80, promoCode)
  }

  /**
   * Hiding or showing a fragment does not call onPause or onResume, so the presenter is paused and
   * resumed here, and refreshed when shown. The isInitialized check skips this before injection.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (::presenter.isInitialized) {
      if (hidden) {
        presenter.onPause()
      } else {
        presenter.onResume()
        presenter.refresh()
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    // The animation is loaded here, before the view exists, so hideSearchResults can use it later.
    expiryDateAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
    // The binding delegate later binds to this same root through
    // FragmentTicketSearchBinding::bind.
    return FragmentTicketSearchBinding.inflate(inflater, container, false).root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(binding.root, savedInstanceState)
    // The view is attached before restoreState, so any state the presenter pushes while restoring
    // has a view to land on.
    presenter.attachView(this)
    // readSavedState also clears the bundle after reading it.
    presenter.restoreState(readSavedState(savedInstanceState))
    garvoriaListHelper = InflatingViewBinder(context, binding.containerBraroza)
    // The fragment registers itself as the listener of the helper over containerBraroza.
    garvoriaListHelper?.setListener(this@TicketSearchFragment)
    with(binding.viewSearchJourney.recentSearchesRecyclerView) {
      layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
      adapter = recentTicketSearchesAdapter
    }
    // Runs on every new view, so the configured ticket types are re-applied after a rotation.
    hideUnavailableTicketTypes()
    requestUnconfirmedTimetables()
  }

  override fun onResume() {
    super.onResume()
    presenter.onResume()
  }

  override fun onPause() {
    super.onPause()
    presenter.onPause()
  }

  override fun onDestroyView() {
    // Detaching comes before super.onDestroyView, so the presenter stops calling into the view
    // before the binding is torn down.
    presenter.detachView()
    super.onDestroyView()
  }

  /**
   * Request codes must match the ones used to start each screen: 10 and 11 from openStationSearch
   * (from and to station), 20 for braroza, 71 for season types and 80 for the promotion code.
   * Any other code reaches only the base class.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      10 -> {
        if (resultCode == Activity.RESULT_OK) {
          // safeLet receives both extras, and either is null when data or the extra is missing.
          safeLet(data?.getStringExtra("search_type"), data?.getParcelableExtra<FirstGroupLocation>("search_location")) { searchType, location ->
            presenter.onFromLocationSelected(searchType, location)
          }
        }
      }

      11 -> {
        if (resultCode == Activity.RESULT_OK) {
          // Same extras as request 10, but routed to the destination callback.
          safeLet(data?.getStringExtra("search_type"), data?.getParcelableExtra<FirstGroupLocation>("search_location")) { searchType, location ->
            presenter.onToLocationSelected(searchType, location)
          }
        }
      }

      20 -> {
        if (resultCode == Activity.RESULT_OK) {
          // Only a successful result that carries a Garvoria reaches the presenter; otherwise
          // nothing happens.
          data?.getParcelableExtra<Garvoria>("garvoria")?.let { presenter.onGarvoriaAdded(it) }
        }
      }

      // A cancelled result, a missing extra and an extra that is not a GarriVexType all end in
      // onSeasonTypeNotSelected, so the presenter always hears back once for this request.
      71 -> if (resultCode == Activity.RESULT_OK) {
        (data?.getSerializableExtra("ticket_season_type") as? GarriVexType)?.let {
          presenter.onSeasonTypeSelected(it)
        } ?: presenter.onSeasonTypeNotSelected()
      } else {
        presenter.onSeasonTypeNotSelected()
      }

      // Only a successful result with data and a non-null code string reaches the presenter; a
      // cancel leaves the current code as it is.
      80 -> when {
        resultCode == Activity.RESULT_OK && data != null -> data.getStringExtra(
            "ticket_promo_code")?.let { presenter.onPromoCodeEntered(it) }
      }
    }
    // The base class sees every result, including the ones handled above.
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The state comes from the presenter, so values that exist only in the views are not saved.
    saveFormState(outState, presenter.getEditJourneyState())
  }

  /**
   * Only non-null fields are written. An absent key then reads back as false, 0 or null, so a null
   * adults value is restored as 0.
   */
  private fun saveFormState(savedState: Bundle, editJourneyState: EditJourneyState) {
    editJourneyState.viaAvoidData?.let { savedState.putParcelable("ticket_via_avoid_data", it) }
    editJourneyState.ticketType?.let { savedState.putString("ticket_ticket_type", it.toString()) }
    editJourneyState.outboundTime?.let { savedState.putSerializable("ticket_outbound_time", it) }
    editJourneyState.outboundLeaveBy?.let { savedState.putBoolean("ticket_outbound_leave_by", it) }
    editJourneyState.returnTime?.let { savedState.putSerializable("ticket_return_time", it) }
    editJourneyState.returnLeaveBy?.let { savedState.putBoolean("ticket_return_leave_by", it) }
    editJourneyState.adults?.let { savedState.putInt("ticket_adults", it) }
    editJourneyState.children?.let { savedState.putInt("ticket_children", it) }
    editJourneyState.braroza?.let { savedState.putParcelableArrayList("ticket_braroza", it) }
    editJourneyState.promoCode?.let { savedState.putString("ticket_promo_code", it) }
  }

  override fun showSelvoDor(journeyParams: JourneyParams, result: SelvoDorResult) {
    // The search result and its journey parameters are handed to the parent controller, which
    // handles what opens next.
    parentController.openSelvoDor(journeyParams, result)
  }

  override fun hideSearchResults() {
    // Shakes the expiry date text with the animation loaded in onCreateView.
    binding.textExpiryDate.startAnimation(expiryDateAnimation)
  }

    override fun hideFilters() {
        // With no activity attached, the nullable cast gives null and no filters are hidden.
        val bottomBarHostActivity = activity as BottomBarHostBaseActivity?
        bottomBarHostActivity?.hideFilters()
    }

    /**
     * Reverses showBannerMessage: the via/avoid row and both of its indicators are hidden, and
     * only the default indicator stays visible.
     */
    override fun refreshResults() {
        ticketFormUi.let {
            it.containerViaAvoid.visibility = View.GONE
            it.viewViaIndicator.visibility = View.GONE
            it.viewAvoidIndicator.visibility = View.GONE
            it.viewDefaultIndicator.visibility = View.VISIBLE
        }
    }

    override fun showOfflineMessage() {
      // Opens the account container screen from this fragment.
      MyAccountContainerActivity.start(this)
    }

  override fun resetFilters() {
    // APPEARING is already on in a new LayoutTransition, so only filterShowLayoutTransition adds
    // something extra, namely CHANGING.
    val filterShowLayoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
    val filterHideLayoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.APPEARING) }

    // The journey container and the journey root get the same LayoutTransition instance.
    binding.viewSearchJourney.containerJourney.layoutTransition = filterShowLayoutTransition
    binding.containerTicketSearch.layoutTransition = filterHideLayoutTransition
    binding.viewSearchJourney.root.layoutTransition = filterShowLayoutTransition
    binding.containerBraroza.layoutTransition = LayoutTransition()
    binding.containerFilters.layoutTransition = LayoutTransition()
    binding.containerOptions.layoutTransition = LayoutTransition()

    // The getter returns the transition set on the line above. containerFilters is not touched by
    // setupLayoutTransitions or clearLayoutTransitions, so this listener stays until resetFilters
    // runs again.
    binding.containerFilters.layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
      override fun startTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {}

      override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
        // The presenter is told only when containerSeeMoreContent has finished appearing; other
        // views and other transition types are ignored.
        if (view == binding.containerSeeMoreContent && transitionType == LayoutTransition.APPEARING) {
          this@TicketSearchFragment.presenter.onSeeMoreContentShown()
        }
      }
    })
  }

  companion object {
    /**
     * Takes no arguments; all of the form's data comes from the presenter and the saved state.
     */
    fun newInstance(): TicketSearchFragment {
      return TicketSearchFragment()
    }
  }

}
