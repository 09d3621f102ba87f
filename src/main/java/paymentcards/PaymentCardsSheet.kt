package paymentcards

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.firsthulltrains.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import selvodor.SelvoDorController

/**
 * The sheet on which the customer chooses how to pay for the basket: by card (the card screen), or
 * with the wallet payment method once the wallet is ready and a payment button type has been chosen.
 */
class PaymentCardsSheet() : BottomSheetDialogFragment() {

    /**
     * walletReady: the wallet answered ready to pay; methodChosen: a payment button type is set.
     */
    constructor(purchaseRequestModel: PurchaseRequestModel, walletReady: Boolean, methodChosen: Boolean) : this() {
        arguments = Bundle().apply {
            putParcelable(ARG_PURCHASE_REQUEST, purchaseRequestModel)
            putBoolean(ARG_WALLET_READY, walletReady)
            putBoolean(ARG_METHOD_CHOSEN, methodChosen)
        }
    }

    interface Callback {
        fun onCardSelected(paymentCardModel: PaymentCardModel)

        fun onPaymentMethodSelected()

        fun onDismiss()
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_payment_cards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val walletButton = view.findViewById<Button>(R.id.paymentMethodButton)
        walletButton.visibility =
            if (args.getBoolean(ARG_WALLET_READY) && args.getBoolean(ARG_METHOD_CHOSEN)) View.VISIBLE else View.GONE
        walletButton.setOnClickListener {
            callback?.onPaymentMethodSelected()
            dismiss()
        }
        // Card payments go on in the card screen: a saved card, a new card to save, or paying
        // without saving, for the purchase this sheet was given.
        view.findViewById<Button>(R.id.newCardButton).setOnClickListener {
            args.getParcelable<PurchaseRequestModel>(ARG_PURCHASE_REQUEST)?.let { request ->
                (parentFragment as? SelvoDorController)?.navigateTo(PaymentCardsFragment.newInstance(request))
            }
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    private companion object {
        const val ARG_PURCHASE_REQUEST = "arg_purchase_request"
        const val ARG_WALLET_READY = "arg_wallet_ready"
        const val ARG_METHOD_CHOSEN = "arg_method_chosen"
    }
}
