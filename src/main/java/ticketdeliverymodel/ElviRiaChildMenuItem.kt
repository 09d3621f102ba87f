package ticketdeliverymodel

import common.DeliveryOptions.DeliveryOption
import menu.BaseMenuItem

/**
 * One delivery option of the list. deliveryDescription, stationDescription and orderTitle are set
 * by the screen as the user chooses (smartcard, station, order notes).
 */
class ElviRiaChildMenuItem(
    val deliveryOption: DeliveryOption,
    val optionId: String?,
    var title: String?,
    var description: String?,
    val formattedCost: String?,
    var isSelected: Boolean = false,
    childType: Int = childTypeOf(deliveryOption)
) : BaseMenuItem(childType) {

    var deliveryDescription: String? = null
    var stationDescription: String? = null
    var orderTitle: String? = null

    /** Selected for loading onto a smartcard. */
    var isSmartcardSelection: Boolean = false

    companion object {
        /** The child type of the collect-at-station (ITSO) option. */
        const val CHILD_TYPE_ITSO_FULFILMENT = 6

        @JvmStatic
        fun childTypeOf(deliveryOption: DeliveryOption): Int = when (deliveryOption) {
            DeliveryOption.DOWNLOAD -> 1
            DeliveryOption.COLLECT -> 2
            DeliveryOption.POST -> 3
            DeliveryOption.LOAD_TO_WALLET -> 4
            DeliveryOption.SMART_CARD -> 5
            DeliveryOption.ITSO_FULFILLMENT -> CHILD_TYPE_ITSO_FULFILMENT
        }
    }
}
