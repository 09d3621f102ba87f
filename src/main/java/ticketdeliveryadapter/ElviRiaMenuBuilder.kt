package ticketdeliveryadapter

import android.content.Context
import com.firsthulltrains.R
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsModel
import com.selridex.main.tabs.tickets.rail.screens.itsodelivery.net.model.ITSOSmartcardReturnData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails
import common.DeliveryOptions.DeliveryOption
import common.DialogFactory
import menu.BaseMenuItem
import ticketdeliverymodel.ElviRiaChildMenuItem
import ticketdeliverymodel.ElviRiaMenuItem

/**
 * Turns the backend's delivery options into the list the delivery screen shows: one group with an
 * option row per offered way of delivery that the feature switches allow.
 */
object ElviRiaMenuBuilder {

    const val MENU_ITEMS = "menu_items"

    /** The feature switch of each delivery option that has one; the others are always allowed. */
    private val TOGGLES = mapOf(
        DeliveryOption.LOAD_TO_WALLET to "delivery_wallet",
        DeliveryOption.ITSO_FULFILLMENT to "delivery_itso",
        DeliveryOption.SMART_CARD to "delivery_smartcard"
    )

    /**
     * smartCardDetails is the smartcard already chosen on this screen, itsoSmartCardDetails the one
     * the basket holds; returnData the card and station chosen for loading at a station. tocName
     * names the operator whose machines tickets are collected from. A collection date known to be
     * invalid is said on the load-at-station option.
     */
    @JvmStatic
    fun buildMenuItems(
        context: Context,
        deliveryOptions: List<ElviRiaOptionsModel>?,
        smartCardDetails: ITSOSmartCardDetails?,
        returnData: ITSOSmartcardReturnData?,
        searchedStation: JourneyParams?,
        tocCode: String?,
        tocName: String?,
        itsoSmartCardDetails: ITSOSmartCardDetails?,
        toggles: Map<String, Boolean>,
        collectionDateValid: Boolean?
    ): Map<String, List<ElviRiaMenuItem>> {
        val children = mutableListOf<BaseMenuItem>()
        deliveryOptions.orEmpty().forEach { model ->
            val option = deliveryOptionOf(model) ?: return@forEach
            if (!isAllowed(option, toggles)) return@forEach
            val child = ElviRiaChildMenuItem(
                deliveryOption = option,
                optionId = model.id,
                title = model.name,
                description = model.description,
                formattedCost = model.formattedCost,
                isSelected = model.isSelected
            )
            when (option) {
                DeliveryOption.COLLECT -> if (child.description == null && tocName != null) {
                    child.description = context.getString(R.string.delivery_option_collect_description, tocName)
                }
                DeliveryOption.SMART_CARD -> (smartCardDetails ?: itsoSmartCardDetails)?.let { card ->
                    val number = card.maskedSmartcardNumber ?: DialogFactory.maskNumber(card.smartcardNumber)
                    child.deliveryDescription = context.getString(R.string.delivery_option_smartcard_ending, number)
                }
                DeliveryOption.ITSO_FULFILLMENT -> {
                    returnData?.itsoSmartcardLoadAtLocationDescription?.let {
                        child.stationDescription = context.getString(R.string.itso_load_at_location, it)
                    }
                    if (collectionDateValid == false) {
                        child.deliveryDescription = context.getString(R.string.delivery_option_collection_date_invalid)
                    }
                }
                else -> Unit
            }
            children.add(child)
        }
        val group = ElviRiaMenuItem(context.getString(R.string.ticket_delivery_options_title), children)
        return mapOf(MENU_ITEMS to listOf(group))
    }

    /**
     * Whether at least one offered option is allowed by the feature switches.
     */
    @JvmStatic
    fun isDeliveryAvailable(deliveryOptions: List<ElviRiaOptionsModel>?, toggles: Map<String, Boolean>): Boolean =
        deliveryOptions.orEmpty().any { model -> deliveryOptionOf(model)?.let { isAllowed(it, toggles) } == true }

    private fun deliveryOptionOf(model: ElviRiaOptionsModel): DeliveryOption? =
        DeliveryOption.values().firstOrNull { it.name.equals(model.fulfilmentType, ignoreCase = true) }

    private fun isAllowed(option: DeliveryOption, toggles: Map<String, Boolean>): Boolean =
        TOGGLES[option]?.let { toggles[it] ?: false } ?: true
}
