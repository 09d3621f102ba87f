/*
 * Renders the fare selection screen: the station and date header, the class choice buttons, an
 * empty state, and a RecyclerView list of fare rows. Calls come from a presenter through
 * PresentationSink, and user actions, whether fare row callbacks from the adapter or class button
 * clicks, are passed on to the FragmentCallbacks controller. onViewCreated must run before any
 * method that touches binding, because binding is lateinit. showTicketList turns the fare data
 * into an ordered list of FareListItem, with an optional premium banner, a fee warning, fare rows,
 * spacers, choice rows and one footer, and submits it to the adapter. A standard premium guide
 * banner is shown at most until preferences record that it was viewed, and it is dismissed on
 * pause.
 */
package selvodor.ui

import flavour.FlavourProvider
import providers.ResourceProvider
import config.TicketRowCallbacks

import guide.StdGuideBanner

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.ServiceSelectionBinding

import app.selvodor.callback.FareAdapter
import app.selvodor.callback.FareListItem
import app.selvodor.callback.FareSelectionCallbacks

import app.utils.ThemeAttrs

import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.provider.model.FareClassType
import com.firsthulltrains.R

import dates.DateFormatter
import dates.DateInputFormat

import config.ConfigManager

import fares.FareSelectionFragment

import formatting.TicketFormatter

import strings.StringExtensions

import fareselection.FragmentCallbacks

import ui.JourneySettingsFragment

class ServiceSelectionView(
        private val controller: FragmentCallbacks,
        private val remoteConfigProvider: TicketRowCallbacks,
        private val preferencesManager: PreferencesManager,
        private val flavourProvider: FlavourProvider,
        private val resourceProvider: ResourceProvider,
        private val configManager: ConfigManager
) : PresentationSink, FareSelectionCallbacks {

    /**
     * Assigned only in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ServiceSelectionBinding
    /**
     * Keeps the last guide banner shown, so onPause can dismiss it; it stays null if the guide was
     * never needed.
     */
    private var banner: StdGuideBanner? = null
    /**
     * Built when the view object is constructed, so it exists before onViewCreated attaches it to
     * the RecyclerView.
     */
    private val adapter = FareAdapter(configManager, flavourProvider)

    /**
     * The six FareSelectionCallbacks methods below are pure pass-throughs; the adapter's rows
     * receive this object as their callback and their actions reach the controller through them.
     */
    override fun onFareSelected(fare: Fare) {
        controller.onFareSelected(fare)
    }

    override fun onFareRemoved(fare: Fare) {
        controller.onFareRemoved(fare)
    }

    override fun onSelectionConfirmed() {
        controller.onSelectionConfirmed()
    }

    override fun onSelectionCleared() {
        controller.onSelectionCleared()
    }

    override fun onDoubleSingleFareSelected(doubleSingleFare: DoubleSingleFare) {
        controller.onDoubleSingleFareSelected(doubleSingleFare)
    }

    override fun onDoubleSingleFareRemoved(doubleSingleFare: DoubleSingleFare) {
        controller.onDoubleSingleFareRemoved(doubleSingleFare)
    }

    /**
     * Fills every field of the reusable empty view and then shows its container; showTicketList
     * hides that container again, so whichever of the two is called last decides what the user
     * sees.
     */
    override fun showEmptyState(
            titleTop: String?,
            titleBottom: String?,
            subtitle: String?,
            buttonText: String,
            image: Drawable?,
            extraInfo1: String?,
            extraInfo2: String?,
            extraInfo3: String?
    ) {
        binding.emptyView.apply {
            setTitleTopText(titleTop)
            setImage(image)
            setTitleBottomText(titleBottom)
            setSubtitleBottomText(subtitle)
            setExtraInfo1Text(extraInfo1)
            setExtraInfo2Text(extraInfo2)
            setExtraInfo3Text(extraInfo3)
            setButtonText(buttonText)
            setOnClickListener(::onSelectPrimaryClick)
        }
        binding.emptyViewContainer.visibility = View.VISIBLE
    }

    override fun showTicketList(
            isStandardClass: Boolean,
            isByRail: Boolean,
            selectedClassType: FareClassType,
            isReturn: Boolean,
            newAvoidFees: Double?,
            upgradeText: String?,
            advanceFareType: String?,
            doubleSingleFare: DoubleSingleFare?,
            singleFares: List<Fare>?,
            hasFaresWithFee: Boolean) {

        // Items are appended in display order: banner and spacer, fee warning, the double-single
        // fare group, then each single fare group. Example with no double single, two single fares
        // and isReturn true: FareItem with header, Spacer, Footer, FareItem without header,
        // ChoiceItem.
        val items = mutableListOf<FareListItem>().apply {
            // The banner and its spacer appear only when createStdPremiumBannerText returns text,
            // meaning the fee is present and every eligibility check passes.
            createStdPremiumBannerText(isStandardClass, selectedClassType, newAvoidFees)?.let {
                add(FareListItem.StdPremiumBanner(
                        backgroundResId = R.drawable.std_premium_banner_background,
                        titleResId = R.string.std_premium_guide_title,
                        descriptionResId = R.string.std_premium_banner_description,
                        amountText = it,
                        callback = this@ServiceSelectionView
                ))
                add(FareListItem.Spacer())
            }
            // The fee warning needs both a fee-bearing fare and a flavour that uses journey
            // settings.
            if (hasFaresWithFee && flavourProvider.usesJourneySettings()) {
                add(FareListItem.WarningItem(R.string.ticket_warning_additional_price_fee))
            }
            if (doubleSingleFare != null) {
                // Only the first FareItem in the list gets a header; the banner, warning and
                // spacers do not count, so here it is true unless an earlier FareItem was added.
                val addHeader = !hasFareItems(this)
                val hasStdPremium = flavourProvider.hasStandardPremium()
                // The advance fare label is passed only when this fare is an advance fare;
                // otherwise null.
                val advanceFareText = advanceFareType.takeIf { doubleSingleFare.hasAdvanceFare }

                add(FareListItem.FareItem(
                        addHeader = addHeader,
                        hasStandardPremium = hasStdPremium,
                        showLoading = isByRail,
                        callback = this@ServiceSelectionView,
                        doubleSingle = doubleSingleFare,
                        advanceFareType = advanceFareText,
                        unavailableFare = !(
                                (doubleSingleFare.inboundSingleFare?.availableFares ?: true)
                                        && (doubleSingleFare.outboundSingleFare?.availableFares
                                                ?: true)
                                )
                ))
                // A ChoiceItem follows the double single only when singleFares is a non-null empty
                // list on a return trip; a null singleFares compares as not true and gets a
                // Spacer.
                add(if (singleFares?.isEmpty() == true && isReturn) FareListItem.ChoiceItem(this@ServiceSelectionView)
                else FareListItem.Spacer()
                )
                // With a double single fare present, one single fare is enough for the footer, so
                // it then sits directly after this group.
                if (shouldAddFooter(singleFares, doubleSingleFare)) {
                    add(FareListItem.Footer())
                }
            }
            // forEachIndexed lets the last fare be detected, so on a return trip only the final
            // single fare is followed by a ChoiceItem and all the others by a Spacer.
            singleFares?.forEachIndexed { index, fare ->
                val addHeader = !hasFareItems(this)
                val hasStdPremium = flavourProvider.hasStandardPremium()
                val advanceFareText = advanceFareType.takeIf { fare.isAdvanceFare }
                add(FareListItem.FareItem(
                        addHeader = addHeader,
                        hasStandardPremium = hasStdPremium,
                        showLoading = isByRail,
                        callback = this@ServiceSelectionView,
                        fare = fare,
                        upgradeText = upgradeText,
                        advanceFareType = advanceFareText,
                        unavailableFare = !fare.availableFares
                ))
                add(if (isReturn && index == singleFares.lastIndex) FareListItem.ChoiceItem(this@ServiceSelectionView)
                else FareListItem.Spacer()
                )
                // Checked after every fare, but containsFooter stops a second footer, so the
                // footer lands after the first group that meets the count. Example: two single
                // fares and no double single gives a footer after the first fare.
                if (shouldAddFooter(singleFares, doubleSingleFare)) {
                    add(FareListItem.Footer())
                }
            }
        }

        // The empty state container is hidden only after the new list has been handed to the
        // adapter.
        adapter.submitItems(items, this)
        binding.emptyViewContainer.visibility = View.GONE
    }

    private fun containsFooter(items: List<FareListItem>) =
            items.any { it is FareListItem.Footer }

    /**
     * Returns null when newAvoidFees is null or ineligible. Otherwise it builds the call to action
     * text followed by the formatted price, and only the price is bold, because the span starts at
     * the builder's length measured before the append.
     */
    private fun createStdPremiumBannerText(
            isStandardClass: Boolean,
            fareClassType: FareClassType,
            newAvoidFees: Double?
    ): CharSequence? {

        return newAvoidFees?.takeIf {
            isStdPremiumEligible(isStandardClass, fareClassType, it)
        }?.let { fees ->
            SpannableStringBuilder(resourceProvider.getString(R.string.std_premium_banner_cta))
                    .apply {
                        val start = length
                        append(TicketFormatter.formatPrice(fees))
                        setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
        }
    }

    private fun isStdPremiumEligible(
            isStandardClass: Boolean,
            fareClassType: FareClassType,
            newAvoidFees: Double
    ): Boolean {
        // All five checks must hold; a fee of exactly 0.0 still qualifies, while any negative
        // value makes the fare ineligible.
        return isStandardClass &&
                flavourProvider.hasStandardPremium() &&
                remoteConfigProvider.isStdPremiumEnabled() &&
                fareClassType == FareClassType.STANDARD &&
                newAvoidFees >= 0.0
    }

    /**
     * The simple class name is used as the guide banner's screen name, chosen by flavour in the
     * same way the fee warning is.
     */
    private fun getFlavourClassName() = if (flavourProvider.usesJourneySettings()) {
        JourneySettingsFragment::class.simpleName
    } else {
        FareSelectionFragment::class.simpleName
    }

    /**
     * The guide is shown only while remote config enables standard premium and preferences have
     * not yet recorded it as viewed.
     */
    private fun shouldShowStdGuide() =
            remoteConfigProvider.isStdPremiumEnabled() &&
                    preferencesManager.isStdGuideViewed.not()

    private fun showStdGuide(activity: FragmentActivity, showPremiumTarget: Boolean) {
        // On dismissal the preferences store 2 if the user interacted with the banner and 1
        // otherwise, which makes shouldShowStdGuide false on later visits. The duration, overlay
        // colour and show delay are fixed values here.
        banner = StdGuideBanner.Builder(activity)
                .setScreenName(getFlavourClassName())
                .setTargetViewId(getChoiceContainerId(showPremiumTarget))
                .setTitle(getGuideTitleRes(showPremiumTarget))
                .setDescription(R.string.std_premium_guide_description)
                .setTextColor(ThemeAttrs.getColor(activity, R.attr.contentLeading))
                .setOverlayColor(R.color.charcoal_grey_30)
                .setBackgroundColor(ThemeAttrs.getColor(activity, R.attr.colorBackgroundAccent))
                .setDuration(6000)
                .setOnDismissListener { _, interacted -> preferencesManager.setStdGuideViewed(if (interacted) 2 else 1) }
                .build()
                .show(200)
    }

    /**
     * Points the guide at the premium choice button when that is the target, and at the whole
     * ticket type selector otherwise.
     */
    private fun getChoiceContainerId(showPremiumTarget: Boolean) =
            if (showPremiumTarget) R.id.choiceStdPremium else R.id.ticketTypeSelectorContainer

    /**
     * The premium title needs both the premium target and a flavour with standard premium; every
     * other case uses the no_std title.
     */
    private fun getGuideTitleRes(showPremiumTarget: Boolean) =
            if (showPremiumTarget && flavourProvider.hasStandardPremium()) {
                R.string.std_premium_guide_title
            } else {
                R.string.std_premium_guide_title_no_std
            }

    private fun hasFareItems(items: List<FareListItem>): Boolean {
        return items.filterIsInstance<FareListItem.FareItem>().isNotEmpty()
    }

    /**
     * Declared as an extension so it can be called on the list being built inside the apply block
     * in showTicketList.
     */
    private fun List<FareListItem>.shouldAddFooter(
            singleFares: List<Fare>?,
            doubleSingleFare: DoubleSingleFare?
    ): Boolean {
        return !containsFooter(this) &&
                hasFareItems(this) &&
                hasEnoughFares(singleFares, doubleSingleFare)
    }

    /**
     * Null single fares never allow a footer. Otherwise at least one single fare is needed with a
     * double single present and at least two without one; for example a single fare alone, with no
     * double single, gets no footer.
     */
    private fun hasEnoughFares(
            singleFares: List<Fare>?,
            doubleSingleFare: DoubleSingleFare?
    ): Boolean {
        return singleFares != null &&
                (if (doubleSingleFare != null) singleFares.size >= 1 else singleFares.size >= 2)
    }

    override fun showDirections(origin: String?, destination: String?, isReturn: Boolean) {
        // Names are normalized before display, and a null name leaves the earlier text in place.
        origin?.let {
            binding.serviceHeaderStations.originText.text = StringExtensions.normalize(it).toString()
        }

        destination?.let {
            binding.serviceHeaderStations.headerDestination.text = StringExtensions.normalize(it).toString()
            binding.serviceHeaderStations.destinationText.text = StringExtensions.normalize(it).toString()

            // The destination, arrow and hidden arrow share one alpha, which is read from
            // dimension resources and differs between return and single trips.
            val alpha = if (isReturn) resourceProvider.getFloat(R.dimen.to_direction_alpha)
            else resourceProvider.getFloat(R.dimen.from_direction_alpha)
            binding.serviceHeaderStations.headerDestination.alpha = alpha
            binding.serviceHeaderStations.destinationText.alpha = alpha
            binding.serviceHeaderStations.ticketBuyArrow.alpha = alpha
            binding.serviceHeaderStations.arrowHidden.alpha = alpha
        }

        // A new listener is registered on each call; it waits for a real layout and then removes
        // itself.
        binding.serviceHeaderStations.root.apply {
            viewTreeObserver.addOnGlobalLayoutListener(
                    ServiceHeaderLayoutListener(
                            view = this,
                            fragment = this@ServiceSelectionView
                    )
            )
        }
    }

    /**
     * Set a date for return trip, if required
     */
    override fun showReturnDate(date: String?) {
        if (!date.isNullOrEmpty()) {
            binding.serviceHeaderDateAndPassengerCount.dateReturn.text = DateFormatter.format(date,
                    DateInputFormat.SHORT_DATE)
        }
        binding.serviceHeaderDateAndPassengerCount.dateReturn.visibility = if (date.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Set a date for outward journey into view.
     */
    override fun showOutwardDate(outwardDate: String) {
        // The outward date is shown as given, while the return date goes through DateFormatter; an
        // empty string hides the field and keeps the old text.
        if (outwardDate.isNotEmpty()) binding.serviceHeaderDateAndPassengerCount.date.text = outwardDate
        binding.serviceHeaderDateAndPassengerCount.date.visibility = if (outwardDate.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Set passenger count values.
     */
    override fun showPassengerCount(adults: Int, children: Int, extraTravelcards: Int) {
        // The view's own resources are passed so the formatter can choose plural and locale
        // strings for the three counts.
        binding.serviceHeaderDateAndPassengerCount.details.text =
                TicketFormatter.formatPassengers(binding.serviceHeaderDateAndPassengerCount.details.context.resources,
                        adults, children, extraTravelcards)
    }

    /**
     * The premium button is hidden, not detached, when the flavour lacks standard premium, and its
     * listener is still set. selectFareClass relies on these listeners, so this must run before it
     * for clicks to reach the controller.
     */
    override fun setupClickListeners() {
        if (flavourProvider.hasStandardPremium().not()) {
            binding.choiceStdPremium.visibility = View.GONE
        }

        binding.standardChoice.setOnClickListener(::onCheckoutClick)
        binding.choiceStdPremium.setOnClickListener(::onPremiumClick)
        binding.firstClassChoice.setOnClickListener(::onChoiceClick)
    }

    override fun showGuideIfNeeded(
            activity: FragmentActivity,
            isStandardClass: Boolean,
            selectedClassType: FareClassType
    ) {
        if (shouldShowStdGuide()) {
            showStdGuide(
                    activity,
                    isStandardClass &&
                            flavourProvider.hasStandardPremium() &&
                            selectedClassType != FareClassType.STANDARD_PREMIUM
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ServiceSelectionBinding.bind(view)

        val layoutManager = LinearLayoutManager(view.context)
        binding.serviceList.layoutManager = layoutManager
        (binding.serviceList.itemAnimator)?.setChangeDuration(0L)
        binding.serviceList.adapter = adapter
    }

    override fun onPause() {
        banner?.dismiss(0)
    }

    /**
     * Selects a class by simulating a click, so the controller hears it exactly as it would a user
     * tap. Any class other than standard premium or first class falls back to the standard button.
     */
    override fun selectFareClass(fareClassType: FareClassType) {
        when (fareClassType) {
            FareClassType.STANDARD_PREMIUM -> binding.choiceStdPremium
            FareClassType.FIRST_CLASS -> binding.firstClassChoice
            else -> binding.standardChoice
        }.performClick()
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.progressOverlay.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onCheckoutClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controller.onStandardClassClicked()
    }

    private fun onPremiumClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controller.onStandardPremiumClicked()
    }

    private fun onChoiceClick(@Suppress(("UNUSED_PARAMETER")) view: View) {
        controller.onFirstClassClicked()
    }

    private fun onSelectPrimaryClick(@Suppress(("UNUSED_PARAMETER")) view: View) {
        controller.onEmptyStateButtonClicked()
    }

    /**
     * Empty; it holds no members.
     */
    companion object

    /**
     * Hides the arrow and destination once the origin fills the whole header row
     */
    private class ServiceHeaderLayoutListener(
            private val view: View,
            private val fragment: ServiceSelectionView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            if (view.measuredWidth > 0 &&
                    view.measuredHeight > 0) {

                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val layout = (view as LinearLayout)
                val layoutWidth = layout.width
                // Left padding is doubled, which treats the right padding as equal to it.
                val horizontalPadding = layout.paddingLeft * 2

                // Origin takes the full width of the row
                if (fragment.binding.serviceHeaderStations.originContainer.width == layoutWidth - horizontalPadding) {
                    fragment.binding.serviceHeaderStations.ticketBuyArrow.visibility = View.GONE
                    fragment.binding.serviceHeaderStations.headerDestination.visibility = View.GONE
                    fragment.binding.serviceHeaderStations.serviceInfoDestinationHidden.visibility = View.VISIBLE
                    fragment.binding.serviceHeader.invalidate()
                }
            }
        }
    }
}
