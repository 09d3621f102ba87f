package on

import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel

/**
 * A row of the payment cards list: a saved card, or one of the fixed entries.
 */
sealed class PaymentCardListItem

/** A card the customer saved earlier. */
data class SavedCardItem(val paymentCard: PaymentCardModel) : PaymentCardListItem()

/** Pay with a new card, saving it. */
object NewCardItem : PaymentCardListItem()

/** Pay with a card without saving it. */
object PayWithoutSavingItem : PaymentCardListItem()
