package paymentcards

import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse.EnrollAgreement
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel

/**
 * What the payment cards presenter asks its screen to show.
 */
interface PaymentCardsView {
    fun showPaymentCards(paymentCards: List<PaymentCardModel>)

    fun showNoPaymentCards()

    fun setLoading(isLoading: Boolean)

    fun closeScreen()

    fun showPayWithoutSavingDialog()

    fun showSaveCardDialog()

    fun showPaymentFailedDialog()

    /** A saved card or a card paid without saving gives no enrolment and is not a new card. */
    fun showPaymentWebPage(purchaseRequestModel: PurchaseRequestModel, enrollment: EnrollAgreement? = null, isNewCard: Boolean = false)

    fun sharePaymentLink()
}
