/*
 * Shows the summary of a refund before it is submitted, as the passive view of a presenter. The
 * navigation argument is handed to the presenter, which then calls back the view methods here to
 * fill the trip, price, payment and requested-refund sections. The fragment sends clicks, back
 * presses and dialog choices to the presenter. It also picks or captures an image, hands the
 * decoded bitmap to the presenter, and gates the submit button on the shared refund state. The
 * view binding exists only between onCreateView and onDestroyView, so every view access goes
 * through safe calls and does nothing once the view is gone.
 */
package com.selridex.feature.refunds.refundsummary.mvp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.RefundSummaryBinding
import app.refunds.GoldCardReturnOption
import com.selridex.app.App
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.parent.RefundsActivity
import com.firsthulltrains.R
import flavour.FlavourProvider
import utils.ViewUtils
import di.RefundSummaryModule
import refundsummary.RefundImageProcessor
import refundsummary.RefundSummaryArgs
import refundsummary.RefundSummaryView
import dialogs.showAlertDialog
import refundflow.BaseFragment
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Implements RefundSummaryView so the injected presenter can drive it, while navigation and the
 * host callback come from BaseFragment.
 */
class RefundSummaryFragment : BaseFragment(), RefundSummaryView {
    /**
     * The beginRefundData in these arguments is the only input the presenter gets from this
     * screen, in onViewCreated.
     */
    private val args: RefundSummaryArgs by navArgs()

    @Inject
    lateinit var presenter: RefundSummaryPresenter

    @Inject
    lateinit var flavourProvider: FlavourProvider

    override fun injectDependencies() {
        val application = App.getInstance()
        val refundsActivity = activity as RefundsActivity
        application.getAppComponent()
            .plusRefundSummaryComponent(RefundSummaryModule(this), refundsActivity.activityCallback)
            .inject(this)
    }

    /**
     * Nullable so the view tree is not held after onDestroyView; calls that arrive later are
     * silently dropped.
     */
    private var binding: RefundSummaryBinding? = null

    @Inject
    lateinit var bitmapUtils: RefundImageProcessor

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RefundSummaryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The toolbar up arrow goes through the presenter, like goBack and onCloseRequested, and the
     * event is consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                presenter.onBackClicked()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        refundsCallback().setTitle(R.string.refunds_label_refund_summary)
    }

    /**
     * attachView must come before setRefundData so the presenter's show/display callbacks reach
     * this view; the submit state and saved image are then applied from the refund state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
        presenter.setRefundData(args.beginRefundData)
        updateSubmitButton()
        binding?.submitButton?.setOnClickListener {
            presenter.onSubmitClicked()
        }
        restoreImage()
    }

    override fun showTripSummary(
        passengers: String?,
        ticketType: String,
        refundNumber: String?
    ) {
        binding?.refundTicketDetails?.apply {
            // Some flavours list the ticket type first by moving that row to position 0 of the
            // summary layout.
            if (flavourProvider.isTicketTypeFirst()) {
                ViewUtils.moveChildToIndex(linearLayoutTripSummary, listSummaryViewTicketType, 0)
            }

            listSummaryViewPassengers.run {
                // A null passenger string hides the row instead of showing an empty value.
                if (passengers != null) {
                    setLabelEndText(passengers)
                } else {
                    isGone = true
                }
            }
            listSummaryViewTicketType.setLabelEndText(ticketType)
            labelFareShortcode.setLabelEndText(refundNumber)

            // Season tickets get the ticket header, all others the trip header.
            headerViewTripSummary.setHeaderText(
                getString(
                    if (refundState().isSeason()) R.string.header_ticket_summary else R.string.header_trip_summary
                )
            )
        }
    }

    override fun showSpinner() {
        binding?.requestedRefund?.editImageBtn?.isVisible = true
    }

    override fun showImage(bitmap: Bitmap) {
        binding?.requestedRefund?.refundImage?.setImageBitmap(bitmap)
    }

    override fun openRefundRequest(refundData: BeginRefundData) {
        findNavController().navigate(
            RefundSummaryDirections.actionToRefundRequest(refundData)
        )
    }

    override fun openUrl(url: String) {
        openWebUrl(url)
    }

    /**
     * Offers a chooser whose main entry opens image documents, with camera capture added as an
     * extra initial choice. The camera writes to the URI from bitmapUtils, and the grant flags let
     * the camera app write to it. The outcome arrives in imageChooserResult.
     */
    private fun launchImagePicker() {
        val selectImageIntent = Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type = "image/*"
        }
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, bitmapUtils.getCaptureUri())
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val chooserIntent = Intent.createChooser(selectImageIntent, getString(R.string.refund_season_attach_image_to_request))
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(captureIntent))
        imageChooserResult.launch(chooserIntent)
    }

    /**
     * Reloads a previously chosen image after the view is recreated. The drawable check skips
     * reloading when the view already shows one.
     */
    private fun restoreImage() {
        binding?.requestedRefund?.refundImage?.let {
            val uri = refundState().getImagePath()
            if (uri != null && it.drawable == null) {
                lifecycleScope.launch {
                    val bitmap = bitmapUtils.loadSavedBitmap(uri)
                    it.setImageBitmap(bitmap)
                }
                // The edit button is shown at once, before the coroutine has finished decoding the
                // bitmap.
                binding?.requestedRefund?.editImageBtn?.isVisible = true
            }
        }
    }

    /**
     * Registered as a property initializer, which places the registration before the fragment is
     * created, as the result API requires. Non-OK results are ignored.
     */
    private val imageChooserResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                // A returned content URI means a picked document. No URI means the camera wrote to
                // the capture file, which is then loaded by its file URI.
                result.data?.data?.let {
                    lifecycleScope.launch {
                        // Image picked
                        presenter.onImageSelected(bitmapUtils.loadBitmap(it))
                    }
                } ?: run {
                    // Photo taken
                    val file = bitmapUtils.getCaptureFile()
                    lifecycleScope.launch {
                        presenter.onImageSelected(bitmapUtils.loadBitmap(Uri.fromFile(file)))
                    }
                }
            }
        }

    /**
     * Progress is shown by the host through the refunds callback, not by this layout.
     */
    override fun setProgressVisible(visible: Boolean) {
        refundsCallback().showProgress(visible)
    }

    override fun showErrorDialog(
        title: String?,
        message: String?,
        positiveText: String?,
        secondaryPositive: String?,
        negativeText: String?,
        errorCode: String?,
        canRetry: Boolean
    ) {
        // No dialog is shown when the fragment has no context.
        context?.let {
            it.showAlertDialog(
                title, text = message, errorCode = errorCode,
                positiveText = positiveText,
                positiveAction = {
                    presenter.dismissError(canRetry)
                },
                secondaryPositiveText = secondaryPositive,
                secondaryPositiveAction = {
                    if (flavourProvider.isRetryEnabled()) {
                        // Flavours with retry enabled retry. Others cancel and flag the refund as
                        // cancelled on the host callback, in that order.
                        presenter.retryRefund(canRetry)
                    } else {
                        presenter.cancelRefund()
                        refundsCallback().setRefundCancelled(true)
                    }
                },
                negativeText = negativeText,
                negativeAction = {
                    presenter.dismissError(true)
                }
            )
        }
    }

    override fun displayOutwardJourney(
        validFromDate: String?,
        expiryDate: String?,
        outwardJourney: String?,
        outwardTickets: String?,
        returnTickets: String?,
        isSplitJourney: Boolean,
        anytimeText: String?
    ) {
        binding?.refundTicketDetails?.apply {
            // Example: a split journey with expiryDate "A" and outwardJourney "B" shows both in
            // the two-line format. When they are equal, or the journey is not split,
            // outwardJourney is used and expiryDate is the fallback, so only both null gives null.
            val fromDate = if (isSplitJourney && outwardJourney != expiryDate) getString(
                R.string.tickets_journey_from_to_break_line,
                expiryDate,
                outwardJourney
            ) else outwardJourney ?: expiryDate

            labelDepartureTimes.run {
                // Each row hides itself when its value is null; season tickets relabel the rows to
                // valid-from and expiry.
                isGone = validFromDate == null
                setLabelEndText(validFromDate)
                setLabelStartText(
                    getString(
                        if (refundState().isSeason()) R.string.season_valid_from_label else R.string.label_outward
                    )
                )
            }
            labelArrivalTimes.run {
                isGone = fromDate == null
                setLabelEndText(fromDate)
                setLabelStartText(
                    getString(
                        if (refundState().isSeason()) R.string.season_expires_label else R.string.label_return
                    )
                )
            }
            labelValidityText.run {
                // Unlike the rows above, an empty string also hides this row.
                isGone = anytimeText.isNullOrEmpty()
                setLabelEndText(anytimeText)
            }
            labelTicketsOutward.setLabelEndText(outwardTickets)
            labelTicketsReturn.setLabelEndText(returnTickets)
        }
    }

    override fun navigateToReceipt() {
        findNavController().navigate(
            RefundSummaryDirections.actionToReceipt(true)
        )
    }

    override fun displayRequestedRefund(
        reason: String?,
        receipt: String?,
        uploadCta: String?,
        goldCardReturnOption: GoldCardReturnOption
    ) {
        // Read once from the shared state and used for every gold-card visibility rule below.
        val hasGoldCard = refundState().isGoldCard()
        binding?.requestedRefund?.let {
            it.root.isVisible = true
            it.requestedRefundReason.run {
                setLine1Text(reason)
                setClickListener { presenter.onRefundReasonClicked() }
            }
            it.requestedRefundReceipt.run {
                setLine1Text(uploadCta)
                setClickListener { presenter.onReceiptClicked() }
                // The receipt row and its divider need both a gold card and a non-empty upload
                // text.
                isVisible = hasGoldCard && !uploadCta.isNullOrEmpty()
            }
            it.requestedGoldReturnUsage.run {
                setLine1Text(getString(goldCardReturnOption.getLabelRes()))
                setClickListener { presenter.onGoldCardReturnClicked() }
                isVisible = hasGoldCard
            }

            it.goldCardActionSelection.run {
                setOnClickListener { presenter.onGoldCardActionClicked() }
                // The action selector appears only for gold cards set to DESTROY, the same option
                // that makes an image required in updateSubmitButton.
                isVisible = hasGoldCard && goldCardReturnOption == GoldCardReturnOption.DESTROY
            }

            it.dividerItemViewTicketLastUsed.isVisible = hasGoldCard && !uploadCta.isNullOrEmpty()
            // Both the image and its edit button reopen the picker, so a chosen image can be
            // replaced.
            it.refundImage.setOnClickListener { launchImagePicker() }
            it.editImageBtn.setOnClickListener { launchImagePicker() }
        }
    }

    override fun updateSubmitButton() {
        binding?.submitButton?.run {
            // Submit is blocked only when the option is DESTROY and no image path is stored. For
            // example, DESTROY without a path gives false, DESTROY with a path gives true, and any
            // other option gives true.
            val isReturnImageSelected = refundState().getGoldCardReturnOption() != GoldCardReturnOption.DESTROY ||
                refundState().getImagePath() != null
            setButtonEnabled(isReturnImageSelected)
        }
    }

    override fun showRefundAmounts(
        totalPaid: String,
        adminFee: String,
        refundAmount: String
    ) {
        binding?.refundTicketPrice?.run {
            labelRefundAdminFee.setLabelEndText(adminFee)
            labelTotalTicketPrice.setLabelEndText(totalPaid)
            labelTotalRefundAmount.setLabelEndText(refundAmount)
        }
    }

    override fun showPaymentMethod(
        paymentMethodMessage: String,
        refundBannerBoldText: String?,
        differentPaymentMethodMessage: String,
        differentPaymentMethodMessageBold: String,
        refundCta: String?
    ) {
        binding?.run {
            refundPaymentMethodMessage.setMainText(
                if (refundBannerBoldText != null) {
                    // The bold part is appended after the plain text and spanned from the old
                    // length to the new one. For example, "Refund to " plus "card" is bold over
                    // positions 10 to 14.
                    SpannableStringBuilder(paymentMethodMessage).apply {
                        val boldStart = length
                        append(refundBannerBoldText)
                        setSpan(StyleSpan(Typeface.BOLD), boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    paymentMethodMessage
                }
            )
            // This message always gets a bold tail, because its bold text is not nullable.
            refundToDifferentPaymentMethodMessage.setMainText(
                SpannableStringBuilder(differentPaymentMethodMessage).apply {
                    val boldStart = length
                    append(differentPaymentMethodMessageBold)
                    setSpan(StyleSpan(Typeface.BOLD), boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            )
            // A null refundCta is passed as is to the button.
            submitButton.setButtonText(refundCta)
        }
    }

    /**
     * Swaps both payment-method messages for the single message and sets the disclaimer and submit
     * wording from resources.
     */
    override fun showWlRefundMessage() {
        binding?.run {
            refundPaymentMethodMessage.isGone = true
            refundToDifferentPaymentMethodMessage.isGone = true
            wlRefundMessage.isVisible = true
            refundDisclaimerMessage.setMainText(getString(R.string.refund_disclaimer))
            submitButton.setButtonText(getString(R.string.submit_request))
        }
    }

    /**
     * A close request goes through the presenter like a back press, so it follows the same exit
     * logic.
     */
    override fun onCloseRequested() {
        presenter.onBackClicked()
    }

    /**
     * Ends the whole refund flow through the host, while closeScreen only pops this destination.
     */
    override fun closeRefundFlow() {
        refundsCallback().closeScreen()
    }

    override fun closeScreen() {
        findNavController().navigateUp()
    }

    override fun navigateToSubmitted() {
        findNavController().navigate(
            RefundSummaryDirections.actionToSubmitted(true)
        )
    }

    /**
     * Public entry for the host to route its back press through the presenter.
     */
    fun goBack() {
        presenter.onBackClicked()
    }
}
