/*
 * Carries the payment web page's arguments through a fragment Bundle. toBundle writes each field
 * under its own key, and fromBundle reads them back under the same keys. The payment type travels
 * as its enum name.
 */
package paymentresult

import android.os.Bundle
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel

/**
 * The payment web page's arguments, written to and read from the fragment's Bundle.
 */
data class PaymentResultFragmentArgs(
    override val url: String? = null,
    override val title: String? = null,
    override val paymentType: PaymentType? = null,
    override val purchaseRequest: PurchaseRequestModel? = null,
    override val isEnrollment: Boolean = false,
    override val saveCard: Boolean = false
) : PaymentResultView {

    fun toBundle(): Bundle = Bundle().apply {
        putString(ARG_URL, url)
        putString(ARG_TITLE, title)
        // Stored by enum name. A null type writes a null string, which fromBundle reads back as a
        // null type.
        putString(ARG_PAYMENT_TYPE, paymentType?.name)
        putParcelable(ARG_PURCHASE_REQUEST, purchaseRequest)
        putBoolean(ARG_ENROLLMENT, isEnrollment)
        putBoolean(ARG_SAVE_CARD, saveCard)
    }

    companion object {
        private const val ARG_URL = "arg_url"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_PAYMENT_TYPE = "arg_payment_type"
        private const val ARG_PURCHASE_REQUEST = "arg_purchase_request"
        private const val ARG_ENROLLMENT = "arg_enrollment"
        private const val ARG_SAVE_CARD = "arg_save_card"

        /**
         * A null bundle gives the defaults: null strings, no type, no request and false for both
         * flags. A missing key also reads as null or false. A stored name that matches no
         * PaymentType constant makes valueOf throw.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle?): PaymentResultFragmentArgs = PaymentResultFragmentArgs(
            url = bundle?.getString(ARG_URL),
            title = bundle?.getString(ARG_TITLE),
            paymentType = bundle?.getString(ARG_PAYMENT_TYPE)?.let { PaymentType.valueOf(it) },
            purchaseRequest = bundle?.getParcelable(ARG_PURCHASE_REQUEST),
            isEnrollment = bundle?.getBoolean(ARG_ENROLLMENT) ?: false,
            saveCard = bundle?.getBoolean(ARG_SAVE_CARD) ?: false
        )
    }
}
