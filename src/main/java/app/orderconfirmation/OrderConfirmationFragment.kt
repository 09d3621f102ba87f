/*
 * An order confirmation screen that hands user actions and lifecycle events to an injected
 * presenter and renders what the presenter pushes back. Injection happens in initViews, and then
 * onCreate passes the basket data and purchase result from the arguments to the presenter. The
 * presenter is attached in onResume and detached in onPause, so it drives the view only while the
 * screen is resumed. The view side switches a flipper between loading and content, fills in
 * booking details and the basket, and shows dialogs and bottom sheets whose buttons call back into
 * retry or close.
 */
package app.orderconfirmation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import dialogs.DialogHelper as DialogBuilder
import app.fragment.base.BaseFragment2
import app.fragment.base.ScreenCallbacks
import app.welvimex.BottomSheetMessageView
import app.welvimex.ItsoTicketFragment
import app.orderconfirmation.di.OrderConfirmationModule
import app.payment.PaymentResult
import app.smartcard.SmartcardErrorState
import selvodor.SelvoDorController
import fu.viewBinding
import com.selridex.app.App
import com.selridex.app.model.selvodor.TicketService
import com.selridex.databinding.FragmentOrderConfirmationBinding
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.controller.BottomBarHostBaseActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.journeysummary.controller.JourneySummaryActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.firsthulltrains.R
import javax.inject.Inject

class OrderConfirmationFragment : BaseFragment2(),
    OrderConfirmationView, ScreenCallbacks, BasketTicketView.Listener {

    @Inject
    lateinit var presenter: OrderConfirmationPresenter

    @Inject
    lateinit var selvoDorController: SelvoDorController

    private val binding by viewBinding(FragmentOrderConfirmationBinding::bind)

    /**
     * Either argument is null when it is absent from the bundle. Setup runs after super.onCreate,
     * so the lateinit presenter must already be injected by then, or the access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setup(
            arguments?.getParcelable<BasketTicketView.BasketData>("arg_basket_data"),
            arguments?.getParcelable<PurchaseResultModel>("arg_purchase_result")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This local binding only supplies the root view; the binding property used elsewhere
        // comes from the viewBinding property delegate.
        val binding = FragmentOrderConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        presenter.detachView()
        super.onPause()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selvoDorController.setTitle(getString(R.string.your_booking_ref))
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Builds a subcomponent with a module that holds this fragment and injects presenter and
     * selvoDorController; every method that touches either of them depends on this having run
     * first.
     */
    override fun initViews() {
        App.getInstance().appComponent
            .plus(OrderConfirmationModule(this))
            .inject(this)
    }

    /**
     * Child 0 of the flipper is shown while loading and child 1 otherwise, so showLoading(true)
     * displays child 0.
     */
    override fun showLoading(show: Boolean) {
        with(binding) {
            when {
                show -> {
                    rootFlipper.displayedChild = 0
                }
                !show -> {
                    rootFlipper.displayedChild = 1
                }
            }
        }
    }

    /**
     * With show true, the button text is hidden while the spinner and the overlay become visible;
     * show false reverses all three.
     */
    override fun setButtonsLoading(show: Boolean) {
        with(binding) {
            orderConfirmationButtons.btnActionText.visibility = if (!show) View.VISIBLE else View.GONE
            orderConfirmationButtons.itsoLoading.visibility = if (show) View.VISIBLE else View.GONE
            orderConfirmationButtons.itsoOverlay.visibility = if (!show) View.GONE else View.VISIBLE
        }
    }

    override fun showErrorDialog(title: String, message: String) {
        // When the fragment has no context, the dialog field is set to null. The negative button
        // only dismisses, while the positive one also asks the presenter to close.
        dialog = context?.let { context ->
            DialogBuilder.create(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(
                    R.string.error_message_auto_wallet_population_negative_button
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.error_message_auto_wallet_population_positive_button) { dialog, _ ->
                    dialog.dismiss()
                    presenter.close()
                }
                .show()
        }
    }

    override fun showDatePicker() {
        ItsoTicketFragment.showForTicket(
            parentFragmentManager,
            this.getSmartcardInfo()
        )
    }

    override fun showDirectFulfillmentTicket(dfTicket: DirectFulfillmentTicket) {
        openDirectFulfillmentTicket(dfTicket)
    }

    override fun showConfirmationDialog(
        title: String,
        message: CharSequence,
        isError: Boolean
    ) {
        // The sheet's callback retries through the presenter, and the shown instance is kept in
        // dialog.
        dialog = BottomSheetMessageView(
            context,
            title,
            message,
            isError
        ) { presenter.retry() }.show()
    }

    override fun showConfirmationDetails(
        bookingReference: String,
        userEmail: String,
        formattedPrice: String
    ) {
        binding.confirmationHeader.bookingReferenceText.text = bookingReference
        binding.confirmationHeader.emailInfoText.text =
            getString(R.string.confirmation_email_info, userEmail)
        binding.orderConfirmationButtons.priceText.text = formattedPrice
    }

    /**
     * A null reference skips saving but still resets navigation. pendingTab is cleared before
     * resetToDefaultTab, and the tabs are left alone when activity is null.
     */
    override fun onBookingReferenceUpdated(ref: String?) {
        if (ref != null) getPreferences().setBookingReference(ref)
        // Make the bottom bar host return to its default tab
        BottomBarHostActivity.pendingTab = -1
        (activity as BottomBarHostBaseActivity?)?.resetToDefaultTab()
    }

    override fun showActionButton(text: String, state: SmartcardErrorState) {
        binding.orderConfirmationButtons.btnActionText.text = text
        // The listener captures the state passed in; a later call replaces both the text and the
        // listener, so the button acts on the most recent state.
        binding.orderConfirmationButtons.btnAction.setOnClickListener {
            when (state) {
                SmartcardErrorState.Retry -> {
                    presenter.retry()
                }
                SmartcardErrorState.Close -> presenter.close()
            }
        }
    }

    override fun onTicketServiceSelected(service: TicketService?) {
        presenter.onTicketServiceSelected(service)
    }

    override fun showBasket(basketData: BasketTicketView.BasketData) {
        with(binding.basketTicketView) {
            bind(
                basketData,
                this@OrderConfirmationFragment,
                null
            )
        }
    }

    override fun onBackPressed() = presenter.close()

    /**
     * Closes through the presenter and returns true to report that the back press was consumed.
     */
    override fun onBackPressedHandled(): Boolean {
        presenter.close()
        return true
    }

    override fun openTicketDetails(fareType: String) {
        TicketDetailsActivityOld.start(requireContext(), fareType, null)
    }

    override fun onFareSelected(fare: FareData) {
        presenter.onFareSelected(fare)
    }

    /**
     * The smartcard info is read at the moment of the error and passed along with it.
     */
    override fun onErrorReceived(error: BaseFragment2.ErrorType) {
        presenter.onError(error, this.getSmartcardInfo())
    }

    override fun onPaymentResult(isSuccess: PaymentResult.Outcome) {
        presenter.onPaymentResult(isSuccess)
    }

    override fun openJourneySummary(ticketService: TicketService) {
        JourneySummaryActivity.start(
            context,
            ticketService
        )
    }

    companion object
}
