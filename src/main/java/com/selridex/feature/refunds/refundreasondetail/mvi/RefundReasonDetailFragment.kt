/*
 * Lets the user pick a refund reason and add free-text detail, with radio buttons built from the
 * list the presenter loads. The presenter is attached and asked for reasons in onViewCreated, then
 * detached with null in onDestroyView. Reasons and radio buttons are linked by position: the
 * button with id i + 1 stands for shown[i]. Continue passes the checked reason and the typed
 * detail to the presenter, which answers by showing an error, asking for detail, or opening the
 * summary.
 */
package com.selridex.feature.refunds.refundreasondetail.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.designcomponents.buttons.PrimaryButton
import com.selridex.feature.refunds.models.BeginRefundData
import refundflow.BaseFragment
import refunds.RefundReason

/** Why the tickets are refunded: a reason from the backend's list and, where it asks, more detail. */
class RefundReasonDetailFragment : BaseFragment(), RefundReasonDetailView {
    lateinit var presenter: RefundReasonDetailPresenter
    private lateinit var reasons: RadioGroup
    private lateinit var detail: EditText
    private lateinit var message: TextView
    /**
     * The reasons last shown, indexed to match the radio button ids.
     */
    private var shown: List<RefundReason> = emptyList()

    override fun injectDependencies() {
        App.getInstance().appComponent.plus(getRefundsActivity().activityCallback).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        reasons = RadioGroup(context).also { root.addView(it) }
        detail = EditText(context).apply { setHint(R.string.refund_reason_detail_hint) }.also { root.addView(it) }
        message = TextView(context).also { root.addView(it) }
        root.addView(PrimaryButton(context).apply {
            setButtonText(getString(R.string.refund_continue))
            setOnClickListener {
                // checkedRadioButtonId is -1 when nothing is checked, giving index -2 and null, so
                // the required message shows; a checked id of 3 maps to shown[2].
                shown.getOrNull(reasons.checkedRadioButtonId - 1)?.let { presenter.onContinue(it, detail.text.toString()) }
                    ?: message.setText(R.string.refund_reason_required)
            }
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        presenter.loadReasons()
    }

    override fun onDestroyView() {
        presenter.attachView(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Sets the host's title each time the screen starts, so returning from a later screen
        // restores it.
        refundsCallback().setTitle(R.string.refund_reason_title)
    }

    override fun setProgressVisible(visible: Boolean) = refundsCallback().showProgress(visible)

    override fun showReasons(reasons: List<RefundReason>) {
        shown = reasons
        // Clearing first keeps a repeated load from duplicating the buttons.
        this.reasons.removeAllViews()
        // Ids start at 1, so id 1 maps back to index 0 in the Continue handler.
        reasons.forEachIndexed { i, reason ->
            this.reasons.addView(RadioButton(requireContext()).apply { id = i + 1; text = reason.description })
        }
    }

    override fun showDetailRequired() = message.setText(R.string.refund_reason_detail_required)

    override fun showError(message: String?) {
        // A null message falls back to the generic error title.
        this.message.text = message ?: getString(R.string.refund_error_title)
    }

    override fun openSummary(refundData: BeginRefundData) {
        // Sends the refund under the bundle key beginRefundData along the actionToSummary
        // navigation action.
        findNavController().navigate(R.id.actionToSummary, bundleOf("beginRefundData" to refundData))
    }
}
