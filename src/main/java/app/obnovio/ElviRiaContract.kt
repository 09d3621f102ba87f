/*
 * Lists the calls made on the delivery options view. showDeliveryOptions hands over the options
 * data with a position to preselect. The show and dismiss methods switch between loading, message,
 * list and empty states. The position-based setters change single rows of the list. Selection is
 * split between top-level options (select, selected, load-at-location) and child rows (set, get
 * and clear).
 */
package app.obnovio

import android.content.Context
import android.os.Bundle
import android.view.View
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaResponse
import com.selridex.main.tabs.tickets.rail.screens.itsodelivery.net.model.ITSOSmartcardReturnData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails
import common.DeliveryOptions.DeliveryOption
import ticketdeliverymodel.ElviRiaChildMenuItem
import ticketdeliverymodel.ElviRiaMenuItem

/**
 * The delivery options view: it draws the options list and its states (loading, message, list,
 * empty) and turns the user's choices into calls on the screen's ElviRiaView.
 */
interface ElviRiaContract {

    /**
     * The Context is nullable, so an implementation must cope with setup without one.
     */
    fun onViewCreated(view: View, savedInstanceState: Bundle?, context: Context?)

    /**
     * indexOfOption is the option position to preselect; searchedStation, tocCode and tocName
     * describe where tickets can be collected.
     */
    fun showDeliveryOptions(
        elviRiaOptionsData: ElviRiaOptionsData,
        returnData: ITSOSmartcardReturnData?,
        indexOfOption: Int,
        searchedStation: JourneyParams?,
        tocCode: String?,
        tocName: String?,
        itsoSmartCardDetails: ITSOSmartCardDetails?
    )

    /**
     * Accepts null options data and answers with a plain Boolean, so callers need no null check
     * first.
     */
    fun hasValidDeliveryOptions(elviRiaOptionsData: ElviRiaOptionsData?): Boolean

    fun showLoading()

    fun showEmptyState()

    fun showErrorMessage(message: String?)

    /**
     * Unlike showErrorMessage, this takes its own nullable Context along with the nullable
     * message.
     */
    fun showToastError(context: Context?, errorMessage: String?)

    fun showDeliveryError(errorMessage: String?)

    fun dismissProgress()

    fun dismissProgressOnStop()

    fun onDialogDismissed()

    fun onCancel()

    fun onElviRiaResponse(elviRiaResponse: ElviRiaResponse)

    /**
     * Takes both the new and the previous position, so one call can move the selection between
     * rows.
     */
    fun selectDeliveryOption(selectedItemPosition: Int, deliveryOption: DeliveryOption, previousPosition: Int)

    fun onDeliveryOptionSelected(selectedItemPosition: Int, deliveryOption: DeliveryOption)

    fun onLoadAtLocationSelected(selectedItemPosition: Int, mLocationFrom: FirstGroupLocation)

    fun setChildSelected(childPosition: Int, smartcard: Boolean)

    fun getSelectedChild(): ElviRiaChildMenuItem?

    fun refreshSelection()

    fun clearChildSelections()

    fun insertItem(item: ElviRiaMenuItem, index: Int)

    fun setCurrentPosition(position: Int)

    /**
     * This and the next two setters address one row by its position in the options list.
     */
    fun setDeliveryDescription(description: String?, position: Int)

    fun setStationDescription(stationName: String, position: Int)

    fun setOrderTitle(title: String?, position: Int)

    fun showLoadAtStationOrderInfo()

    fun showTelriLioOptions(index: Int)

    fun clearTelriLioLocation()

    /**
     * This and the next setter accept null, the same types that showDeliveryOptions receives.
     */
    fun setSmartCardDetails(itsoSmartCardDetails: ITSOSmartCardDetails?)

    fun setItsoSmartcardReturnData(itsoSmartcardReturnData: ITSOSmartcardReturnData?)

    fun setCollectionDateValid(isCollectionDateValid: Boolean)
}
