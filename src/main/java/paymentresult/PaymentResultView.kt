package paymentresult

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel

/**
 * What the payment web page pays for: the page to open (a purchase's checkout page or the card
 * issuer's enrolment page; none when the purchase still has to be submitted), how the purchase is
 * paid, and the purchase request the screen was opened with.
 */
interface PaymentResultView {
    val url: String?
    val title: String?
    val paymentType: PaymentType?
    val purchaseRequest: PurchaseRequestModel?

    /** True when the page enrols a new card before the purchase. */
    val isEnrollment: Boolean

    /** Whether the card is to be saved (enrolment) or was new (payment cards screen). */
    val saveCard: Boolean
}
