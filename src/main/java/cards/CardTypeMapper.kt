package cards

import androidx.annotation.DrawableRes
import com.firsthulltrains.R

/**
 * The kinds of payment card the app knows, by the card type the backend names a saved card with,
 * with their names and icons.
 */
enum class CardTypeMapper(val cardType: String, val label: String, @DrawableRes val iconRes: Int) {
    VISA("VISA", "Visa", R.drawable.ic_card_visa),
    MASTERCARD("MASTERCARD", "Mastercard", R.drawable.ic_card_mastercard),
    AMEX("AMEX", "American Express", R.drawable.ic_card_amex),
    MAESTRO("MAESTRO", "Maestro", R.drawable.ic_card_maestro),
    OTHER("", "Card", R.drawable.ic_card_other);

    companion object {
        /** The kind named by [cardType], ignoring case; [OTHER] for one the app does not know. */
        @JvmStatic
        fun from(cardType: String): CardTypeMapper =
            values().firstOrNull { it != OTHER && it.cardType.equals(cardType, ignoreCase = true) } ?: OTHER
    }
}
