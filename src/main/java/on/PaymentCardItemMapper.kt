package on

import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel

/**
 * Builds the rows of the payment cards list: the saved cards first, then the fixed entries.
 */
object PaymentCardItemMapper {

    @JvmStatic
    fun map(paymentCards: List<PaymentCardModel>): List<PaymentCardListItem> =
        paymentCards.map { SavedCardItem(it) } + defaultItems()

    @JvmStatic
    fun defaultItems(): List<PaymentCardListItem> = listOf(NewCardItem, PayWithoutSavingItem)
}
