/*
 * Builds a need-help screen in code and hands every user choice to a GarveRixPresenter obtained
 * from an injected helper. Dependencies are injected in onAttach through the hosting
 * RefundsActivity's callback. onCreateView attaches the presenter and adds a title, the ticket
 * name when there is one, one button per refund type and a contact button; onDestroyView detaches
 * it again. The presenter calls back through the view methods to show alert dialogs or navigate,
 * and the dialog buttons route back to the presenter.
 */
package com.selridex.feature.refunds.garverix.mvp

import analytics.Analytics2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.garverix.GarveRixPresenter
import app.garverix.GarveRixRouter
import app.garverix.GarveRixView
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.parent.RefundsActivity
import flavour.FlavourProvider
import refundtype.RefundType

/** Need help with the ticket opened: its refunds, each confirmed in a dialog, and customer services' contact details. */
class GarveRixFragment : Fragment(), GarveRixView {
    lateinit var analytics: Analytics2
    lateinit var flavourProvider: FlavourProvider
    lateinit var presenterHelper: GarveRixPresenterHelper
    lateinit var router: GarveRixRouter
    private lateinit var presenter: GarveRixPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the lateinit fields before onCreateView reads presenterHelper. The cast throws if
        // the host is not a RefundsActivity.
        App.getInstance().appComponent.plus((requireActivity() as RefundsActivity).activityCallback).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The helper builds the presenter only once, so a recreated view reattaches to the same
        // presenter.
        presenter = presenterHelper.attach(this)
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(requireContext()).apply { setText(R.string.garverix_title) })
        presenter.ticketName()?.let { name -> layout.addView(TextView(requireContext()).apply { text = name }) }
        // Adds one button per RefundType value, in enum declaration order.
        RefundType.values().forEach { type ->
            layout.addView(Button(requireContext()).apply { setText(type.label); setOnClickListener { presenter.onRefundSelected(type) } })
        }
        layout.addView(Button(requireContext()).apply { setText(R.string.garverix_contact_title); setOnClickListener { presenter.onContactSelected() } })
        return layout
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * The refund type is not passed on; only beginRefundData reaches the router.
     */
    override fun navigateToRefund(accommodation: RefundType, beginRefundData: BeginRefundData) = router.navigateToRefund(beginRefundData)

    override fun showError(message: String) {
        AlertDialog.Builder(requireContext()).setMessage(message)
            .setPositiveButton(R.string.garverix_retry) { _, _ -> onRetry() }.setNegativeButton(R.string.garverix_close, null).show()
    }

    override fun showContactDetails(title: String, action: String, cancel: String, contacts: String, details: String) {
        // Contacts and details are joined on two lines; the action button passes only contacts to
        // onCall.
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage("$contacts\n$details")
            .setPositiveButton(action) { _, _ -> presenter.onCall(contacts) }.setNegativeButton(cancel, null).show()
    }

    override fun showRefundDialog(action: String, text: String, cancel: String, positive: String, type: String, id: String, title: Boolean) {
        // The action string doubles as the dialog title, shown only when title is true.
        AlertDialog.Builder(requireContext()).apply { if (title) setTitle(action) }.setMessage(text)
            .setPositiveButton(positive) { _, _ -> presenter.onRefundConfirmed(type, id) }.setNegativeButton(cancel, null).show()
    }

    /**
     * Also reached from the retry button of the error dialog.
     */
    override fun onRetry() {
        presenter.retry()
    }
}
