/*
 * Shows the screen that follows a completed order, with title, total label and menu switching
 * between upgrade, change-of-journey, order and refund wording. The fragment reads the basket,
 * purchase result, optional payment method and flow flag from its arguments, hands them to the
 * injected presenter, then attaches itself as the view. The presenter drives the screen back
 * through the ConfirmationView methods: loading state, trip summary, ticket header, price
 * breakdown, dialogs and the action button. All view access goes through a nullable binding that
 * exists only between onCreateView and onDestroyView. Back, cancel and the close menu item all end
 * in presenter.onClose.
 */
package app.ralrilin.confirmation

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.bold
import androidx.core.view.isVisible
import app.welvimex.viewmodel.ItsoSmartcardViewModel
import app.auth.AuthRouter
import app.basefragment.BaseFragment
import app.binding.RalriLinConfirmationBinding
import app.currency.CurrencyFormatter
import app.di.core.FragmentModule
import dialogs.DialogHelper
import flavour.FlavourProvider
import app.fragment.base.ScreenCallbacks
import app.welvimex.ConfirmDialog
import app.welvimex.ItsoTicketFragment
import logging.Logger
import app.ticketdetails.ReviewOrderData
import app.smartcard.errors.ErrorState
import app.utils.ThemeAttrs
import app.utils.ViewUtils
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.feature.ralrilin.parent.RalriLinActivity
import com.selridex.feature.upgrade.parent.UpgradeParentActivity
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.controller.BottomBarHostBaseActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DiscountMappedDeliveryType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DiscountMappedKMMTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DiscountMappedTicketPortion
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the presenter's view and as a ScreenCallbacks receiver, so payment results, cancel and
 * back presses all come back into this class and are forwarded to the presenter.
 */
class RefundConfirmationFragment2 : BaseFragment(), ConfirmationView, ScreenCallbacks {

    companion object {
        private const val ARG_PAYMENT_METHOD = "arg_payment_method"
        private const val ARG_BASKET_DATA = "arg_basket_data"
        private const val ARG_PURCHASE_RESULT = "arg_purchase_result"
        private const val IS_CHANGE_OF_JOURNEY_FLOW = "isRalriLinFlow"

        /**
         * Builds the fragment with its argument bundle. onViewCreated reads these keys back, and
         * isRalriLinFlow reads the flow flag.
         */
        fun create(
            basketData: BasketTicketView.BasketData,
            purchaseResult: PurchaseResultModel,
            isRalriLinFlow: Boolean,
            paymentMethod: PaymentMethod?
        ) = RefundConfirmationFragment2()
            .apply {
                arguments = Bundle().apply {
                    // The payment method key is written only when non-null, so reading it back in
                    // onViewCreated yields null when it was absent.
                    paymentMethod?.let { putParcelable(ARG_PAYMENT_METHOD, it) }
                    putParcelable(ARG_BASKET_DATA, basketData)
                    putParcelable(ARG_PURCHASE_RESULT, purchaseResult)
                    // The flag is read in two places: lazily through isRalriLinFlow for the title
                    // and menu, and directly in onViewCreated for the presenter. Both default to
                    // false.
                    putBoolean(IS_CHANGE_OF_JOURNEY_FLOW, isRalriLinFlow)
                }
            }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a safe call, so
     * presenter callbacks that arrive while there is no view change nothing.
     */
    private var binding: RalriLinConfirmationBinding? = null
    /**
     * Filled by injectDependencies, along with presenter and flavourProvider. All three must be
     * set before onCreate or onViewCreated touch them.
     */
    @Inject
    lateinit var router: AuthRouter
    @Inject
    lateinit var presenter: ConfirmationPresenter
    @Inject
    lateinit var flavourProvider: FlavourProvider

    /**
     * Used only by formatCurrency, which divides raw booking prices by this value before
     * formatting them.
     */
    private val currencyDivisor = 100
    /**
     * Evaluated on first access, in onCreate or onCreateOptionsMenu. A missing bundle or key gives
     * false.
     */
    private val isRalriLinFlow by lazy { arguments?.getBoolean(IS_CHANGE_OF_JOURNEY_FLOW) == true }

    override fun injectDependencies() {
        // Builds a subcomponent with a FragmentModule bound to this fragment and injects the
        // @Inject fields into it.
        App.getInstance().appComponent.plus(FragmentModule(this)).inject(this)
    }

    /**
     * Click handler installed by setActionButton. Retry asks the presenter to retry, Close asks it
     * to close, and any other ErrorState does nothing.
     */
    private fun onActionClicked(buttonState: ErrorState, view: View) {
        if (buttonState == ErrorState.Retry) {
            presenter.onRetry()
        } else if (buttonState == ErrorState.Close) {
            presenter.onClose()
        }
    }

    /**
     * First handler for the action button, set in onViewCreated. It stays in place until
     * setActionButton replaces it with a state-dependent one.
     */
    private fun onActionButtonClick(view: View) {
        presenter.onClose()
    }

    /**
     * Positive button of the error dialog. It dismisses the dialog before asking the presenter to
     * close, so the dialog is gone before any navigation.
     */
    private fun onRetryDialogClick(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
        presenter.onClose()
    }

    /**
     * Fills the compound (single-line) discount layout. It hides the per-leg outward/return block,
     * shows the discounted price row with the original cost struck through and the final cost
     * beside it, and writes the percentage label. Callers pass costs already formatted by
     * CurrencyFormatter.
     */
    private fun showDiscountSummary(
        trainCost: String?,
        finalTrainCost: String?,
        discountPercentage: Int?,
        priceData: ReviewOrderData.PriceData
    ) {
        binding?.layoutPriceDetails?.apply {
            llOutwardReturn.visibility = View.GONE
            trainPriceWithDiscounted.visibility = View.VISIBLE
            llDiscountedPrice.visibility = View.VISIBLE

            // The label is appended directly after the number. For example, 20 with the default
            // label gives "20% Promotional discount applied".
            val label = if (priceData.flavourProvider.usesCustomDiscountLabel()) {
                "% discount applied"
            } else {
                "% Promotional discount applied"
            }
            this.discountPercentage.text = discountPercentage.toString() + label
            trainPriceWithDiscounted.setStrikeThroughText(trainCost)
            trainPriceWithDiscounted.setFinalCost(finalTrainCost)
        }
    }

    /**
     * Handles the promo discount breakdown for tickets that are not TOD. It takes the first
     * OUTWARD or SINGLE ticket as the outward leg and the first RETURN ticket as the return leg.
     * With an outward leg only, it uses the compound layout. With both legs, it uses the compound
     * layout when both are discounted, the per-leg layout when only one is, and hides the section
     * when neither is. Without an outward leg, the section is hidden even if a return exists.
     */
    private fun displayPromoDiscounts(priceData: ReviewOrderData.PriceData) {

        Logger.debug("change of confirmation%s", priceData.toString())
        val outwardTicket =
            priceData.kmmTicketsList.find { it.ticketPortion == DiscountMappedTicketPortion.OUTWARD || it.ticketPortion == DiscountMappedTicketPortion.SINGLE }
        val returnTicket =
            priceData.kmmTicketsList.find { it.ticketPortion == DiscountMappedTicketPortion.RETURN }

        Logger.debug("outwardTicket%s", outwardTicket.toString())
        Logger.debug("outwardTicket%s", outwardTicket.toString())
        val label = if (priceData.flavourProvider.usesCustomDiscountLabel()) {
            "% discount applied"
        } else {
            "% Promotional discount applied"
        }
        // Single-leg case. A SINGLE ticket lands here because it is matched as the outward leg and
        // no RETURN ticket exists.
        if (returnTicket == null && outwardTicket != null) {
            val strikeThroughTrainPrice =
                outwardTicket.baseTotalFare?.let { CurrencyFormatter.format(it.toInt()) }
            val finalTrainCost =
                outwardTicket.totalFare?.let { CurrencyFormatter.format(it.toInt()) }
            val discountPercentage = outwardTicket.discountPercent?.toInt()
            // isPromoApplied is nullable, and comparing with true treats null the same as false.
            if (outwardTicket.isPromoApplied == true) {
                setOutwardReturnVisibility(false)
                showDiscountSummary(
                    strikeThroughTrainPrice,
                    finalTrainCost,
                    discountPercentage,
                    priceData
                )
                showBookingPrice(outwardTicket)
            } else {
                //No discount applied
                binding?.layoutPriceDetails?.apply {
                    llDiscountedSection.visibility = View.GONE
                }
            }

        } else if (returnTicket != null && outwardTicket != null) {
            // Both legs exist. The apply receiver is the price-details layout, so the bare view
            // names below refer to its children.
            binding?.layoutPriceDetails?.apply {
                if (returnTicket.isPromoApplied == true && outwardTicket.isPromoApplied == true) {
                    //Both are promo_applied
                    setOutwardReturnVisibility(false)

                    // && binds tighter than ||, so this is true whenever the outward leg's portion
                    // is OUTWARD, or when the custom label is in use and the return leg's portion
                    // is OUTWARD. When true, only the outward leg's fares and percentage are
                    // shown.
                    if (priceData.flavourProvider.usesCustomDiscountLabel() && returnTicket.ticketPortion == DiscountMappedTicketPortion.OUTWARD || outwardTicket.ticketPortion == DiscountMappedTicketPortion.OUTWARD) {
                        val strikeThroughTrainPrice =
                            outwardTicket.baseTotalFare?.let { CurrencyFormatter.format(it.toInt()) }
                        val finalTrainCost =
                            outwardTicket.totalFare?.let { CurrencyFormatter.format(it.toInt()) }
                        val discountPercentage = outwardTicket.discountPercent?.toInt()

                        showDiscountSummary(
                            strikeThroughTrainPrice,
                            finalTrainCost,
                            discountPercentage,
                            priceData
                        )
                        showBookingPrice(outwardTicket)
                    } else {
                        // Sums the two legs' base fares before formatting. For example, outward
                        // 1500 and return 1000 pass 2500 to CurrencyFormatter. If either fare is
                        // null, the whole value is null.
                        val strikeThroughTrainPrice =
                            outwardTicket.baseTotalFare?.let {
                                returnTicket.baseTotalFare?.toInt()?.plus(it.toInt())
                            }
                                ?.let { CurrencyFormatter.format(it) }
                        val finalTrainCost = outwardTicket.totalFare?.let {
                            returnTicket.totalFare?.toInt()?.plus(it.toInt())
                        }
                            ?.let { CurrencyFormatter.format(it) }
                        // In the summed case, the percentage comes from the return leg, not the
                        // outward leg.
                        val discountPercentage = returnTicket.discountPercent?.toInt()

                        showDiscountSummary(
                            strikeThroughTrainPrice,
                            finalTrainCost,
                            discountPercentage,
                            priceData
                        )
                        showBookingPrice(outwardTicket)
                    }
                } else if (returnTicket.isPromoApplied == true || outwardTicket.isPromoApplied == true) {
                    //either of one is promo_applied

                    showBookingPrice(outwardTicket)
                    // Exactly one leg is discounted, so each leg gets its own row in the per-leg
                    // block and the compound discount line is hidden.
                    llOutwardReturn.visibility = View.VISIBLE
                    llCompoundDiscount.visibility = View.GONE
                    // Discounted return leg: sets the original and final fares and its own
                    // percentage label, then hides that row's strikeThroughLayout.
                    if (returnTicket.isPromoApplied == true) {

                        setOutwardReturnVisibility(true)
                        returnPrice.setStrikeThroughText(returnTicket.baseTotalFare?.let { CurrencyFormatter.format(it.toInt()) })
                        returnPrice.setFinalCost(returnTicket.totalFare?.let { CurrencyFormatter.format(it.toInt()) })
                        returnDiscountPercentage.text =
                            returnTicket.discountPercent?.toInt().toString() + label
                        returnPrice.binding.strikeThroughLayout.visibility = View.GONE
                        showBookingPrice(outwardTicket)
                    } else {
                        // Undiscounted return leg: shows its plain fare as end text, hides
                        // labelEndLayout and hides the return discount card.
                        returnPrice.binding.labelEndLayout.visibility = View.GONE
                        returnPrice.setLabelEndText(returnTicket.totalFare?.let { CurrencyFormatter.format(it.toInt()) })
                        cvReturnDiscount.visibility = View.GONE
                    }
                    // Outward leg, handled the same way as the return leg above, but with the
                    // outward views and discount card.
                    if (outwardTicket.isPromoApplied == true) {

                        setOutwardReturnVisibility(true)
                        outwardPrice.setStrikeThroughText(outwardTicket.baseTotalFare?.let { CurrencyFormatter.format(it.toInt()) })
                        outwardPrice.setFinalCost(outwardTicket.totalFare?.let { CurrencyFormatter.format(it.toInt()) })
                        outwardDiscountPercentage.text =
                            outwardTicket.discountPercent?.toInt().toString() + label
                        outwardPrice.binding.strikeThroughLayout.visibility = View.GONE
                        showBookingPrice(outwardTicket)
                    } else {
                        outwardPrice.binding.labelEndLayout.visibility = View.GONE
                        outwardPrice.setLabelEndText(outwardTicket.totalFare?.let {
                            CurrencyFormatter.format(
                                it.toInt()
                            )
                        })
                        cvOutwardDiscount.visibility = View.GONE
                    }
                } else {
                    //Neither Applied
                    llDiscountedSection.visibility = View.GONE
                }
            }
        } else {
            // Reached when no OUTWARD or SINGLE ticket exists.
            binding?.layoutPriceDetails?.apply {
                llDiscountedSection.visibility = View.GONE
            }
        }
    }

    /**
     * Overrides the total-to-pay value that displayPriceDetails set, using the ticket's
     * bookingPrice run through formatCurrency. It also hides the discount and train price rows. A
     * null bookingPrice passes null as the end text.
     */
    private fun showBookingPrice(ticket: DiscountMappedKMMTicket) {
        binding?.layoutPriceDetails?.apply {
            totalToPay.setLabelEndText(ticket.bookingPrice?.let { formatCurrency(it.toDouble()) })
            discountValue.visibility = View.GONE
            trainPrice.visibility = View.GONE
        }
    }

    /**
     * Divides by currencyDivisor and formats as UK currency. For example, 1250.0 gives "£12.50".
     */
    fun formatCurrency(value: Double): String =
        NumberFormat.getCurrencyInstance(Locale.UK).format(value / currencyDivisor)

    /**
     * Handles the discount breakdown for TOD tickets. Only the first ticket is read, and it
     * carries both the outward fares (baseTotalFare, totalFare) and the return fares
     * (baseTotalFareReturn, totalFareReturn). The promoAppliedOn code chooses between the compound
     * layout and the per-leg layout. A code that matches none of the branches leaves the layout as
     * it was.
     */
    private fun displayTodDiscounts(priceData: ReviewOrderData.PriceData) {

        Logger.debug("change of confirmation TOD%s", priceData.kmmTicketsList.toString())
        // Requires a non-empty list. displayPriceDetails calls this only after checking
        // isNotEmpty.
        val ticket = priceData.kmmTicketsList[0]
        val label = if (priceData.flavourProvider.usesCustomDiscountLabel()) {
            "% discount applied"
        } else {
            "% Promotional discount applied"
        }

        if (ticket.isPromoApplied == true) {

            // For "A", the outward and return fares of the same ticket are summed into one
            // compound line. For example, base fares 1500 and 1000 become 2500, and each sum is
            // null if either part is null.
            if (ticket.promoAppliedOn == "A") {

                setOutwardReturnVisibility(false)
                showBookingPrice(ticket)
                val strikeThroughTrainPrice = ticket.baseTotalFare?.let {
                    ticket.baseTotalFareReturn?.toInt()?.plus(it.toInt())
                }
                    ?.let { CurrencyFormatter.format(it) }
                val finalTrainCost = ticket.totalFare?.let {
                    ticket.totalFareReturn?.toInt()?.plus(it.toInt())
                }
                    ?.let { CurrencyFormatter.format(it) }

                showDiscountSummary(
                    strikeThroughTrainPrice,
                    finalTrainCost,
                    ticket.discountPercent?.toInt(),
                    priceData
                )

            } else if (ticket.promoAppliedOn == "R") {

                // For "R", the per-leg block shows the discount on the return row, while the
                // outward row shows only its plain fare and its discount card is hidden.
                setOutwardReturnVisibility(true)
                showBookingPrice(ticket)
                binding?.layoutPriceDetails?.apply {

                    returnPrice.setStrikeThroughText(ticket.baseTotalFareReturn?.let {
                        CurrencyFormatter.format(
                            it.toInt()
                        )
                    })
                    returnPrice.setFinalCost(ticket.totalFareReturn?.let {
                        CurrencyFormatter.format(
                            it.toInt()
                        )
                    })
                    returnDiscountPercentage.text =
                        ticket.discountPercent?.toInt().toString() + label
                    returnPrice.binding.strikeThroughLayout.visibility = View.GONE
                    outwardPrice.binding.labelEndLayout.visibility = View.GONE
                    outwardPrice.setLabelEndText(ticket.totalFare?.let {
                        CurrencyFormatter.format(
                            it.toInt()
                        )
                    })
                    llOutwardDiscount.visibility = View.GONE
                }
            } else if (ticket.promoAppliedOn == "O" && ticket.baseTotalFareReturn?.compareTo(0)
                    ?.takeIf { ticket.baseTotalFareReturn == 0L } == null
            ) {

                // The condition above is true for "O" when baseTotalFareReturn is null or
                // non-zero. With 500, compareTo gives 1, takeIf gets false and yields null, so the
                // comparison with null is true. With 0, takeIf keeps 0, which is not null, so the
                // branch falls through to the next one.
                setOutwardReturnVisibility(true)
                showBookingPrice(ticket)
                binding?.layoutPriceDetails?.apply {

                    outwardPrice.setStrikeThroughText(ticket.baseTotalFare?.let {
                        CurrencyFormatter.format(
                            it.toInt()
                        )
                    })
                    outwardPrice.setFinalCost(ticket.totalFare?.let {
                        CurrencyFormatter.format(
                            it.toInt()
                        )
                    })
                    outwardDiscountPercentage.text =
                        ticket.discountPercent?.toInt().toString() + label
                    outwardPrice.binding.strikeThroughLayout.visibility = View.GONE
                    returnPrice.binding.labelEndLayout.visibility = View.GONE
                    returnPrice.setLabelEndText(ticket.totalFareReturn?.let {
                        CurrencyFormatter.format(
                            it.toInt()
                        )
                    })
                    llReturnDiscount.visibility = View.GONE
                }
            } else if (ticket.promoAppliedOn == "O" && ticket.baseTotalFareReturn == 0L) {

                // "O" with a return base fare of exactly 0: only outward values go into the
                // compound line.
                setOutwardReturnVisibility(false)
                val strikeThroughTrainPrice = ticket.baseTotalFare?.let {
                    CurrencyFormatter.format(
                        it.toInt()
                    )
                }
                val finalTrainCost = ticket.totalFare?.let {
                    CurrencyFormatter.format(
                        it.toInt()
                    )
                }
                val discountPercentage = ticket.discountPercent?.toInt()

                showDiscountSummary(
                    strikeThroughTrainPrice,
                    finalTrainCost,
                    discountPercentage,
                    priceData
                )
                showBookingPrice(ticket)
            } else if (ticket.promoAppliedOn == "") {

                //No discount applied
                binding?.layoutPriceDetails?.apply {
                    llDiscountedSection.visibility = View.GONE
                }
            }
        } else {
            //No discount applied
            binding?.layoutPriceDetails?.apply {
                llDiscountedSection.visibility = View.GONE
            }
        }
    }

    /**
     * Always makes the discounted section visible, then shows either the per-leg outward/return
     * block (true) or the compound discount line (false), never both.
     */
    fun setOutwardReturnVisibility(visibility: Boolean) {
        binding?.layoutPriceDetails?.apply {
            llDiscountedSection.visibility = View.VISIBLE
            llOutwardReturn.isVisible = visibility
            llCompoundDiscount.isVisible = !visibility
        }
    }

    /**
     * Pads the bottom of the scroll view by the button's height plus its top and bottom margins,
     * so the last content can scroll clear of the button. For example, height 120 with margins 16
     * and 8 gives 144. The button's layoutParams must be MarginLayoutParams, or the cast throws.
     */
    private fun adjustBottomPadding(
        buttonLayout: ConstraintLayout,
        binding: RalriLinConfirmationBinding
    ) {
        val layoutParams = (buttonLayout.layoutParams as ViewGroup.MarginLayoutParams)
        val bottomMargin = layoutParams.bottomMargin + layoutParams.topMargin

        binding.run {
            scrollViewContainer.setPadding(0, 0, 0, buttonLayout.height + bottomMargin)
        }
    }

    /**
     * Stores the binding so that later callbacks and onDestroyView can reach it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = RalriLinConfirmationBinding.inflate(inflater, container, false)
        .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true)

        binding?.run {
            btnActionText.text = getString(R.string.change_of_journey_cta_button_label)
            btnAction.setOnClickListener { onActionButtonClick(it) }
            // Posted so it runs after layout. Before layout, the button's height would still be 0.
            scrollViewContainer.post { adjustBottomPadding(btnAction, this) }

            // Without the redesigned toolbar, the header background takes the toolbar colour
            // resolved from the rail theme.
            if (!flavourProvider.showRedesignedToolbar()) {
                val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.RailAppTheme)
                val defaultColour = ThemeAttrs.resolveColor(contextThemeWrapper, R.attr.toolbarColor)
                graphicHeader.setBackgroundGraphicColor(defaultColour)
            }
        }

        // Any of these may be null when the bundle or key is missing. The presenter gets them as
        // nullable values, and the flow flag defaults to false.
        val paymentMethod: PaymentMethod? = arguments?.getParcelable(ARG_PAYMENT_METHOD)
        val basketData: BasketTicketView.BasketData? = arguments?.getParcelable(ARG_BASKET_DATA)
        val purchaseResult: PurchaseResultModel? = arguments?.getParcelable(ARG_PURCHASE_RESULT)
        presenter.initialise(
            paymentMethod,
            basketData,
            purchaseResult,
            arguments?.getBoolean(IS_CHANGE_OF_JOURNEY_FLOW) ?: false
        )
        presenter.attachView(this)
    }

    /**
     * The progress overlay and the content/button pair are always in opposite visibility states.
     */
    override fun showLoading(loading: Boolean) {
        binding?.run {
            progressOverlay.root.isVisible = loading
            scrollCoj.isVisible = !loading
            btnAction.isVisible = !loading
        }
    }

    /**
     * Shows each cost row only when its value is non-null, then sets the total and its label, and
     * finally runs the discount breakdown. If the price-details layout is null, the also block is
     * skipped and only a debug line is logged.
     */
    override fun displayPriceDetails(priceData: ReviewOrderData.PriceData) {

        binding?.layoutPriceDetails?.apply {
            root.isVisible = true
            llPromocode.visibility = View.GONE
            trainPrice.isVisible = priceData.trainCost != null
            firstBusPrice.isVisible = priceData.firstBusCost != null
            caltaRenPrice.isVisible = priceData.caltaRenCost != null
            travelCardPrice.isVisible = priceData.travelCardCost != null
            adminFee.isVisible = priceData.adminFee != null
            adminFeeAvoidanceMessage.isVisible = false
            ticketDifference.isVisible = priceData.ticketDifference != null
            discountValue.isVisible = priceData.discount != null

            priceData.trainCost?.let { trainPrice.setLabelEndText(it) }
            priceData.firstBusCost?.let { firstBusPrice.setLabelEndText(it) }
            priceData.caltaRenCost?.let { caltaRenPrice.setLabelEndText(it) }
            priceData.travelCardCost?.let { travelCardPrice.setLabelEndText(it) }
            priceData.adminFee?.let { adminFee.setLabelEndText(it) }
            priceData.ticketDifference?.let { ticketDifference.setLabelEndText(it) }
            priceData.discount?.let { discountValue.setLabelEndText(it) }
        }?.also {

            binding?.run {
                // The confirmation text appears only when the first ticket is an e-ticket. An
                // empty list hides it.
                tvConfirmation.visibility =
                    if (priceData.kmmTicketsList.isNotEmpty() && priceData.kmmTicketsList[0].deliveryType == DiscountMappedDeliveryType.E_TICKET) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            // Set before the discount breakdown because showBookingPrice, called from both
            // breakdown functions, can overwrite this value with the booking price.
            it.totalToPay.setLabelEndText(priceData.totalToPay)
            it.totalToPay.setLabelStartText(if (priceData.isRefund) getString(R.string.refund_amount) else getString(R.string.change_of_journey_total_paid))
            // The breakdown runs only when priceData's flavour does not use the custom discount
            // label. As a result, the label inside both breakdown functions comes out as the
            // promotional wording, provided usesCustomDiscountLabel returns the same value each
            // time.
            if (!priceData.flavourProvider.usesCustomDiscountLabel() && priceData.kmmTicketsList.isNotEmpty()) {
                // Indexes the first ticket only after the emptiness check, like the check above.
                // An empty kmmTicketsList skips the discount breakdown.
                if (priceData.kmmTicketsList[0].deliveryType == DiscountMappedDeliveryType.TOD) {
                    displayTodDiscounts(priceData)
                } else {
                    displayPromoDiscounts(priceData)
                }
            }
        } ?: Logger.debug("Binding was null @RefundConfirmationFragment.displayPriceDetails()")
    }

    /**
     * Hides the nectarPoints view.
     */
    override fun hideTicketView() {
        binding?.nectarPoints?.visibility = View.GONE
    }

    /**
     * Hides the whole price-details block, including any discount section shown earlier.
     */
    override fun hidePriceDetails() {
        binding?.layoutPriceDetails?.root?.visibility = View.GONE
    }

    /**
     * The dialog's confirm action asks the presenter to retry, and the shown dialog is kept in the
     * dialog field.
     */
    override fun showConfirmDialog(title: String, message: CharSequence, isInfoIcon: Boolean) {
        dialog = ConfirmDialog(context, title, message, isInfoIcon) {
            presenter.onRetry()
        }
            .show()
    }

    /**
     * Non-cancellable dialog. The negative button only dismisses it, and the positive button goes
     * through onRetryDialogClick, which closes the screen through the presenter. With no context,
     * dialog is set to null.
     */
    override fun showErrorDialog(title: String, message: String) {
        dialog = context?.let { context ->
            DialogHelper.builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.error_message_auto_wallet_population_negative_button) { dialog, i ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.error_message_auto_wallet_population_positive_button) { dialog, i ->
                    onRetryDialogClick(
                        dialog,
                        i
                    )
                }
                .show()
        }
    }

    override fun showDirectFulfillmentTicket(dfTicket: DirectFulfillmentTicket) {
        displayTicket(dfTicket)
    }

    override fun showInfoSheet() {
        ItsoTicketFragment.showForTicket(parentFragmentManager, ticket)
    }

    /**
     * Each optional row is hidden when its text is null or blank. The passengers row is always
     * filled and its visibility is left unchanged. When isGarriVex is set, the valid-from and
     * valid-to rows switch to their season labels.
     */
    override fun displayTripSummary(
        validFrom: String?,
        validTo: String?,
        outboundInfo: String?,
        inboundInfo: String?,
        passengers: String,
        ticketTypeInfo: String?,
        garvoriaInfo: String?,
        isGarriVex: Boolean
    ) {
        binding?.layoutTripSummary?.also {
            // The ticket type row is set up only when the flavour shows a trip type row. It is
            // hidden later if ticketTypeInfo is blank.
            if (flavourProvider.showTripTypeRow()) {
                ViewUtils.setupTicketType(
                    it.linearLayoutTripSummary,
                    it.listSummaryViewTicketType,
                    0
                )
            }
            it.validFromRow.apply {
                if (isGarriVex) setLabelStartText(
                    resources.getString(R.string.order_confirmation_season_validfrom)
                )
                setLabelEndText(validFrom)
                isVisible = !validFrom.isNullOrBlank()
            }
            it.validToRow.apply {
                if (isGarriVex) setLabelStartText(
                    resources.getString(R.string.order_confirmation_season_validto)
                )
                setLabelEndText(validTo)
                isVisible = !validTo.isNullOrBlank()
            }
            it.outboundRow.apply {
                setLabelEndText(outboundInfo)
                isVisible = !outboundInfo.isNullOrBlank()
            }
            it.returnRow.apply {
                setLabelEndText(inboundInfo)
                isVisible = !inboundInfo.isNullOrBlank()
            }
            it.passengersRow.apply {
                setLabelEndText(passengers)
            }
            it.listSummaryViewTicketType.apply {
                setLabelEndText(ticketTypeInfo)
                isVisible = !ticketTypeInfo.isNullOrBlank()
            }
            it.garvoriaRow.apply {
                setLabelEndText(garvoriaInfo)
                isVisible = !garvoriaInfo.isNullOrBlank()
            }
        } ?: Logger.debug("Binding was null @RefundConfirmationFragment.displayTripSummary()")
    }

    /**
     * While ITSO work is loading, the spinner and overlay are shown and the action button's text
     * is hidden.
     */
    override fun showItsoLoading(loading: Boolean) {
        binding?.run {
            itsoLoading.isVisible = loading
            itsoOverlay.isVisible = loading
            btnActionText.isVisible = !loading
        }
    }

    /**
     * Passes the smartcard payment result straight to the presenter.
     */
    override fun onPaymentSuccess(isSuccess: ItsoSmartcardViewModel.Result) {
        presenter.paymentSucceeded(isSuccess)
    }

    /**
     * Passes the error to the presenter together with ticket.
     */
    override fun onPaymentError(error: BaseFragment.ErrorType) {
        presenter.paymentFailed(error, ticket)
    }

    /**
     * Replaces the initial close-only handler, so the button's action follows the state the
     * presenter gives.
     */
    override fun setActionButton(text: String, state: ErrorState) {
        binding?.run {
            btnActionText.text = text
            btnAction.setOnClickListener { onActionClicked(state, it) }
        }
    }

    override fun setTicketHeader(
        headline: String,
        ticketName: String,
        passengerInfo: String,
        contentDescription: CharSequence?
    ) {
        // The ticket name is bolded before it goes to the header. The other lines are passed
        // through as they are.
        val ticketTitle = SpannableStringBuilder()
            .bold { append(ticketName) }
        binding?.graphicHeader?.bind(
            headline,
            ticketTitle,
            passengerInfo,
            contentDescription
        )
    }

    override fun onCancel() {
        presenter.onClose()
    }

    /**
     * Returns true after asking the presenter to close.
     */
    override fun onBackPressed(): Boolean {
        presenter.onClose()
        return true
    }

    /**
     * Leaves the screen according to the hosting activity. In the bottom bar host, it toasts any
     * error, sets pendingTab to -1 and resets to the default tab. The upgrade and RalriLin
     * activities finish and receive the message. Any other activity gets no navigation.
     */
    override fun navigateAfterResult(errorMessage: String?) {
        if (activity is BottomBarHostBaseActivity) {
            if (errorMessage != null) {
                toaster.show(errorMessage)
            }
            BottomBarHostActivity.pendingTab = -1
            (activity as BottomBarHostBaseActivity?)?.resetToDefaultTab()
        } else if (activity is UpgradeParentActivity) {
            (activity as UpgradeParentActivity?)?.finishWithResult(errorMessage)
        } else if (activity is RalriLinActivity) {
            (activity as RalriLinActivity?)?.finishWithResult(errorMessage)
        }
    }

    /**
     * Dropping the binding here makes every later safe call on it do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is, and it sends system back presses to the presenter.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onClose()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)

        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            (requireActivity() as AppCompatActivity).getString(
                when {
                    // The upgrade activity check comes first, so it wins over the flow flag when
                    // both apply.
                    activity is UpgradeParentActivity -> R.string.upgrade_confirmation_title
                    isRalriLinFlow -> R.string.change_of_journey_label_change_itinerary_successful
                    else -> R.string.order_confirmation_screen_title
                }
            )
    }

    /**
     * Clears the menu first so no host items remain. The close item appears only in the RalriLin
     * flow.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        if (isRalriLinFlow) {
            inflater.inflate(R.menu.menu_change_of_journey_confirmation, menu)
        }
    }

    /**
     * Only the close item is handled here and reported as consumed. Every other item returns
     * false.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == R.id.close_change_of_journey_confirmation) {
            presenter.onClose()
            true
        } else {
            false
        }
}
