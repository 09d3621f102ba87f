/*
 * Shows the final refund-successful screen and fills it from data supplied by the presenter.
 * onViewCreated wires the Done button, attaches the presenter and then passes it the refundData
 * navigation argument. The presenter answers by calling the show methods, which write into the
 * view binding. Both Done and a close request go to presenter.onDoneClicked, and onDone then lets
 * RefundsActivity finish with RESULT_OK. The binding exists only between onCreateView and
 * onDestroyView, so each show method checks it first.
 */
package com.selridex.feature.refunds.refundconfirmation.mvp

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.navigation.fragment.navArgs
import bindings.RefundConfirmationBinding
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.designcomponents.buttons.PrimaryButton
import com.selridex.feature.refunds.parent.RefundsActivity
import confirmation.RefundConfirmationFragmentArgs
import confirmation.RefundConfirmationPresenter
import confirmation.RefundConfirmationView
import refunds.confirmation.di.RefundConfirmationModule
import flavour.FlavourProvider
import javax.inject.Inject
import logging.Logger2
import refundflow.BaseFragment
import utils.ViewUtils

class RefundConfirmationFragment: BaseFragment(), RefundConfirmationView {
    @Inject
    lateinit var presenter: RefundConfirmationPresenter

    @Inject
    lateinit var flavourProvider: FlavourProvider

    private val args: RefundConfirmationFragmentArgs by navArgs()

    private var binding: RefundConfirmationBinding? = null

    /**
     * The cast means this fragment can only be injected while hosted by RefundsActivity; any other
     * host throws ClassCastException.
     */
    override fun injectDependencies() {
        App.getInstance().appComponent.plus(RefundConfirmationModule(this), (activity as RefundsActivity).activityCallback).inject(this)
    }

    /**
     * Pairs are joined in order with no separator, e.g. [("Ref: ", "AB1")] gives "Ref: " followed
     * by a bold "AB1".
     */
    override fun showHeader(headline: String, ticketName: String, caption: List<Pair<String, String>>) {
        val span = SpannableStringBuilder()
        caption.forEach {
            // the first part stays plain, the second part is bold
            span.append(it.first).bold {
                it.second?.let { string ->
                    append(string)
                }
            }
        }
        binding?.refundSuccessfulHeader?.setTitles(
            title = headline,
            body1 = ticketName,
            caption = span)
    }

    /**
     * Left empty so this screen adds no menu items of its own.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // noop
    }

    override fun showTripSummary(passengers: String?, ticketType: String, details: String?) {
        binding?.includedTripSummary?.apply {
            // Index 0 moves the ticket type row to the top of linearLayoutTripSummary, ahead of
            // passengers.
            if (flavourProvider.showTicketTypeFirst()) {
                ViewUtils.moveChildToIndex(
                    linearLayoutTripSummary,
                    listSummaryViewTicketType,
                    0
                )
            }

            // A null passenger text hides the row instead of showing it with an empty value.
            passengers?.let {
                listSummaryViewPassengers.setLabelEndText(
                    it
                )
            } ?: run {
                listSummaryViewPassengers.visibility = View.GONE
            }

            listSummaryViewTicketType.setLabelEndText(ticketType)
            listSummaryViewDetails.setLabelEndText(details)

            headerViewTripSummary.setTitle(
                getString(
                    if (preferences.isGarriVex()) R.string.header_ticket_summary else R.string.header_trip_summary
                )
            )
        } ?:
        Logger2.log("Binding was null @RefundConfirmationFragment.displayTripSummary()")
    }

    override fun showRefundAmounts(totalPaid: String, adminFee: String, refundAmount: String) {
        binding?.includedPriceDetails?.apply {
            listSummaryViewAdminFee.setLabelEndText(adminFee)
            listSummaryViewTotalPaid.setLabelEndText(totalPaid)
            listSummaryViewRefundAmount.setLabelEndText(refundAmount)
            // A non-null estimate swaps in the estimated-amount label; otherwise the label from
            // the layout stays.
            if (preferences.estimatedRefundAmount() != null) {
                listSummaryViewRefundAmount.setLabelStartText(getString(R.string.refund_estimated_amount))
            }
        } ?: run {
            Logger2.log("Binding was null @RefundConfirmationFragment.displayPriceDetails()")
        }
    }

    override fun onDone() {
        getRefundsActivity().onSuccess()
    }

    override fun setButtonText(message: String) {
        binding?.actionButton?.setButtonText(message)
    }

    override fun openUrl(url: String) {
        openWebPage(url)
    }

    override fun showOutwardJourney(outwardText: String?, returnText: String?, outwardFrom: String?, outwardVia: String?, outwardVehicles: String?, isSingleJourneySelected: Boolean, outwardRestrictionCode: String?) {
        // Returns without doing anything once the view has been destroyed.
        val binding = binding?.includedTripSummary ?: return

        // E.g. single journey, returnText "Leeds", outwardFrom "York": they differ, so the row
        // shows the from-to string built from "Leeds" then "York". If they are equal or the
        // journey is not single, outwardFrom is used when non-null, else returnText. When single
        // and both are null, they count as equal, so returnFrom is null and the row is hidden.
        val returnFrom = when {
            isSingleJourneySelected && outwardFrom != returnText -> {
                getString(R.string.tickets_journey_from_to_break_line, returnText, outwardFrom)
            }
            outwardFrom != null -> outwardFrom
            else -> returnText
        }

        binding.listSummaryViewOutward.apply {
            visibility = if (outwardText != null) View.VISIBLE else View.GONE
            setLabelEndText(outwardText)

            val startLabel = getString(
                if (preferences.isGarriVex()) R.string.season_valid_from_label else R.string.label_outward
            )

            setLabelStartText(startLabel)
        }

        binding.listSummaryViewReturn.apply {
            visibility = if (returnFrom != null) View.VISIBLE else View.GONE
            setLabelEndText(returnFrom)

            val startLabel = getString(
                if (preferences.isGarriVex()) R.string.season_expires_label else R.string.label_return
            )

            setLabelStartText(startLabel)
        }

        binding.listSummaryViewRestrictionCode.apply {
            // An empty code also hides this row, whereas the outward row is hidden only for null.
            visibility = if (outwardRestrictionCode.isNullOrEmpty()) View.GONE else View.VISIBLE
            setLabelEndText(outwardRestrictionCode)
        }

        binding.listSummaryViewVia.setLabelEndText(outwardVia)
        binding.listSummaryViewVehicles.setLabelEndText(outwardVehicles)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefundConfirmationBinding.inflate(inflater, container, false)
        // Not null here, since it was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, so later presenter calls find a null binding and only log or
        // return.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the host title is set again when the user returns to this
        // screen.
        getRefundsActivity().setTitle(R.string.refunds_label_refund_successful)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            actionButton.setOnClickListener {
                presenter.onDoneClicked()
            }

            // Posting waits for layout, so the button's height is measured rather than 0.
            scrollView.post {
                adjustScrollPadding(actionButton, this)
            }
        }

        // The view is attached before loadRefundData, so the presenter's show calls have a view to
        // write into.
        presenter.attachView(this)

        val refundData = args.refundData
        presenter.loadRefundData(refundData)
    }

    /**
     * A close request is handled exactly like pressing the Done button.
     */
    override fun onCloseRequested() {
        presenter.onDoneClicked()
    }

    // keeps the scroll content clear of the action button
    private fun adjustScrollPadding(button: PrimaryButton, binding: RefundConfirmationBinding) {
        val marginVertical = (button.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin +
            (button.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        // E.g. a 48px button with margins of 16px top and 8px bottom gives 72px bottom padding.
        val padding = button.height + marginVertical
        binding.scrollView.setPadding(0, 0, 0, padding)
    }
}
