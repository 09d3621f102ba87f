package formatters

import cards.CardTypeMapper

/**
 * Texts shown for the customer's choices when paying.
 */
object SelectServiceView {
    /** The name of a saved card's kind, e.g. "Visa"; null when the card type is not known. */
    @JvmStatic
    fun cardTypeLabel(cardType: String?): String? = cardType?.let { CardTypeMapper.from(it).label }
}
